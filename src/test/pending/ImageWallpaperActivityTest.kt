package downloader.tk.userinterface.wallpaper

import android.content.Intent
import android.os.Looper
import downloader.tk.TTApp
import downloader.tk.userinterface.player.PlayerTestData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Kept in src/test/pending until ImageWallpaperActivity joins the build (it waits on ActionFunction kind 26). */
@RunWith(RobolectricTestRunner::class)
class ImageWallpaperActivityTest {
    private val app = RuntimeEnvironment.getApplication() as TTApp

    /** Job 5: the post's images are offered and a tap picks the one previewed. */
    @Test
    fun offersPostImagesAndPreviewsTheChosenOne() {
        PlayerTestData.downloadedImages("7301", 2)
        val intent = Intent(app, ImageWallpaperActivity::class.java).putExtra("bean", PlayerTestData.bean("7301"))
        val activity = Robolectric.buildActivity(ImageWallpaperActivity::class.java, intent).setup().get()
        assertEquals(2, activity.viewModel.items.size)
        assertTrue(activity.viewModel.items[0].selected)
        activity.viewModel.currentIndex.value = 1 // a thumbnail tap
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.viewModel.items[1].selected)

        // WallpaperManager itself can't be reached here: Robolectric 4.18.1's ShadowWallpaperManager loads
        // android.app.wallpaper.WallpaperDescription, which android-all 14 and 15 lack.
    }
}
