/*
 * Packs many small callbacks into one class: the int kind picks the behaviour, and target and arg
 * hold the two captured objects that each behaviour casts to the type it needs. Callers pass a
 * value to invoke(Any?), which switches on kind. Some kinds handle the value inline; others
 * forward to onTextChanged, onImageResult, onOrientationChanged or the invoke(Throwable?)
 * overload, which switch on kind again to pick their branch. A kind must be paired with a matching
 * target and arg, or the first cast throws ClassCastException. Kinds 6 and 16 return a Boolean;
 * every other kind returns Unit.
 */
package app.ui.binding

import android.animation.ValueAnimator
import android.os.CancellationSignal
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import app.download2.SingleEventLiveData
import app.holders.ChildItem
import app.holders.DivElementContainer
import app.holders.DivTextMatch
import app.holders.ImageScale
import app.holders.Orientation
import app.holders.Visibility
import app.main.SplashProgressListener
import app.viewstate.ValueListener
import bindings.JsonSerializer
import bindings.TabsAdapter
import cache.ImageLoaderLock
import com.bumptech.glide.CacheEditor
import com.bumptech.glide.IndicatorShape
import com.yandex.mobile.ads.R
import coroutines.CancellableContinuation
import coroutines.ResultHolder
import div.DivView
import downloader.tk.SplashActivity
import expressions.ExpressionResolver
import futures.FailureCell
import futures.FutureHolder
import futures.FutureSupport
import handlers.WebViewHost
import imageloading.BitmapResult
import imageloading.DrawableResult
import imageloading.ImageLoadResult
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lambdas.NavOptionsBlocks
import media.ImageContainer
import navgraph.NavGraphHelper
import observables.ValueChange
import pager.ViewPagerHost
import storage.JsonBatchItem
import sync.ProcessorHost
import tabs.TabsState
import textinput.TextState
import div.view.ClippingView
import div.view.LinearContainer
import div.view.ScaledImageView
import div.view.TabsView
import div.view.TextInputView
import div.view.WrapContainer
import widgets.TagHolder

// The kinds of CallbackAdapter that serve library internals (DivKit, Navigation, futures, image
// loading) and that nothing in the app creates; moved here whole, out of the build.
@Suppress("UNCHECKED_CAST")
class CallbackAdapterLibraryParts(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Shared by kinds 8 and 14, so the else branch is what kind 14 runs.
     */
    fun onTextChanged(value: String) {
        when (kind) {
            8 -> ViewCompat.setStateDescription(this.arg as View, value)
            else -> {
                // For kind 14, target is a Ref whose element holds the variable name and may
                // change between calls; while it is null, the text is dropped.
                val name = (this.target as Ref.ObjectRef<*>).element
                if (name != null) {
                    (this.arg as DivView).setVariable(name as String, value)
                }
            }
        }
    }

    /**
     * Shared by kinds 7 and 17; kind 17 takes the else branch.
     */
    fun onImageResult(result: ImageLoadResult?) {
        when (kind) {
            // Hands the result to the wrapped callback, then clears the bitmap_load_references_tag
            // on the holder.
            7 -> {
                (this.target as Function1<Any?, Any?>).invoke(result)
                (this.arg as TagHolder).setTag(R.id.bitmap_load_references_tag, null)
            }
            else -> {
                // A null result leaves the image untouched, and a result that is neither a
                // DrawableResult nor a BitmapResult is ignored, yet the container below is still
                // made visible in every case.
                if (result != null) {
                    val view = this.arg as ImageView
                    view.visibility = View.VISIBLE
                    if (result is DrawableResult) {
                        view.setImageDrawable(result.drawable)
                    } else if (result is BitmapResult) {
                        view.setImageBitmap(result.bitmap)
                    }
                }
                (this.target as ImageContainer).setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Shared by kinds 10 and 11; kind 11 drives the WrapContainer. Both branches map HORIZONTAL to
     * 0 and every other orientation to 1.
     */
    fun onOrientationChanged(orientation: Orientation) {
        when (kind) {
            10 -> (this.target as LinearContainer).setOrientation(
                when (orientation) {
                    Orientation.HORIZONTAL -> 0
                    else -> 1
                }
            )
            else -> (this.target as WrapContainer).setWrapDirection(
                when (orientation) {
                    Orientation.HORIZONTAL -> 0
                    else -> 1
                }
            )
        }
    }

    /**
     * Kinds 1, 4, 22 and 23 cast the value to Throwable? and call invoke(Throwable?), which Kotlin
     * selects because its parameter type is the more specific one.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Configures navigation options: the enter and exit animations come from the ANIMATIONS
        // block, and the pop animations are set to -1.
        0 -> {
            val optionsBuilder = p1 as NavOptionsScope
            val optBuilder = NavOptionsBuilder().apply(NavOptionsBlocks.ANIMATIONS)
            optionsBuilder.builder.enterAnim = optBuilder.enter
            optionsBuilder.builder.exitAnim = optBuilder.exit
            optionsBuilder.builder.popEnterAnim = -1
            optionsBuilder.builder.popExitAnim = -1
            val destId = this.target as NavDestination
            val navController = this.arg
            // Set when the current destination's parent is part of the target graph's hierarchy.
            var inBackStack = false
            if (destId is NavGraph) {
                // generateSequence starts at the target graph and follows NavOptionsBlocks.PARENT
                // until that returns null, checking each step against the parent of the
                // controller's current destination.
                for (value in generateSequence<NavDestination>(destId, NavOptionsBlocks.PARENT)) {
                    if (value == (navController as NavController).currentDestination?.parent) {
                        inBackStack = true
                        break
                    }
                }
            }
            // A popUpTo is set only when the target is a graph that does not contain the current
            // destination's parent. It pops up to the start destination of the controller's root
            // graph, and inclusive comes from the POP_UP_TO block. A target that is not a NavGraph
            // gets animations only.
            if (destId is NavGraph && !inBackStack) {
                val graph = (navController as NavController).navGraph
                if (graph == null) error("You must call setGraph() before calling getGraph()")
                val id = NavGraphHelper.findStartDestination(graph).id
                val popUpToBuilder = PopUpToBuilder().apply(NavOptionsBlocks.POP_UP_TO)
                optionsBuilder.popUpToId = id
                optionsBuilder.inclusive = popUpToBuilder.inclusive
            }
            Unit
        }
        1 -> {
            invoke(p1 as Throwable?)
            Unit
        }
        4 -> {
            invoke(p1 as Throwable?)
            Unit
        }
        // Forwards a value to the listener only when it differs from the last one seen; the Ref
        // keeps that value between calls, so repeats are suppressed.
        5 -> {
            val it = p1 as ValueChange<Any?>
            val target = this.target as Ref.ObjectRef<Any?>
            val value = it.currentValue()
            val new = value
            if (target.element != new) {
                target.element = new
                (this.arg as ValueListener<Any?>).onValueChanged(new)
            }
            Unit
        }
        // Appends the value evaluated with the resolver for each DivElementContainer and skips
        // other items, but returns true for every item.
        6 -> {
            val item = p1 as ChildItem
            if (item is DivElementContainer) {
                (this.target as ArrayDeque<Any?>).addLast(
                    item.value.expression.evaluate(this.arg as ExpressionResolver)
                )
            }
            true
        }
        7 -> {
            onImageResult(p1 as ImageLoadResult?)
            Unit
        }
        8 -> {
            onTextChanged(p1 as String)
            Unit
        }
        // Switching clipping off also turns off clipChildren on a ViewGroup parent; switching it
        // on leaves the parent as it is.
        9 -> {
            val clip = p1 as Boolean
            val view = this.arg as ViewGroup
            (view as ClippingView).setNeedClipping(clip)
            val parent = view.parent
            if (!clip && parent is ViewGroup) parent.clipChildren = false
            Unit
        }
        10 -> {
            onOrientationChanged(p1 as Orientation)
            Unit
        }
        11 -> {
            onOrientationChanged(p1 as Orientation)
            Unit
        }
        12 -> {
            (this.arg as ScaledImageView).setImageScale(
                IndicatorShape.toImageScale(p1 as ImageScale)
            )
            Unit
        }
        // The Ref records every state, including null, but only a non-null state updates the text
        // and cursor.
        13 -> {
            val it = p1 as TextState?
            (this.target as Ref.ObjectRef<TextState?>).element = it
            if (it != null) {
                val input = this.arg as TextInputView
                input.setText(it.toText())
                input.setSelection(it.cursorPosition)
            }
            Unit
        }
        14 -> {
            onTextChanged(p1 as String)
            Unit
        }
        // Keeps the adapter's items in the order of their original indices. Example: items with
        // indices 0, 2 and 5, and div index 3 becoming visible: the first index above 3 is at
        // position 2, so the div is inserted there, giving 0, 2, 3, 5. When no index is larger,
        // the div is appended at data.size. The visibility map is updated on every call, so later
        // calls compare against it.
        15 -> {
            val adapter = this.target as TabsAdapter
            val div = this.arg as IndexedValue<ChildItem>
            val visibleDivs = adapter.visibilityMap
            val wasVisible = visibleDivs[div.value] ?: false
            val visible = p1 as Visibility
            val isNowVisible = visible !== Visibility.GONE
            val data = adapter.items
            if (!wasVisible && isNowVisible) {
                val divIndex = data.indexOfFirst { it.index > div.index }.takeIf { it != -1 } ?: data.size
                data.add(divIndex, div)
                adapter.notifyItemInserted(divIndex)
            } else if (wasVisible && !isNowVisible) {
                val divIndex = data.indexOf(div)
                data.removeAt(divIndex)
                adapter.notifyItemRemoved(divIndex)
            }
            visibleDivs[div.value] = isNowVisible
            Unit
        }
        // Matches when the key evaluated with the resolver equals the string held in arg.
        16 -> {
            val it = p1 as DivTextMatch
            it.key.evaluate(this.target as ExpressionResolver) == this.arg as String
        }
        17 -> {
            onImageResult(p1 as ImageLoadResult?)
            Unit
        }
        18 -> {
            // Stores the selected tab first, so the state holds it even when no tabs adapter or
            // pager controller exists yet.
            val position = (p1 as Number).toLong()
            (this.target as TabsState).selectedTab = position
            val pager = (this.arg as TabsView).divTabsAdapter
            if (pager != null) {
                val adapter = pager.pagerController
                if (adapter != null) {
                    // Saturates positions outside the Int range.
                    val viewToJump = position.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
                    val viewToJumpPager = (adapter.pagerView as ViewPagerHost)
                    if (viewToJumpPager.currentItem != viewToJump)
                        viewToJumpPager.setCurrentItem(viewToJump, true)
                }
            }
            Unit
        }
        // Adds one JsonBatchItem, built from the list in arg with the default serializer, to the
        // caller's list.
        19 -> {
            val jsonArray = p1 as MutableList<Any?>
            jsonArray.add(
                JsonBatchItem(this.arg as List<*>, JsonSerializer.DEFAULT)
            )
            Unit
        }
        22 -> {
            invoke(p1 as Throwable?)
            Unit
        }
        23 -> {
            invoke(p1 as Throwable?)
            Unit
        }
        else -> {
            // Reached by every kind not listed above. The IOException is not used; the editor is
            // detached while holding the ImageLoaderLock's monitor.
            val it = p1 as IOException?
            val holder = this.target as ImageLoaderLock
            val call = this.arg as CacheEditor
            synchronized(holder) { call.detach() }
            Unit
        }
    }

    fun invoke(cause: Throwable?) {
        when (kind) {
            // In all three paths attemptedSetting is set first, and the holder's fields are
            // cleared only when the delegate really changes state. If future.future is already
            // null, or the compare-and-set loses because a value was already stored, the holder is
            // left as it was.
            1 -> {
                // Completes the future with the outcome of the finished job.
                if (cause != null) {
                    if (cause is CancellationException) {
                        val future = this.target as FutureHolder
                        future.attemptedSetting = true
                        val previousWorkingDispatcher = future.future
                        // Cancellation is passed on as cancel(true) on the delegate rather than
                        // stored as a failure.
                        val completedNormally =
                            previousWorkingDispatcher != null && previousWorkingDispatcher.delegate.cancel(true)
                        if (completedNormally) {
                            future.tag = null
                            future.future = null
                            future.cancellationFuture = null
                        }
                    } else {
                        val future = this.target as FutureHolder
                        future.attemptedSetting = true
                        val previousWorkingDispatcher = future.future
                        // The compare-and-set succeeds only while the delegate's value slot is
                        // still null; the FailureCell then records the cause, and complete runs
                        // the delegate's completion.
                        val completedNormally = previousWorkingDispatcher != null &&
                            if (FutureSupport.ATOMIC_HELPER.casValue(
                                    previousWorkingDispatcher.delegate,
                                    null,
                                    FailureCell(cause)
                                )
                            ) {
                                FutureSupport.complete(previousWorkingDispatcher.delegate)
                                true
                            } else {
                                false
                            }
                        if (completedNormally) {
                            future.tag = null
                            future.future = null
                            future.cancellationFuture = null
                        }
                    }
                } else {
                    val future = this.target as FutureHolder
                    // The result comes from the ResultHolder. A null result is stored as
                    // FutureSupport.NULL, because the compare-and-set treats null as "not yet
                    // set".
                    val value = (this.arg as ResultHolder).getCompleted()
                    future.attemptedSetting = true
                    val previousWorkingDispatcher = future.future
                    val completedNormally = previousWorkingDispatcher != null &&
                        if (FutureSupport.ATOMIC_HELPER.casValue(
                                previousWorkingDispatcher.delegate,
                                null,
                                value ?: FutureSupport.NULL
                            )
                        ) {
                            FutureSupport.complete(previousWorkingDispatcher.delegate)
                            true
                        } else {
                            false
                        }
                    if (completedNormally) {
                        future.tag = null
                        future.future = null
                        future.cancellationFuture = null
                    }
                }
            }
            // Cancels the optional signal first, then the continuation with no cause.
            4 -> {
                val signal = this.target as CancellationSignal?
                signal?.cancel()
                val continuation = this.arg as CancellableContinuation
                continuation.cancel(null)
            }
            // Removes the pending Runnable from the host's handler, so a callback that has not run
            // yet never runs.
            22 -> {
                (this.target as WebViewHost).handler.removeCallbacks(this.arg as Runnable)
            }
            else -> {
                (this.target as ProcessorHost).release(this.arg)
            }
        }
    }
}
