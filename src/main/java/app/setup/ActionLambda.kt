/*
 * Routes a callback by kind: kind 0 refreshes the target holder, and every other kind stores the
 * argument as its current ItemHolder.
 */
package app.setup

import app.holders.ItemHolder

class ActionLambda(
    private val kind: Int,
    private val target: SetupHolder
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> target.refresh()
            1 -> target.currentItem = arg as ItemHolder
            else -> target.currentItem = arg as ItemHolder
        }
    }
}
