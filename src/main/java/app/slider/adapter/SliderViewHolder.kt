/*
 * Holds one inflated slide view and its adapter, and looks up the image, title and card views
 * once, at construction.
 */
package app.slider.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.OrderViews
import recycler.RecyclerViewHolder

class SliderViewHolder(
    val adapter: SliderAdapter,
    view: View
) : RecyclerViewHolder(view) {

    // Binds the slide views; fails with the resource name of the first missing view
    val binding: OrderViews = run {
        // missingId always holds the ID being looked up, so after the first null lookup it names
        // the view that is missing. Lookups stop at that first failure.
        var missingId = 2131362362
        val image = view.findViewById<ImageView>(2131362362)
        if (image != null) {
            missingId = 2131363066
            val title = view.findViewById<TextView>(2131363066)
            if (title != null) {
                missingId = 2131363163
                val card = view.findViewById<ConstraintLayout>(2131363163)
                if (card != null) {
                    return@run OrderViews(view as ConstraintLayout, image, title, card)
                }
            }
        }
        // A layout missing any of the three views makes construction throw instead of returning a
        // partial binding.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
