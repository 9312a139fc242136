/*
 * Forwards the PixelCopy result code, with the stored owner and bitmap, to `ra_2.a`.
 */
package app.dispatch

import android.view.PixelCopy
import com.inmobi.media.ra_2
import kotlin.jvm.internal.t_2

class PixelCopyListener(val owner: t_2, val bitmap: ra_2) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        ra_2.a(owner, bitmap, copyResult)
    }

}
