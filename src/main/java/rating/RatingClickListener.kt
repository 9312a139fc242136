package rating

import android.app.Dialog
import android.view.View
import downloader.tk.userinterface.home.StartFragment
import kotlin.jvm.internal.Ref
import prefs.PrefsUtil

/** The rating dialog's rate button: four or five stars open the store page; the dialog closes either way. */
class RatingClickListener(
    private val current: Ref.IntRef,
    private val fragment: StartFragment,
    private val dialog: Dialog,
    private val tag: String,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        PrefsUtil.putBoolean("has__rating", true)
        if (current.element >= 4) fragment.openPlayStore(fragment.requireContext().packageName)
        dialog.dismiss()
    }
}
