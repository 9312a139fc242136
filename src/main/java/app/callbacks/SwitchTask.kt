/*
 * Packs many unrelated zero-argument actions into one Lambda, chosen by the integer tag fixed at
 * construction and applied to the untyped _target. invoke maps each tag to a branch that casts
 * _target to the type that branch expects and builds or returns a value. Tags 7, 12 and 21 go
 * through runTask and return Unit, 14 and 28 through resolveCount, 15 and 19 through
 * hasValidConsent, and 17 through openWritableDatabase. A tag paired with the wrong target type
 * fails with a ClassCastException at the cast.
 */
package app.callbacks

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.k1_2
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.fragment.NavHostFragment
import app.actions.SwitchAction
import app.ads.SplashAdUI
import app.checks.CheckTarget
import app.consent.ConsentManager
import app.db.DatabaseHandle
import app.errors.ErrorLogger
import app.eventbus.EventDispatcher
import app.events.SplashFinishedEvent
import app.extras.EmptyExtras
import app.functions.LazyInitializer
import app.histogram.HistogramDelegate
import app.histogram.HistogramRecorder
import app.holders.AppContext
import app.inject.InstanceProvider
import app.keys.KeyParts
import app.model.ContextualDescriptor
import app.model.OpenKind
import app.model.TypeDescriptor
import app.navigation.HostNavigationController
import app.navigation.NavigationController
import app.navigation.NavigationInflater
import app.navigation.NavigationViewModel
import app.navigator.DialogDestinationNavigator
import app.navigator.FragmentDestinationNavigator
import app.net.SecureConnection
import app.persistence.DatabaseBase
import app.playback.PlaybackStateTracker
import app.player.EmbeddedPlayer
import app.player.PlayerContainerView
import app.player.VideoLoadTask
import app.playerstate.PlayerErrorType
import app.refs.ValueHolder
import app.resources.ResourcesContextWrapper
import app.resources.WrappedResources
import app.serialization.PolymorphicHandler
import app.splash.PostSplashActivity
import app.sqlite.DatabaseOpenHelper
import app.sqlite.OpenHelperConfig
import app.statement.SharedQueryStatement
import app.storage.DatabaseHolder
import app.storage.StorageModule
import app.storage.StorageModuleImpl
import app.tasks.DeferredAction
import app.templates.TemplateStorage
import app.time.TimePoint
import app.util.CommonUtils
import app.video.query.DayDataDao
import bindings.CountHolder
import com.anythink.splashad.api.ATSplashAd
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.TTApp
import downloader.tk.ad.topon.SplashAdShowActivity
import downloader.tk.userinterface.tutorial.TutorialActivity
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Calendar
import kotlin.jvm.internal.Lambda

/**
 * Holds no state beyond the target and tag, so one instance always runs the same branch; it also
 * implements LazyInitializer, the interface runTask uses to invoke a player's initAction.
 */
class SwitchTask (val _target: Any?, val tag: Int) : Lambda<Any?>(0), LazyInitializer {

  override fun invoke(): Any? {
    when (tag) {
      0 -> {
        // Resolves the file through the store's produceFile, then claims its absolute path in the
        // shared activeFiles set under activeFilesLock; a second claim for the same path throws,
        // and nothing in this branch removes the path again.
        val file = (_target as FileDataStore).produceFile.invoke() as File
        val absolutePath = file.absolutePath
        synchronized(FileDataStore.activeFilesLock) {
          if (absolutePath !in FileDataStore.activeFiles) {
            FileDataStore.activeFiles += absolutePath
          } else throw IllegalStateException(
            "There are multiple DataStores active for the same file: $file. You should " +
                "either maintain your DataStore as a singleton or confirm that there is " +
                "no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                .toString()
          )
        }
        return file
      }

      1 -> return PostSplashActivity.getSavedStateHandlesVM(_target as k1_2)
      2 -> {
        val it: NavigationController = _target as NavigationController
        return NavigationInflater(it.context, it.navigatorRegistry)
      }

      3 -> {
        // Creates and wires a HostNavigationController for the fragment in order: lifecycle, view
        // model, navigators, restored state, then the graph, so the restored state is already in
        // the controller when setGraph runs.
        val it: NavHostFragment = _target as NavHostFragment
        val it2: Context = it.context
          ?: throw IllegalStateException("NavController cannot be created before the fragment is attached".toString())
        val it3: NavigationController = HostNavigationController(it2)
        // Moves the controller's lifecycle observer from any previous owner to this fragment; the
        // safe calls cover a controller with no owner yet.
        if (it != it3.lifecycleOwner) {
          it3.lifecycleOwner?.lifecycle?.b(it3.lifecycleObserver)
          it3.lifecycleOwner = it
          it.lifecycle.a(it3.lifecycleObserver)
        }
        val viewModelStore: ViewModelStore = it.viewModelStore
        // The view model is looked up in the fragment's ViewModelStore under the default-key
        // prefix plus the class's qualified name, and the same lookup is repeated for the
        // assignment below.
        if (it3.viewModel != DayDataDao(viewModelStore, NavigationViewModel.FACTORY, EmptyExtras).getViewModel(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + (NavigationViewModel::class.qualifiedName
              ?: throw IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels".toString()
              )), NavigationViewModel::class
          ) as NavigationViewModel
        ) {
          // Replacing the view model is refused once entries exist in the back queue.
          if (!it3.backQueue.isEmpty()) {
            throw IllegalStateException("ViewModelStore should be set before setGraph call".toString())
          }
          it3.viewModel = DayDataDao(viewModelStore, NavigationViewModel.FACTORY, EmptyExtras).getViewModel(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + (NavigationViewModel::class.qualifiedName
              ?: throw IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels".toString()
              )), NavigationViewModel::class
          ) as NavigationViewModel
        }
        val a2: Context = it.requireContext()
        val childFragmentManager: FragmentManager = it.childFragmentManager
        val s = DialogDestinationNavigator(a2, childFragmentManager)
        it3.navigatorRegistry.addNavigator(s)
        val s2: Context = it.requireContext()
        val childFragmentManager2: FragmentManager = it.childFragmentManager
        val id: Int = it.id
        // Ids 0 and -1 fall back to R.id.nav_host_fragment_container; any other fragment id is
        // used as the container.
        val s3 = FragmentDestinationNavigator(s2, childFragmentManager2, if (id == 0 || id == -1) R.id.nav_host_fragment_container else id)
        it3.navigatorRegistry.addNavigator(s3)
        // Restores controller state saved under the fragment's key: navigator state, back stack,
        // per-id back stack states and the deep-link flag; with no saved bundle nothing is
        // restored.
        val u = it.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
        if (u != null) {
          // The class loader is set before reading parcelables so the bundle can rebuild the app's
          // own classes.
          u.setClassLoader(it2.classLoader)
          it3.navigatorStateToRestore = u.getBundle("android-support-nav:controller:navigatorState")
          it3.backStackToRestore = u.getParcelableArray("android-support-nav:controller:backStack")
          // Cleared first so only the states read from this bundle remain.
          it3.backStackStates.clear()
          val intArray: IntArray? = u.getIntArray("android-support-nav:controller:backStackDestIds")
          val arrayList = u.getStringArrayList("android-support-nav:controller:backStackIds")
          // Destination ids and string ids are paired by position, e.g. ids [5, 9] with ["a", "b"]
          // map 5 to "a" and 9 to "b"; the string list must be at least as long as the id array.
          if (intArray != null && arrayList != null) {
            var i16 = 0
            for (e in intArray) {
              it3.backStackMap.put(e, arrayList.get(i16))
              i16++
            }
          }
          val arrayList2 = u.getStringArrayList("android-support-nav:controller:backStackStates")
          if (arrayList2 != null) {
            for (id3 in arrayList2) {
              // Each listed id has its own parcelable array under the key suffixed with that id;
              // ids whose array is absent are skipped, and each element is cast to
              // NavBackStackEntryState in order.
              val d = u.getParcelableArray("android-support-nav:controller:backStackStates:$id3")
              if (d != null) {
                val entryState: ArrayDeque<NavBackStackEntryState> = ArrayDeque<NavBackStackEntryState>(d.size)
                var _iterator = d.iterator()
                while (_iterator.hasNext()) {
                  val e2: Parcelable = _iterator.next()
                  val entry = e2 as NavBackStackEntryState
                  entryState.addLast(entry)
                }
                it3.backStackStates.put(id3, entryState)
              }
            }
          }
          it3.deepLinkHandled = u.getBoolean("android-support-nav:controller:deepLinkHandled")
        }
        it.savedStateRegistry.c("android-support-nav:fragment:navControllerState", androidx.activity.f_2(it3, 3))
        // A graph id saved earlier replaces the fragment's u field before the graph is chosen.
        it.savedStateRegistry.a("android-support-nav:fragment:graphId")?.let { bundle ->
          it.u = bundle.getInt("android-support-nav:fragment:graphId")
        }
        it.savedStateRegistry.c("android-support-nav:fragment:graphId", androidx.activity.f_2(it, 4))
        // A nonzero u wins and is inflated without start arguments; otherwise the graphId argument
        // is used with startDestinationArgs, and when both are 0 no graph is set here.
        if (it.u != 0) {
          it3.setGraph(
            (it3.navInflater.value as NavigationInflater)
              .inflate(it.u), null
          )
        } else {
          var args: Bundle? = it.arguments
          val u2: Int = args?.getInt("android-support-nav:fragment:graphId") ?: 0
          val startArgs: Bundle? = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
          if (u2 != 0) {
            it3.setGraph(
              (it3.navInflater.value as NavigationInflater)
                .inflate(u2), startArgs
            )
          }
        }
        return it3
      }

      4 -> {
        val h: SharedQueryStatement = _target as SharedQueryStatement
        // The query is compiled only after the database's thread and transaction checks have run,
        // so a check that throws stops compilation.
        val sql: String = h.createQuery()
        val database = h.database as DatabaseBase
        database.checkThread()
        database.checkTransaction()
        val writableDatabase = database.openHelper().writableDatabase
        return writableDatabase.compileStatement(sql)
      }

      5 -> {
        val a: OpenHelperConfig = _target as OpenHelperConfig
        // On API 23 and above, a named database with useNoBackupDirectory gets an absolute path
        // inside noBackupFilesDir; every other case passes the name as given.
        var c = if (Build.VERSION.SDK_INT >= 23 && a.name != null && a.useNoBackupDirectory) DatabaseOpenHelper(
          a.context,
          File(a.context.noBackupFilesDir, a.name).absolutePath,
          ValueHolder(
            null,
            11
          ),
          a.callback,
          a.allowDataLossOnRecovery
        ) else DatabaseOpenHelper(
          a.context,
          a.name,
          ValueHolder(
            null,
            11
          ),
          a.callback,
          a.allowDataLossOnRecovery
        )
        // Write-ahead logging is applied from the config flag after the helper is built.
        c.setWriteAheadLoggingEnabled(a.writeAheadLoggingEnabled)
        return c
      }

      7, 12, 21 -> {
        // These tags run side effects only, so Unit is returned.
        runTask()
        return Unit
      }

      8 -> {
        android.support.v4.media.a_2.y(_target)
        android.support.v4.media.a_2.y(_target)
        throw NullPointerException()
      }

      9 -> return HistogramRecorder(_target as HistogramDelegate)
      10 -> return (((_target as InstanceProvider<*>).get() as StorageModule) as StorageModuleImpl).storage
      11 -> return WrappedResources(ResourcesContextWrapper.superResources(_target as ResourcesContextWrapper))

      13 -> {
        val b = _target as KeyParts
        // Joins head, middle and tail with '#', dropping the middle segment when empty: head "a",
        // middle "", tail "c" gives "a#c", while middle "b" gives "a#b#c".
        val buf = StringBuilder().append(b.head)
        return buf.append(
          if (b.middle.length > 0) {
            "#${b.middle}"
          } else {
            ""
          }
        ).append('#')
          .append(b.tail).toString()
      }

      14, 28 -> return resolveCount()
      15, 19 -> return hasValidConsent()

      16 -> {
        // A Calendar in TimePoint.TIME_ZONE, set to the target's epoch milliseconds.
        val g: Calendar = Calendar.getInstance(TimePoint.TIME_ZONE)
        g.timeInMillis = (_target as TimePoint).timestampMillis
        return g
      }

      17 -> return openWritableDatabase()

      18 -> {
        try {
          // If MD5 is unavailable the failure is logged and null is returned, so callers must
          // handle a missing digest.
          return MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
          ((_target as TemplateStorage).errorLogger as ErrorLogger)
            .logError(IllegalStateException("Storage cannot work with templates!", e))
          return null
        }
      }

      20 -> {
        TTApp.instance
        val a6 = AppContext.application()
        val splashAdUI: SplashAdUI = _target as SplashAdUI
        // Built with the application context and the UI's listener, and returned without being
        // loaded here.
        val aTSplashAd = ATSplashAd(a6, "YOUR_SPLASH_PLACEMENT_ID", splashAdUI.listener)
        return aTSplashAd
      }

      23 -> {
        val activity = _target as TutorialActivity
        return arrayOf(activity.getString(R.string.single), activity.getString(R.string.batch))
      }

      25, 24 -> return when (tag) {
        // Tag 24 iterates an array target, tag 25 an Iterable.
        24 -> (_target as Array<*>).iterator()
        else -> (_target as Iterable<*>).iterator()
      }

      // Returns the target unchanged.
      26 -> return _target
      27 -> {
        val serializer: PolymorphicHandler = _target as PolymorphicHandler
        // Describes polymorphic content with the open kind and no type parameters, passing
        // SwitchAction(serializer, 7) to the builder, then pairs that descriptor with the
        // serializer's context.
        val descriptor: TypeDescriptor = CommonUtils.buildDescriptor(
          "kotlinx.serialization.Polymorphic",
          OpenKind,
          emptyArray(),
          SwitchAction(serializer, 7)
        )
        return ContextualDescriptor(descriptor, serializer.context)
      }

      else -> {
        // Every tag without its own branch, including 6, 22 and anything above 28, lands here: the
        // target must be a SecureConnection with a non-null handshake, since handshake!! throws
        // otherwise, and each peer certificate is cast to X509Certificate.
        val certificateChain =
          (_target as SecureConnection).handshake!!.peerCertificates() as Iterable<Certificate>
        return certificateChain.map { it as X509Certificate }
      }
    }
  }

  /**
   * Runs the side-effect tags: 7 resumes or reloads the player, 12 performs the deferred action,
   * and any other tag (21 from invoke) posts the splash-finished event and closes the activity.
   */
  fun runTask() {
    when (tag) {
      7 -> {
        val a: PlayerContainerView = _target as PlayerContainerView
        // An uninitialized view runs its initAction instead of touching the player.
        if (!a.initialized) {
          (a.initAction as LazyInitializer).invoke()
        } else {
          val youTubePlayer: EmbeddedPlayer = a.youTubePlayer
          val a2: PlaybackStateTracker = a.stateTracker
          val videoId: String? = a2.videoId
          if (videoId != null) {
            val playing: Boolean = a2.playing
            val a4: PlayerErrorType = PlayerErrorType.HTML_5_PLAYER
            val a5: Handler = youTubePlayer.mainHandler
            // A reload is posted only when the last error was HTML_5_PLAYER and a video id is
            // known: while playing, loadOnResume picks the flag 1 over 0; when not playing, the
            // flag is always 0.
            if (playing && a2.lastErrorType == a4) {
              if (a2.loadOnResume) {
                a5.post(VideoLoadTask(youTubePlayer, videoId, a2.position, 1))
              } else {
                a5.post(VideoLoadTask(youTubePlayer, videoId, a2.position, 0))
              }
            } else if (!playing && a2.lastErrorType == a4) {
              a5.post(VideoLoadTask(youTubePlayer, videoId, a2.position, 0))
            }
          }
          // The stored error is cleared whenever the view is initialized, whether or not a reload
          // was posted, so the same error cannot trigger a second reload on the next run.
          a2.lastErrorType = null
        }
      }

      12 -> (_target as DeferredAction).perform()

      else -> {
        // The event is posted first, then the activity is finished; the target must be a
        // SplashAdShowActivity.
        EventDispatcher.getDefault().post(SplashFinishedEvent())
        (_target as SplashAdShowActivity).finish()
      }
    }
  }

  private fun openWritableDatabase(): DatabaseHandle {
    // Under a lock on the shared state the writable database is opened, the open count raised and
    // the calling thread recorded, so concurrent callers update all three together; wrapping
    // happens after the lock is released.
    val provider = (_target as DatabaseHolder).database
    val state = provider.state
    val sQLiteDatabase: SQLiteDatabase = synchronized(state) {
      state.database = (state.helper as SQLiteOpenHelper).writableDatabase
      state.openCount++
      (state.threads as MutableSet<Thread>).add(Thread.currentThread())
      state.database as SQLiteDatabase
    }
    return provider.wrap(sQLiteDatabase)
  }

  fun resolveCount(): Int? {
    when (tag) {
      14 -> return (_target as CountHolder).count
      else -> { // 28
        val descriptor = _target as TypeDescriptor
        return com.google.android.play.core.appupdate.b_2.t(descriptor, descriptor.typeParams)
      }
    }
  }

  fun hasValidConsent(): Boolean? {
    when (tag) {
      15 -> return com.bumptech.glide.d_2.X0(_target as CheckTarget)
      else -> { // 19
        // Consent counts as valid for 604800000 ms, seven days, after the time stored as cmp_time
        // in the tt2_setting preferences; e.g. a stamp three days old returns true without asking
        // the consent manager. A missing stamp reads as 0, so the difference is the whole current
        // epoch time and canRequestAds decides.
        val currentTimeMillis: Long = System.currentTimeMillis()
        TTApp.instance
        val currentTimeMillis2: SharedPreferences =
          AppContext.application().getSharedPreferences("tt2_setting", 0)
        return if (currentTimeMillis - currentTimeMillis2.getLong("cmp_time", 0) < 604800000) {
          true
        } else {
          (_target as ConsentManager).consentInformation.canRequestAds()
        }
      }
    }
  }
}
