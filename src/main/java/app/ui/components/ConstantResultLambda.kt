/*
 * A zero-argument function object whose fixed result depends on kind: 1 gives true, 0 and every
 * other value give Unit; the companion keeps three shared instances.
 */
package app.ui.components

class ConstantResultLambda(val kind: Int) : Function0<Any?> {
  override operator fun invoke(): Any? =
          when (kind) {
            0 -> Unit
            1 -> true
            else -> Unit
          }

  companion object {
    val unitProvider: Function0<Any?> = ConstantResultLambda(0)
    val trueProvider: Function0<Any?> = ConstantResultLambda(1)
    val fallbackProvider: Function0<Any?> = ConstantResultLambda(2)
  }
}
