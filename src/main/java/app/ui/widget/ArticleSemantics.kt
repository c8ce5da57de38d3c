/*
 * Runs one of twenty behaviours chosen by kind, casting target and argument to the types that
 * branch needs, so a mismatched pair throws ClassCastException. Branches set semantics
 * descriptions, build a web view and a player view, configure navigation, bridge completions,
 * render self-references, clamp colours and convert scroll deltas. Any kind outside 0 to 18 takes
 * the pager branch.
 */
package app.ui.widget

import android.view.View
import androidx.compose.ui.semantics.contentDescription
import app.data.CloseMessage
import app.model.FontData
import kotlin.jvm.internal.Lambda

// One Function1 body shared by several lambdas; `kind` selects which one this instance is.
class ArticleSemantics(val target: Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> run { (target as androidx.compose.runtime.MutableIntState).intValue = (value as androidx.compose.ui.unit.IntSize).width; Unit }
        // With no error the result must already be done; a cancellation cancels it, and any other
        // error is stored unwrapped to its cause when it has one.
        1 -> run { val e = value as Throwable?; val h = target as app.util.ResultHolder; when { e == null -> require(h.result.isDone); e is java.util.concurrent.CancellationException -> h.result.cancel(true); else -> h.result.setException(e.cause ?: e) }; Unit }
        // Drops any letter past the fifth, and any letter after the game is won or lost.
        2 -> run { val ch = value as Char; val vm = target as com.dortanix.tgrthaber.game.wordle.WordleViewModel; if (vm.currentGuess.value.size < 5 && !vm.gameWon.value && !vm.gameLost.value) vm.currentGuess.value = vm.currentGuess.value + ch; Unit }
        // Exposes the interceptor to page scripts under the name AndroidJSInterface.
        3 -> run { val ctx = value as android.content.Context; val w = android.webkit.WebView(ctx); val iface = target as app.common.ui.LinkInterceptor; w.settings.javaScriptEnabled = true; w.settings.domStorageEnabled = true; w.settings.cacheMode = android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK; w.settings.mediaPlaybackRequiresUserGesture = true; w.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE; w.settings.loadsImagesAutomatically = true; w.addJavascriptInterface(iface, "AndroidJSInterface"); w }
        4 -> run { val ctx = value as android.content.Context; val pv = androidx.media3.ui.PlayerView(ctx); pv.player = target as androidx.media3.exoplayer.ExoPlayer; pv.resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL; pv.contentDescription = "Canlı Yayın"; pv }
        5 -> run { (value as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = (target as com.dortanix.tgrthaber.domain.model.ItemA?)?.title_entry.toString(); Unit }
        // Pops back to the start destination while saving its state; single-top keeps a repeated
        // tap from stacking a copy of the same screen.
        6 -> run { val b = value as androidx.navigation.NavOptionsBuilder; val nc = target as androidx.navigation.NavController; nc.graph.startDestinationRoute?.let { b.popUpTo(it) { saveState = true } }; b.launchSingleTop = true; b.restoreState = true; Unit }
        7 -> run { (value as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = ((target as com.dortanix.tgrthaber.domain.model.RelatedNew?)?.title ?: "") + " Devamını oku"; Unit }
        8 -> run { (value as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = (target as com.dortanix.tgrthaber.domain.model.Program).start_time + " " + target.name; Unit }
        9 -> run { (value as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = (target as com.dortanix.tgrthaber.domain.model.Writer?)?.name.toString(); Unit }
        // Queues the failure before closing, and skips the close if the connection was never
        // initialized.
        10 -> run { val e = value as Throwable?; val f = target as app.data.DataStoreCore; e?.let { f.messages.offer(CloseMessage(it)) }; if (f.connection.isInitialized) (f.storageConnection as app.data.SqlConnection).close(); Unit }
        11 -> run { (value as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = "Yazı boyutu oranı: " + (target as FontData).fontScale; Unit }
        // Prints (this) in place of the target itself, so a container that holds itself doesn't
        // recurse.
        12 -> if (value !== target) value.toString() else "(this)"
        13 -> if (value !== target) value.toString() else "(this)"
        14 -> run { val me = value as Map.Entry<*, *>; val s = target as Collection<*>; s.contains(androidx.core.view.ViewCompat.getTransitionName(me.value as View)) }
        15 -> value == target
        // Clamps each component to its Oklab range: v2 is lightness in 0..1, v3 and v4 lie in
        // -0.5..0.5, and v1 is alpha in 0..1. For example, v3 = 0.7 becomes 0.5.
        16 -> run { val c = value as app.common.util.anim.ColorComponents; val cl = { v: Float, lf: Float, uf: Float -> kotlin.math.min(uf, kotlin.math.max(lf, v)) }; val r = cl(c.v2, 0f, 1f); val x = cl(c.v3, -0.5f, 0.5f); val y = cl(c.v4, -0.5f, 0.5f); val a = cl(c.v1, 0f, 1f); androidx.compose.ui.graphics.Color(r, x, y, a, androidx.compose.ui.graphics.colorspace.ColorSpaces.Oklab).convert(target as androidx.compose.ui.graphics.colorspace.ColorSpace) }
        17 -> run { val vv = value as app.common.util.anim.ValueAndVelocity; @Suppress("UNCHECKED_CAST") (target as (Any?, Any?) -> Unit).invoke(vv.value, (vv.velocityVector as app.common.util.anim.FloatVector).value); Unit }
        // Negates the delta going in and the result coming out to match the scroll scope's
        // direction: dx 10 scrolls by -10 and returns 10 when fully consumed. The branch below
        // works in page fractions instead: dy 50 on a 200-pixel page scrolls by -0.25 and scales
        // the result back by 200, and its require blocks a division by zero.
        18 -> run { val dx = (value as kotlin.Number).toFloat(); -(target as androidx.compose.foundation.gestures.ScrollScope).scrollBy(-dx) }
        else -> run { val dy = (value as kotlin.Number).toFloat(); val ps = target as pager.PagerScrollState; val size = ps.layoutPages[ps.currentPage].layoutSize; require(size > 0) { "Layout size for current item is 0" }; -pager.PagerScrollState.scrollByFraction(ps, -dy / size) * size }
    }
}
