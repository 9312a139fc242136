package cf

import android.widget.Toast
import app.holders.AppContext
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R

/** Run after the feedback is sent: thanks the user. */
class FeedbackSent : Runnable {
    override fun run() {
        Toast.makeText(AppContext.get(), R.string.setting_feedback_thanks, Toast.LENGTH_SHORT).show()
    }
}
