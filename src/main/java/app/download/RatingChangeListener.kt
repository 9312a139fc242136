package app.download

import android.app.Dialog
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import kotlin.jvm.internal.Ref

/** The rating dialog's stars: the chosen count is kept for the rate button and shown in the title. */
class RatingChangeListener(
    private val current: Ref.IntRef,
    private val face: ImageView,
    private val title: TextView,
    private val dialog: Dialog
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(bar: RatingBar, rating: Float, fromUser: Boolean) {
        current.element = rating.toInt()
        face.alpha = 0.5f + rating / 10f
        title.text = "★".repeat(current.element)
    }
}
