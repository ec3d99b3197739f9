package app.dispatch2

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.shop.EmptyStateAdapter
import app.shop.ProductGridAdapter
import app.shop.ProductListAdapter
import app.shop.RevealCategoryAdapter
/* Imports of the library roles below, left out with them.
import cancellation.AtomicFlag
import cancellation.CancelAction
*/
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galrolor.dorbedex.Activities.FragmentTabPage
import com.galrolor.dorbedex.Activities.SingleProductActivity
import com.galrolor.dorbedex.Class.MyFabFragment
import com.galrolor.dorbedex.Fragment.FragmentCategoryBrandMain
import com.galrolor.dorbedex.Fragment.FragmentCategoryMain
import com.galrolor.dorbedex.Fragment.FragmentHome2Main
import com.galrolor.dorbedex.Fragment.FragmentHomeMain
/*
import holders.ContextHolder
*/
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout
import `in`.srain.cube.views.ptr.PtrFrameLayout
/*
import inject.InstanceProvider
*/
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
/*
import lists.ListUtils
import maps.ValueBucket
import maps.ValueMap
*/
import pagers.FabPagerAdapter
/*
import providers.OptionSetProvider
import ranges.RangeBound
*/
import `in`.srain.cube.views.ptr.PtrHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
/*
import runtime.Cancellable
import runtime.GroupCursor
import runtime.GroupKey
*/
import tasks.DispatchRunnable
/*
import traces.GroupTraces
*/

/**
 * Multi-purpose callback; [kind] selects the call site it serves.
 *
 * @param kind Code that identifies which call site this is for; it also fixes what [owner] and [target] hold.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
class MultiTaskCallback<T>(val kind: Int) : SwipeRefreshLayout.OnRefreshListener, Callback<T>, PtrHandler {

    // What these hold depends on kind
    @JvmField var owner: Any? = null
    /**
     * The constructors set these. Each method casts them to the types its kind expects, so a
     * mismatch throws ClassCastException on first use.
     */
    @JvmField var target: Any? = null

    /**
     * The generic form stores owner and target as given.
     */
    constructor(ownerObj: Any?, dispatchCode: Int, targetObj: Any?) : this(dispatchCode) {
        owner = ownerObj; target = targetObj
    }

    /**
     * Takes the group first but still stores it as owner.
     */
    constructor(group: ViewGroup, dispatchCode: Int, targetObj: Any?) : this(dispatchCode) {
        target = targetObj; owner = group
    }

    /* Library roles, left out of the build (kinds 1, 7 and 8, the InstanceProvider get, mergeWithPrevious and
    checkCoroutineResultValue: a Provider factory and Compose-runtime-like helpers): they call library internals that
    the real libraries do not have.
    /**
     * Kind 8: owner is the action run on cancel, and target is a flag that starts at 0.
     */
    constructor(action: CancelAction) : this(8) {
        owner = action
        target = AtomicFlag(0)
    }

    /**
     * Kind 1: throws IllegalArgumentException when start exceeds end; equal bounds are accepted.
     */
    constructor(start: RangeBound, end: RangeBound) : this(1) {
        if (!(start.value <= end.value)) {
            throw IllegalArgumentException()
        }
        owner = start
        target = end
    }

    /**
     * Kind 7: both slots get their own new map.
     */
    constructor() : this(7) {
        owner = ValueMap()
        target = ValueMap()
    }
    */

    /*
    // ── InstanceProvider ──
    override fun get(): Any {
        // owner must be a ContextHolder and target an OptionSetProvider returning an OptionSet.
        val ctx = (owner as ContextHolder).context as Context
        val optionsArray = (target as OptionSetProvider).get()
        return OptionsAdapter(ctx, optionsArray as OptionSet)
    }

    fun mergeWithPrevious(integer: Int?): List<*> {
        // owner must itself be a MultiTaskCallback; its list is computed first, whatever the group
        // state.
        val list = (owner as MultiTaskCallback).mergeWithPrevious(null)
        val seed = target as GroupCursor
        val index = seed.currentGroup
        // With no current group, the owner's list is returned unchanged.
        if (index < 0) return list
        val startIndex = GroupTraces.forGroup(seed, integer, index, seed.slotIndex(seed.groups, index))
        return ListUtils.concat(startIndex, list)
    }
    */

    // ── RefreshHandler ──
    override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean =
        PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)

    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        try {
            (target as FragmentCategoryBrandMain).loadBrandCategories((target as FragmentCategoryBrandMain).rootView)
            (owner as PtrClassicFrameLayout).refreshComplete()
        } catch (e: Exception) {
        }
    }

    /*
    /**
     * A missing entry or an empty bucket returns normally. A value that is not a bucket, or a
     * non-empty bucket, throws ClassCastException. A null first item throws NullPointerException
     * from the !! instead.
     */
    fun checkCoroutineResultValue(entry: GroupKey) {
        val `val` = (target as ValueMap).lookup(entry)
        if (`val` != null) {
            if (`val` is ValueBucket) {
                val bucket = `val`
                val items = bucket.items
                if (bucket.count > 0) {
                    items[0]!!
                    throw ClassCastException()
                }
            } else {
                throw ClassCastException()
            }
        }
    }

    // ── Cancellable ──
    override fun cancel() {
        if (!(target as AtomicFlag).compareAndSet(1, 1)) {
            (owner as CancelAction).invoke()
        }
    }
    */

    // ── ReloadListener: reload, then run the follow-up task after 4 seconds ──
    override fun onRefresh() {
        // Handler() binds to the calling thread's looper, so this must run on a thread that has
        // one. Kind 6 reloads product details, 15 the second home page, and any other kind the
        // first; each posts a follow-up after 4000 ms.
        when (kind) {
            6 -> {
                (target as SingleProductActivity).LoadDataAsync()
                Handler().postDelayed(DispatchRunnable(8, this), 4000)
            }
            15 -> {
                (target as FragmentHome2Main).initHomeViews((target as FragmentHome2Main).rootView)
                Handler().postDelayed(DispatchRunnable(10, this), 4000)
            }
            else -> {
                (target as FragmentHomeMain).bindViews((target as FragmentHomeMain).rootView)
                Handler().postDelayed(DispatchRunnable(11, this), 4000)
            }
        }
    }

    // ── Retrofit Callback.onResponse ──
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Any unlisted kind falls through to the FragmentHomeMain handler. Kinds 10 and 14 read
        // their layout or fragment from target, which reverses the usual slot roles.
        when (kind) {
            4 -> onFilterCallResponse((owner as LinearLayout), (target as FragmentTabPage), response)
            9 -> onFabResponse((owner as ViewPager), (target as MyFabFragment), response)
            10 -> onFabFilterResponse((target as LinearLayout), (owner as FloatingActionButton), response)
            14 -> onCategoryMainResponse((target as FragmentCategoryMain), response, (owner as CardView))
            16 -> onProductListResponse2((owner as RecyclerView), (target as FragmentHome2Main), response)
            else -> onProductListResponse((owner as LinearLayout), (target as FragmentHomeMain), response)
        }
    }

    // ── Retrofit Callback.onFailure ──
    override fun onFailure(call: Call<T>, error: Throwable) {
        // Only kinds 9 and 14 react to failure; all other kinds ignore it.
        when (kind) {
            4 -> { }
            9 -> onFabFailure((target as MyFabFragment))
            14 -> onCategoryMainFailure((target as FragmentCategoryMain))
            else -> { }
        }
    }

    // ══════════════════════════════════════════════
    // Extracted callback helpers (private)
    // ══════════════════════════════════════════════

    private fun onFilterCallFailure(call: Call<Any>, error: Throwable) {
    }

    private fun onFabFilterFailure(call: Call<Any>, error: Throwable) {
    }

    private fun onProductListFailure(call: Call<Any>, error: Throwable) {
    }

    private fun onProductList2Failure(call: Call<Any>, error: Throwable) {
    }

    /** FragmentTabPage */
    private fun onFilterCallResponse(skeletonView: LinearLayout, fragment: FragmentTabPage, response: Response<*>) {
        // Unsuccessful responses leave every view untouched.
        if (!response.isSuccessful) return
            var jsonArray: List<Any>
            try {
                // A null or non-list body fails the cast and ends handling here.
                jsonArray = response.body() as List<Any>
            } catch (e: Exception) {
                return
            }
            try {
                // An empty list hides the skeleton and installs the empty-state adapter. Otherwise
                // the grid adapter gets the body.
                if (jsonArray.size == 0) {
                    skeletonView.setVisibility(View.GONE)
                    fragment.homeViews.productList.setAdapter(EmptyStateAdapter(fragment.activity, 0))
                } else {
                    skeletonView.setVisibility(View.VISIBLE)
                    val adapter = ProductGridAdapter(fragment.activity, response.body() as List<Any>)
                    fragment.homeViews.productList.setAdapter(adapter)
                }
            } catch (e: Exception) {
            }

    }

    /** MyFabFragment */
    private fun onFabResponse(viewPager: ViewPager, fragment: MyFabFragment, response: Response<*>) {
        if (response.isSuccessful) {
            try {
                val items = response.body() as List<Any>
                if (items.size != 0) {
                    // Items are appended to the fragment's list, so repeated responses accumulate.
                    fragment.productItems.addAll(response.body() as List<Any>)
                    fragment.filterState = FabPagerAdapter(fragment)
                    // The offscreen limit equals the item count, so every page stays alive at
                    // once.
                    viewPager.setOffscreenPageLimit(fragment.productItems.size)
                    viewPager.setAdapter(fragment.filterState)
                    fragment.filterState.notifyDataSetChanged()
                    fragment.tabLayout.setupWithViewPager(viewPager)
                }
            } catch (exception: Exception) {
            }
        }
    }

    /** MyFabFragment */
    private fun onFabFailure(fragment: MyFabFragment) {
        try {
            // Exceptions while showing the toast are ignored.
            Toast.makeText(fragment.activity, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
        }
    }

    /** Shows the FAB and its panel only when the response has items */
    private fun onFabFilterResponse(skeletonView: LinearLayout, fab: FloatingActionButton, response: Response<*>) {
        if (response.isSuccessful) {
            try {
                var items = response.body() as List<Any>
                if (items.size == 0) {
                    fab.setVisibility(View.GONE)
                    skeletonView.setVisibility(View.GONE)
                } else {
                    fab.setVisibility(View.VISIBLE)
                    skeletonView.setVisibility(View.VISIBLE)
                }
            } catch (e: Exception) {
            }
        }
    }

    /** FragmentCategoryMain */
    private fun onCategoryMainResponse(fragment: FragmentCategoryMain, response: Response<*>, cardView: CardView) {
        // Unsuccessful responses hide the progress bar as onFailure does. On a bad body the catch
        // still hides it, so it does not keep spinning.
        if (response.isSuccessful) {
            try {
                val items = response.body() as List<Any>
                if (items.size == 0) {
                    (fragment.viewHolder.recyclerView as RecyclerView).setAdapter(EmptyStateAdapter(fragment.activity, 0))
                    (fragment.viewHolder.progressBar as ProgressBar).setVisibility(View.GONE)
                } else {
                    val adapter = RevealCategoryAdapter(fragment.activity, response.body() as List<Any>, cardView)
                    (fragment.viewHolder.recyclerView as RecyclerView).setAdapter(adapter)
                    (fragment.viewHolder.progressBar as ProgressBar).setVisibility(View.GONE)
                    (fragment.viewHolder.cardView as CardView).setVisibility(View.VISIBLE)
                }
            } catch (e: Exception) {
                (fragment.viewHolder.progressBar as ProgressBar).setVisibility(View.GONE)
            }
        } else {
            onCategoryMainFailure(fragment)
        }
    }

    /** FragmentCategoryMain */
    private fun onCategoryMainFailure(fragment: FragmentCategoryMain) {
        (fragment.viewHolder.progressBar as ProgressBar).setVisibility(View.GONE)
    }

    /** FragmentHomeMain */
    private fun onProductListResponse(recyclerView: LinearLayout, fragment: FragmentHomeMain, response: Response<*>) {
        if (response.isSuccessful) {
            try {
                val items: List<Any>
                try {
                    // The inner try returns early on a cast failure; the outer try swallows errors
                    // from the view updates.
                    items = response.body() as List<Any>
                } catch (e: Exception) {
                    return
                }
                if (items.size == 0) {
                    recyclerView.setVisibility(View.GONE)
                    fragment.homeViews.productList.setAdapter(EmptyStateAdapter(fragment.activity, 0))
                } else {
                    recyclerView.setVisibility(View.VISIBLE)
                    val adapter = ProductListAdapter(fragment.activity, response.body() as List<Any>)
                    fragment.homeViews.productList.setAdapter(adapter)
                }
            } catch (e: Exception) {
            }
        }
    }

    /** FragmentHome2Main */
    private fun onProductListResponse2(recyclerView: RecyclerView, fragment: FragmentHome2Main, response: Response<*>) {
        if (response.isSuccessful && response.body() != null) {
            // This handler has no try, so a non-list body throws out of onResponse. A null body is
            // skipped.
            var adapterList: List<Any> = response.body() as List<Any>
            val size: Int = adapterList.size
            if (size == 0) {
                recyclerView.setAdapter(EmptyStateAdapter(fragment.activity, 0))
            } else {
                val adapter = ProductListAdapter(fragment.activity, response.body() as List<Any>)
                recyclerView.setAdapter(adapter)
            }
        }
    }
}
