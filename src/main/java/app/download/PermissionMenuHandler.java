package app.download;

import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.e4_2;
import androidx.appcompat.widget.y3_2;
import androidx.fragment.app.Fragment;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import downloader.tk.billing.PayActivity;
import downloader.tk.userinterface.home.StartFragment;
import downloader.tk.userinterface.setting.ConfigActivity;

import analytics.Analytics;
import app.dialogs.PermissionDialog;
import app.dispatch.ClickListener;
import app.permission.DialogDismissHandler;
import app.permission.PermissionRequest;
import app.permission.PositiveButtonListener;
import app.permission.RationaleScope;
import app.permission.RequestTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the home action bar menu and shows the permission rationale dialog.
 */
public final class PermissionMenuHandler implements y3_2 {

    public final StartFragment fragment;

    public PermissionMenuHandler(StartFragment startFragment) {
        this.fragment = startFragment;
    }

    /**
     * showDialogCalled is set even when no dialog is shown. With no permissions left to request,
     * the chain finishes at once.
     */
    public final void showPermissionRationale(RationaleScope scope, ArrayList arrayList) {
        int mode = StartFragment.defaultMode;
        Fragment fragment = this.fragment;
        String message = fragment.getText(R.string.denied_permission_tips).toString();
        String string = fragment.getString(R.string.ok);
        String cancel = fragment.getString(R.string.cancel);
        PermissionRequest request = scope.request;
        RequestTask chainTask = scope.chainTask;
        PermissionDialog dialog = new PermissionDialog(request.getActivity(), arrayList, message, string, cancel,
                request.lightColor, request.darkColor);
        request.showDialogCalled = true;
        List permissions = dialog.permissionsToRequest;
        if (permissions.isEmpty()) {
            chainTask.finish();
        } else {
            request.currentDialog = dialog;
            dialog.show();
            e4_2 binding = dialog.binding;
            View negativeButton = null;
            // Nothing left to explain: close the dialog and go on with the request.
            if (((LinearLayout) binding.e).getChildCount() == 0) {
                dialog.dismiss();
                chainTask.finish();
            }
            View positiveButton = (Button) dialog.binding.f;
            if (dialog.negativeText != null) {
                negativeButton = (Button) dialog.binding.b;
            }
            // Back and outside taps cannot close the dialog, so the user must pick a button.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            positiveButton.setClickable(true);
            positiveButton.setOnClickListener(new PositiveButtonListener(dialog, chainTask, permissions, request));
            if (negativeButton != null) {
                negativeButton.setClickable(true);
                // The negative button exists only when negativeText is non-null.
                negativeButton.setOnClickListener(new ClickListener(2, dialog, chainTask));
            }
            Dialog currentDialog = request.currentDialog;
            if (currentDialog != null) {
                // This is the dialog stored at request.currentDialog above.
                currentDialog.setOnDismissListener(new DialogDismissHandler(request, 0));
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int mode = StartFragment.defaultMode;
        Fragment startFragment = this.fragment;
        int itemId = menuItem.getItemId();
        if (itemId != R.id.menu_setting) {
            if (itemId == R.id.menu_vip) {
                Analytics.logEvent("to_vip_at_home_action_bar");
                startFragment.startActivity(new Intent(startFragment.getContext(), PayActivity.class));
            }
        } else {
            Analytics.logEvent("home_btn_setting_click");
            startFragment.startActivity(new Intent(startFragment.getContext(), ConfigActivity.class));
        }
        return true;
    }
}
