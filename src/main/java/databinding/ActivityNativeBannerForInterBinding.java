/*
 * Binding for a screen that shows a native ad in a container with a close button. The constructor
 * finds both views by id and tags the root with this binding. inflate goes through
 * DataBindingUtil, which reaches this class through the app's binder mapper. The activity is only
 * stored; every framework hook reports nothing pending and binds nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import downloader.tk.ad.topon.NativeBannerForInterActivity;

/** activity_native_banner_for_inter: the ad container and the close button; variable activity. */
public class ActivityNativeBannerForInterBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final ImageView btnClose;
    protected NativeBannerForInterActivity mActivity;

    public ActivityNativeBannerForInterBinding(View root) {
        super(null, root, 0);
        adContainer = root.findViewById(R.id.ad_container);
        btnClose = root.findViewById(R.id.btn_close);
        // The data-binding library reads this tag key to hand back the existing binding for a
        // view.
        root.setTag(R.id.dataBinding, this);
    }

    public static ActivityNativeBannerForInterBinding inflate(LayoutInflater inflater) {
        // No parent and attach false leave it to the caller to place the root, for example with
        // setContentView.
        return DataBindingUtil.inflate(inflater, R.layout.activity_native_banner_for_inter, null, false);
    }

    public void setActivity(NativeBannerForInterActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
