/*
 * Holds the adapter, slide and holder that a slide's click is bound with.
 */
package app.slider.adapter

import android.view.View
import slides.ImageSlide

class SliderItemClickListener(
    val adapter: SliderAdapter,
    val model: ImageSlide,
    val holder: SliderViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
    }
}
