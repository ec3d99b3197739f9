/*
 * A no-argument function that builds a SliderAdapter with an empty item list, title and card
 * shown, and red title text.
 */
package app.slider.config

import android.graphics.Color
import app.slider.adapter.SliderAdapter

object SliderSettingsFactory : () -> SliderAdapter {
    override fun invoke(): SliderAdapter {
        return SliderAdapter().apply {
            items = arrayListOf()
            showTitle = true
            showCard = true
            titleColor = Color.RED
        }
    }
}
