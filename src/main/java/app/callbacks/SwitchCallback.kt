/*
 * Packs many unrelated one-argument callbacks into one class: caseId picks the work, and receiver,
 * payload and extra are cast to different types in each case. invoke(Any?) dispatches. Cases 3, 4,
 * 6, 8, 9, 10 and 11 go to applyStyle, which re-evaluates expressions through an
 * ExpressionResolver and pushes the results onto a view. Cases 0, 14 and unknown ids go to
 * invoke(Throwable?), which closes a queue or reports undelivered elements. The remaining cases
 * handle navigation, tab paging, view binding, cursor filtering and update decisions inline.
 * Pairing a caseId with captured values of other types fails with ClassCastException at the first
 * cast.
 */
package app.callbacks

import android.app.Activity
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.model.UpdateBean

import app.ui.binding.BackStackEntry
import app.ui.binding.DestinationNavigator
import app.ui.binding.NavigationOptions
import app.ui.binding.RowPredicate
import app.ui.navigation.FragmentScreenNavigator

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

import app.channels.BufferedQueue
import app.channels.ChannelSymbols
import app.channels.FailedResult
import app.channels.MessageChannel
import app.coroutines.Coroutines
import app.custom.CustomViewAdapter
import app.expressions.ExpressionResolver
import app.expressions.ExpressionValue
import app.holders.DimensionUnit
import app.holders.IndicatorShape
import app.holders.LanguageOption
import app.holders.OverlapItem
import app.holders.TabTitleStyle
import app.holders.TabsItem
import app.holders.TextItem
import app.holders.TextStyleItem
import app.holders.VerticalAlignment
import app.main.AppUpdateHelper
import app.markers.MarkerFileStore
import app.storage.CursorRow
import app.storage.StorageDatabase
import app.storage.cursor.CursorProvider
import app.util.AppUtils
import app.video.query.VideoDao
import div.core.DivView
import div.tabs.TabsState
import div.view.DivBorderDrawer
import div.view.LinearContainer
import div.view.TabsView
import div.view.ValueTextView
import div.view.WrapContainer
import div.widget.TabStripView
import div.widget.TabTitleTextView

/**
 * One-argument callback whose behaviour is chosen by [caseId]; the three
 * captured values are interpreted differently for each case.
 */
class SwitchCallback(
    val caseId: Int,
    val receiver: Any?,
    val payload: Any?,
    val extra: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds case 12, the row filter: the predicate is stored as receiver, the database as payload
     * and the ids set as extra, matching the casts in that branch.
     */
    constructor(database: StorageDatabase, predicate: RowPredicate, ids: LinkedHashSet<Any?>) :
        this(12, predicate, database, ids)

    /** Re-applies a style or value to a view after one of its expressions changed. */
    fun applyStyle(value: Any?) {
        // Only ids 3, 4, 6, 8, 9 and 10 have their own branches; any other id, including 11 which
        // invoke sends here, treats receiver as a one-argument function fed with payload evaluated
        // against the resolver in extra.
        when (caseId) {
            // Both alignments are re-evaluated together, so a change to either one yields gravity
            // from the current pair; the horizontal value must be an IndicatorShape and the
            // vertical a VerticalAlignment.
            3 -> {
                val item = receiver as OverlapItem
                val resolver = payload as ExpressionResolver
                val horizontal = item.horizontalAlignment.evaluate(resolver)
                val vertical = item.verticalAlignment.evaluate(resolver) as VerticalAlignment
                (extra as LinearContainer).setGravity(
                    com.bumptech.glide.d_2.p0(horizontal as IndicatorShape, vertical)
                )
            }
            // Same as case 3, but the gravity goes to a WrapContainer.
            4 -> {
                val item = receiver as OverlapItem
                val resolver = payload as ExpressionResolver
                val horizontal = item.horizontalAlignment.evaluate(resolver)
                val vertical = item.verticalAlignment.evaluate(resolver) as VerticalAlignment
                (extra as WrapContainer).setGravity(
                    com.bumptech.glide.d_2.p0(horizontal as IndicatorShape, vertical)
                )
            }
            6 -> {
                val style = receiver as TextStyleItem
                val resolver = payload as ExpressionResolver
                val fontSize = (style.fontSize.evaluate(resolver) as Number).toLong()
                // clamp the font size to the int range
                val high = fontSize shr 31
                // fontSize shr 31 is 0 or -1 exactly when the value fits in an Int: 14 gives 0 and
                // stays 14, -5 gives -1 and stays -5, while 3000000000 gives 1 and becomes
                // Int.MAX_VALUE.
                val size = if (high != 0L && high != -1L) {
                    if (fontSize > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    fontSize.toInt()
                }
                val view: TextView = extra as ValueTextView
                com.bumptech.glide.d_2.q(view, size, style.fontSizeUnit.evaluate(resolver) as DimensionUnit)
                // Letter spacing is divided by the clamped size, so a spacing of 1.6 with size 16
                // sets 0.1.
                view.letterSpacing =
                    (style.letterSpacing.evaluate(resolver) as Number).toDouble().toFloat() / size
            }
            8 -> {
                val tabs = receiver as TabsItem
                val resolver = payload as ExpressionResolver
                // A tabs item without its own title style falls back to
                // TabsState.defaultTitleStyle, so the paddings and font fields below are never
                // read from null.
                val style = tabs.titleStyle ?: TabsState.defaultTitleStyle
                val paddings = style.paddings
                val lineHeight = style.lineHeight
                // Without an explicit line height the text height is estimated as 1.3 times the
                // font size, truncated: font size 12 gives 15.6, which becomes 15.
                val textHeight = if (lineHeight != null) {
                    (lineHeight.evaluate(resolver) as Number).toLong()
                } else {
                    ((style.fontSize.evaluate(resolver) as Number).toFloat() * 1.3f).toLong()
                }
                // The title style's paddings and the tabs item's title paddings are added to the
                // text height, e.g. 15 + 6 + 6 + 8 + 8 = 43; that sum goes with the display
                // metrics to V1, whose result is written into the view's existing layout params.
                val height = textHeight +
                    (paddings.top.evaluate(resolver) as Number).toLong() +
                    (paddings.bottom.evaluate(resolver) as Number).toLong() +
                    (tabs.titlePaddings.top.evaluate(resolver) as Number).toLong() +
                    (tabs.titlePaddings.bottom.evaluate(resolver) as Number).toLong()
                val view: View = extra as TabStripView
                val displayMetrics = view.resources.displayMetrics
                val layoutParams = view.layoutParams
                layoutParams.height = com.bumptech.glide.d_2.V1(height, displayMetrics)
            }
            // Repeats the size clamp and spacing of case 6 for a tab title, then also passes the
            // line height, or null when the style has none, together with the same font size unit.
            9 -> {
                val style = receiver as TabTitleStyle
                val resolver = payload as ExpressionResolver
                val fontSize = (style.fontSize.evaluate(resolver) as Number).toLong()
                // clamp the font size to the int range
                val high = fontSize shr 31
                val size = if (high != 0L && high != -1L) {
                    if (fontSize > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    fontSize.toInt()
                }
                val view: TextView = extra as TabTitleTextView
                val fontSizeUnit = style.fontSizeUnit
                com.bumptech.glide.d_2.q(view, size, fontSizeUnit.evaluate(resolver) as DimensionUnit)
                view.letterSpacing =
                    (style.letterSpacing.evaluate(resolver) as Number).toDouble().toFloat() / size
                val lineHeight = style.lineHeight
                com.bumptech.glide.d_2.t(
                    view,
                    if (lineHeight != null) lineHeight.evaluate(resolver) as Long? else null,
                    fontSizeUnit.evaluate(resolver) as DimensionUnit
                )
            }
            // Here payload is the border option and extra the resolver, the reverse of the style
            // cases; the drawer's view is invalidated after the border is applied so it redraws.
            10 -> {
                val drawer = receiver as DivBorderDrawer
                drawer.applyBorder(payload as LanguageOption, extra as ExpressionResolver)
                drawer.view.invalidate()
            }
            else -> {
                (receiver as (Any?) -> Any?).invoke(
                    (payload as ExpressionValue).evaluate(extra as ExpressionResolver)
                )
            }
        }
    }

    /**
     * Returns Unit for every case except 1, whose branch returns the entry to use or null.
     */
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            // Cases 0, 14 and any unknown id forward to the Throwable overload, so value must be a
            // Throwable or null there.
            0 -> invoke(value as Throwable?)
            1 -> {
                val entry = value as BackStackEntry
                // An entry with no destination is dropped by returning null.
                val destination = entry.destination ?: return null
                val navigator = receiver as DestinationNavigator
                val arguments = entry.arguments
                val options = payload as NavigationOptions?
                android.support.v4.media.a_2.y(extra)
                // A null result from navigate also drops the entry; reaching the same destination
                // keeps the original entry object, while a different target gets a new entry whose
                // arguments are the original ones passed through target.addInDefaultArgs.
                val target = navigator.navigate(destination, arguments, options) ?: return null
                if (target == destination) {
                    return entry
                }
                return navigator.state.createBackStackEntry(target, target.addInDefaultArgs(entry.arguments))
            }
            2 -> {
                val owner = value as androidx.lifecycle.x_2?
                val navigator = receiver as FragmentScreenNavigator
                val fragment = payload as Fragment
                // A null owner, or any pair in pendingOps whose first element equals this
                // fragment's tag, skips the observer; otherwise the observer built by
                // viewObserverFactory for the back stack entry in extra is passed to the view
                // lifecycle, but only once its state compares at or above CREATED.
                val pending = navigator.pendingOps.any { (it as Pair<*, *>).first == fragment.tag }
                if (owner != null && !pending) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if ((lifecycle as androidx.lifecycle.z_2).d >= androidx.lifecycle.p_2.CREATED) {
                        lifecycle.a(
                            navigator.viewObserverFactory.invoke(extra as BackStackEntry) as androidx.lifecycle.w_2
                        )
                    }
                }
            }
            3 -> applyStyle(value)
            4 -> applyStyle(value)
            // Binding is delegated to the custom view adapter held by the MarkerFileStore, with
            // the text item and DivView captured at creation.
            5 -> {
                val view = value as View
                ((receiver as MarkerFileStore).adapter as CustomViewAdapter)
                    .bindView(view, payload as TextItem, extra as DivView)
            }
            6 -> applyStyle(value)
            7 -> {
                // Nothing happens without a tabs adapter. true sets an empty disabled set so every
                // page scrolls; false disables each index from 0 to the last item: three items
                // give {0, 1, 2}, and no items give an empty range.
                val enabled = value as Boolean
                val divTabsAdapter = (receiver as TabsView).divTabsAdapter
                if (divTabsAdapter != null) {
                    val lastIndex = (extra as TabsItem).items.size - 1
                    val pages: Set<Int> = if (enabled) LinkedHashSet() else IntRange(0, lastIndex).toSet()
                    divTabsAdapter.pager.setDisabledScrollPages(pages)
                }
            }
            8 -> applyStyle(value)
            9 -> applyStyle(value)
            10 -> applyStyle(value)
            11 -> applyStyle(value)
            12 -> {
                // Each row is wrapped with the database and tested by the predicate in receiver;
                // its id is added to the ids set when it passes, and the set ignores repeats. An
                // empty cursor or a failed moveToFirst leaves the set untouched.
                val provider = value as CursorProvider
                val cursor = provider.cursor()
                if (cursor.count != 0 && cursor.moveToFirst()) {
                    do {
                        val row = CursorRow(payload as StorageDatabase, cursor)
                        if ((receiver as (Any?) -> Any?).invoke(row) as Boolean) {
                            (extra as MutableSet<Any?>).add(row.id)
                        }
                        // Every row is flagged consumed after testing, whether it matched or not.
                        row.consumed = true
                    } while (cursor.moveToNext())
                }
            }
            13 -> {
                // Chooses an update path by comparing the installed version code with the
                // UpdateBean thresholds; only info.b values 2 and 3 lead to action, and any other
                // value is just logged.
                val info = value as com.google.android.play.core.appupdate.a_2
                Log.i("t2_downloader", "-- update : available: " + info.b)
                val availability = info.b
                if (availability == 2) {
                    val delayDays = (info.c ?: 0).toInt()
                    Log.i("t2_downloader", "-- update delay days: $delayDays")
                    val activity = receiver as Activity
                    val packageManager = activity.packageManager
                    // longVersionCode exists from API 28; older releases read the int versionCode
                    // and widen it to Long.
                    val versionCode = if (Build.VERSION.SDK_INT >= 28) {
                        packageManager.getPackageInfo(activity.packageName, 0).longVersionCode
                    } else {
                        packageManager.getPackageInfo(activity.packageName, 0).versionCode.toLong()
                    }
                    val bean = payload as UpdateBean
                    // Thresholds are checked in order: with forceVersion 10 and flexVersion 20,
                    // code 8 launches the update at once, code 15 goes on to the delay check, and
                    // code 25 does nothing.
                    if (versionCode <= bean.forceVersion) {
                        AppUpdateHelper.launchUpdate(extra as AppUpdateHelper, activity, info)
                    } else if (versionCode <= bean.flexVersion) {
                        // A freeDays of -1 turns off the delay rule; with freeDays 3, a delay of 5
                        // launches the update while 2 takes the flexible path below.
                        if (delayDays > bean.freeDays && bean.freeDays != -1) {
                            AppUpdateHelper.launchUpdate(extra as AppUpdateHelper, activity, info)
                        } else {
                            val helper = extra as AppUpdateHelper
                            if (info.a(com.google.android.play.core.appupdate.m_2.a(0)) != null) {
                                Log.i("t2_downloader", "-- update flex to start: " + info.a)
                                // updateRequested is reset before e_2.c is called, and that call
                                // is skipped entirely when the helper has no updateManager.
                                helper.updateRequested = false
                                if (helper.updateManager != null) {
                                    com.google.android.play.core.appupdate.e_2.c(info, 0, activity)
                                }
                            }
                        }
                    }
                } else if (availability == 3) {
                    // When info.b is 3, a toast is shown and updateManager.a is called if the
                    // manager exists.
                    AppUtils.showToast(R.string.flex_update_tips)
                    (extra as AppUpdateHelper).updateManager?.a()
                }
            }
            14 -> invoke(value as Throwable?)
            else -> invoke(value as Throwable?)
        }
        return Unit
    }

    /**
     * Handles closing and undelivered elements; 0 and 14 have their own branches, and every other
     * id reports payload through the callback in receiver.
     */
    fun invoke(cause: Throwable?) {
        when (caseId) {
            // The receiver callback gets the cause before the actor's queue is closed and drained.
            0 -> {
                (receiver as (Any?) -> Any?).invoke(cause)
                val actor = payload as VideoDao
                (actor.queue as MessageChannel).close(cause)
                // hand every message still queued to the undelivered-message callback
                while (true) {
                    // Draining stops at the first FailedResult; each earlier message goes to the
                    // extra callback together with the same cause.
                    val message = (actor.queue as MessageChannel).pollResult()
                        .takeIf { it !is FailedResult } ?: break
                    (extra as (Any?, Throwable?) -> Any?).invoke(message, cause)
                }
            }
            // A receiver equal to NO_ELEMENT means there is no element to report, so nothing is
            // done.
            14 -> if (receiver !== ChannelSymbols.NO_ELEMENT) {
                val onUndelivered = (payload as BufferedQueue).onUndelivered
                // The element goes to the queue's undelivered-element callback, as in the else
                // branch.
                val error = Coroutines.wrapUndeliveredElement(onUndelivered as (Any?) -> Any?, receiver, null)
                // Only a non-null error from the wrapper is passed on, to the exception handling
                // for the context in extra.
                if (error != null) {
                    Coroutines.handleCoroutineException(extra as CoroutineContext, error)
                }
            }
            else -> {
                // Here receiver is the callback and payload the element, unlike case 14, where the
                // callback is taken from the queue.
                val error = Coroutines.wrapUndeliveredElement(receiver as (Any?) -> Any?, payload, null)
                if (error != null) {
                    Coroutines.handleCoroutineException(extra as CoroutineContext, error)
                }
            }
        }
    }
}
