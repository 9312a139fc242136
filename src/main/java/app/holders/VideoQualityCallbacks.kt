package app.holders

/** Callbacks handed to the video-quality dialog; DEFAULT (from settings) does nothing with the choice. */
object VideoQualityCallbacks {
    @JvmField
    val DEFAULT: (Any?) -> Unit = {}
}
