package app.download3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.h0_2;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;

public final class DetailViewModel extends AndroidViewModel {
    public final Application app;
    /**
     * Starts with no value, which is why readers check it for null.
     */
    public final h0_2 video;
    public final h0_2 sortOrder;
    public final h0_2 loading;
    public final h0_2 bgmTitle;

    public DetailViewModel(Application app) {
        super(app);
        this.app = app;
        this.video = new h0_2();
        this.sortOrder = new h0_2(0);
        this.loading = new h0_2(false);
        // The title starts from the download_bgm string resource.
        this.bgmTitle = new h0_2(this.app.getString(R.string.download_bgm));
    }
}
