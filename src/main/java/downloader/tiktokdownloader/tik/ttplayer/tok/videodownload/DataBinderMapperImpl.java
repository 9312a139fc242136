/*
 * Maps inflated layouts to the app's binding classes. DataBindingUtil asks a DataBinderMapper for
 * a binding when a layout is inflated or bound. getDataBinder answers with a new binding around
 * the root view, one case per layout id, and ignores the binding component. Unknown ids,
 * multi-root layouts, tag lookups and BR id names get null or 0.
 */
package downloader.tiktokdownloader.tik.ttplayer.tok.videodownload;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The app's data-binding mapper: from a layout id to the binding class that holds that layout's views.
 * Each screen's layout is one case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A switch on R.layout values needs them to be compile-time constants, as they are in an
        // app module's R class.
        switch (layoutId) {
            case R.layout.activity_album_list:
                // The binding class for a layout is chosen here, not derived from its name;
                // activity_album_list, for example, gets AuthorHeaderBindingImpl.
                return new app.binding.AuthorHeaderBindingImpl(view);
            case R.layout.activity_download_detail:
                return new app.binding.VideoDetailBinding(view);
            case R.layout.fragment_download:
                return new app.binding.TabPagerAdBindingImpl(view);
            case R.layout.fragment_download_page_list:
                return new app.binding.RecyclerProgressBindingImpl(view);
            case R.layout.activity_batch_download:
                // This case takes its binding from the le package and not from app.binding.
                return new le.ActivityBatchDownloadBinding(view);
            case R.layout.activity_batch_download2:
                return new app.binding.RefreshListBindingImpl(view);
            case R.layout.dialog_batch_downloading:
                return new app.binding.DownloadProgressBinding(view);
            case R.layout.activity_billing:
                return new app.binding.VipBinding(view);
            case R.layout.activity_splash:
                return new app.binding.SplashBinding(view);
            case R.layout.activity_main:
                return new app.binding.MainActivityBinding(view);
            case R.layout.activity_video:
                return new app.binding.VideoPlayerBinding(view);
            case R.layout.activity_image:
                return new app.binding.ViewPagerBinding(view);
            case R.layout.activity_image_wallpaper:
                return new app.binding.HomeSettingsBinding(view);
            case R.layout.activity_config:
                return new app.binding.SettingsBinding(view);
            case R.layout.activity_exit:
                return new app.binding.NativeSelfRenderBinding(view);
            // The last two cases return the hand-written bindings in the databinding package.
            case R.layout.fragment_start:
                return new databinding.FragmentStartBinding(view);
            case R.layout.activity_native_banner_for_inter:
                return new databinding.ActivityNativeBannerForInterBinding(view);
            default:
                // A null here makes DataBindingUtil give its caller null.
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts that have a merge root or several roots come through this overload, and null
        // means they get no binding.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means no layout is known for the tag, so lookups by tag find nothing.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR id names are available from this mapper.
        return null;
    }
}
