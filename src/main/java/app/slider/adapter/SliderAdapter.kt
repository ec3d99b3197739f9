/*
 * Binds ImageSlide items into inflated slide views. Each bind loads the slide's uri into the image
 * through a lazily created shared image loader, sized by the adapter's width and height. It then
 * shows or hides the title and card according to the adapter's flags. Each holder keeps a
 * reference to its adapter, which is how the bind step reads these settings. Because items is
 * lateinit, it must be assigned before the adapter is asked for its count or binds any row.
 */
package app.slider.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrolor.dorbedex.R
import imageloader.ImageLoaderSingleton
import imagerequest.RequestBuilder
import imagetarget.ImageViewTarget
import recycler.RecyclerAdapter
import recycler.RecyclerViewHolder
import slides.ImageSlide

class SliderAdapter : RecyclerAdapter() {

    lateinit var items: ArrayList<ImageSlide>
    var height: Int = 0
    var width: Int = 0
    var backgroundRes : Int = 0
    var showTitle : Boolean = false
    var showCard : Boolean = false
    var scaleType: ImageView.ScaleType? = null
    var titleGravity: Int = 0
    var titleColor: Int = 0

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SliderViewHolder(
            this,
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_image_slider, parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) = (holder as SliderViewHolder).run {

        val model = items[position]
        val image = binding.image as ImageView
        val uri = model.uri
        val adapter = this.adapter
        
        // Build the image request and enqueue it on the shared image loader
        val context = image.context
        // This is double-checked creation. The unsynchronized read skips the lock once a loader
        // exists, and the second check inside the lock keeps two threads from each creating a
        // loader.
        val imageLoader = ImageLoaderSingleton.imageLoader
            ?: synchronized(ImageLoaderSingleton.lock) {
                ImageLoaderSingleton.imageLoader ?: run {
                    context.applicationContext
                    ImageLoaderSingleton.create(context).also {
                        ImageLoaderSingleton.imageLoader = it
                    }
                }
            }
        
        val requestBuilder = RequestBuilder(image.context).apply {
            data = uri
            target = ImageViewTarget(image)
            placeholder = null
            error = null
            fallback = null
            width = adapter.width
            height = adapter.height
        }
        
        imageLoader.enqueue(requestBuilder.build())

        // A null scaleType leaves the image's current scale type unchanged.
        adapter.scaleType?.also {
            (binding.image as ImageView).scaleType = it
        }

        // show the title only when enabled and present
        val title = model.title
        // A null or empty title hides the title view even when showTitle is true.
        if (adapter.showTitle && title != null && title.isNotEmpty()) {
            (binding.title as TextView).apply {
                visibility = View.VISIBLE
                text = model.title
                gravity = adapter.titleGravity
                setTextColor(adapter.titleColor)
            }
        }else{
            (binding.title as TextView).visibility = View.GONE
        }

        // show the card background when enabled
        if (adapter.showCard) {
            (binding.card as ConstraintLayout).apply {
                visibility = View.VISIBLE
                setBackgroundResource(adapter.backgroundRes)
            }
        }
        else{
            (binding.card as ConstraintLayout).visibility = View.GONE
        }

        //click listener
        val root = binding.root as ConstraintLayout

        // A new listener is set on each bind, so a recycled root does not keep the previous
        // slide's listener.
        root.setOnClickListener(SliderItemClickListener(adapter, model, holder))

    }
}
