/*
 * Holds the detail screen's state in LiveData: the current video (initially empty), a sort order
 * starting at 0, a loading flag starting false, and a music-button title starting with the
 * download_bgm string.
 */
package app.download3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import downloader.tk.model.VideoBean;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;

public final class DetailViewModel extends AndroidViewModel {
    /**
     * Kept so the click handler can pass the application to Mp3Converter.
     */
    public final Application app;
    public final MutableLiveData<VideoBean> video;
    public final MutableLiveData<Integer> sortOrder;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<String> bgmTitle;

    public DetailViewModel(Application app) {
        super(app);
        this.app = app;
        this.video = new MutableLiveData<>();
        this.sortOrder = new MutableLiveData<>(0);
        this.loading = new MutableLiveData<>(false);
        this.bgmTitle = new MutableLiveData<>(this.app.getString(R.string.download_bgm));
    }
}
