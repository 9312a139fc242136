/*
 * Sends a dialog button click on the start fragment to one of three actions chosen by type. Type 0
 * opens the network settings through HomeHelpers. Type 1 clears the failure flag and submits the
 * last link again. Any other value calls the fragment's openPlayStore with its package name.
 */
package app.download;

import android.content.Context;
import android.content.DialogInterface;

import downloader.tk.userinterface.home.StartFragment;

import analytics.Analytics;

public final class StartFragmentClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final StartFragment fragment;

    public StartFragmentClickListener(StartFragment startFragment, int type) {
        this.type = type;
        this.fragment = startFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        StartFragment startFragment = this.fragment;
        if (type == 0) {
            int mode = StartFragment.defaultMode;
            Context requireContext = startFragment.requireContext();
            HomeHelpers.openNetworkSettings(requireContext);
        } else if (type == 1) {
            int mode = StartFragment.defaultMode;
            VideoDownloadViewModel videoDownloadViewModel = startFragment.viewModel;
            // Clearing failState first lets observers drop the failure view before the link is
            // submitted again.
            videoDownloadViewModel.failState.setValue(Boolean.FALSE);
            VideoDownloadViewModel videoDownloadViewModel2 = startFragment.viewModel;
            String str = videoDownloadViewModel2.pendingUrl;
            // If no link was ever accepted, pendingUrl is null, so only the state change and the
            // retry event happen. Otherwise submitLink runs its full network, link and busy checks
            // again.
            if (str != null) {
                videoDownloadViewModel2.submitLink(str);
            }
            Analytics.logEvent("home_retry_click");
        } else {
            int mode = StartFragment.defaultMode;
            startFragment.openPlayStore(startFragment.getPackageName());
        }
    }
}
