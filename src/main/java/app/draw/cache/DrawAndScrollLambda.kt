/*
 * Adapts a stored function to a two-argument call, with kind picking the behaviour. Kind 0 passes
 * the draw scope, the size, the target painter, and the holder's alpha and color filter to the
 * block. Any other kind turns both arguments into floats, moves the first by the current page's
 * start before passing it to the block, and then stores the second in the holder's float ref.
 */
package app.draw.cache

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import kotlin.Function
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import pager.PagerState2

class DrawAndScrollLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
   private val block: Function<*>
   private val target: Any?
   private val holder: Any?
   private val kind: Int

   constructor(block: Function<*>, target: Any?, holder: Any?, kind: Int) : super(2) {
      this.block = block
      this.target = target
      this.holder = holder
      this.kind = kind
   }

   override fun invoke(a: Any?, b: Any?): Any? {
      when (kind) {
         0 -> {
            // DrawScope, Size -> Unit
            val scope = a as DrawScope
            val size = b as Size
            @Suppress("UNCHECKED_CAST")
            val fn = block as ((DrawScope, Painter, Size, Any?, Any?) -> Unit)
            fn(scope, target as Painter, size, (holder as MainScreenState).alpha, holder.colorFilter)
            return Unit
         }
         else -> {
            // Float, Float -> Unit
            val offset = (a as Number).toFloat()
            val scrollOffset = (b as Number).toFloat()
            @Suppress("UNCHECKED_CAST")
            val fn = block as ((Float) -> Unit)
            val pagerState = target as PagerState2
            val info = pagerState.layoutPages[pagerState.pageIndex]
            val pageStart = info.page!!.toFloat() + pagerState.currentLayoutPageOffset
            // Example: page 2, layout page offset 0.5 and layout size 100 give pageStart 2.5, so
            // an offset of 300 becomes 300 - 250 = 50.
            fn(offset - pageStart * pagerState.layoutPages[pagerState.pageIndex].layoutSize)
            (holder as Ref.FloatRef).element = scrollOffset
            return Unit
         }
      }
   }
}
