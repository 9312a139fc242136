/*
 * Pairs a nullable Int is_bytevc1 with a Play_AddrX; Serializable, and @Keep stops shrinkers
 * removing it.
 */
package downloader.tk.model.video_

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BitRate(
    var is_bytevc1: Int?,
    var play_addr: Play_AddrX?
): Serializable
