package app.dialog

/* Imports of the library roles below, left out with them.
import M2.z_2

import Q.s_2

import Z.k_2
*/

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.AbsListView
import android.widget.ListAdapter
import android.widget.Toast

/*
import androidx.appcompat.app.AlertController.RecycleListView
*/
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import app.settings.PreferenceStore
import app.shop.HomeListAdapter
import app.shop.ImagePagerAdapter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galrolor.dorbedex.Activities.ChildCategoryActivity
import com.galrolor.dorbedex.Activities.SingleProductActivity
import com.galrolor.dorbedex.Class.ClickableViewPager
import com.galrolor.dorbedex.Model.CategoryParent
import com.galrolor.dorbedex.R

/* AppCompat AlertController internals, used by the old buildDialog body below.
import g.e_2
import g.f_2
import g.g_2
import g.h
*/
import alert.AlertParams

import java.io.ByteArrayOutputStream
import java.util.ArrayList
import java.util.Arrays

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * kind picks the role of this object. payload and count mean something different for each kind,
 * and each method casts payload to the type its role stores.
 */
class CallbackHolder<T> : Callback<T> {
    var kind: Int
    @JvmField var payload: Any? = null
    var count = 0

    constructor(context: Context) : this(context, 0)
    /* Library roles, left out of the build (kind 5 Glide BitmapBytesTranscoder, kind 6 Compose PointerEvent, the
       LongArray id list, the Compose paint blend mode, the BottomSheetBehavior accessibility command and Play Billing
       BillingResult.toString): they call library internals that the real libraries do not have.
    constructor() {
        // Used by q, which compresses as JPEG with count as the quality, here 100.
        kind = 5
        payload = Bitmap.CompressFormat.JPEG
        count = 100
    }

    constructor(hitItems: ArrayList<k_2>, event: X2.b_2) {
        kind = 6
        var ni = 1
        payload = hitItems
        val state = event.r as X2.b_2
        if (Build.VERSION.SDK_INT >= 29) {
            val motionEvent = state.r as MotionEvent?
            if (motionEvent != null) T.f_2.l(motionEvent)
        }
        (state.r as MotionEvent?)?.buttonState
        (state.r as MotionEvent?)?.metaState
        // With no platform event, the type comes from the hit items. The first item newly hit
        // gives 2, the first no longer hit gives 1, and no change gives 3.
        val motionEvent = state.r as MotionEvent?
        if (motionEvent == null) {
            ni = 3
            val size: Int = hitItems.size
            var i = 0
            while (i < size) {
                val pie: k_2 = hitItems.get(i)
                val isHit: Boolean = pie.h
                val wasHit: Boolean = pie.d
                if (isHit && !wasHit) {
                    ni = 2
                    break
                } else if (!isHit && wasHit) {
                    ni = 1
                    break
                }
                i++
            }
        } else {
            // event type from the masked action of the platform event
            ni = when (motionEvent.actionMasked) {
                // DOWN and POINTER_DOWN map to 1, UP and POINTER_UP to 2, MOVE and HOVER_MOVE to
                // 3. SCROLL, HOVER_ENTER and HOVER_EXIT map to 6, 4 and 5.
                0, 5 -> 1
                1, 6 -> 2
                2, 7 -> 3
                8 -> 6
                9 -> 4
                10 -> 5
                else -> 0
            }
        }
        val i = ni
        count = i
    }
    */

    constructor(context: Context, themeResId: Int) {
        kind = 8
        payload = AlertParams(context)
        // The theme id is kept in count and passed to the dialog created by buildDialog.
        count = themeResId
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(count: Int, kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
        this.count = count
    }

    private fun handleFailure(call: Call<*>, t: Throwable) {}

    /*
    fun addId(itemId: Long) {
        // Duplicate ids are ignored. payload must already hold a LongArray, and count is the
        // number of slots in use.
        if (!containsId(itemId)) {
            val n: Int = count
            if (n >= (payload as LongArray).size) {
                // Capacity at least doubles, with a minimum of n + 1: size 0 grows to 1, and size
                // 4 grows to 8.
                payload = Arrays.copyOf(payload as LongArray, Math.max(n + 1, 2 * (payload as LongArray).size))
            }
            (payload as LongArray)[n] = itemId
            if (n >= count) {
                count++
            }
        }
    }

    fun containsId(itemId: Long): Boolean {
        val n: Int = count
        for (i in 0 until n) if (itemId == (payload as LongArray)[i]) return true
        return false
    }
    */

    fun buildDialog(): AlertDialog {
        val p: AlertParams = payload as AlertParams
        val builder = AlertDialog.Builder(p.context, count)
        if (p.titleId != 0) builder.setTitle(p.titleId)
        if (p.message != null) builder.setMessage(p.message)
        if (p.iconId != 0) builder.setIcon(p.iconId)
        if (p.positiveText != null) builder.setPositiveButton(p.positiveText, p.positiveListener)
        if (p.negativeText != null) builder.setNegativeButton(p.negativeText, p.negativeListener)
        // The dialog is always cancelable, including by a touch outside it.
        builder.setCancelable(true)
        return builder.create()
    }

    /* The old body: AlertDialog.Builder.create() written out on AppCompat's package-private AlertController
       internals, which the real library does not expose; the real Builder above does the same.
    fun buildDialog(): g.i_2 {
        val p: f_2 = payload as f_2
        val dialog = g.i_2(p.a, count)
        val a: h = dialog.u
        // When p.f is set, p.e, p.d and p.c are not applied.
        if (p.f != null) {
            a.v = p.f
        } else {
            if (p.e != null) {
                a.d = p.e
                if (a.t != null) {
                    a.t.setText(p.e)
                }
            }
            if (p.d != null) {
                a.r = p.d
                a.q = 0
                if (a.s != null) {
                    a.s.setVisibility(View.VISIBLE)
                    a.s.setImageDrawable(p.d)
                }
            }
            // A nonzero p.c takes precedence over p.d and clears a.r.
            if (p.c != 0) {
                a.r = null
                a.q = p.c
                if (a.s != null) {
                    if (p.c != 0) {
                        a.s.setVisibility(View.VISIBLE)
                        a.s.setImageResource(a.q)
                    } else a.s.setVisibility(View.GONE)
                }
            }
        }
        if (p.g != null) {
            a.e = p.g
            if (a.u != null) {
                a.u.setText(p.g)
            }
        }
        if (p.h != null) {
            // p.h and p.i are the text and listener stored by setPositiveButton. p.j and p.k come
            // from setNegativeButton.
            a.b(DialogInterface.BUTTON_POSITIVE, p.h, p.i)
        }
        if (p.j != null) {
            a.b(DialogInterface.BUTTON_NEGATIVE, p.j, p.k)
        }
        if (p.m != null) {
            val listView: RecycleListView = p.b.inflate(a.z, null) as RecycleListView
            val layout: Int = if (p.o) a.A else a.B

            val adapter: ListAdapter = if (p.m == null) {
                g_2(p.a, layout, android.R.id.text1, null)
            } else {
                p.m as ListAdapter
            }

            a.w = adapter
            a.x = p.p
            if (p.n != null) {
                listView.setOnItemClickListener(e_2(p, a))
            }
            if (p.o) {
                // Single choice mode applies only when p.o is set, and p.o also picks layout a.A
                // over a.B.
                listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE)
            }
            a.f_3 = listView
        }
        // The dialog is always cancelable, including by a touch outside it, and its cancel and
        // dismiss listeners are cleared.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        if (p.l != null) {
            dialog.setOnKeyListener(p.l)
        }
        return dialog
    }
    */

    /*
    override fun d(view: View?): Boolean {
        val state: BottomSheetBehavior<*> = payload as BottomSheetBehavior<*>
        state.N(count)
        return true
    }

    fun removeId(itemId: Long) {
        val n: Int = count
        for (i in 0 until n) {
            if (itemId == (payload as LongArray)[i]) {
                // shift the following elements one place to the left
                val last: Int = count - 1
                // Only the first match is removed. The old last slot keeps its value but now lies
                // beyond count.
                for (j in i until last) {
                    (payload as LongArray)[j] = (payload as LongArray)[j + 1]
                }
                count--
                break
            }
        }
    }

    fun setBlendMode(blendMode: Int) {
        // An unchanged mode returns early, so the paint is not updated again.
        if (count == blendMode) {
            return
        }
        count = blendMode
        // Paint.setBlendMode requires API 29. Older releases get a PorterDuffXfermode built from
        // s_2.m instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            (payload as Paint).setBlendMode(
                s_2.k(
                    blendMode
                )
            )
        } else {
            (payload as Paint).setXfermode(
                PorterDuffXfermode(
                    s_2.m(
                        blendMode
                    )
                )
            )
        }
    }
    */

    fun setNegativeButton(text: String?, onClickListener: DialogInterface.OnClickListener?) {
        val params = payload as AlertParams
        params.negativeText = text
        params.negativeListener = onClickListener
    }

    fun setPositiveButton(text: String?, onClickListener: DialogInterface.OnClickListener?) {
        val params = payload as AlertParams
        params.positiveText = text
        params.positiveListener = onClickListener
    }

    override fun onFailure(call: Call<T>, t: Throwable) {

        when (kind) {
            10 -> {
                val mActivity = payload as ChildCategoryActivity
                try {
                    Toast.makeText(
                        mActivity.applicationContext,
                        "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.",
                        Toast.LENGTH_LONG
                    ).show()
                    // Errors while showing the message or cancelling the loading dialog are
                    // swallowed.
                    mActivity.views.adapter.cancel()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onResponse(
        call: Call<T>,
        response: Response<T>
    ) {
        when (kind) {

            10 -> {
                val successful = response.isSuccessful
                val activity = payload as ChildCategoryActivity
                if (successful) {
                    try {
                        if ((response.body() as MutableList<Any?>).size == 0) {
                            // we have successfully fetched the data
                            // but our array list is empty
                            // the following code adds the All Items entry
                            val categoryParent = CategoryParent()
                            // For kind 10, count holds the category id, and the added entry reuses
                            // it as its own id.
                            categoryParent.setId(count)
                            categoryParent.setName("تمامی محصولات دسته بندی ")
                            (response.body() as MutableList<Any?>).add(0, categoryParent)
                        }
                        val adapter = HomeListAdapter(
                            activity,
                            response.body() as MutableList<Any?>
                        )
                        activity.views.recyclerView.adapter = adapter

                    } catch (ignored: Exception) {
                    }
                }
                // The loading dialog is cancelled whether or not the response succeeded.
                try {
                    activity.views.adapter.cancel()
                } catch (ignored: Exception) {
                }
            }

            else -> {
                val activity: AppCompatActivity = payload as SingleProductActivity
                // Failed or empty responses leave the pager untouched.
                if (response.isSuccessful && response.body() != null && (response.body() as MutableList<Any?>).size != 0) {
                    try {
                        val pager = activity.findViewById<ClickableViewPager>(R.id.viewpager)
                        val images = response.body() as MutableList<Any?>
                        val adapter = ImagePagerAdapter()
                        adapter.items = images
                        adapter.activity = activity
                        adapter.selectedId = count
                        // The shared pager cache is cleared before the new adapter is attached.
                        PreferenceStore.listeners.clear()
                        pager.setAdapter(adapter)
                        pager.offscreenPageLimit = 1
                        pager.setClipToPadding(false)
                        pager.setPageMargin(0)
                        // The pager opens on the middle page: 5 images start at index 2, and 4
                        // images also start at index 2.
                        pager.setCurrentItem((response.body() as MutableList<Any?>).size / 2)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    /*
    override fun q(resource: z_2, options: K2.i_2): z_2? {
        val os = ByteArrayOutputStream()
        val bitmap: Bitmap = resource.get() as Bitmap
        bitmap.compress(payload as Bitmap.CompressFormat, count, os)
        // The source resource is recycled once the bitmap has been written out, so only the byte
        // array is returned.
        resource.recycle()
        return T2.z_2(os.toByteArray())
    }

    override fun toString(): String {
        return when (kind) {
            0 -> {
                val responseCodes = com.google.android.gms.internal.play_billing.a_2.r
                // count is the response code. Codes missing from the map are reported as
                // RESPONSE_CODE_UNSPECIFIED, and payload is the debug message.
                val code: Int = count
                "Response Code: " + (if (!responseCodes.containsKey(code))
                    com.google.android.gms.internal.play_billing.a_2.RESPONSE_CODE_UNSPECIFIED
                else
                    responseCodes.get(code) as com.google.android.gms.internal.play_billing.a_2
                        ).toString() + ", Debug Message: " + payload as String?
            }
            else -> {
                super.toString()
            }
        }
    }
    */
}
