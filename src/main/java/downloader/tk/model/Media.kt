package downloader.tk.model

import androidx.annotation.Keep

/**
 * One media of a snapdouyin answer (TKParseBean3.medias): extension mp4, mp3 or jpg; quality hd or sd.
 */
@Keep
data class Media(
    var url: String,
    var quality: String,
    var extension: String,
    var size: Int
)
