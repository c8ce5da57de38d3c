/*
 * Uses the same dispatch scheme as DispatchJob, with a third untyped argument, extra. run() casts
 * target, payload and extra to what the chosen type expects and performs one action. Several
 * branches report completion, failure or outcome back to a completion source, callback or listener
 * set. Others forward straight to static helpers. A type that does not match the objects passed
 * fails only at run time, with a ClassCastException.
 */
package app.tasks

import android.content.Intent
import android.graphics.Rect
import android.view.View

import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener

import com.google.android.gms.internal.ads.tq
import com.google.common.util.concurrent.F_2
import com.google.common.util.concurrent.q_2
import com.google.common.util.concurrent.z_2
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler

import app.work.constraints.TaskCompletionSource
import app.config.ParameterListener
import app.emoji.AppContextHolder
import app.emoji.LoaderCallback
import app.emoji.text.ExecutorLoaderCallback
import app.emoji.text.FontMetadataLoader
import app.fragment.AnimationInfo
import app.fragment.EffectsController
import app.fragment.FragmentOperation
import app.fragment.LambdaHolder
import app.http.HttpCall
import app.http.HttpCallback
import app.http.HttpResponse
import app.logging.Logger
import app.storage.FileStorage
import app.work.WorkProcessor
import app.work.WorkerWrapper

import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor

/** Runnable that performs one of several small deferred actions, selected by [type]. */
class DispatchTask(val target: Any?, val payload: Any?, val extra: Any?, val type: Int) : Runnable {
    /**
     * Types outside 0 to 12 reach the else branch. It ends the view's transition on the effects
     * container, then marks the animation info complete.
     */
    override fun run() {
        when (type) {
            // The completion source is set to null in finally, so waiters are released even when
            // processIntent throws. The exception still propagates out of run.
            0 -> { val s = target as ContentRecomposeScope; val i = payload as Intent; val t = extra as TaskCompletionSource<Void?>; try { s.processIntent(i) } finally { t.setResult(null) } }
            // Reads the worker's Boolean outcome; an interrupted or failed get counts as true,
            // which is logged as reschedule. Under the lock, the worker is removed only if the map
            // still holds this same instance (an identity check), so a newer worker under the same
            // id survives. Every listener then receives the id and the flag. Example: if f failed
            // with ExecutionException, listeners get (id, true).
            1 -> { val r = target as WorkProcessor; val f = payload as z_2<*>; val w = extra as WorkerWrapper; val s = try { f.get() as Boolean } catch (ignored: InterruptedException) { true } catch (ignored: ExecutionException) { true }; synchronized(r.lock) { val id = w.workGenerationalId; val wid = id.workSpecId; if (r.getWorker(wid) === w) r.removeWorker(wid); Logger.get().debug(WorkProcessor.TAG, "${WorkProcessor::class.java.simpleName} $wid executed; reschedule = $s"); for (l in r.listeners) l.onExecuted(id, s) } }
            // Branches 2 to 7 forward their three arguments unchanged to static library helpers.
            2 -> Util.c(target as z_2<*>, payload as F_2<*>, extra as q_2<*>)
            3 -> Util.a(target as F_2<*>, payload as Runnable, extra)
            4 -> AudioRendererEventListener.EventDispatcher.h(target as AudioRendererEventListener.EventDispatcher, payload as Format, extra as DecoderReuseEvaluation)
            5 -> DrmSessionEventListener.EventDispatcher.e(target as DrmSessionEventListener.EventDispatcher, payload as DrmSessionEventListener, extra as Exception)
            6 -> MediaSourceEventListener.EventDispatcher.e(target as MediaSourceEventListener.EventDispatcher, payload as MediaSourceEventListener, extra as MediaLoadData)
            7 -> ConfigGetParameterHandler.a(target as ParameterListener, payload as String, extra as ConfigContainer)
            // A null storage becomes a RuntimeException. Otherwise the loader is given executor e
            // and loads through a callback wrapping m and e. Any Throwable, including that
            // exception, is reported to m.onFailed and shuts e down, so the pool is not left
            // running after a failed start.
            8 -> { val f = target as AppContextHolder; val m = payload as LoaderCallback; val e = extra as ThreadPoolExecutor; try { val set = FileStorage.create(f.context) ?: throw RuntimeException("EmojiCompat font provider not available on this device."); (set.getMetadataRepoLoader() as FontMetadataLoader).setExecutor(e); set.getMetadataRepoLoader().load(ExecutorLoaderCallback(m, e)) } catch (t: Throwable) { m.onFailed(t); e.shutdown() } }
            // Cancellation is checked at delivery time. If the call's transmitter was cancelled,
            // the callback gets onFailure with an IOException "Canceled" instead of the response
            // it would otherwise receive.
            9 -> { val c = target as tq; val cb = payload as HttpCallback; val r = extra as HttpResponse; val call = c.i as HttpCall; if (call.transmitter.isCanceled()) cb.onFailure(call, IOException("Canceled")) else cb.onResponse(call, r) }
            10 -> { val c = target as tq; val cb = payload as HttpCallback; val e = extra as Throwable; cb.onFailure(c.i as HttpCall, e) }
            // The final state is applied to the fragment's view only if the operation is still in
            // the list, and it is removed first. Running this twice, or after the list was
            // cleared, therefore does nothing.
            11 -> { val l = target as MutableList<FragmentOperation>; val e = payload as FragmentOperation; if (l.contains(e)) { l.remove(e); val v = e.getFragment().view; e.getFinalState().applyState(v) } }
            // target is ignored; only payload and extra are passed on.
            12 -> LambdaHolder.getBoundsOnScreen(payload as View, extra as Rect)
            else -> { val o = target as EffectsController; val v = payload as View; val c = extra as AnimationInfo; o.getContainer().endViewTransition(v); c.complete() }
        }
    }
}
