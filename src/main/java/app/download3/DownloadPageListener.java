/*
 * One listener class covers three roles on the downloads page, chosen by kind. Kind 1 handles
 * toolbar items (list/grid switch, delete mode, sort popup), kind 2 handles select-all, and any
 * other kind handles the sort popup's choices. As a tab strategy it labels each tab from the
 * fragment's tabTitles, whatever its kind. The toolbar's sort item builds a kind-3 instance for
 * its popup, so a sort choice posts a SortRequest through EventPublisher that carries the current
 * media type.
 */
package app.download3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import downloader.tk.TTApp;
import downloader.tk.userinterface.download.DownloadPageFragment;

import analytics.Analytics;
import app.binding.TabPagerAdBinding;
import app.common.Checks;
import app.events.EventPublisher;
import app.holders.AppContext;
import app.sort.SortRequest;

public class DownloadPageListener implements TabLayoutMediator.TabConfigurationStrategy, Toolbar.OnMenuItemClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Fixed at construction; onConfigureTab does not read it.
     */
    public final int kind;
    public final DownloadPageFragment fragment;

    public DownloadPageListener(DownloadPageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        int i = DownloadPageFragment.DEFAULT_TAB;
        String[] strArr = fragment.tabTitles;
        if (strArr != null) {
            // position indexes tabTitles directly, so the array needs an entry for every tab.
            tab.setText(strArr[position]);
        } else {
            Checks.throwUninitializedPropertyAccessException("tabTitleList");
            throw null;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Integer num;
        int kind = this.kind;
        switch (kind) {
            case 1:
                int i2 = DownloadPageFragment.DEFAULT_TAB;
                int itemId = item.getItemId();
                if (itemId == R.id.menu_list_ui) {
                    Object value = fragment.getViewModel().listType.getValue();
                    // Null counts as not linear, so the first toggle sets 1. The title and icon
                    // name the view the next tap switches to: after 1 the item offers the grid,
                    // and after 2 it offers the list.
                    if (value == null || ((Number) value).intValue() != 1) {
                        item.setTitle(fragment.getString(R.string.switch_to_grid_view));
                        item.setIcon(Analytics.getDrawable(fragment.requireContext(), R.drawable.round_view_module_24));
                        fragment.getViewModel().listType.setValue(1);
                    } else {
                        item.setTitle(fragment.getString(R.string.switch_to_linear_view));
                        item.setIcon(Analytics.getDrawable(fragment.requireContext(), R.drawable.round_view_list_24));
                        fragment.getViewModel().listType.setValue(2);
                    }
                    TTApp ttApp = TTApp.instance;
                    SharedPreferences sharedPreferences = AppContext.getAppContext().getSharedPreferences("tt2_setting", 0);
                    Object value2 = fragment.getViewModel().listType.getValue();

                    // Saves the type under last_list_ui_type in the tt2_setting preferences;
                    // value2 is the value just set, so it is not null here.
                    sharedPreferences.edit().putInt("last_list_ui_type", ((Number) value2).intValue()).apply();
                } else if (itemId == R.id.menu_del) {
                    Analytics.logEvent("downloads_delete_click");
                    MutableLiveData<Boolean> liveData = fragment.getViewModel().loading;


                    // Flips loading, with null counting as false so it becomes true, and copies
                    // the new value into refreshing so the two stay in step.
                    liveData.setValue(!Checks.areEqual(fragment.getViewModel().loading.getValue(), true));
                    fragment.getViewModel().refreshing.setValue(liveData.getValue());
                } else if (itemId == R.id.menu_sort) {
                    TabPagerAdBinding binding = fragment.binding;
                    if (binding == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Anchors the popup to the menu_sort item view found under the binding root.
                    View findViewById = binding.getRoot().findViewById(R.id.menu_sort);
                    Context requireContext = fragment.requireContext();
                    PopupMenu popupMenu = new PopupMenu(requireContext, findViewById, 0);
                    popupMenu.getMenuInflater().inflate(R.menu.menu_sort, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new DownloadPageListener(fragment, 3));
                    popupMenu.show();
                }
                // Kinds 1 and 2 report every click as handled, whichever item was tapped.
                return true;
            case 2:
                int i3 = DownloadPageFragment.DEFAULT_TAB;
                if (item.getItemId() == R.id.menu_select_all) {
                    MutableLiveData<Boolean> liveData = fragment.getViewModel().selectAll;
                    Object value3 = fragment.getViewModel().selectAll.getValue();
                    // Toggles selectAll; null counts as false, so it becomes true.
                    liveData.setValue(Boolean.valueOf(!Checks.areEqual(value3, true)));
                }
                return true;
            default:
                int i4 = DownloadPageFragment.DEFAULT_TAB;
                if (item != null) {
                    num = Integer.valueOf(item.getItemId());
                } else {
                    num = null;
                }
                // Sort codes are az 1, za 2, sort_time_no 3 and sort_time_on 4, each sent with
                // currentMediaType, whose value must be non-null or unboxing it throws.
                if (num != null && num.intValue() == R.id.sort_az) {
                    EventPublisher.getInstance()
                            .post(new SortRequest(((Number) fragment.getViewModel().currentMediaType.getValue()).intValue(), 1));
                } else if (num != null && num.intValue() == R.id.sort_za) {
                    EventPublisher.getInstance()
                            .post(new SortRequest(((Number) fragment.getViewModel().currentMediaType.getValue()).intValue(), 2));
                } else if (num != null && num.intValue() == R.id.sort_time_no) {
                    EventPublisher.getInstance()
                            .post(new SortRequest(((Number) fragment.getViewModel().currentMediaType.getValue()).intValue(), 3));
                } else if (num != null && num.intValue() == R.id.sort_time_on) {
                    EventPublisher.getInstance()
                            .post(new SortRequest(((Number) fragment.getViewModel().currentMediaType.getValue()).intValue(), 4));
                }
                // The popup path returns false even after posting a request.
                return false;
        }
    }
}
