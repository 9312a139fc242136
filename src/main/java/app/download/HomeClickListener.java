/*
 * Handles clicks on the home screen, with one listener instance per view and the integer action
 * choosing the branch in onClick. Most branches read the current video from the fragment's view
 * model and throw an uninitialized-property exception if the view model or binding is unset when
 * reached. Playback branches look for a file already on disk and open the player when one is
 * found. Several branches resolve VIP status through the shared BillingState.state cache, which
 * they fill from the lifetime purchase, subscription and VIP prefs while it is still -1.
 */
package app.download;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import downloader.tk.TTApp;
import downloader.tk.billing.PayActivity;
import downloader.tk.model.VideoBean;
import downloader.tk.userinterface.home.StartFragment;

import analytics.Analytics;

import java.io.File;

import app.holders.AppContext;

import app.binding.EditorSheetBinding;

import kotlin.jvm.internal.Intrinsics;
import files.FileHelper;
import billing.BillingState;
import prefs.PrefsUtil;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 6 have their own cases, and any other value falls
     * through to the mp3 branch.
     */
    public final int action;
    public final StartFragment fragment;

    public HomeClickListener(StartFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Holds the VIP result for case 2 and the mp3 branch; case 5 keeps its own flag.
        boolean pay = false;
        int i = this.action;
        StartFragment fragment = this.fragment;
        switch (i) {
            // Banner tap: logs the event and opens the purchase screen, with no VIP check.
            case 0: {
                int defaultMode = StartFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Analytics.logEvent("to_vip_at_home_banner");
                fragment.startActivity(new Intent(fragment.getContext(), PayActivity.class));
                return;
            }
            // Plays the current video only if it is already stored. The video file is tried first,
            // then export file 0. With no current video, no id or no file, the click does nothing.
            case 1: {
                int defaultMode = StartFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                VideoDownloadViewModel viewModel = fragment.viewModel;
                String videoId = null;
                // lateinit guard: a click before viewModel is assigned throws rather than being
                // ignored.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                VideoBean videoBean = (VideoBean) viewModel.currentVideo.getValue();
                if (videoBean != null) {
                    videoId = videoBean.getVideo_id();
                }
                if (videoId != null) {
                    File videoFile = FileHelper.getVideoFile(fragment.requireContext(), videoId);
                    boolean exists = videoFile.exists();
                    File file = videoFile;
                    if (!exists) {
                        file = FileHelper.getExportFile(0, videoId);
                    }
                    if (file.exists()) {
                        fragment.openPlayer(1);
                        return;
                    }
                    return;
                }
                return;
            }
            // Opens batch download for the current video's author, then logs a funnel event only
            // for users who are not VIP.
            case 2: {
                int defaultMode = StartFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                VideoDownloadViewModel viewModel = fragment.viewModel;
                String authorId = null;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                VideoBean videoBean = (VideoBean) viewModel.currentVideo.getValue();
                if (videoBean != null) {
                    authorId = videoBean.getAuthor_id();
                }
                if (authorId != null) {
                    fragment.openBatchDownload(authorId);
                    // -1 means the VIP status has not been cached yet
                    int state = BillingState.state;
                    if (state == -1) {
                        boolean lifetime = PrefsUtil.isPurchased("tk_life_time");
                        boolean subscribed = PrefsUtil.isSubscribed();
                        boolean vipActive = PrefsUtil.isVipActive();
                        // The user counts as VIP if any of the three sources is true, and the
                        // result is cached so later clicks skip the prefs reads. Example:
                        // subscription active and the other two false gives state 1 and pay true.
                        if (!lifetime && !subscribed && !vipActive) {
                            BillingState.state = 0;
                            pay = false;
                        } else {
                            BillingState.state = 1;
                            pay = true;
                        }
                    } else {
                        pay = state == 1;
                    }
                    if (pay) {
                        return;
                    }
                    // Reached only on the non-VIP path; batch download has already been opened
                    // either way.
                    Analytics.logEvent("to_batch_download_at_home_2");
                    return;
                }
                return;
            }
            // HD download of the current video: starts the download with the flag true, then hides
            // the right button. With no current video, nothing happens.
            case 3: {
                int defaultMode = StartFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                VideoDownloadViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                VideoBean videoBean = (VideoBean) viewModel.currentVideo.getValue();
                if (videoBean != null) {
                    Analytics.logEvent("download_hd_at_home");
                    VideoDownloadViewModel downloadModel = fragment.viewModel;
                    if (downloadModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    downloadModel.startDownload(videoBean, true);
                    EditorSheetBinding binding = fragment.binding;
                    if (binding != null) {
                        // 8 is View.GONE, so the button also stops taking layout space.
                        binding.rightButton.setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            // Uses the same file lookup as case 1. When no file exists, an image post is
            // downloaded at once with the flag false, while a video only sets hdSelected to true
            // and starts nothing here.
            case 4: {
                int defaultMode = StartFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                VideoDownloadViewModel viewModel = fragment.viewModel;
                String videoId = null;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                VideoBean videoBean = (VideoBean) viewModel.currentVideo.getValue();
                if (videoBean != null) {
                    videoId = videoBean.getVideo_id();
                }
                if (videoId != null) {
                    File videoFile = FileHelper.getVideoFile(fragment.requireContext(), videoId);
                    if (!videoFile.exists()) {
                        videoFile = FileHelper.getExportFile(0, videoId);
                    }
                    if (videoFile.exists()) {
                        fragment.openPlayer(1);
                        return;
                    }
                    VideoDownloadViewModel currentModel = fragment.viewModel;
                    if (currentModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Re-reads currentVideo; if it has become null, the click ends without
                    // starting anything.
                    if (((VideoBean) currentModel.currentVideo.getValue()) != null) {
                        VideoDownloadViewModel imageModel = fragment.viewModel;
                        if (imageModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        VideoBean current = (VideoBean) imageModel.currentVideo.getValue();
                        // A null current yields false, so the hdSelected path is taken in that
                        // case.
                        boolean isImage = current != null && current.is_image();
                        Boolean hd = Boolean.TRUE;
                        if (isImage) {
                            VideoDownloadViewModel downloadModel = fragment.viewModel;
                            if (downloadModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            VideoBean video = (VideoBean) downloadModel.currentVideo.getValue();
                            // Throws if currentVideo was cleared between the reads above.
                            Intrinsics.checkNotNull(video);
                            downloadModel.startDownload(video, false);
                            return;
                        }
                        VideoDownloadViewModel hdModel = fragment.viewModel;
                        if (hdModel != null) {
                            hdModel.hdSelected.setValue(hd);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            }
            // Download button: checks the typed link, then either downloads it or, while a load is
            // running, may route it to batch download.
            case 5: {
                int defaultMode = StartFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EditorSheetBinding binding = fragment.binding;
                boolean hasText = true;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String url = String.valueOf(binding.inputField.getText());
                // An empty field shows the URL tip toast and stops. Any non-empty text, even
                // whitespace, goes on.
                if (url.length() == 0) {
                    hasText = false;
                }
                if (!hasText) {
                    String string = fragment.getString(R.string.tt_url_toast_tips);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Any exception from building or showing the toast is caught and the click
                    // ends quietly.
                    try {
                        TTApp app = TTApp.instance;
                        // 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(AppContext.getContext(), string, 0).show();
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                Analytics.logEvent("home_btn_download_click");
                VideoDownloadViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // When isLoading is false or null, the link goes straight to
                // checkPermissionAndDownload.
                if (!Intrinsics.areEqual(viewModel.isLoading.getValue(), Boolean.TRUE)) {
                    fragment.checkPermissionAndDownload(url);
                    return;
                }
                if (fragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // While loading, a link accepted by validateUrlPattern is routed to batch download
                // by author. An empty or null author id shows an invalid-link toast instead.
                if (VideoDownloadViewModel.validateUrlPattern(url)) {
                    // The author id for batch download comes from extractTitle on the link.
                    String authorId = BillingState.extractTitle(url);
                    if (authorId == null || authorId.length() == 0) {
                        HomeHelpers.showToast(R.string.invalid_link_tips);
                        return;
                    }
                    fragment.openBatchDownload(authorId);
                    // vip starts true and is cleared unless the cached or freshly computed state
                    // is 1; only non-VIP users get the funnel event.
                    boolean vip = true;
                    int state = BillingState.state;
                    if (state == -1) {
                        boolean lifetime = PrefsUtil.isPurchased("tk_life_time");
                        boolean subscribed = PrefsUtil.isSubscribed();
                        boolean vipActive = PrefsUtil.isVipActive();
                        if (!lifetime && !subscribed && !vipActive) {
                            BillingState.state = 0;
                            vip = false;
                        } else {
                            BillingState.state = 1;
                        }
                    } else if (!(state == 1)) {
                        vip = false;
                    }
                    if (vip) {
                        return;
                    }
                    Analytics.logEvent("to_batch_download_at_home_1");
                    return;
                }
                // While loading, a link that fails the pattern selects the first tab and then goes
                // through the normal permission-and-download path.
                EditorSheetBinding tabBinding = fragment.binding;
                if (tabBinding != null) {
                    TabLayout tabLayout = tabBinding.tabs;
                    tabLayout.selectTab(tabLayout.getTabAt(0), true);
                    fragment.checkPermissionAndDownload(url);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Clear button: logs and empties the input, then resets the view model only when
            // searchingState, progressVisible and imageFailState are all exactly false. A true or
            // null value in any of them leaves the state as it is.
            case 6: {
                int defaultMode = StartFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Analytics.logEvent("home_btn_delete_click");
                EditorSheetBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.inputField.setText("");
                VideoDownloadViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                if (!Intrinsics.areEqual(viewModel.searchingState.getValue(), Boolean.FALSE)) {
                    return;
                }
                VideoDownloadViewModel progressModel = fragment.viewModel;
                if (progressModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                if (!Intrinsics.areEqual(progressModel.progressVisible.getValue(), Boolean.FALSE)) {
                    return;
                }
                VideoDownloadViewModel imageModel = fragment.viewModel;
                if (imageModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                if (!Intrinsics.areEqual(imageModel.imageFailState.getValue(), Boolean.FALSE)) {
                    return;
                }
                VideoDownloadViewModel resetModel = fragment.viewModel;
                if (resetModel != null) {
                    resetModel.resetState();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            // Mp3 branch for any action outside 0 to 6: plays music.mp3 from the video's folder
            // under the app's external files directory if present, otherwise downloads it subject
            // to a free-count and VIP check.
            default: {
                int defaultMode = StartFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Analytics.logEvent("home_btn_mp3_click");
                VideoDownloadViewModel viewModel = fragment.viewModel;
                String videoId = null;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                VideoBean videoBean = (VideoBean) viewModel.currentVideo.getValue();
                if (videoBean != null) {
                    videoId = videoBean.getVideo_id();
                }
                if (videoId != null) {
                    // The path is the external files dir, then the video id folder, then
                    // music.mp3.
                    File musicFile = new File(fragment.requireContext().getExternalFilesDir(null), videoId.concat("/music.mp3"));
                    File parentFile = musicFile.getParentFile();
                    // Creates the per-video folder ahead of time so a later write of music.mp3 has
                    // its directory; the mkdirs result is ignored.
                    if (parentFile == null || !parentFile.exists()) {
                        File parentDir = musicFile.getParentFile();
                        if (parentDir != null) {
                            parentDir.mkdirs();
                        }
                    }
                    if (musicFile.exists()) {
                        fragment.openPlayer(2);
                        return;
                    }
                    TTApp app = TTApp.instance;
                    // after the free mp3 downloads are used up, only VIP users may continue
                    boolean needsVip = app.getPrefInt("mp3_d_count", 0) > 2;
                    // Example: with mp3_d_count at 3, needsVip starts true; a cached state of 1
                    // sets pay, which makes needsVip false, so the download proceeds. At 2 or
                    // below the VIP check is skipped entirely.
                    if (needsVip) {
                        int state = BillingState.state;
                        if (state == -1) {
                            boolean lifetime = PrefsUtil.isPurchased("tk_life_time");
                            boolean subscribed = PrefsUtil.isSubscribed();
                            boolean vipActive = PrefsUtil.isVipActive();
                            if (lifetime || subscribed || vipActive) {
                                BillingState.state = 1;
                                pay = true;
                            } else {
                                BillingState.state = 0;
                            }
                        } else if (state == 1) {
                            pay = true;
                        }
                        needsVip = !pay;
                    }
                    if (!needsVip) {
                        Analytics.logEvent("download_bgm_at_home");
                        VideoDownloadViewModel downloadModel = fragment.viewModel;
                        if (downloadModel != null) {
                            // The download is started through retryDownload; no count is changed
                            // in this handler.
                            downloadModel.retryDownload();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    // Users past the free count who are not VIP see the buy-VIP toast and are sent
                    // to the purchase screen.
                    Analytics.logEvent("to_vip_at_download_mp3_home");
                    HomeHelpers.showToast(R.string.buy_vip_tips);
                    fragment.startActivity(new Intent(fragment.requireContext(), PayActivity.class));
                    return;
                }
                return;
            }
        }
    }
}
