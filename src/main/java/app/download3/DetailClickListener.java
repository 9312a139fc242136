/*
 * Handles clicks on the detail screen, one listener instance per button, with kind choosing the
 * action: 0 and 2 close the screen, 1 opens the purchase screen, 3 opens the player, 4 extracts
 * the background music, and any other kind opens the batch screen for the video's author. Kind 4
 * and the default branch read the current video from the activity's DetailViewModel. Both branches
 * share the BillingState cache: the first check fills it from three preference flags, and later
 * clicks read the cached value instead.
 */
package app.download3;

import android.content.Intent;
import android.view.View;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import downloader.tk.TTApp;
import downloader.tk.billing.PayActivity;
import downloader.tk.model.VideoBean;
import downloader.tk.userinterface.batch.BatchDownloadActivity2;
import downloader.tk.userinterface.download.DownloadDetailActivity;

import java.io.File;

import analytics.Analytics;
import billing.BillingState;
import app.common.Checks;
import app.media.Mp3Converter;
import prefs.PrefsUtil;
import bindings.ViewModelCallback;

public final class DetailClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and is fixed at construction, so each button needs its own
     * instance.
     */
    public final int kind;
    public final DownloadDetailActivity activity;

    public DetailClickListener(DownloadDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Set to 1 only when a VIP check below finds the user is VIP; it stays 0 in every other
        // case.
        int flag = 0;
        switch (kind) {
            case 0: {
                int i = DownloadDetailActivity.defaultFlag;
                activity.finish();
                return;
            }
            case 1: {
                int i = DownloadDetailActivity.defaultFlag;
                activity.startActivity(new Intent(activity, PayActivity.class));
                return;
            }
            case 2: {
                int i = DownloadDetailActivity.defaultFlag;
                activity.finish();
                return;
            }
            case 3: {
                int i = DownloadDetailActivity.defaultFlag;
                // Passes 1 to openPlayer, whereas the music branch passes 2 once the mp3 file
                // exists.
                activity.openPlayer(1);
                return;
            }
            case 4: {
                int i = DownloadDetailActivity.defaultFlag;
                // A null video or video_id ends the click without doing anything; only a null
                // viewModel throws.
                DetailViewModel detailViewModel = activity.viewModel;
                if (detailViewModel != null) {
                    VideoBean videoBean = (VideoBean) detailViewModel.video.getValue();
                    if (videoBean != null) {
                        String video_id = videoBean.getVideo_id();
                        if (video_id != null) {
                            // The mp3 path is <external files dir>/<video_id>/music.mp3, and its
                            // folder is created first if it is missing; the result of mkdirs is
                            // not checked.
                            File file = new File(activity.getExternalFilesDir(null), video_id + "/music.mp3");
                            File parentFile = file.getParentFile();
                            if (!(parentFile != null && parentFile.exists())) {
                                File parentFile2 = file.getParentFile();
                                if (parentFile2 != null) {
                                    parentFile2.mkdirs();
                                }
                            }
                            // An existing file opens the player straight away, with no counter
                            // read or VIP check.
                            if (file.exists()) {
                                activity.openPlayer(2);
                            } else {
                                Analytics.logEvent("download_bgm_at_home");
                                TTApp ttApp = TTApp.instance;
                                // With a stored count of 0, 1 or 2 the conversion runs for anyone;
                                // from 3 on only a VIP passes. Example: count 3, state -1, none of
                                // the three flags set → state becomes 0, flag stays 0,
                                // showVipAlert is true and the purchase screen opens.
                                int prefValue = ttApp.getPrefInt("mp3_d_count", 0);
                                boolean showVipAlert = prefValue > 2;
                                if (showVipAlert) {
                                    // cached VIP state: -1 not yet checked, 0 not VIP, 1 VIP
                                    if (BillingState.state == -1) {
                                        boolean lifetime = PrefsUtil.getBoolean("tk_life_time");
                                        boolean vipFromPrefs = PrefsUtil.isVip();
                                        boolean active = PrefsUtil.isSubscriptionActive();
                                        if (lifetime || vipFromPrefs || active) {
                                            BillingState.state = 1;
                                            flag = 1;
                                        } else {
                                            BillingState.state = 0;
                                        }
                                    } else if (BillingState.state == 1) {
                                        flag = 1;
                                    }
                                    // A VIP result clears the alert, so the conversion runs
                                    // instead.
                                    showVipAlert = flag == 0;
                                }
                                if (showVipAlert) {
                                    Analytics.logEvent("to_vip_at_download_mp3_home");
                                    Checks.showToast(R.string.buy_vip_tips);
                                    activity.startActivity(new Intent(activity, PayActivity.class));
                                } else {
                                    Analytics.logEvent("download_bgm_at_detail");
                                    // The view model and video are read again rather than reused,
                                    // so a null video at this point skips the conversion without
                                    // any message.
                                    DetailViewModel detailViewModel2 = activity.viewModel;
                                    if (detailViewModel2 != null) {
                                        VideoBean videoBean2 = (VideoBean) detailViewModel2.video.getValue();
                                        if (videoBean2 != null) {
                                            // The callback wraps the same view model with kind 5
                                            // and is passed to Mp3Converter.convert together with
                                            // the application and the video.
                                            ViewModelCallback viewModelCallback = new ViewModelCallback(detailViewModel2, 5);
                                            Mp3Converter.convert(detailViewModel2.app, videoBean2, viewModelCallback);
                                        }
                                    } else {
                                        Checks.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Checks.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
            }
            default: {
                int i = DownloadDetailActivity.defaultFlag;
                DetailViewModel detailViewModel = activity.viewModel;
                if (detailViewModel != null) {
                    VideoBean videoBean = (VideoBean) detailViewModel.video.getValue();
                    if (videoBean != null) {
                        String author_id = videoBean.getAuthor_id();
                        if (author_id != null) {
                            // The batch screen opens for every user; the VIP check that follows
                            // only decides whether the analytics event is logged.
                            Intent intent = new Intent(activity, BatchDownloadActivity2.class);
                            intent.putExtra("author_id", author_id);
                            activity.startActivity(intent);
                            int i2 = BillingState.state;
                            if (i2 == -1) {
                                boolean lifetime = PrefsUtil.getBoolean("tk_life_time");
                                boolean vip = PrefsUtil.isVip();
                                boolean active = PrefsUtil.isSubscriptionActive();
                                if (lifetime || vip || active) {
                                    flag = 1;
                                    BillingState.state = 1;
                                } else {
                                    BillingState.state = 0;
                                }
                            } else if (i2 == 1) {
                                flag = 1;
                            }
                            // The event is logged only for users the check finds are not VIP.
                            if (flag == 0) {
                                Analytics.logEvent("to_batch_download_at_detail");
                            }
                        }
                    }
                } else {
                    Checks.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
            }
        }
    }
}
