package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Looper
import android.util.AttributeSet
import android.util.Xml
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
/* Imports of the library roles below, left out with them.
import bounds.BoundsCallback
import cache.EntryCursor
import cache.SnapshotPool
import collect.CompactImmutableMap
import collect.DuplicateEntry
import colors.ColorStateLists
import colors.GradientStops
import colors.StyledAttributes
import com.bumptech.glide.c_2
*/
import com.google.android.flexbox.FlexboxLayout
/*
import com.google.android.gms.internal.measurement.I1_2
import com.google.android.gms.internal.measurement.L2_2
*/
import com.galrolor.dorbedex.Activities.ParentActivity
import com.galrolor.dorbedex.Activities.SingleShopActivity
import com.galrolor.dorbedex.Class.MyFabFragment
import com.galrolor.dorbedex.Model.PassViewModel
import com.galrolor.dorbedex.Model.ProductModel
import com.galrolor.dorbedex.Model.TitleFilterViewModel
import com.galrolor.dorbedex.R
import filters.FilterClickListener
/*
import gradientres.GradientStyleables
import handlers.CallbackHandler
import imageres.ImageStyleables
import jobs.JobSource
import lifecycle.OptionsAdapter
import pooling.PoolFactory
*/
import androidx.recyclerview.widget.RecyclerView
/*
import records.RecordMasks
*/
import app.settings.PreferenceStore
import app.shop.TicketAdapter
import app.shop.ProductAdapter2 as BasketAdapter
import app.shop.ProductAdapter as CategoryAdapter
import app.shop.EmptyStateAdapter
import app.shop.AddressAdapter as OrderAdapter
import app.shop.InviteAdapter as OrderAdapter2
import app.shop.TicketAdapter2 as SupportAdapter
/*
import styled.StyledAttributeReader
import tasks.CallbackCreateTask
import tasks.IndexedTask
import tint.DrawableFixes
import tint.DrawableTinter
import tint.TintSpec
import viewsupport.ViewAttributes
*/
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each kind gives target, size and extra its own meaning. Kind 1 keeps a tag-to-OptionsAdapter
 * map, with size set to 1 once restoreState has run and extra holding that bundle. Kind 3 keeps a
 * shader or a ColorStateList plus a color. Kind 5 keeps a flat key/value array, with size counting
 * pairs. Kind 7 keeps an ImageView and its TintSpec. Kinds 9 to 14 keep a dialog, the adapter
 * position to remove and the adapter. Kind 15 keeps a FlexboxLayout, a position and the fragment.
 * The record methods use target as a LongArray of records and extra as a LongArray of the same
 * length.
 */
class ViewTaskHolder private constructor(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
    @JvmField var size: Int,
    @JvmField var extra: Any?
) : Callback<Any> {

    /* Library roles, left out of the build (kinds 1-5 and 7: GMS LifecycleCallback map, Glide DecodeJobFactory,
       androidx.core ComplexColorCompat, a pointer-event holder, Guava ImmutableMap.Builder, AppCompatImageHelper, Compose
       RectList): they call library internals that the real libraries do not have.
    constructor(kind: Int, param: Byte) : this(kind, null, 0, null)
    */

    constructor(adapter: RecyclerView.Adapter<*>, dialog: DialogInterface, size: Int, kind: Int) : this(kind, dialog, size, adapter)

    /*
    constructor() : this(1, Collections.synchronizedMap(SnapshotPool(0)), 0, null)

    public constructor(changes : ArrayList<*>, position : Int, event : MotionEvent?): this(4, changes, position, event) {
        require(!changes.isEmpty()) { "changes cannot be empty" }

    }
    constructor(viewResource: ImageView) : this(7, viewResource, 0, null)
    constructor(shader : Shader?, colorStateList : ColorStateList?, color : Int) : this(3, shader, color, colorStateList)

    */
    public constructor(fragment : MyFabFragment, position : Int, layout : FlexboxLayout) : this(15, layout, position, fragment)
    /*
    constructor(size: Int) : this(5, arrayOfNulls<Any?>(size * 2), 0, null)


    constructor(source: JobSource) : this(2, source, 0, null) {
        extra = PoolFactory.create(150, IndexedTask(12, this))
    }

    */
    /*
    public fun applyImageTint() {
        val imageView = target as ImageView?
        val drawable: Drawable? = imageView!!.drawable
        // Without a drawable nothing is fixed or tinted. With a drawable but no TintSpec in extra,
        // only the fix runs.
        if (drawable != null) {
            DrawableFixes.fixDrawable(drawable)
        }
        if (drawable != null) {
            val tintList: TintSpec? = extra as TintSpec?
            if (tintList != null) {
                DrawableTinter.tintDrawable(drawable, tintList, imageView.drawableState)
            }
        }
    }

    fun getMinimumFractionDigits(): CompactImmutableMap {
        // A duplicate left by an earlier build makes every later call throw before building again.
        val duplicate = extra as DuplicateEntry?
        if (duplicate != null) {
            throw duplicate.toException()
        }
        // size is the number of key/value pairs in target, not the array length.
        val map = CompactImmutableMap.create(size, target as Array<Any?>, this)
        // building may record a duplicate key on this holder
        val duplicateAfterBuild = extra as DuplicateEntry?
        if (duplicateAfterBuild != null) {
            throw duplicateAfterBuild.toException()
        }
        return map
    }



    // Each record takes three longs: two packed coordinate pairs and a flags word
    // (bits 0-24 id, 25-49 parent id, 50-59 distance to parent, 60-63 flags).
    public fun appendRecord(mergedFlags: Int, index: Int, sourceIdx: Int, targetId: Int, instanceId: Int, section: Int, isCompressed: Boolean, isContainer: Boolean, isAtEnd: Boolean, parentIndex: Int) {
        // Records take three longs each and size is the next free long index, so size / 3 is the
        // record count.
        var records = target as LongArray?
        val start = size
        val end = start + 3
        size = end
        val length = records!!.size
        // extra grows with target to the same capacity because shiftRecords uses it as a stack.
        // Growth also happens when the array would be exactly full. Example: length 6 and end 9
        // give capacity 12; length 9 and end 9 give 18.
        if (length <= end) {
            val capacity = Math.max(length * 2, end)
            target = Arrays.copyOf(records, capacity)
            extra = Arrays.copyOf(extra as LongArray, capacity)
        }
        records = target as LongArray?
        records!![start] = (index.toLong() shl 32) or (sourceIdx.toLong() and 4294967295L)
        records[start + 1] = (targetId.toLong() shl 32) or (instanceId.toLong() and 4294967295L)
        // Bit 60 is always set. The distance field starts at 0 because Math.min(0, 1023) is 0, and
        // only a later child record can raise it.
        val flagBits: Long = ((if (isAtEnd) 1 else 0).toLong() shl 63) or (((if (
                isContainer
            ) 1 else 0).toLong() shl 62)
        ) or (((if (isCompressed
            ) 1 else 0).toLong() shl 61)
        ) or (((1.toLong() shl 60)
        ) or (Math.min(0, 1023).toLong() shl 50))
        // A negative section such as -1 masks to 0x1ffffff, which is then stored as the parent id.
        val parent = section and 0x1ffffff
        records[start + 2] =
            flagBits or (parent.toLong() shl 25) or (mergedFlags and 0x1ffffff).toLong()
        // The scan starts at parentIndex when one is given, otherwise at the previous record. It
        // walks back one record at a time and updates only the nearest record whose id equals the
        // parent.
        if (section >= 0) {
            var cursor = if (parentIndex == -1) start - 3 else parentIndex
            while (cursor >= 0) {
                val flagsIndex = cursor + 2
                val flags = records[flagsIndex]
                if (((flags.toInt()) and 0x1ffffff) == parent) {
                    // Distance counts records, not longs: a parent at 3 and a new child at 12 give
                    // (12 - 3) / 3 = 3. It saturates at 1023, which shiftRecords reads as "scan to
                    // size".
                    val distance =
                        (start - cursor) / 3
                    records[flagsIndex] =
                        flags and RecordMasks.WITHOUT_DISTANCE or (Math.min(
                            distance,
                            1023
                        ).toLong() shl 50)
                    return
                }
                cursor -= 3
            }
        }
    }

    fun isBuilt(): Boolean {
        // This is true only for a ColorStateList holder: there is no shader and the ColorStateList
        // is stateful.
        if (target as Shader? == null) {
            val colorStateList = extra as ColorStateList?
            if (colorStateList != null && colorStateList.isStateful) {
                return true
            }
        }
        return false
    }

    public fun loadImageAttributes(set: AttributeSet?, defStyleAttr: Int) {
        val imageView = target as ImageView?
        val context: Context = imageView!!.getContext()
        val styleable: IntArray = ImageStyleables.imageView
        val attributes = StyledAttributeReader.obtain(context, set, styleable, defStyleAttr)
        ViewAttributes.saveAttributeData(
            imageView, imageView.getContext(), styleable, set, attributes.typedArray as TypedArray?, defStyleAttr, 0
        )
        try {
            var drawable: Drawable? = imageView.getDrawable()
            val typedArray = attributes.typedArray as TypedArray?
            if (drawable == null) {
                // A resource of -1 means the attribute is absent. The fallback drawable is loaded
                // only when the view has none yet.
                val resourceId = typedArray!!.getResourceId(1, -1)
                if (resourceId != -1) {
                    drawable = I1_2.s(imageView.getContext(), resourceId)
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable)
                    }
                }
            }
            if (drawable != null) {
                DrawableFixes.fixDrawable(drawable)
            }
            // Tint list and mode are set only when their attributes are present, leaving the
            // view's own values otherwise.
            if (typedArray!!.hasValue(2)) {
                imageView.setImageTintList(attributes.getColorStateList(2))
            }
            if (typedArray.hasValue(3)) {
                imageView.setImageTintMode(DrawableFixes.parseTintMode(typedArray.getInt(3, -1), null))
            }
        } finally {
            // Recycling in finally releases the styled attributes even when applying them throws.
            attributes.recycle()
        }
    }

    public fun putPair(key: Any?, value: Any?) {
        // Pair i sits at slots 2i and 2i+1. Example: with 3 pairs stored, adding one needs 8
        // slots.
        val required = (size + 1) * 2
        val entries = target as Array<Any?>?
        if (required > entries!!.size) {
            target = Arrays.copyOf(entries, I1_2.p(entries.size, required))
        }
        c_2.c(key, value)
        val current = target as Array<Any?>?
        val count = size
        val slot = count * 2
        current!![slot] = key
        current[slot + 1] = value
        size = count + 1
    }


    public fun putAll(collection: Collection<Map.Entry<Any?, Any?>>) {
        val count = size
        // The array grows once for the whole collection, so putPair finds room for every entry
        // without copying again.
        val required = (collection.size + count) * 2
        val entries = target as Array<Any?>

        if (required > entries.size) {
            target = Arrays.copyOf(entries, I1_2.p(entries.size, required))
        }
        for (entry in collection) {
            putPair(entry.key, entry.value)
        }
    }

    public fun setImageResource(resId: Int) {
        val imageView = target as ImageView?
        if (resId != 0) {
            val drawable = I1_2.s(imageView!!.getContext(), resId)
            if (drawable != null) {
                DrawableFixes.fixDrawable(drawable)
            }
            imageView.setImageDrawable(drawable)
        } else {
            imageView!!.setImageDrawable(null as Drawable?)
        }
        // The tint is applied to the drawable itself, so a newly set drawable needs it applied
        // again.
        applyImageTint()
    }

    // Moves every record below the start record by (dx, dy), walking children with an explicit stack.
    public fun shiftRecords(dx: Int, dy: Int, start: Long) {
        // The start value and every stack entry use the flags layout, but bits 25-49 hold the long
        // index to resume scanning from instead of a parent id. The low 25 bits are the id whose
        // children move, and bits 50-59 are its distance.
        val records = target as LongArray?
        val stack = extra as LongArray?
        stack!![0] = start
        var depth = 1
        while (depth > 0) {
            depth--
            val entry = stack[depth]
            val id = entry.toInt() and 0x1ffffff
            var cursor: Int =
                (entry shr 25).toInt() and 0x1ffffff
            val distance =
                (entry shr 50).toInt() and 0x3ff
            val limit: Int
            // A saturated distance of 1023 scans to size. Otherwise the scan stops after the last
            // child. Example: a child at 9 with distance 2 is pushed to resume at 12, so the limit
            // is 18 and records 12 and 15 are checked.
            limit = if (distance == 1023) {
                size
            } else {
                distance * 3 + cursor
            }
            // A negative resume index ends the whole walk, including entries still on the stack.
            if (cursor < 0) {
                break
            }
            // The size - 2 bound keeps cursor + 2 inside the array.
            while (cursor < records!!.size - 2 && cursor < limit) {
                val flagsIndex = cursor + 2
                val flags = records[flagsIndex]
                if (((flags shr 25).toInt() and 0x1ffffff) == id
                ) {
                    val first = records[cursor]
                    val secondIndex = cursor + 1
                    val second = records[secondIndex]
                    // The high 32 bits take dx and the low 32 bits take dy. Each half wraps as a
                    // 32-bit int.
                    records[cursor] =
                        ((first.toInt() + dy).toLong() and 4294967295L) or (((first shr 32).toInt() + dx).toLong() shl 32)
                    records[secondIndex] =
                        ((second.toInt() + dy).toLong() and 4294967295L) or (((second shr 32).toInt() + dx).toLong() shl 32)
                    // This copies bit 63 into bit 60; a bit 60 that is already set is never
                    // cleared here.
                    records[flagsIndex] = (((flags shr 63) and 1L) shl 60) or flags
                    // Only children that have children of their own are pushed. The entry keeps
                    // the child's id and distance but resumes right after the child, and it
                    // overwrites the slot just popped.
                    if (((flags shr 50).toInt() and 0x3ff) > 0) {
                        stack[depth] =
                            (RecordMasks.WITHOUT_START and flags) or ((cursor + 3 and 0x1ffffff).toLong() shl 25)
                        depth++
                    }
                }
                cursor += 3
            }
        }
    }


    public fun findRecord(id: Int, callback: BoundsCallback) {
        // Only the low 25 bits of id are compared, and only the first matching record below size
        // is reported. If none matches, the callback is never called.
        val key = id and 0x1ffffff
        val records = target as LongArray?
        val sizeVal = size
        var index = 0
        while (index < records!!.size - 2) {
            if (index >= sizeVal) {
                return
            } else if ((records[index + 2].toInt() and 0x1ffffff) != key
            ) {
                index += 3
            } else {
                val first = records[index]
                val second = records[index + 1]
                // The arguments are the high and low halves of the first long, then of the second.
                callback.onBounds(
                    (first shr 32).toInt(),
                    first.toInt(),
                    (second shr 32).toInt(),
                    second.toInt()
                )
                return
            }
        }
    }

    public fun addCallback(tag: String, callback: OptionsAdapter) {
        val callbacks = target as MutableMap<String, OptionsAdapter>?
        if (callbacks!!.containsKey(tag)) {
            throw IllegalArgumentException(
                L2_2.p(
                    StringBuilder(tag.length + 59),
                    "LifecycleCallback with tag ",
                    tag,
                    " already added to this fragment."
                )
            )
        }
        callbacks[tag] = callback
        // size is 1 only after restoreState, so a callback added later is handed to a
        // CallbackCreateTask posted on the main looper.
        if (size > 0) {
            CallbackHandler(Looper.getMainLooper(), 4).post(CallbackCreateTask(this, callback, tag))
        }
    }

    public fun restoreState(bundle: Bundle?) {
        // This marks the holder as restored for addCallback; the bundle is kept in extra.
        size = 1
        extra = bundle
        // Each callback gets the sub-bundle stored under its tag, or null when bundle is null or
        // holds none.
        for (entry in (target as Map<*, *>).entries) {
            (entry.value as OptionsAdapter).variableDiff(bundle?.getBundle(entry.key as String))
        }
    }

    public fun saveState(bundle: Bundle?) {
        // With a null bundle nothing is saved. Each callback writes into a fresh Bundle stored
        // under its tag, the same key restoreState reads.
        if (bundle != null) {
            for (entry in (target as Map<*, *>).entries) {
                val bundle2 = Bundle()
                (entry.value as OptionsAdapter).onSaveInstanceState(bundle2)
                bundle.putBundle(entry.key as String, bundle2)
            }
        }
    }
    */

    override fun onFailure(call: Call<Any>, error: Throwable) {
        val alert = "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f."
        // Kinds 9 to 14 cancel the dialog in target and toast through the adapter's context. Any
        // other kind toasts through the fragment's activity and leaves target alone. Exceptions
        // from the casts, the cancel or the toast are swallowed.
        when (kind) {
            9 -> {
                try {
                    (target as DialogInterface).cancel()
                    Toast.makeText((extra as OrderAdapter).context, alert, Toast.LENGTH_LONG)
                        .show()
                } catch (_: Exception) {
                }
            }

            10 -> {
                try {
                    (target as DialogInterface).cancel()
                    Toast.makeText((extra as BasketAdapter).context, alert, Toast.LENGTH_LONG)
                        .show()
                } catch (_: Exception) {
                }
            }

            11 -> {
                try {
                    (target as DialogInterface).cancel()
                    Toast.makeText((extra as CategoryAdapter).context, alert, Toast.LENGTH_LONG)
                        .show()
                } catch (_: Exception) {
                }
            }

            12 -> {
                try {
                    (target as DialogInterface).cancel()
                    Toast.makeText((extra as OrderAdapter2).context, alert, Toast.LENGTH_LONG)
                        .show()
                } catch (_: Exception) {
                }
            }

            13 -> {
                try {
                    (target as DialogInterface).cancel()
                    Toast.makeText((extra as TicketAdapter).context, alert, Toast.LENGTH_LONG)
                        .show()
                } catch (_: Exception) {
                }
            }

            14 -> {
                try {
                    (target as DialogInterface).cancel()
                    Toast.makeText((extra as SupportAdapter).context, alert, Toast.LENGTH_LONG)
                        .show()
                } catch (_: Exception) {
                }
            }

            else -> {
                try {
                    Toast.makeText((extra as MyFabFragment).activity, alert, Toast.LENGTH_LONG)
                        .show()
                } catch (_: Exception) {
                }
            }
        }
    }


    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val message = "\u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062d\u0630\u0641 \u0634\u062f"
        // An item is removed only for a successful response whose status is -1. size holds the
        // adapter position to remove.
        when (kind) {
            9 -> {
                val s = extra as OrderAdapter
                if (response.isSuccessful && response.body() != null && (response.body() as PassViewModel).status == -1) {
                    try {
                        (target as DialogInterface).cancel()
                        Toast.makeText(s.context, message, Toast.LENGTH_LONG).show()
                        s.items.removeAt(size)
                        s.notifyDataSetChanged()
                        // An emptied list swaps in an EmptyStateAdapter.
                        if (s.items.size <= 0) {
                            val emptyStateAdapter = EmptyStateAdapter(s.context, 1)
                            s.recyclerView.setAdapter(emptyStateAdapter)
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            10 -> {
                val s = extra as BasketAdapter
                if (response.isSuccessful) {
                    try {
                        if ((response.body() as PassViewModel).status == -1) {
                            (target as DialogInterface).cancel()
                            Toast.makeText(s.context, message, Toast.LENGTH_LONG).show()
                            s.products.removeAt(size)
                            s.notifyDataSetChanged()
                            // The total is rebuilt from the remaining items. The text is set on
                            // every pass, so the last pass shows the full sum: items of 2.5 and
                            // 4.0 show 6.5.
                            if (s.products.size > 0) {
                                var sum = 0.0f
                                for (index in s.products.indices) {
                                    sum += (s.products[index] as ProductModel).sum
                                    s.totalText.text = PreferenceStore.formatPrice(sum)
                                }
                            } else {
                                s.totalText.text = PreferenceStore.formatPrice(0.0f)
                            }
                            // The basket count drops by exactly one per removed item.
                            ParentActivity.addBasketCount(s.context as Activity, -1)
                        }
                    } catch (_: Exception) {
                    }
                }
            }

            11 -> {
                val s = extra as CategoryAdapter
                if (response.isSuccessful && response.body() != null && (response.body() as PassViewModel).status == -1) {
                    try {
                        (target as DialogInterface).cancel()
                        Toast.makeText(s.context, message, Toast.LENGTH_LONG).show()
                        s.products.removeAt(size)
                        s.notifyDataSetChanged()
                    } catch (e3: Exception) {
                    }
                }
            }

            12 -> {
                val s = extra as OrderAdapter2
                if (response.isSuccessful && response.body() != null && (response.body() as PassViewModel).status == -1) {
                    try {
                        (target as DialogInterface).cancel()
                        Toast.makeText(s.context, message, Toast.LENGTH_LONG).show()
                        s.invites.removeAt(size)
                        s.notifyDataSetChanged()
                    } catch (e2: Exception) {
                    }
                }
            }

            13 -> {
                val s = extra as TicketAdapter
                if (response.isSuccessful && response.body() != null && (response.body() as PassViewModel).status == -1) {
                    try {
                        (target as DialogInterface).cancel()
                        Toast.makeText(s.context, message, Toast.LENGTH_LONG).show()
                        s.tickets.removeAt(size)
                        s.notifyDataSetChanged()
                    } catch (_: Exception) {
                    }
                }
            }

            14 -> {
                val s = extra as SupportAdapter
                if (response.isSuccessful && response.body() != null && (response.body() as PassViewModel).status == -1) {
                    try {
                        (target as DialogInterface).cancel()
                        Toast.makeText(s.context, message, Toast.LENGTH_LONG).show()
                        s.tickets.removeAt(size)
                        s.notifyDataSetChanged()
                    } catch (_: Exception) {
                    }
                }
            }

            else -> {
                val s = extra as MyFabFragment
                // An empty list adds no views.
                if (response.isSuccessful && response.body() != null && (response.body() as List<*>).size != 0) {
                    try {
                        val items = response.body() as List<*>
                        for (index in items.indices) {
                            val inflate: View =
                                s.activity!!.layoutInflater.inflate(R.layout.layout_title_filter, null)
                            val title: TextView = inflate.findViewById(R.id.title_filter)
                            title.text = (items[index] as TitleFilterViewModel).name
                            SingleShopActivity()
                            // A title is marked selected when its id appears in any of the id
                            // lists in selectedMap. addFilterSelection runs once per match, with
                            // size as the position.
                            for (entry in SingleShopActivity.selectedMap.entries) {
                                for (integer in entry.value as List<Int>) {
                                    if (integer == (items[index] as TitleFilterViewModel).id) {
                                        title.setTag("selected")
                                        title.setBackgroundResource(2131230929)
                                        title.setTextColor(s.context!!.getColor(2131099748))
                                        MyFabFragment.addFilterSelection(s, size, (items[index] as TitleFilterViewModel).id)
                                    }
                                }
                            }
                            // Every title is tracked in filterItems and added to the layout,
                            // whether selected or not.
                            title.setOnClickListener(FilterClickListener(this, title, items, index))
                            s.filterItems.add(title)
                            (target as FlexboxLayout).addView(inflate)
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    /*
    companion object {
        private const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseColorResource(
            resource: Resources,
            resources: Int,
            theme: Resources.Theme?
        ): ViewTaskHolder {
            val xml = resource.getXml(resources)
            val asAttributeSet = Xml.asAttributeSet(xml)
            var next: Int
            // This skips leading events up to the first start tag; a document with none throws.
            do {
                next = xml.next()
            } while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT)
            if ( next != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            val name = xml.name
            // A "gradient" root yields a shader holder, a "selector" root a ColorStateList holder,
            // and any other root throws.
            if (name == "gradient") {
                val gradientName = xml.name
                if (gradientName != "gradient") {
                    throw XmlPullParserException(
                        "${xml.getPositionDescription()}: invalid gradient color tag $gradientName"
                    )
                }
                val array = StyledAttributes.obtainAttributes(
                    resource, theme, asAttributeSet, GradientStyleables.gradientColor
                )
                // Each attribute is read only when present in the android namespace. An absent one
                // stays 0, colors included.
                val startX = if (xml.getAttributeValue(ANDROID_NAMESPACE, "startX") != null)
                    array.getFloat(8, 0.0f) else 0.0f
                val startY = if (xml.getAttributeValue(ANDROID_NAMESPACE, "startY") != null)
                    array.getFloat(9, 0.0f) else 0.0f
                val endX = if (xml.getAttributeValue(ANDROID_NAMESPACE, "endX") != null)
                    array.getFloat(10, 0.0f) else 0.0f
                val endY = if (xml.getAttributeValue(ANDROID_NAMESPACE, "endY") != null)
                    array.getFloat(11, 0.0f) else 0.0f
                val centerX = if (xml.getAttributeValue(ANDROID_NAMESPACE, "centerX") != null)
                    array.getFloat(3, 0.0f) else 0.0f
                val centerY = if (xml.getAttributeValue(ANDROID_NAMESPACE, "centerY") != null)
                    array.getFloat(4, 0.0f) else 0.0f
                val type = if (xml.getAttributeValue(ANDROID_NAMESPACE, "type") != null)
                    array.getInt(2, 0) else 0
                val startColor = if (xml.getAttributeValue(ANDROID_NAMESPACE, "startColor") != null)
                    array.getColor(0, 0) else 0
                val hasCenterColor = xml.getAttributeValue(ANDROID_NAMESPACE, "centerColor") != null
                val centerColor = if (xml.getAttributeValue(ANDROID_NAMESPACE, "centerColor") != null)
                    array.getColor(7, 0) else 0
                val endColor = if (xml.getAttributeValue(ANDROID_NAMESPACE, "endColor") != null)
                    array.getColor(1, 0) else 0
                val tileMode = if (xml.getAttributeValue(ANDROID_NAMESPACE, "tileMode") != null)
                    array.getInt(6, 0) else 0
                val gradientRadius = if (xml.getAttributeValue(ANDROID_NAMESPACE, "gradientRadius") != null)
                    array.getFloat(5, 0.0f) else 0.0f
                array.recycle()
                // innerDepth is one level below gradient, so only direct item children count, and
                // the loop stops at gradient's end tag.
                val innerDepth = xml.depth + 1
                val parser: XmlPullParser = xml
                val offsets = ArrayList<Float>(20)
                val colors = ArrayList<Int>(20)
                // collect the <item> children directly under <gradient>
                while (true) {
                    val event = parser.next()
                    if (event == XmlPullParser.END_DOCUMENT) {
                        break
                    }
                    val depth = parser.depth
                    if (depth < innerDepth && event == XmlPullParser.END_TAG) {
                        break
                    }
                    if (event == XmlPullParser.START_TAG && depth <= innerDepth && parser.name == "item") {
                        val itemArray = StyledAttributes.obtainAttributes(
                            resource, theme, asAttributeSet, GradientStyleables.gradientColorItem
                        )
                        val hasColor = itemArray.hasValue(0)
                        val hasOffset = itemArray.hasValue(1)
                        // An item missing either color or offset throws rather than being skipped.
                        if (!hasColor || !hasOffset) {
                            throw XmlPullParserException(
                                parser.positionDescription +
                                    ": <item> tag requires a 'color' attribute and a 'offset' attribute!"
                            )
                        }
                        val itemColor = itemArray.getColor(0, 0)
                        val itemOffset = itemArray.getFloat(1, 0.0f)
                        itemArray.recycle()
                        colors.add(itemColor)
                        offsets.add(itemOffset)
                    }
                }
                // Item stops take precedence. Without any, start and end colors are used, with
                // centerColor between them only when that attribute is present.
                var stops: GradientStops? = if (colors.size > 0) GradientStops(colors, offsets) else null
                if (stops == null) {
                    stops = if (hasCenterColor) {
                        GradientStops(startColor, centerColor, endColor)
                    } else {
                        GradientStops(startColor, endColor)
                    }
                }
                val shader: Shader
                // A type of 1 is radial, 2 is sweep and anything else is linear. A tileMode of 1
                // is REPEAT, 2 is MIRROR and anything else is CLAMP; the sweep shader takes no
                // tile mode.
                if (type != 1) {
                    if (type != 2) {
                        val mode = if (tileMode != 1) {
                            if (tileMode != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR
                        } else {
                            Shader.TileMode.REPEAT
                        }
                        shader = LinearGradient(startX, startY, endX, endY, stops.colors, stops.offsets, mode)
                    } else {
                        shader = SweepGradient(centerX, centerY, stops.colors, stops.offsets)
                    }
                } else {
                    // A radial gradient needs a positive radius; a missing radius reads as 0 and
                    // throws.
                    if (gradientRadius <= 0.0f) {
                        throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                    }
                    val mode = if (tileMode != 1) {
                        if (tileMode != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR
                    } else {
                        Shader.TileMode.REPEAT
                    }
                    shader = RadialGradient(centerX, centerY, gradientRadius, stops.colors, stops.offsets, mode)
                }
                // This is a kind 3 holder with no ColorStateList and color 0, so isBuilt returns
                // false for it.
                return ViewTaskHolder(shader, null, 0)
            } else if (name == "selector") {
                val createFromXmlInner: ColorStateList = ColorStateLists.inflateFromXml(
                    resource,
                    xml,
                    asAttributeSet,
                    theme
                )
                // The default color is kept in size.
                return ViewTaskHolder(
                    null,
                    createFromXmlInner, createFromXmlInner.getDefaultColor()
                )
            } else {
                throw XmlPullParserException(
                    "${xml.getPositionDescription()}: unsupported complex color tag $name"
                )
            }
        }

        @JvmStatic
        fun appendWithDefault(
            holder: ViewTaskHolder,
            mergedFlags: Int,
            index: Int,
            sourceIdx: Int,
            targetId: Int,
            instanceId: Int,
            section: Int,
            isCompressed: Boolean,
            isContainer: Boolean,
            isAtEnd: Boolean,
            mask: Int
        ) {
            // Mask bit 0x20 forces section to -1, which stores parent id 0x1ffffff and skips the
            // backward parent scan. Otherwise parentIndex -1 starts that scan at the previous
            // record.
            holder.appendRecord(
                mergedFlags, index, sourceIdx, targetId, instanceId,
                if ((mask and 0x20) != 0) -1 else section,
                isCompressed, isContainer, isAtEnd, -1
            )
        }
    }
    */

}
