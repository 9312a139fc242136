/*
 * Supplies the host activity's default ViewModel creation extras; requireActivity throws if the
 * fragment is not attached.
 */
package app.download3

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class RequireActivityExtrasLambda(
    private val kind: Int,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
