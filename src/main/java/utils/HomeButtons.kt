package utils

import android.app.Activity
import android.view.View
import com.google.android.material.button.MaterialButton
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R

/** A start-tab button in its play state (the file is there). */
fun Activity.viewAd(button: View) {
    (button as? MaterialButton)?.setIconResource(R.drawable.ic_round_play_circle_outline_24)
}

/** A start-tab button in its download state. */
fun Activity.viewAd2(button: View) {
    (button as? MaterialButton)?.setIconResource(R.drawable.ic_download)
}
