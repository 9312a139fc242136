package app.ringtone;

import android.app.Activity;
import android.content.DialogInterface;

import app.ads.InterstitialManager;
import billing.BillingState;
import kotlin.Unit;

/**
 * The OK button of the set-ringtone dialog. A VIP user (the state showSetRingtoneDialog has just
 * worked out) gets the ringtone at once; anyone else first sees the "s_inter_set_ringtone"
 * interstitial the dialog entered, and the ringtone is set when it closes, or at once when no ad is
 * ready.
 */
public final class RingtoneConfirmListener implements DialogInterface.OnClickListener {
    public final RingtoneTaskHelper helper;

    public RingtoneConfirmListener(RingtoneTaskHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (BillingState.state == 1) {
            helper.setAsRingtone();
            return;
        }
        boolean shown = InterstitialManager.showInterstitial((Activity) helper.primary, "PLACEMENT_ID", false, "s_inter_set_ringtone", () -> {
            helper.setAsRingtone();
            return Unit.INSTANCE;
        });
        if (!shown) {
            helper.setAsRingtone();
        }
    }
}
