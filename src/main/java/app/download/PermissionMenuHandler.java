/*
 * Serves one StartFragment as both its toolbar menu click listener and its PermissionX
 * explain-reason callback. A menu click logs an analytics event and then starts either the
 * settings activity or the purchase activity. An explain-reason request shows a dialog that lists
 * the denied permissions with a tips message and localized OK and cancel labels. Both paths read
 * strings and contexts through the held fragment, so the fragment must be attached when they run.
 */
package app.download;

import android.content.Intent;

import downloader.tk.userinterface.setting.ConfigActivity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import downloader.tk.billing.PayActivity;
import downloader.tk.userinterface.home.StartFragment;

import analytics.Analytics;

import java.util.List;

public final class PermissionMenuHandler implements Toolbar.OnMenuItemClickListener, ExplainReasonCallback {

    public final StartFragment fragment;

    public PermissionMenuHandler(StartFragment startFragment) {
        this.fragment = startFragment;
    }

    /**
     * The rationale for a denied permission: PermissionX's reason dialog with OK and cancel.
     */
    @Override
    public final void onExplainReason(ExplainScope scope, List arrayList) {
        int mode = StartFragment.defaultMode;
        Fragment fragment = this.fragment;
        String message = fragment.getText(R.string.denied_permission_tips).toString();
        String string = fragment.getString(R.string.ok);
        String cancel = fragment.getString(R.string.cancel);
        // The incoming list is passed on as the permissions the dialog asks for again, with OK as
        // the positive button and cancel as the negative one.
        scope.showRequestReasonDialog(arrayList, message, string, cancel);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int mode = StartFragment.defaultMode;
        Fragment startFragment = this.fragment;
        int itemId = menuItem.getItemId();
        // Any item other than settings or VIP falls through with no action.
        if (itemId != R.id.menu_setting) {
            if (itemId == R.id.menu_vip) {
                Analytics.logEvent("to_vip_at_home_action_bar");
                startFragment.startActivity(new Intent(startFragment.getContext(), PayActivity.class));
            }
        } else {
            Analytics.logEvent("home_btn_setting_click");
            startFragment.startActivity(new Intent(startFragment.getContext(), ConfigActivity.class));
        }
        // Returns true for every item, so each click counts as handled and is not passed on to
        // other handlers.
        return true;
    }
}
