/*
 * Stores the option picked in a settings radio group into a shared reference, so the dialog's
 * confirm button can read it later. It finds the option by the checked button's id, so that id
 * must equal the option's index in the activity's list.
 */
package cf

import android.widget.RadioGroup
import downloader.tk.userinterface.setting.ConfigActivity
import kotlin.jvm.internal.Ref

class RadioCheckListener(
    private val selected: Ref.ObjectRef<Any?>,
    private val activity: ConfigActivity,
    private val mode: Int,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Mode 0 reads lazySecondary, which the appearance dialog uses. Any other mode reads
        // lazyPrimary.
        when (mode) {
            0 -> {
                val index = group.checkedRadioButtonId
                selected.element =
                    activity.lazySecondary.value.get(index)
            }

            else -> {
                val index = group.checkedRadioButtonId
                selected.element =
                    activity.lazyPrimary.value.get(index)
            }
        }
    }
}
