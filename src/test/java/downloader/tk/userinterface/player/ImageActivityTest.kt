/*
 * Opens ImageActivity on a post id and checks how it shows that post's saved images. With three
 * image files written to the post's folder, the ViewPager2 gets three pages and the indicator
 * layout gets three dots, and the dot for the current page uses the selected drawable. Without
 * files, the empty view and a toast appear.
 */
package downloader.tk.userinterface.player

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.TTApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageActivityTest {
    private val app = RuntimeEnvironment.getApplication() as TTApp

    /**
     * Reads the resource id that the dot's background drawable was created from, which tells the
     * selected drawable apart from the plain one.
     */
    private fun dotRes(dots: android.widget.LinearLayout, i: Int) = shadowOf(dots.getChildAt(i).background).createdFromResId

    /** Job 4: a photo post's downloaded images page through the viewer, one dot each, the current one marked. */
    @Test
    fun pagesThroughDownloadedImagesWithDots() {
        // Writes 1.jpg, 2.jpg and 3.jpg into the folder for post 7201 before the activity reads
        // that folder.
        PlayerTestData.downloadedImages("7201", 3)
        val intent = Intent(app, ImageActivity::class.java).putExtra("bean", PlayerTestData.bean("7201"))
        val activity = Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)!!
        val dots = activity.findViewById<android.widget.LinearLayout>(R.id.indicatorLayout)!!
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(3, dots.childCount)
        assertEquals(R.drawable.indicator_selected, dotRes(dots, 0))

        // The jump is made without smooth scrolling, and the looper is then idled so the
        // page-change callback runs and repaints the dots.
        pager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        // After the move to page 2, the first dot goes back to the plain background and the third
        // dot takes the selected one.
        assertEquals(R.drawable.indicator_background, dotRes(dots, 0))
        assertEquals(R.drawable.indicator_selected, dotRes(dots, 2))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty)!!.visibility)
    }

    /** A post with no images saved: the empty view and the toast. */
    @Test
    fun noImagesShowsEmpty() {
        // Nothing is written for 7202, so its folder has no images.
        val intent = Intent(app, ImageActivity::class.java).putExtra("bean", PlayerTestData.bean("7202"))
        val activity = Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty)!!.visibility)
        assertEquals(app.getString(R.string.images_not_exist), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
