/*
 * Keeps the state of a suspended call on y3_2 as a coroutine continuation. On resume it saves the
 * incoming result, marks the label and hands itself back to owner.a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components

import F.y3_2
import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextContinuation : ContinuationImpl {
    public constructor(owner: y3_2, completion: Continuation<Any?>?) : super(completion) {
        this.owner = owner
    }

    var context : Context? = null
    /**
     * Stays success(null) until invokeSuspend overwrites it on resume.
     */
    var result : Result<Any?> = Result.success(null)
    var label : Int = 0
    val owner : y3_2
    override public fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the suspend function that it is being resumed.
        this.label = this.label or Integer.MIN_VALUE
        return this.owner.a(0, this)
    }
}
