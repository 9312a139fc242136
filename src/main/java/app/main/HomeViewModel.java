/*
 * Holds the home screen's observable UI state as LiveData inside an AndroidViewModel, so it
 * outlives configuration changes. Only listType is seeded from stored preferences; the other
 * fields start from fixed values.
 */
package app.main;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import downloader.tk.TTApp;

import app.holders.AppContext;
import prefs.PrefsUtil;

public final class HomeViewModel extends AndroidViewModel {
    public final MutableLiveData<Integer> homeTab;
    /**
     * Starts from the last_list_ui_type preference, or 1 when it was never saved.
     */
    public final MutableLiveData<Integer> listType;
    public final MutableLiveData<Boolean> loading;
    /**
     * Starts at 1, not 0.
     */
    public final MutableLiveData<Integer> pageIndex;
    public final MutableLiveData<Boolean> refreshing;
    // Downloads tab: the page type shown (1 video, 3 image, 2 mp3) and the select-all toggle.
    public final MutableLiveData<Integer> currentMediaType = new MutableLiveData<>(1);
    public final MutableLiveData<Boolean> selectAll = new MutableLiveData<>(false);

    public HomeViewModel(Application app2) {
        super(app2);
        // loading and refreshing share the one immutable Boolean.FALSE instance.
        Boolean bool = Boolean.FALSE;
        this.loading = new MutableLiveData<>(bool);
        this.refreshing = new MutableLiveData<>(bool);

        TTApp tTApp = TTApp.instance;
        // Read synchronously while the view model is constructed, through the application context
        // held by AppContext.
        Integer key_recylcerview_grid = PrefsUtil.getPrefs(AppContext.getApp()).getInt("last_list_ui_type", 1);

        this.listType = new MutableLiveData<>(key_recylcerview_grid);

        // The first tab of the downloads page.
        Integer firstTab = 0;
        this.homeTab = new MutableLiveData<>(firstTab);

        Integer firstPage = 1;
        this.pageIndex = new MutableLiveData<>(firstPage);
    }
}
