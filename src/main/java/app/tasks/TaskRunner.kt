/*
 * Runs one of many unrelated small jobs from a single Runnable. The job is picked by the integer
 * kind given at construction, and target is cast to the type that job expects. A caller builds a
 * TaskRunner and hands it to an executor, handler or future listener, and run() then does the work
 * inline. Some kinds pass work on: kind 20 registers a new TaskRunner of kind 21 on its result
 * future, and kind 17 starts two token requests whose combined outcome goes to listener objects. A
 * target whose type does not match its kind fails with a ClassCastException when run() executes.
 */
package app.tasks

import activity.DeferredRunner
import activity.ProcessHelper
import ads.client.PreferenceSaver
import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.os.Trace
import android.util.Log
import android.webkit.WebView
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.core.app.h_2
import androidx.core.app.i_2
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.preload.PreloadMediaSource
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.work.constraints.ConstraintsInput
import app.work.constraints.TaskCompletionSource
import app.constraints.TokenCallback
import app.constraints.WorkConstraintsTracker
import app.util.ListUtils
import com.google.android.gms.internal.ads.au
import com.google.android.gms.internal.ads.em
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import common.SimpleExecutor
import connection.ConnectionState
import connection.PersistentConnection
import controls.RefreshTask
import controls.Toggle
import deferred.DeferredProvider
import delegation.DelegateRunnable
import delegation.WorkerTags
import emoji.FontRequestEmojiCompatConfig
import emoji.LoadedMetadata
import executors.WorkManagerTaskExecutor
import futures.Cancellation
import handlers.ClientSession
import handlers.TokenListener
import listeners.FailureListener
import listeners.TaskQueue
import loader.LoaderCallback
import metareader.MetadataReader
import model.WorkSpecDaoImpl
import runnables.Callback
import savedstate.CommentFieldLambdas
import savedstate.SavedStateHolder
import sheets.HideRunnable
import text.Strings
import tracking.ConstraintJobs
import typeface.TypefaceCompat
import usermeta.KeySyncTask
import usermeta.KeysHolder
import usermeta.UserIdHolder
import worker.Failure
import worker.Logger2
import worker.Retry
import workmanager.WorkManagerImpl
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.ScheduledExecutorService
import kotlinx.coroutines.Job

/**
 * Runnable that performs one of several small tasks on [target], chosen by [kind].
 */
class TaskRunner(val target: Any, val kind: Int): Runnable {

    /**
     * Both boolean arguments are ignored, and this constructor always selects kind 17, the
     * token-fetch path, for the connection.
     */
    constructor(connection: PersistentConnection, ignoredFirst: Boolean, ignoredSecond: Boolean) : this(connection, 17)

    /**
     * Every kind works through side effects on target or its collaborators. Any kind outside 0 to
     * 27 falls to the else branch, which requires a SavedStateHolder.
     */
    override fun run() {
        when(kind) {
            // Writes the queued items, each followed by the separator, to the preferences
            0 -> with(target as PreferenceSaver) {
                // Locking the deque stops other threads from changing it while the string is
                // built, and commit() also runs inside the lock, so the stored string matches the
                // deque at one moment. For example, items "a" and "b" with separator ";" store
                // "a;b;", with a trailing separator.
                synchronized(items as ArrayDeque<*>) {
                    (prefs as SharedPreferences).edit().putString(key as String, buildString { for (item in items as ArrayDeque<*>) { append(item as String); append(separator as String) } }).commit()
                }
            }
            1 -> with(target as IntentTimeoutTask) {
                // The warning carries the intent's action. Completing with null afterwards
                // releases anything waiting on completion, even though the intent was not fully
                // processed.
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${intent.action}" + " finishing.")
                completion.complete(null)
            }
            // No work is done here beyond enqueuing a Callback of kind 7 that wraps this session
            // on the session's queue.
            2 -> with(target as ClientSession)
                    { (queue as TaskQueue).enqueue(Callback(this, 7)) }
            3 -> with(target as UserIdHolder) {
                // A marked map means a change has not been saved yet. Reading userId and clearing
                // the mark under the same lock means only one run saves a given change, and the
                // save itself happens outside the lock. If the mark is already clear, nothing is
                // written.
                var go = false; var currentUserId: String? = null; synchronized(map) {
                    if (map.isMarked) {
                        currentUserId = userId
                        map.set(currentUserId, false)
                        go = true
                    }
                }
                if (go) store.save(key, currentUserId)
            }

            4 -> with(target as KeySyncTask) {
                latch.set(null)
                var keys: Map<String, String>? = null
                // This follows the same mark-and-clear pattern as kind 3, but it locks on the task
                // itself. The keys are taken and the mark cleared together, and the store write to
                // destination happens only if a pending change was found.
                synchronized(this) {
                    if (cache.isMarked) {
                        keys = (cache.reference as KeysHolder).keys
                        cache.set(cache.reference as KeysHolder, false)
                    }
                }
                keys?.let { holder.store.save(holder.key, it, destination) }
            }

            5 -> with(target as CoroutineWorker) {
                // w is cancelled only when x currently holds a Cancellation; any other value
                // leaves it alone.
                if (x.value is Cancellation) w.cancel()
            }

            // Kinds 6, 7 and 8, like 11 to 14, 16, 21 and 25, only forward the target to a single
            // call on its own class.
            6 -> RippleHostView.a(target as RippleHostView)
            7 -> AndroidContentCaptureManager.a(target as AndroidContentCaptureManager)
            8 -> TextInputServiceAndroid.a(target as TextInputServiceAndroid)

            9 -> with(target as Activity) {
                // An activity that is already finishing is left alone.
                if (!isFinishing) {
                    val handler = i_2.g
                    val performMethod = i_2.f
                    val sdk = Build.VERSION.SDK_INT
                    // From SDK 28 the plain recreate() is used. Below that, the reflective path is
                    // tried only when the checks below pass, and on 26 and 27 only when
                    // performMethod is present.
                    if (sdk >= 28) {
                        recreate()
                    } else {
                        var recreated = false
                        // On API 26 and 27 the activity thread's method is invoked directly,
                        // otherwise recreate() is called while the lifecycle callbacks are registered.
                        if ((sdk != 26 && sdk != 27 || performMethod != null) && (i_2.e != null || i_2.d != null)) {
                            try {
                                val token = i_2.c.get(this)
                                if (token != null) {
                                    val activityThread = i_2.b.get(this)
                                    if (activityThread != null) {
                                        val app = application
                                        val lifecycleCallback = h_2(this)
                                        // The callback is registered before recreating. The task
                                        // built from the application and the callback is posted in
                                        // finally, so it is queued even if the recreate step
                                        // throws.
                                        app.registerActivityLifecycleCallbacks(lifecycleCallback)
                                        handler.post(com.google.common.util.concurrent.v_2(lifecycleCallback, token, 28))
                                        try {
                                            if (sdk == 26 || sdk == 27) {
                                                // The token and activityThread read from this
                                                // activity are passed along with fixed placeholder
                                                // arguments.
                                                performMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                            } else {
                                                recreate()
                                            }
                                        } finally {
                                            handler.post(au(app, lifecycleCallback, 26))
                                        }
                                        // recreated becomes true only after the whole reflective
                                        // block completes. Any Throwable leaves it false, so the
                                        // check below still calls recreate().
                                        recreated = true
                                    }
                                }
                            } catch (t: Throwable) {
                                // Falls back to a plain recreate() below.
                            }
                        }
                        if (!recreated) recreate()
                    }
                }
            }

            // Moves the lifecycle to paused and then to stopped once the counters are zero
            10 -> with(target as androidx.lifecycle.P_2) {
                // ON_PAUSE is dispatched only when e is zero, and that also sets i. ON_STOP needs
                // both c at zero and i set, so stop is never dispatched unless pause was
                // dispatched in this run or an earlier one.
                val registry = x
                if (e == 0) {
                    i = true
                    registry.e(androidx.lifecycle.q_2.ON_PAUSE)
                }
                if (c == 0 && i) {
                    registry.e(androidx.lifecycle.q_2.ON_STOP)
                    v = true
                }
            }

            11 -> DefaultAnalyticsCollector.Q(target as DefaultAnalyticsCollector)

            12 -> PreloadMediaSource.b(target as PreloadMediaSource)

            13 -> CompositingVideoSinkProvider.c(target as CompositingVideoSinkProvider)

            14 -> with(target as CarouselLayoutManager) { g0() }

            // Runs the pending task once and clears it
            15 -> with(target as DeferredRunner) {
                // pending is cleared only after run() returns. If the task throws, pending stays
                // set and a later run tries it again.
                val task = pending
                if (task != null) { task.run(); pending = null }
            }
            16 -> ProcessHelper.flush(target as ProcessHelper)
            17 -> {
                val self = target as PersistentConnection
                val cb = self.executorService
                val log = self.logger

                // The call receives the Disconnected test and a message naming the current state.
                // The state then moves to GettingToken before any token is requested.
                com.bumptech.glide.c_2.k(self.connectionState == ConnectionState.Disconnected, "Not in disconnected state: %s", self.connectionState)
                self.connectionState = ConnectionState.GettingToken

                // The counter is bumped and this attempt's number is kept for the listeners. For
                // example, if a second run starts before results arrive, it gets 2 while the first
                // run's listeners still hold 1.
                val latestGettingTokenAttempt = ++self.currentGetTokenAttempt
                val tasks = arrayOfNulls<ConstraintsInput<*>>(2)

                val prfTask = TaskCompletionSource<Void>()
                    .also { log.log("Trying to fetch auth token", null) }
                val authProvider = self.authTokenProvider as TokenProviderAdapter
                (authProvider.provider as DeferredProvider).whenAvailable(em(authProvider.executor as ScheduledExecutorService, TokenCallback(prfTask, 1), 16))
                val prfToken = prfTask.task
                tasks[0] = prfToken

                val appPrfTask = TaskCompletionSource<Void>()
                    .also { log.log("Trying to fetch app check token", null) }
                val appCheckProvider = self.appCheckTokenProvider as TokenProviderAdapter
                (appCheckProvider.provider as DeferredProvider).whenAvailable(em(appCheckProvider.executor as ScheduledExecutorService, TokenCallback(appPrfTask, 2), 16))
                val appCheckToken = appPrfTask.task
                tasks[1] = appCheckToken

                // Both tokens are handled together once both tasks finish
                ListUtils.whenAll(Arrays.asList(*tasks)).apply {
                    // Both listeners run on executorService and receive the attempt number. Only
                    // the success listener also gets the two token tasks, so it can read each
                    // result.
                    onSuccess(cb, TokenListener(self, latestGettingTokenAttempt, prfToken, appCheckToken))
                    onFailure(cb, FailureListener(self, latestGettingTokenAttempt))
                }
            }
            18 -> with(target as WebView) {
                // A fixed page is loaded into this web view.
                loadUrl("https://www.newsportal.example")
            }
            19 -> with(target as TokenCallback) {
                // Setting the result releases whatever waits on completion, such as the token
                // tasks started by kind 17.
                when (mode) {
                    1 -> { completion.setResult(null) }
                    else -> { completion.setResult(null) }
                }
            }

            20 -> with(target as ConstraintTrackingWorker) {
                // If the result future already holds a Cancellation, nothing below runs.
                if (z.value !is Cancellation) {
                    val workerClassName =
                        inputData.keyValueMap["androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"] as? String

                    val log = Logger2.get()
                    if (workerClassName.isNullOrEmpty()) {
                        log.warning(WorkerTags.TAG, "No worker to delegate to.")
                        z.set(Failure())
                        return@with
                    }
                    I = workerFactory.createWorkerWithDefaultFallback(
                        applicationContext, workerClassName, w
                    )
                    // If the factory returns null, the work also ends with Failure and no
                    // constraints are checked.
                    if (I == null) {
                        log.info(WorkerTags.TAG, "No worker to delegate to.")
                        z.set(Failure())
                        return@with
                    }

                    val workManager = WorkManagerImpl.getInstance(applicationContext)
                    val workSpecDao = workManager.workDatabase.h()

                    // Get pre requisite information from the DB.
                    val workSpec = (workSpecDao as WorkSpecDaoImpl).getWorkSpec(id.toString())
                    // If no stored spec exists for this worker's id, the work ends with Failure.
                    if (workSpec == null) {
                        z.set(Failure())
                        return@with
                    }

                    val trackers = workManager.trackers
                    val constraintsController = WorkConstraintsTracker(trackers)

                    val mTaskExecutor = workManager.workTaskExecutor as WorkManagerTaskExecutor
                    val dispatcher = mTaskExecutor.getTaskCoroutineDispatcher()
                    // Constraint tracking is started with this worker before the immediate check
                    // below.
                    val job = ConstraintJobs.trackConstraints(constraintsController, workSpec, dispatcher, this)

                    // A kind-21 TaskRunner is registered on z, so the tracking job is passed to
                    // ConstraintTrackingWorker.a once z completes, whatever the outcome.
                    z.addListener(TaskRunner(job, 21), SimpleExecutor(4))

                    // If the constraints are unmet right now, Retry is set and the delegate never
                    // starts.
                    if (!constraintsController.meetsConstraints(workSpec)) {
                        log.info(
                            WorkerTags.TAG, "Constraints not met for delegate $workerClassName. Requesting retry."
                        )
                        z.set(Retry())
                        return@with
                    }

                    log.info(WorkerTags.TAG, "Constraints met for delegate $workerClassName")

                    // Wrapping the delegate in a try-catch, as user code in a Worker implementation could throw.
                    try {
                        val future = I!!.startWork()
                        // The delegate's future is watched by a DelegateRunnable on
                        // backgroundExecutor, which handles its outcome.
                        future.addListener(DelegateRunnable(this, future, 0), backgroundExecutor)
                    } catch (throwable: Throwable) {
                        log.error(WorkerTags.TAG, Strings.concat("Delegated worker ", workerClassName, " threw exception in startWork."), throwable)
                        // Under the lock on x, a true y leads to Retry and anything else to
                        // Failure.
                        synchronized(x) {
                            if (y) {
                                log.info(WorkerTags.TAG, "Constraints were unmet, Retrying.")
                                z.set(Retry())
                            } else {
                                z.set(Failure())
                            }
                        }
                    }
                }
            }
            21 -> ConstraintTrackingWorker.a(target as Job)
            // Loads the emoji font and reports the metadata or the failure to the callback
            22 -> with(target as FontRequestEmojiCompatConfig)
                {
                    // If the callback is already null, checked under the lock, the font is never
                    // loaded.
                    synchronized(lock) {
                        if (callback == null) return@with
                    }
                    try {
                        val result = load()
                        val code = result.resultCode
                        if (code == 2) {
                            synchronized(lock) {}
                        }
                        // Any nonzero result code throws here. The catch below reports it through
                        // onFailed.
                        if (code != 0) {
                            throw RuntimeException("fetchFonts result is not OK. ($code)")
                        }
                        val metadata = try {
                            // The two trace sections are nested. Each endSection sits in a
                            // finally, so every begin is paired with an end even when building the
                            // typeface or reading the metadata throws.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                            val font = TypefaceCompat.impl.createFromFontInfo(context, arrayOf(result), 0)
                            val fontBuffer = LoaderCallback.readBuffer(context, result.uri)
                            // A missing buffer or typeface is turned into an exception, which is
                            // reported as a failure.
                            if (fontBuffer == null || font == null) {
                                throw RuntimeException("Unable to open file.")
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                                LoadedMetadata(font, MetadataReader.read(fontBuffer))
                            } finally {
                                Trace.endSection()
                            }
                        } finally {
                            Trace.endSection()
                        }
                        // The callback is read again under the lock with a safe call, so a
                        // callback cleared in the meantime is skipped. cleanUp() runs on both the
                        // success and the failure paths.
                        synchronized(lock) {
                            callback?.onLoaded(metadata)
                        }
                        cleanUp()
                    } catch (t: Throwable) {
                        synchronized(lock) {
                            callback?.onFailed(t)
                        }
                        cleanUp()
                    }
                }

            23 -> with(target as HideRunnable) {
                // isPosted is cleared first, since this run has used up the posting.
                isPosted = false
                val behavior = sheet as SideSheetBehavior<*>
                val dragHelper = behavior.k
                // While the drag helper keeps settling, schedule is called again with the same
                // targetState. Once settling stops, the state is set only when behavior.i equals
                // 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    schedule(targetState)
                }
                else if (behavior.i == 2) {
                    behavior.setStateInternal(targetState)
                }
            }
            // The toggle is re-enabled unconditionally.
            24 -> (target as Toggle).setEnabled(true)
            25 -> RefreshTask.refresh(target as RefreshTask)
            26 -> with(target as TextInputLayout) { v.requestLayout() }

            27 -> CommentFieldLambdas.setViewsVisibility(target as ArrayList<*>, 4)
            else -> {
                with(target as SavedStateHolder) {
                    // The saved state is restored into the registry and then dropped, so a later
                    // run will not restore it a second time.
                    controller.stateRegistry.restore(state)
                    state = null
                }
            }
        }
    }

}
