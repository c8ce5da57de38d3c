/*
 * Packs many unrelated deferred actions into one Runnable, so a single class can be posted to
 * executors, handlers or lifecycle callbacks. The caller supplies an untyped target, an untyped
 * payload and an integer type. run() casts both objects to the types that type's branch expects
 * and performs that one action. Branches share nothing but these three constructor values. A type
 * that does not match the objects passed shows up only at run time, as a ClassCastException.
 */
package app.tasks

import app.core.WorkTimeLimiter

import android.app.job.JobParameters
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Process
import android.os.StrictMode

import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.room.N_2

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.util.concurrent.F_2
import com.google.common.util.concurrent.z_2
import com.google.firebase.messaging.FirebaseMessaging

import app.work.constraints.TaskCompletionSource
import app.activity.BackDispatcher
import app.activity.BackDispatcherObserver
import app.activity.BaseActivity
import app.components.LazyCollection
import app.components.LazyHolder
import app.concurrent.PriorityThreadFactory
import app.concurrent.ResultFuture
import app.crash.CrashReporterCore
import app.crash.SessionController
import app.crash.metadata.EntriesWriter
import app.data.ChildEntry
import app.events.Event
import app.events.EventHandler
import app.fonts.FontRequestListener
import app.inject.ValueProvider
import app.reports.ReportQueue
import app.transport.DeliveryRuntime
import app.transport.priority.DeliveryPriority
import app.work.WorkLauncher
import app.work.WorkProcessor
import app.work.WorkToken
import app.work.WorkerWrapper
import app.work.controllers.ConstraintListener
import app.work.futures.Cancellation
import app.work.futures.WorkProgressResult
import app.work.model.WorkGenerationalId
import app.work.state.ConstraintsMet
import app.work.state.ConstraintsNotMet
import app.work.trackers.ConstraintTracker
import app.work.utils.ForegroundRunner

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/** Runnable that performs one of several small deferred actions, selected by [type]. */
class DispatchJob(val target: Any?, val payload: Any?, val type: Int) : Runnable {
    /**
     * Casts to generic types such as TaskCompletionSource<String> or List<String> are unchecked. A
     * wrong element type therefore fails later, where the value is used, not at the cast.
     */
    override fun run() {
        // Any type outside 0 to 28 falls into the else branch. That branch treats target as N_2
        // and payload as the Runnable, the reverse order of branch 24.
        when (type) {
            0 -> (target as GameWonDialogBody).handleIntent(payload as Intent)
            // The value of f.b(), or any Exception it throws, goes to the completion source, so
            // whoever waits on its task sees either the result or the failure. Errors are not
            // caught and propagate out of run.
            1 -> { val f = target as FirebaseMessaging; val t = payload as TaskCompletionSource<String>; try { t.setResult(f.b()) } catch (e: Exception) { t.setException(e) } }
            // Same completion pattern as branch 1, for a task whose result is a Void.
            2 -> { val f = target as CardGridContent; val t = payload as TaskCompletionSource<Void?>; try { t.setResult(f.execute()) } catch (e: Exception) { t.setException(e) } }
            // Passing false as the reschedule flag tells the job scheduler that this job is done
            // and should not be retried.
            3 -> (target as JobInfoSchedulerService).jobFinished(payload as JobParameters, false)
            4 -> (target as LazyHolder).set(payload as ValueProvider)
            // Under the collection's lock, a provider that arrives before values exists is queued
            // in pendingProviders. Once values is set, the provider is resolved at once with get()
            // and its value appended. The lock keeps this check-then-add consistent with other
            // code synchronizing on the same collection.
            5 -> { val p = payload as ValueProvider; synchronized(target as LazyCollection) { val values = target.values; if (values == null) target.pendingProviders.add(p) else values.add(p.get()) } }
            // target is a map entry whose key is the handler; the entry's value is not used.
            6 -> ((target as Map.Entry<*, *>).key as EventHandler).handle(payload as Event)
            // The thread priority and, if present, the StrictMode thread policy are applied to the
            // current thread before r runs, so r executes under them. Neither is restored
            // afterwards.
            7 -> { val e = target as PriorityThreadFactory; val r = payload as Runnable; Process.setThreadPriority(e.priority); e.threadPolicy?.let { StrictMode.setThreadPolicy(it) }; r.run() }
            // Same pattern as branch 1: a normal return is set on the future, and an Exception is
            // set as its failure.
            8 -> { val c = target as Callable<*>; val t = payload as ResultFuture; try { t.set(c.call()) } catch (e: Exception) { t.setException(e) } }
            9 -> (target as SessionController).updateSession(false, payload as String)
            10 -> (target as CrashReporterCore).metadata.setUserId(payload as String)
            11 -> (target as CrashReporterCore).metadata.setCustomKeys(payload as Map<String, String>)
            12 -> { val r = target as EntriesWriter; val l = payload as List<String>; r.store.writeEntries(r.key, l) }
            13 -> (target as FontRequestListener).onFontRetrieved(payload as Typeface)
            // Asks the runtime's uploader to upload, using the transport context raised to HIGHEST
            // priority. Any Exception is discarded. The latch is then counted down unless an Error
            // escapes, so a thread awaiting it is released whether or not the upload succeeded.
            14 -> { val c = target as ReportQueue; val l = payload as CountDownLatch; try { val e = c.transport.getTransportContext(); val priority = DeliveryPriority.HIGHEST; val context = e.withPriority(priority); DeliveryRuntime.getInstance().getUploader().upload(context, 1) } catch (ignored: Exception) {}; l.countDown() }
            // Tells every registered listener, under the processor's lock, that this id executed,
            // with false as the flag. DispatchTask branch 1 logs that same flag as reschedule.
            15 -> { val r = target as WorkProcessor; val id = payload as WorkGenerationalId; synchronized(r.lock) { for (l in r.listeners) l.onExecuted(id, false) } }
            // Propagates cancellation: if the wrapper's result future already holds a
            // Cancellation, f is cancelled with interruption allowed.
            16 -> { val w = target as WorkerWrapper; val f = payload as z_2<*>; if (w.resultFuture.value is Cancellation) f.cancel(true) }
            17 -> { val t = target as WorkTimeLimiter; val token = payload as WorkToken; (t.launcher as WorkLauncher).stopWork(token, 3) }
            // Branches 18 to 23 only forward target and payload to static methods of those library
            // classes. All of their work happens there.
            18 -> SimpleBasePlayer.p(target as SimpleBasePlayer, payload as z_2<*>)
            19 -> NetworkTypeObserver.a(target as NetworkTypeObserver, payload as NetworkTypeObserver.Listener)
            20 -> Util.b(target as F_2<*>, payload as z_2<*>)
            21 -> AudioRendererEventListener.EventDispatcher.l(target as AudioRendererEventListener.EventDispatcher, payload as String)
            22 -> DefaultAudioSink.b(target as AudioSink.Listener, payload as AudioSink.AudioTrackConfig)
            23 -> SphericalGLSurfaceView.b(target as SphericalGLSurfaceView, payload as SurfaceTexture)
            // r runs first, and i.a() is called in finally, so it runs even if r throws.
            24 -> { val r = target as Runnable; val i = payload as N_2; try { r.run() } finally { i.a() } }
            // Binds the dispatcher to the activity by adding an observer to that activity's
            // lifecycle.
            25 -> { val c = target as BaseActivity; val e = payload as BackDispatcher; c.getLifecycle().addObserver(BackDispatcherObserver(e, c)) }
            // The tracker's current state is read once per listener. A constrained controller
            // yields ConstraintsNotMet with its reason; otherwise the ConstraintsMet singleton is
            // sent. trySend does not suspend, so a full or closed channel drops the update instead
            // of blocking.
            26 -> { val l = target as List<ConstraintListener>; val e = payload as ConstraintTracker; for (c in l) { val s = e.currentState; val con = c.controller; val st = if (con.isConstrained(s)) ConstraintsNotMet(con.getReason()) else ConstraintsMet.INSTANCE; c.scope.channel.trySend(st) } }
            27 -> (target as TaskCompletionSource<Any?>).trySetResult(payload as ChildEntry)
            // If the runner's future is already cancelled, the progress result is cancelled too.
            // Otherwise it is chained via setFuture to the worker's asynchronous foreground info.
            28 -> { val t = target as ForegroundRunner; val r = payload as WorkProgressResult; if (t.future.value is Cancellation) r.cancel(true) else r.setFuture(t.worker.getForegroundInfoAsync()) }
            else -> { val i = target as N_2; val r = payload as Runnable; try { r.run() } finally { i.a() } }
        }
    }
}
