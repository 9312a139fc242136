/*
 * Opens TutorialActivity and idles the main looper so posted setup work has run, then checks two
 * tabs titled with the single and batch strings, two pager pages, and that opening the screen
 * alone sets has_show_guide in PrefsUtil.
 */
package settings

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.userinterface.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import prefs.PrefsUtil

@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {
    @Test
    fun showsSingleAndBatchPagesAndMarksTheGuideShown() {
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        assertEquals(2, tabs.tabCount)
        assertEquals(activity.getString(R.string.single), tabs.getTabAt(0)!!.text)
        assertEquals(activity.getString(R.string.batch), tabs.getTabAt(1)!!.text)
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.view_pager)!!.adapter!!.itemCount)
        assertTrue(PrefsUtil.getBoolean("has_show_guide"))
    }
}
