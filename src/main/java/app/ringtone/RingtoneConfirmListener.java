package app.ringtone;

import android.content.DialogInterface;

/**
 * The OK button of the set-ringtone dialog: sets the music as the ringtone. (For non-VIP users the
 * dialog asks to watch an ad first; the rewarded-ad step belongs to the app-ads work and is not
 * written here.)
 */
public final class RingtoneConfirmListener implements DialogInterface.OnClickListener {
    public final RingtoneTaskHelper helper;

    public RingtoneConfirmListener(RingtoneTaskHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        helper.setAsRingtone();
    }
}
