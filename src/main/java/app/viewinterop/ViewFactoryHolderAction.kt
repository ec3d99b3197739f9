/*
 * Wraps a holder and an action code as a no-argument function, so one of the holder's blocks can
 * run later, invoked with null. For action 0, releaseBlock runs before ViewFactoryHolder.i.
 */
package app.viewinterop

import androidx.compose.ui.viewinterop.ViewFactoryHolder

class ViewFactoryHolderAction(val holder: ViewFactoryHolder<*>, val action: Int) : () -> Unit {
    // 0 releases the holder, 1 resets it, any other value updates it
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (action) {
            0 -> {
                (holder.releaseBlock as (Any?) -> Unit).invoke(null)
                ViewFactoryHolder.i(holder)
            }
            1 -> (holder.resetBlock as (Any?) -> Unit).invoke(null)
            else -> (holder.updateBlock as (Any?) -> Unit).invoke(null)
        }
    }
}
