package permission

import android.content.DialogInterface

/** The rating dialog's dismiss listener (tag "" or "_second"); nothing else happens on dismiss. */
class DismissAction(private val tag: String, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {}
}
