/*
 * Holds the home screen's download flow as LiveData for the UI to observe. submitLink checks the
 * network and the link, stores it as pendingUrl and launches a lookup coroutine. startDownload
 * then launches an image batch job or a video job for the HD or normal URL, and retryDownload runs
 * an MP3 conversion of the current video. Progress, success and failure are written by
 * updateProgressState, handleDownloadSuccess and updateFailState, which share the type codes 1
 * (video), 2 (the conversion from retryDownload) and 3 (images). Video success also updates a
 * stored download count that, together with the first-open time, gates the rating, share and MP3
 * dialogs. LiveData.setValue must run on the main thread, so callers of these methods must be on
 * it.
 */
package app.download;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import downloader.tk.MainActivity;
import downloader.tk.TTApp;
import downloader.tk.model.VideoBean;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import analytics.Analytics;
import app.download2.SingleEventLiveData;
import files.FileHelper;
import app.holders.AppContext;
import app.media.Mp3Converter;
import prefs.PrefsUtil;
import app.services.DownloadServices;
import app.tasks.TaskManager;
import app.util.ClipboardKt;

import java.io.File;

public final class VideoDownloadViewModel extends AndroidViewModel {
    /**
     * Set by startDownload to the chosen HD or normal URL, and only when that URL is non-empty.
     */
    public String downloadUrl;
    public boolean isDownloading;
    /**
     * The last link accepted by submitLink. The retry dialog button submits it again.
     */
    public String pendingUrl;
    public final Application app;
    public final MutableLiveData isLoading;
    public final MutableLiveData next;
    public final MutableLiveData downloadText;
    public final MutableLiveData mp3Text;
    public final MutableLiveData resultVisible;
    public final MutableLiveData readyState;
    public final SingleEventLiveData hdSelected;
    public final MutableLiveData failState;
    public final MutableLiveData shareDialogState;
    public final MutableLiveData mp3DialogState;
    public final SingleEventLiveData ratingDialogState;
    public final SingleEventLiveData ratingPromptState;
    /**
     * The video found for the current link. resetState clears it, and startDownload and
     * handleDownloadSuccess read it.
     */
    public final MutableLiveData<VideoBean> currentVideo;
    public final MutableLiveData videoLiveData;
    public final MutableLiveData searchingState;
    public final MutableLiveData progressVisible;
    /**
     * Starts at 1 when a download begins, becomes 100 on success and drops to 0 on failure or
     * reset.
     */
    public final MutableLiveData progressValue;
    public final MutableLiveData progressFinished;
    /**
     * The type 2 counterpart of progressValue: 1 at start, 100 on success, 0 on failure or reset.
     */
    public final MutableLiveData imageProgressValue;
    public final MutableLiveData imageProgressVisible;
    public final MutableLiveData imageFailState;
    public final MutableLiveData hdInitialState;

    public VideoDownloadViewModel(Application app) {
        super(app);
        this.app = app;
        // Only isLoading, readyState, hdInitialState and the three text fields start with a value.
        // The others hold null until they are first set.
        Boolean falseValue = Boolean.FALSE;
        isLoading = new MutableLiveData(falseValue);
        next = new MutableLiveData(app.getString(R.string.download_video_hd));
        downloadText = new MutableLiveData(app.getString(R.string.download));
        mp3Text = new MutableLiveData(app.getString(R.string.mp3));
        resultVisible = new MutableLiveData();
        readyState = new MutableLiveData(Boolean.TRUE);
        hdSelected = new SingleEventLiveData();
        failState = new MutableLiveData();
        shareDialogState = new MutableLiveData();
        mp3DialogState = new MutableLiveData();
        ratingDialogState = new SingleEventLiveData();
        ratingPromptState = new SingleEventLiveData();
        currentVideo = new MutableLiveData();
        videoLiveData = new MutableLiveData();
        searchingState = new MutableLiveData();
        progressVisible = new MutableLiveData();
        progressValue = new MutableLiveData();
        progressFinished = new MutableLiveData();
        imageProgressValue = new MutableLiveData();
        imageProgressVisible = new MutableLiveData();
        imageFailState = new MutableLiveData();
        hdInitialState = new MutableLiveData(falseValue);
    }

    // Types: 1 = video download, 2 = retryDownload(), 3 = image download.
    public static final void handleDownloadSuccess(VideoDownloadViewModel viewModel, int type, VideoBean bean) {
        // Types 1 and 3 both end with the main bar at 100, hidden and marked finished. Type 2 only
        // fills the image bar, clears imageFailState and shows imageProgressVisible. Any other
        // type changes nothing but still reaches the task update at the end.
        MutableLiveData finished = viewModel.progressFinished;
        MutableLiveData visible = viewModel.progressVisible;
        MutableLiveData value = viewModel.progressValue;
        Integer full = 100;
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    MainActivity.Companion.setLastCoverUrl(bean.getVideo_cover());
                    HomeHelpers.showToast(R.string.download_images_succ);
                    kotlinx.coroutines.BuildersKt.launch(PrefsUtil.getScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImageCompleteTask(bean, viewModel, null));
                    value.setValue(full);
                    visible.setValue(Boolean.FALSE);
                    finished.setValue(Boolean.TRUE);
                }
            } else {
                viewModel.imageFailState.setValue(Boolean.FALSE);
                viewModel.imageProgressValue.setValue(full);
                viewModel.imageProgressVisible.setValue(Boolean.TRUE);
            }
        } else {
            MainActivity.Companion.setLastCoverUrl(bean.getVideo_cover());
            value.setValue(full);
            Boolean no = Boolean.FALSE;
            visible.setValue(no);
            Boolean yes = Boolean.TRUE;
            finished.setValue(yes);
            kotlinx.coroutines.BuildersKt.launch(PrefsUtil.getScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VideoCompleteTask(bean, viewModel, null));
            // With no current video, originUrl is null. b_2.l runs only when Intrinsics.areEqual
            // reports that originUrl matches b_2.p.
            VideoBean current = (VideoBean) viewModel.currentVideo.getValue();
            String originUrl = current != null ? current.getOrigin_url() : null;
            Application application = viewModel.app;
            // areEqual is null-safe, so a null origin URL counts as a match only when the
            // clipboard read also returns null.
            if (Intrinsics.areEqual(originUrl, ClipboardKt.readClipboardText(application))) {
                ClipboardKt.markClipboardHandled(application);
            }
            // The new count is saved under d_count before the checks below. The milestone checks
            // use ==, so each one fires only on the success whose new count equals it exactly; for
            // example, the tenth success logs download_user_10.
            int count = PrefsUtil.getDownloadCount() + 1;
            TTApp ttApp = TTApp.instance;
            PrefsUtil.getPrefs(AppContext.getContext()).edit().putInt("d_count", count).apply();
            if (count == 1) {
                kotlinx.coroutines.BuildersKt.launch(PrefsUtil.getScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FirstDownloadTask(null));
            }
            if (count == 10) {
                Analytics.logEvent("download_user_10");
            }
            if (count == 20) {
                Analytics.logEvent("download_user_20");
            }
            // 259200000 ms is three days.
            if (!PrefsUtil.getPrefs(AppContext.getContext()).getBoolean("has_show_rating", false)) {
                viewModel.ratingDialogState.setValue(yes);
                PrefsUtil.getPrefs(AppContext.getContext()).edit().putBoolean("has_show_rating", true).apply();
            } else if (!PrefsUtil.getBoolean("has__rating")
                    && System.currentTimeMillis() - PrefsUtil.getFirstOpenTime() > 259200000L
                    && PrefsUtil.getDownloadCount() >= 5) {
                viewModel.ratingPromptState.setValue(yes);
                PrefsUtil.getPrefs(AppContext.getContext()).edit().putBoolean("has_show_rating", true).apply();
                PrefsUtil.putBoolean("has__rating", true);
            }
            if (!PrefsUtil.getBoolean("has__share")
                    && System.currentTimeMillis() - PrefsUtil.getFirstOpenTime() > 259200000L
                    && PrefsUtil.getDownloadCount() >= 7) {
                MutableLiveData share = viewModel.shareDialogState;
                // Setting true and then false at once sends a one-shot signal. Active observers
                // receive true, but the stored value returns to false, so an observer that
                // attaches later gets false.
                share.setValue(yes);
                share.setValue(no);
                PrefsUtil.putBoolean("has__share", true);
                Analytics.logEvent("share_show_second");
            }
            // The MP3 dialog appears at most once, gated by "has_show_d_mp3_dialog". It also needs
            // mp3_d_count below 3, three days since first open and at least 5
            // downloads.
            if (!PrefsUtil.getBoolean("has_show_d_mp3_dialog")
                    && PrefsUtil.getPrefs(application).getInt("mp3_d_count", 0) < 3
                    && System.currentTimeMillis() - PrefsUtil.getFirstOpenTime() > 259200000L
                    && PrefsUtil.getDownloadCount() >= 5) {
                PrefsUtil.putBoolean("has_show_d_mp3_dialog", true);
                MutableLiveData mp3Dialog = viewModel.mp3DialogState;
                // This is the same true-then-false pulse used for the share dialog, so the MP3
                // dialog signal also reaches only active observers.
                mp3Dialog.setValue(yes);
                mp3Dialog.setValue(no);
            }
            // has_show_how is written on every video success, not only the first one.
            PrefsUtil.getPrefs(AppContext.getContext()).edit().putBoolean("has_show_how", true).apply();
            // The success toast is skipped while HomeHelpers.noSuccessToast is true.
            if (!HomeHelpers.noSuccessToast) {
                HomeHelpers.showToast(R.string.download_success_toast);
            }
            Analytics.logEvent("download_success");
        }
        Lazy queue = DownloadServices.queue;
        // The task list update runs for every type, including a type that matched no branch.
        TaskManager.get().update(null);
    }

    /**
     * Marks the bean with status 3 and a fresh create time, and makes sure <external files
     * dir>/<videoId>/ exists. If music.mp3 is already there, the bean is flagged as having an MP3.
     * The video id must be non-null or concat throws. Returns COROUTINE_SUSPENDED while the IO
     * write is pending, otherwise Unit.
     */
    public static final Object saveMp3File(VideoDownloadViewModel viewModel, VideoBean bean,
            Continuation continuation) {
        bean.setVideo_status(new Integer(3));
        bean.setCreate_time(System.currentTimeMillis());
        String videoId = bean.getVideo_id();
        Context context = viewModel.app;
        // The MP3 lives in a folder named after the video id under the app's external files
        // directory. The parent is created only when it is missing.
        File file = new File(context.getExternalFilesDir(null), videoId.concat("/music.mp3"));
        File parentFile = file.getParentFile();
        boolean parentExists = false;
        if (parentFile != null && parentFile.exists()) {
            parentExists = true;
        }
        if (!parentExists) {
            File parentFile2 = file.getParentFile();
            if (parentFile2 != null) {
                parentFile2.mkdirs();
            }
        }
        if (file.exists()) {
            bean.set_mp3(Boolean.TRUE);
            bean.setMp3_status(new Integer(3));
        }
        // VideoRecordWriter receives the bean after its status, create time and MP3 flags are set,
        // so it sees those values.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new VideoRecordWriter(bean, null), continuation);
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }

    public static boolean validateUrlPattern(String text) {
        if (StringsKt.startsWith(text, "http", false)) {
            return StringsKt.contains(text, ".com/@", false) && !StringsKt.contains(text, "/video/", false);
        }
        return true;
    }

    /**
     * Images skip the analytics event and the URL check and go straight to ImageBatchDownloader
     * with progress type 3. Videos record the HD choice on both the passed bean and the current
     * video, pick the HD or normal URL, and fail with type 1 when that URL is null or empty.
     * QueueStartTask is launched in every case, even right after that failure.
     */
    public final void startDownload(VideoBean bean, boolean hd) {
        if (bean.is_image()) {
            updateProgressState(3);
            kotlinx.coroutines.BuildersKt.launch(PrefsUtil.getScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ImageBatchDownloader(bean, this, null));
        } else {
            Analytics.logEvent("download_start");
            bean.set_video_hd(hd);
            LiveData current = currentVideo;
            VideoBean currentBean = (VideoBean) current.getValue();
            if (currentBean != null) {
                currentBean.set_video_hd(hd);
            }
            updateProgressState(1);
            String url = hd ? bean.getVideo_hd_url() : bean.getVideo_url();
            if (url != null && url.length() > 0) {
                downloadUrl = url;
                VideoBean currentBean2 = (VideoBean) current.getValue();
                // The target file is keyed by the current video's id, not the passed bean's. With
                // no current video, a null id is passed to getVideoFile.
                String videoId = currentBean2 != null ? currentBean2.getVideo_id() : null;
                File file = FileHelper.getVideoFile(app, videoId);
                kotlinx.coroutines.BuildersKt.launch(PrefsUtil.getScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VideoDownloadJob(url, file, this, bean, null));
            } else {
                updateFailState(1);
            }
        }
        kotlinx.coroutines.BuildersKt.launch(PrefsUtil.getScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new QueueStartTask(null));
    }

    public final void retryDownload() {
        // Type 2 sets imageFailState true and imageProgressValue to 1 before conversion starts. If
        // there is no current video, updateFailState(2) then resets those same fields.
        updateProgressState(2);
        VideoBean videoBean = (VideoBean) this.currentVideo.getValue();
        Unit unit = null;
        if (videoBean != null) {
            Mp3ResultHandler handler = new Mp3ResultHandler(1, this, videoBean);
            Mp3Converter.convert(this.app, videoBean, handler);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            updateFailState(2);
        }
    }

    public final void updateFailState(int type) {
        // Types 1 and 3 hide the main bar, set it to 0 and not finished, set failState true and
        // show a type-specific toast. Type 2 only zeroes and clears the image fields and shows no
        // toast. Any other type does nothing.
        MutableLiveData fail = this.failState;
        MutableLiveData value = this.progressValue;
        MutableLiveData finished = this.progressFinished;
        MutableLiveData visible = this.progressVisible;
        Integer zero = 0;
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    Boolean no = Boolean.FALSE;
                    visible.setValue(no);
                    value.setValue(zero);
                    finished.setValue(no);
                    fail.setValue(Boolean.TRUE);
                    HomeHelpers.showToast(R.string.download_images_fail);
                }
            } else {
                imageProgressValue.setValue(zero);
                MutableLiveData imageFail = this.imageFailState;
                Boolean no = Boolean.FALSE;
                imageFail.setValue(no);
                imageProgressVisible.setValue(no);
            }
        } else {
            Boolean no = Boolean.FALSE;
            visible.setValue(no);
            finished.setValue(no);
            value.setValue(zero);
            fail.setValue(Boolean.TRUE);
            HomeHelpers.showToast(R.string.download_fail_toast);
        }
    }

    public final void updateProgressState(int type) {
        // Types 1 and 3 show the main bar at 1. Type 2 sets imageFailState and imageProgressValue
        // but leaves imageProgressVisible as it was. Any type outside 1 to 3 changes nothing.
        MutableLiveData value = this.progressValue;
        MutableLiveData visible = this.progressVisible;
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    visible.setValue(Boolean.TRUE);
                    value.setValue(1);
                }
            } else {
                imageFailState.setValue(Boolean.TRUE);
                imageProgressValue.setValue(1);
            }
        } else {
            visible.setValue(Boolean.TRUE);
            value.setValue(1);
        }
    }

    /**
     * Returns result and progress fields to idle: flags false, numbers 0, video values null and
     * readyState true. It leaves failState, isLoading, hdInitialState, the dialog states, the
     * texts and pendingUrl as they are.
     */
    public final void resetState() {
        MutableLiveData result = this.resultVisible;
        Boolean no = Boolean.FALSE;
        result.setValue(no);
        readyState.setValue(Boolean.TRUE);
        hdSelected.setValue(no);
        currentVideo.setValue(null);
        videoLiveData.setValue(null);
        searchingState.setValue(no);
        progressVisible.setValue(no);
        MutableLiveData value = this.progressValue;
        Integer zero = 0;
        value.setValue(zero);
        progressFinished.setValue(no);
        imageProgressValue.setValue(zero);
        imageProgressVisible.setValue(no);
        imageFailState.setValue(no);
    }

    /**
     * The order is reset (only when idle), then network check, then the "tiktok" substring check. A new search
     * starts only when neither progress nor searching reads true. Otherwise the user gets the wait
     * toast.
     */
    public final void submitLink(String str) {
        // Comparing with TRUE through areEqual treats a null value as not true, so a progress or
        // searching flag that was never set counts as idle.
        if (!Intrinsics.areEqual(progressVisible.getValue(), Boolean.TRUE)
                && !Intrinsics.areEqual(searchingState.getValue(), Boolean.TRUE)) {
            resetState();
        }
        if (!HomeHelpers.isNetworkAvailable(this.app)) {
            HomeHelpers.showToast(R.string.exception_network);
            return;
        }
        // The match is case-sensitive (ignoreCase is false), so a link containing the word only in
        // capitals, such as "TikTok", is rejected.
        if (!StringsKt.contains(str, "tiktok", false)) {
            HomeHelpers.showToast(R.string.invalid_link_tips);
            return;
        }
        Object visible = progressVisible.getValue();
        Boolean bool = Boolean.TRUE;
        // The busy check is repeated after the reset. resetState sets both flags false, so the
        // wait toast is reached only when a download or search was already running when this call
        // began.
        if (!Intrinsics.areEqual(visible, bool)) {
            MutableLiveData searching = this.searchingState;
            if (!Intrinsics.areEqual(searching.getValue(), bool)) {
                ATRewardVideoAutoAd.entryAdScenario("YOUR_REWARD_PLACEMENT_ID", "s_reward_hd_download");
                ATInterstitial.entryAdScenario("YOUR_INTERSTITIAL_PLACEMENT_ID", "s_inter_hd_download");
                // pendingUrl is stored before the lookup starts, so the retry action can submit
                // the same link again.
                this.pendingUrl = str;
                // searchingState turns true before the launch, so another submitLink call during
                // the lookup gets the wait toast.
                searching.setValue(bool);
                kotlinx.coroutines.BuildersKt.launch(PrefsUtil.getScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloadUrlChecker(this, str, null));
                return;
            }
        }
        HomeHelpers.showToast(R.string.wait_finish_download_toast);
    }
}
