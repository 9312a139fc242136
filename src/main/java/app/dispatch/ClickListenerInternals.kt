package app.dispatch

import android.view.View
import com.inmobi.media.c8_2
import com.inmobi.media.o8_2
import dialogs.RequestDialog
import lists.ItemAdapter
import lists.ItemViewHolder
import tasks.LinkedNode

// The kinds of ClickListener that serve library internals (an InMobi view, a permission request's
// rationale dialog, a list adapter) and that nothing in the app creates; moved here whole, out of
// the build.
class ClickListenerInternals(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> o8_2.a(target as o8_2, payload as c8_2, view)
            2 -> {
                val dialog = target as RequestDialog
                val node = payload as LinkedNode
                dialog.dismiss()
                node.proceed()
            }

            else -> {
                val adapter = target as ItemAdapter
                val holder = payload as ItemViewHolder
                adapter.onItemClick.invoke(holder.getBindingAdapterPosition())
            }
        }
    }
}
