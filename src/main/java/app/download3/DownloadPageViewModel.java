package app.download3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.h0_2;

public class DownloadPageViewModel extends AndroidViewModel {
    public final h0_2 listUiType;
    public final h0_2 sortType;
    public final h0_2 deleteMode;
    public final h0_2 selectAll;

    /**
     * Every field gets a starting value here: 1, 0, true and false.
     */
    public DownloadPageViewModel(Application app) {
        super(app);
        this.listUiType = new h0_2(1);
        this.sortType = new h0_2(0);
        this.deleteMode = new h0_2(true);
        this.selectAll = new h0_2(false);
    }
}
