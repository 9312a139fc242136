package app.download3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class DownloadPageViewModel extends AndroidViewModel {
    // The page type (1 video, 3 image, 2 mp3), the selected count, the loading spinner and the
    // empty state, under the names the page's binding reads.
    public final MutableLiveData<Integer> type;
    public final MutableLiveData<Integer> selectCount;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> selectAll;

    /**
     * Every field gets a starting value here: 1, 0, true and false.
     */
    public DownloadPageViewModel(Application app) {
        super(app);
        this.type = new MutableLiveData<>(1);
        this.selectCount = new MutableLiveData<>(0);
        this.loading = new MutableLiveData<>(true);
        this.selectAll = new MutableLiveData<>(false);
    }
}
