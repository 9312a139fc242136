package tabs

import com.google.android.material.tabs.TabLayout
import downloader.tk.userinterface.home.StartFragment

/** The start tab's single/batch tabs: the batch tab (1) sets the view model's isLoading (batch mode). */
class HomeTabListener(private val fragment: StartFragment, private val kind: Int) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.viewModel.isLoading.value = tab.position == 1
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
