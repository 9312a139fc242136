/*
 * Binds the start screen. The found views go to the EditorSheetBinding base and are exposed again
 * under this screen's field names. setVm stores a VideoDownloadViewModel in the base's controller
 * field and asks for a rebind. executeBindings then registers five LiveData fields and copies
 * their values into the download labels, the progress bar and text, and the searching indicator. A
 * change to any registered LiveData comes back through onFieldChange, which sets the one dirty
 * flag so the framework binds again. Every read and write of the flag synchronizes on the binding
 * itself.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.binding.EditorSheetBinding;
import app.download.VideoDownloadViewModel;
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;

/**
 * fragment_start's binding under the names StartFragment uses (the tree's DownloadListBinding is
 * another version's). The base keeps the names HomeClickListener uses: tabs = homeTabs, inputField =
 * tiktokUrl, rightButton = confirmButton2 (HD). Variable vm: the button labels and the progress.
 */
public final class FragmentStartBinding extends EditorSheetBinding {
    public final CardView bannerLayout;
    public final TextInputEditText tiktokUrl;
    public final TabLayout homeTabs;
    public final ImageView ivSetting;
    public final TextView tvType;
    public final MaterialButton confirmButton2;
    public final MaterialButton confirmButton3;
    public final MaterialButton confirmButton4;
    public final MaterialButton downloadVideo;
    public final MaterialButton downloadMp3;
    public final TextView title;
    public final TextView author;
    public final View searching;
    /**
     * One flag stands for all inputs. It starts set, so a pending bind is reported until the first
     * executeBindings.
     */
    private long dirty = 1L;

    public FragmentStartBinding(View root) {
        // download_video and result each fill two base parameters and two slots get null, so some
        // base fields point to the same view or to none.
        super(root, root.findViewById(R.id.container), root.findViewById(R.id.progress_text),
                root.findViewById(R.id.bannerLayout), root.findViewById(R.id.download_video), root.findViewById(R.id.result),
                null, root.findViewById(R.id.download_video), root.findViewById(R.id.confirm_button2), root.findViewById(R.id.result),
                null, root.findViewById(R.id.confirm_button4), root.findViewById(R.id.confirm_button3),
                root.findViewById(R.id.close_icon), root.findViewById(R.id.iv_setting), root.findViewById(R.id.preview_card),
                root.findViewById(R.id.title), root.findViewById(R.id.progress_bar), root.findViewById(R.id.home_tabs),
                root.findViewById(R.id.tiktok_url), root.findViewById(R.id.input_card), root.findViewById(R.id.toolbar),
                root.findViewById(R.id.author));
        // These fields copy the base's references instead of looking views up again, so each pair
        // names one view. tvType, downloadMp3 and searching are the only lookups made in this
        // constructor.
        bannerLayout = card;
        tiktokUrl = inputField;
        homeTabs = tabs;
        ivSetting = previewImage;
        tvType = root.findViewById(R.id.tv_type);
        confirmButton2 = rightButton;
        confirmButton3 = confirmButton;
        confirmButton4 = cancelButton;
        downloadVideo = leftButton;
        downloadMp3 = root.findViewById(R.id.download_mp3);
        title = statusText;
        author = subtitleText;
        searching = root.findViewById(R.id.searching);
        root.setTag(R.id.dataBinding, this);
    }

    /**
     * setVariable here refuses every id, so in this class the model can only be set through this
     * method.
     */
    public void setVm(VideoDownloadViewModel vm) {
        controller = vm;
        synchronized (this) {
            dirty = 1L;
        }
        requestRebind();
    }

    public VideoDownloadViewModel getVm() {
        return controller;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true for every field tells the framework that the change needs a rebind, and
        // the framework then schedules it.
        synchronized (this) {
            dirty = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared first, so a LiveData change that arrives while the views are
            // being updated sets it again and is not lost.
            dirty = 0;
        }
        VideoDownloadViewModel vm = controller;
        // With no model, the flag is still cleared and the earlier LiveData registrations stay in
        // place.
        if (vm == null) {
            return;
        }
        // These calls run on every pass so each slot follows the current model. Registering the
        // same LiveData again changes nothing, and a different one replaces the old observer.
        updateLiveDataRegistration(0, vm.downloadText);
        updateLiveDataRegistration(1, vm.mp3Text);
        updateLiveDataRegistration(2, vm.progressValue);
        updateLiveDataRegistration(3, vm.progressVisible);
        updateLiveDataRegistration(4, vm.searchingState);
        downloadVideo.setText((CharSequence) vm.downloadText.getValue());
        downloadMp3.setText((CharSequence) vm.mp3Text.getValue());
        // A missing progress value shows as 0. A value of 42 sets the bar to 42 and the text to
        // "42%".
        Integer progress = (Integer) vm.progressValue.getValue();
        int value = progress == null ? 0 : progress;
        progressBar.setProgress(value);
        countText.setText(value + "%");
        // Only an explicit TRUE shows the bar and its text; null or false hides both with GONE, so
        // they take no space.
        boolean busy = Boolean.TRUE.equals(vm.progressVisible.getValue());
        progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        countText.setVisibility(busy ? View.VISIBLE : View.GONE);
        // The searching indicator follows the same rule: only an explicit TRUE shows it.
        searching.setVisibility(Boolean.TRUE.equals(vm.searchingState.getValue()) ? View.VISIBLE : View.GONE);
    }
}
