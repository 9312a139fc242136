/*
 * Routes callbacks of many unrelated kinds through one Function1: the integer kind picks a branch
 * in invoke and decides which cast is applied to target and to the argument. Some kinds pass
 * through helper methods: the text kinds go to applyText, the variable kinds to
 * notifyVariableObservers, the boolean kinds to handleFlag, and kinds 0 and 4 to the Throwable
 * overload of invoke. Each instance holds no state beyond its target and kind, so a mismatched
 * pair fails with a ClassCastException the first time it is invoked.
 */
package app.callbacks

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.e4_2
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.w1

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.Gson
import com.yandex.mobile.ads.R

import ads.AdController
import builders.ComponentBuilder
import coroutines.Launcher
import divcore.BindingTarget
import divcore.CompositeLogId
import divcore.ObserverDisposable
import divcore.TimerDispatcher
import downloader.tk.MainActivity
import downloader.tk.SplashActivity
import downloader.tk.model.UpdateBean
import downloader.tk.userinterface.wallpaper.ImageWallpaperActivity
import drawables.BitmapHolderDrawable
import errors.ErrorBinding
import errors.ErrorCollectors
import errors.ErrorDetailsView
import errors.ErrorViewAction
import errors.ErrorViewController
import errors.ErrorViewModel
import expressions.ExpressionResolver
import filters.KeyFilter
import gestures.InterceptListener
import images.ScalableImageView
import items.FilterableItem
import lifecycle.EntryLifecycleObserver
import models.ImageScale
import models.Services
import modules.ContextModule
import navfragments.FragmentNavigation
import navigation.BackStackEntry
import navigation.DeepLink
import notifiers.GlobalVariableChangeNotifier
import notifiers.VariableChangeNotifier
import observers.Disposable
import observers.ObserverList
import observers.ObserverListIterator
import playcore.LazyProvider
import registrants.DefaultRegistrant
import registries.Registry
import scopes.LifecycleScopes
import storage.StateReader
import tags.DataTag
import toggles.ToggleController
import transitions.Transitions
import update.InAppUpdater
import update.OpenAdTask
import app.main.UpdateStateListener
import variables.Variable
import views.ColumnGridView
import views.InterceptingLayout
import views.PathView
import wallpaper.WallpaperViewModel
import widgets.EllipsizedTextView
import widgets.ErrorOverlay

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

/**
 * target is only cast when invoked, never checked at construction, so its type must match what the
 * branch for kind expects.
 */
class ActionFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 15 sets the ellipsis of an EllipsizedTextView; every other kind, in practice 16,
     * replaces the text of a plain TextView with a NORMAL buffer.
     */
    fun applyText(sequence: CharSequence) {
        when (kind) {
            15 -> (target as EllipsizedTextView).setEllipsis(sequence)
            else -> (target as TextView).setText(sequence, TextView.BufferType.NORMAL)
        }
    }

    /**
     * Kind 7 reads its listeners from a VariableChangeNotifier and kind 8, through the else
     * branch, from a GlobalVariableChangeNotifier; each listener gets the variable name in list
     * order.
     */
    fun notifyVariableObservers(variableName: String) {
        when (kind) {
            7 -> {
                for (listener in (target as VariableChangeNotifier).listeners) {
                    listener.invoke(variableName)
                }
            }
            else -> {
                for (listener in (target as GlobalVariableChangeNotifier).listeners) {
                    listener.invoke(variableName)
                }
            }
        }
    }

    /**
     * Shared by kinds 14, 17, 24, 25 and 28. The flag is ignored by kind 17, which does nothing,
     * and by kind 28, which falls into the else branch and only calls onToggled.
     */
    fun handleFlag(z: Boolean) {
        when (kind) {
            // True installs the default intercept listener and false removes it by passing null.
            14 -> (target as InterceptingLayout).setOnInterceptTouchEventListener(if (z) InterceptListener.DEFAULT else null)
            17 -> {
                // nothing to do for this kind
            }
            // Nothing runs when the flag is false, so a false value never reads the update config.
            24 -> {
                if (z) {
                    // An empty config string yields a default UpdateBean, so Gson is only given
                    // non-empty JSON.
                    val config = Services.remoteConfig().values.getString("app_update_config")
                    val bean: UpdateBean = if (config.length == 0) {
                        UpdateBean()
                    } else {
                        Gson().fromJson(config, UpdateBean::class.java)!!
                    }
                    val updater = InAppUpdater.instance.value
                    val activity = target as MainActivity
                    Log.i("t2_downloader", "-- update remote update config: $bean")
                    val context: Context = Services.appContext()
                    // creates the shared update manager factory once
                    val factory = synchronized(com.google.android.play.core.appupdate.b_2::class.java) {
                        if (com.google.android.play.core.appupdate.b_2.a == null) {
                            val builder = ComponentBuilder(null as Any?)
                            val applicationContext = context.applicationContext
                            val module = ContextModule(applicationContext ?: context, 3)
                            builder.module = module
                            com.google.android.play.core.appupdate.b_2.a = e4_2(module)
                        }
                        com.google.android.play.core.appupdate.b_2.a
                    }
                    val manager = (factory.g as LazyProvider).get() as com.google.android.play.core.appupdate.e_2?
                    updater.manager = manager
                    // The UpdateStateListener is registered on the manager before update info is
                    // requested.
                    manager?.b(UpdateStateListener(updater, activity))
                    var task: Task<*>? = null
                    val current = updater.manager
                    // If no manager was obtained, task stays null and no success callback is
                    // attached.
                    if (current != null) {
                        val packageName = current.c.packageName
                        val service = current.a
                        val connector = service.a
                        // Without a connector the task comes straight from a helper; with one, the
                        // request is posted to the connector's handler and the returned task
                        // finishes when that request completes the TaskCompletionSource.
                        if (connector == null) {
                            task = com.google.android.play.core.appupdate.k_2.c()
                        } else {
                            com.google.android.play.core.appupdate.k_2.e.c("requestUpdateInfo(%s)", packageName)
                            val source = TaskCompletionSource<Any?>()
                            val request = com.google.android.play.core.appupdate.g_2(service, source, packageName, source)
                            val runner = com.google.android.play.core.appupdate.g_2(connector, source, source, request, 2)
                            connector.handler().post(runner)
                            task = source.task
                        }
                    }
                    // On success a kind-13 CallbackAction receives the activity, the parsed bean
                    // and the updater.
                    if (task != null) {
                        val callback = CallbackAction(13, activity, bean, updater)
                        task.addOnSuccessListener(androidx.core.app.g_2(callback, 5))
                    }
                }
            }
            25 -> {
                // The activity is read back through its weak reference, so an activity that has
                // already been collected skips the ad path entirely.
                val activity = target as SplashActivity
                if (z) {
                    val current = activity.activityRef.get() as SplashActivity?
                    if (current != null) {
                        // The open ad is launched only when the splash has not timed out, ads may
                        // be shown and the activity is in the foreground; the pending timeout job
                        // is cancelled first so it cannot also fire.
                        if (!current.timedOut) {
                            if (AdController.get().canShowAds() && activity.inForeground) {
                                activity.timeoutJob?.cancel(null)
                                Launcher.launch(LifecycleScopes.of(activity), null, 0, OpenAdTask(activity, current, null), 3)
                            }
                        }
                    }
                } else {
                    // A false flag skips the ad and continues the splash flow at once.
                    activity.proceed()
                }
            }
            else -> (target as ToggleController).onToggled()
        }
    }

    /**
     * Returns a Boolean for the predicate kinds (1, 2, 9, 11, 22), a new observer for kind 3, a
     * query result for kind 23, and Unit for all other kinds, including 26 and any unknown value.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                invoke(p1 as Throwable?)
                Unit
            }
            1 -> {
                // True when the transition name of the entry's view is one of the names in target.
                val entry = p1 as Map.Entry<*, *>
                (target as Iterable<String?>).contains(ViewCompat.getTransitionName(entry.value as View))
            }
            2 -> {
                val key = p1 as String
                val deepLink = target as DeepLink
                // True only if key is in none of the fragment argument names, the argument names
                // of any query parameter, or the path arguments. For example, with path args [id]
                // and query argument names [page], key "sort" gives true and key "page" gives
                // false.
                val pathArgs = deepLink.pathArgs
                val names = ArrayList<String>()
                for (param in deepLink.queryParams.value.values) {
                    names.addAll(param.argumentNames)
                }
                val allNames = names + pathArgs
                !(deepLink.fragmentArgs.value + allNames).contains(key)
            }
            // Wraps the back-stack entry in a lifecycle observer tied to the navigation target.
            3 -> EntryLifecycleObserver(1, target as FragmentNavigation, p1 as BackStackEntry)
            4 -> {
                invoke(p1 as Throwable?)
                Unit
            }
            5 -> {
                (p1 as DefaultRegistrant).register(target as Registry)
                Unit
            }
            6 -> {
                // For the changed variable, each expression that uses it loses its cached
                // evaluation and then has every observer notified; the expression list is copied
                // with toList before the loop.
                val variable = p1 as Variable
                val resolver = target as ExpressionResolver
                val expressions = resolver.variableExpressions.get(variable.getName())?.toList()
                if (expressions != null) {
                    for (expression in expressions) {
                        resolver.evaluations.remove(expression)
                        val observerList = resolver.expressionObservers.get(expression) as ObserverList?
                        if (observerList != null) {
                            val iterator = ObserverListIterator(observerList)
                            while (iterator.hasNext()) {
                                (iterator.next() as () -> Any?).invoke()
                            }
                        }
                    }
                }
                Unit
            }
            7 -> {
                // Kinds 7 and 8 share this call; notifyVariableObservers tells them apart by kind.
                notifyVariableObservers(p1 as String)
                Unit
            }
            8 -> {
                notifyVariableObservers(p1 as String)
                Unit
            }
            // Matches a log id against this tag by comparing its data tag with the tag's id.
            9 -> (p1 as CompositeLogId).dataTag == (target as DataTag).id
            10 -> {
                (target as TimerDispatcher).handler.removeCallbacksAndMessages(p1 as Map<*, *>)
                Unit
            }
            11 -> {
                val currentView = p1 as View
                // Non-path views return true; a PathView returns false, and is stored in the
                // target map under its path only when that path is not null.
                if (currentView !is PathView) {
                    true
                } else {
                    val path = currentView.getPath()
                    if (path != null) {
                        (target as MutableMap<Any?, Any?>).put(path, currentView)
                    }
                    false
                }
            }
            12 -> {
                val drawable = target as BitmapHolderDrawable
                // Clearing pendingSource and setting ready before invalidateSelf means the redraw
                // sees the finished bitmap.
                drawable.bitmap = p1 as Bitmap
                drawable.pendingSource = null
                drawable.ready = true
                drawable.invalidateSelf()
                Unit
            }
            13 -> {
                val longValue = (p1 as Number).toLong()
                val gridView = target as ColumnGridView
                // clamps the value to the Int range
                val high = longValue shr 31
                // Example: 3,000,000,000 shifted right by 31 gives 1, which is neither 0 nor -1,
                // so Int.MAX_VALUE is used; -5 shifted gives -1, so -5 is passed unchanged.
                gridView.setColumnCount(
                    if (high != 0L && high != -1L) {
                        if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else {
                        longValue.toInt()
                    }
                )
                Unit
            }
            14 -> {
                handleFlag(p1 as Boolean)
                Unit
            }
            15 -> {
                applyText(p1 as CharSequence)
                Unit
            }
            16 -> {
                applyText(p1 as CharSequence)
                Unit
            }
            17 -> {
                handleFlag(p1 as Boolean)
                Unit
            }
            18 -> {
                (target as ScalableImageView).setScale(p1 as ImageScale)
                Unit
            }
            19 -> {
                val model = p1 as ErrorViewModel
                val controller = target as ErrorViewController
                val lastModel = controller.lastModel
                val showDetails = model.showDetails
                val root = controller.root
                // The first model, or a change of showDetails, clears both the counter overlay and
                // the details view so that the other mode is rebuilt from scratch.
                if (lastModel == null || lastModel.showDetails != showDetails) {
                    val counterContainer = controller.counterContainer
                    if (counterContainer != null) {
                        root.removeView(counterContainer)
                    }
                    controller.counterContainer = null
                    val detailsView = controller.detailsView
                    if (detailsView != null) {
                        root.removeView(detailsView)
                    }
                    controller.detailsView = null
                }
                val warningCount = model.warningCount
                val errorCount = model.errorCount
                // The details view is built at most once while details stay shown; -1 is
                // MATCH_PARENT, so it covers the whole root.
                if (showDetails) {
                    if (controller.detailsView == null) {
                        val context = root.context
                        val newDetailsView = ErrorDetailsView(context, ErrorViewAction(controller, 0), ErrorViewAction(controller, 1))
                        root.addView(newDetailsView, ViewGroup.LayoutParams(-1, -1))
                        controller.detailsView = newDetailsView
                    }
                    val detailsView = controller.detailsView
                    if (detailsView != null) {
                        var text = model.warningDetails
                        val errorDetails = model.errorDetails
                        // With both counts positive a helper combines the error and warning
                        // details; with no warnings only the error details are shown; with
                        // warnings and no errors the warning details stay.
                        if (errorCount > 0 && warningCount > 0) {
                            text = com.mbridge.msdk.dycreator.baseview.a_2.o(errorDetails, "\n\n", text)
                        } else if (warningCount <= 0) {
                            text = errorDetails
                        }
                        detailsView.detailsText.setText(text)
                    }
                } else {
                    // An empty counter text removes the overlay, while a non-empty one creates it
                    // only if it is missing, so later models reuse the same counter view.
                    val hasCounter = model.counterText().length > 0
                    var background = R.drawable.error_counter_background
                    if (hasCounter) {
                        if (controller.counterContainer == null) {
                            val context = root.context
                            val counterView = AppCompatTextView(context)
                            counterView.setBackgroundResource(R.drawable.error_counter_background)
                            counterView.setTextSize(12.0f)
                            counterView.setTextColor(-16777216)
                            counterView.setGravity(17)
                            counterView.setElevation(counterView.resources.getDimension(R.dimen.div_shadow_elevation))
                            counterView.setOnClickListener(com.applovin.mediation.nativeAds.a_2(controller, 11))
                            val metrics = root.context.resources.displayMetrics
                            val size = com.bumptech.glide.d_2.k0(24, metrics)
                            val params = ViewGroup.MarginLayoutParams(size, size)
                            val margin = com.bumptech.glide.d_2.k0(8, metrics)
                            params.topMargin = margin
                            params.leftMargin = margin
                            params.rightMargin = margin
                            params.bottomMargin = margin
                            val overlay = ErrorOverlay(root.context, null, 0)
                            overlay.addView(counterView, params)
                            root.addView(overlay, -1, -1)
                            controller.counterContainer = overlay
                        }
                    } else {
                        val counterContainer = controller.counterContainer
                        if (counterContainer != null) {
                            root.removeView(counterContainer)
                        }
                        controller.counterContainer = null
                    }
                    // The counter view is looked up as the overlay's first child, so its text and
                    // background are updated only when an overlay exists.
                    val container: ViewGroup? = controller.counterContainer
                    val child = container?.getChildAt(0)
                    val counterView = child as? AppCompatTextView
                    if (counterView != null) {
                        counterView.setText(model.counterText())
                        // The background is chosen from the counts: both positive use the combined
                        // background, warnings only use the warning background, and otherwise the
                        // error background set above stays.
                        if (warningCount > 0 && errorCount > 0) {
                            background = R.drawable.warning_error_counter_background
                        } else if (warningCount > 0) {
                            background = R.drawable.warning_counter_background
                        }
                        counterView.setBackgroundResource(background)
                    }
                }
                // Stored after the views are updated, so the next model is compared against this
                // one.
                controller.lastModel = model
                Unit
            }
            20 -> {
                // The earlier subscription is closed before a new one starts, so each binding is
                // observed by one collector at a time.
                val binding = p1 as BindingTarget
                val tracker = (target as ErrorBinding).tracker
                val previous = tracker.e as Disposable?
                previous?.close()
                val collector = (tracker.a as ErrorCollectors).getOrCreate(binding.tag, binding.data)
                val observer = tracker.f as (Any?, Any?) -> Any?
                collector.observers.add(observer)
                // After refreshing, the observer is called once straight away with the current
                // errors and warnings, so it does not wait for the next change.
                collector.refresh()
                observer.invoke(collector.errors, collector.warnings)
                // The returned disposable is kept so the next binding can close this subscription.
                tracker.e = ObserverDisposable(1, collector, observer)
                Unit
            }
            21 -> {
                (p1 as RecyclerView).setRecycledViewPool(target as w1)
                Unit
            }
            // True for items whose key the filter does not match.
            22 -> !(target as KeyFilter).matches((p1 as FilterableItem).key)
            23 -> {
                // Example: ids a and it's give WHERE raw_json_id IN ('a', 'it''s').
                val reader = p1 as StateReader
                // single quotes are doubled so an id cannot break out of its literal
                val query = "\n    SELECT raw_json_id, raw_json_data\n    FROM raw_json\n    WHERE raw_json_id IN\n "
                    .plus((target as Set<*>).joinToString("', '", "('", "')") { it.toString().replace("'", "''") })
                reader.db.rawQuery(query, emptyArray<String>())
            }
            24 -> {
                handleFlag(p1 as Boolean)
                Unit
            }
            25 -> {
                handleFlag(p1 as Boolean)
                Unit
            }
            // Pushes the position into the selection state, truncated to Int.
            27 -> {
                (target as WallpaperViewModel).selection.update((p1 as Number).toInt())
                Unit
            }
            // Kind 28 reaches the else branch of handleFlag, which toggles no matter what flag is
            // passed.
            28 -> {
                handleFlag(p1 as Boolean)
                Unit
            }
            else -> Unit
        }
    }

    /**
     * Kind 0 finishes a FileDataStore write and every other kind, in practice 4, hands the outcome
     * to a work object.
     */
    fun invoke(e1: Throwable?) {
        when (kind) {
            0 -> {
                if (e1 != null) {
                    (target as FileDataStore).state.update(FinalState(e1))
                }
                // The file's path is removed from the active set on success and on failure alike,
                // under the shared lock.
                val store = target as FileDataStore
                synchronized(FileDataStore.activeFilesLock) {
                    FileDataStore.activeFiles.remove(store.getFile().absolutePath)
                }
            }
            else -> {
                val work = target as androidx.work.p_2
                // A null throwable means success and requires the work to be done already; a
                // CancellationException cancels it; any other error is passed on as its cause, or
                // as itself when there is no cause.
                if (e1 == null) {
                    require(work.n.isDone)
                } else if (e1 is CancellationException) {
                    work.n.cancel(true)
                } else {
                    val future = work.n
                    val cause = e1.cause
                    future.setException(cause ?: e1)
                }
            }
        }
    }
}
