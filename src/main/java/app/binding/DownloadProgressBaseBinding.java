/*
 * Holds typed references to the views of a download progress layout, plus the view model they
 * display, on top of the data binding base class. A concrete subclass resolves each view from the
 * inflated layout and passes it to the constructor, then implements setViewModel and the rebind
 * logic that copies the model's LiveData values into these views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

import app.batch.VideoDownloadViewModel;

public abstract class DownloadProgressBaseBinding extends ViewDataBinding {

    public static final int NONE;

    /**
     * Read by the subclass on each rebind; null is allowed and is read as default values for every
     * observed LiveData.
     */
    public VideoDownloadViewModel viewModel;

    public final MaterialButton cancel;
    public final MaterialButton close;
    public final FrameLayout progressContainer;
    public final LinearLayout contentLayout;
    public final MaterialTextView counterText;
    public final ShapeableImageView thumbnail;
    public final LinearProgressIndicator progressBar;
    public final MaterialTextView percentText;
    public final MaterialButton viewDownloadsButton;

    static {
        NONE = 0;
    }

    public DownloadProgressBaseBinding(final View root
        , final MaterialButton cancel, final MaterialButton close, final FrameLayout progressContainer
        , final LinearLayout contentLayout, final MaterialTextView counterText, final ShapeableImageView thumbnail
        , final LinearProgressIndicator progressBar, final MaterialTextView percentText, final MaterialButton viewDownloadsButton
        ) {
        // The 6 reserves LiveData observer slots 0 to 5, which the subclass fills through
        // updateLiveDataRegistration; the null means no custom binding component.
        super(null, root, 6);
        this.cancel = cancel;
        this.close = close;
        this.progressContainer = progressContainer;
        this.contentLayout = contentLayout;
        this.counterText = counterText;
        this.thumbnail = thumbnail;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.viewDownloadsButton = viewDownloadsButton;
    }

    public abstract void setViewModel(VideoDownloadViewModel viewModel);

}
