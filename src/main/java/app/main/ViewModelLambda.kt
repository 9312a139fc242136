/*
 * Supplies the owner's default view model factory for kind 0 and its view model store for any
 * other kind.
 */
package app.main

import androidx.activity.ComponentActivity

class ViewModelLambda(
    private val owner: ComponentActivity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> owner.defaultViewModelProviderFactory
        else -> owner.viewModelStore
    }
}
