package app.main;

import android.app.Application;

import androidx.lifecycle.h0_2;

import downloader.tk.TTApp;

import app.holders.AppContext;
import prefs.PrefsUtil;

/**
 * Holds home screen state as observable values. loading and refreshing start false.
 */
public final class HomeViewModel extends androidx.lifecycle.a_2 {
    public final h0_2 homeTab;
    public final h0_2 listType;
    public final h0_2 loading;
    public final h0_2 pageIndex;
    public final h0_2 refreshing;

    public HomeViewModel(Application app2) {
        super(app2);
        Boolean bool = Boolean.FALSE;
        this.loading = new h0_2(bool);
        this.refreshing = new h0_2(bool);

        TTApp tTApp = TTApp.instance;
        // Restores the last saved list layout, or 1 when nothing was stored.
        Integer key_recylcerview_grid = PrefsUtil.getPrefs(AppContext.getApp()).getInt("last_list_ui_type", 1);

        this.listType = new h0_2(key_recylcerview_grid);

        this.homeTab = new h0_2(AlbumListBinding.TYPE_HOME);

        // Paging starts at 1, not 0.
        Integer firstPage = 1;
        this.pageIndex = new h0_2(firstPage);
    }
}
