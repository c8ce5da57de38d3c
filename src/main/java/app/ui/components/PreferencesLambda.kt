/*
 * A callback that, when of is zero, calls ListUtils.save with the context and tag and returns
 * Unit; otherwise it returns the private SharedPreferences named tag.
 */
package app.ui.components

import android.content.Context
import android.content.SharedPreferences

import app.util.ListUtils

class PreferencesLambda(
    private val ctx: Context,
    private val of: Int,
    private val tag: String
) : () -> Any {

    override fun invoke(): Any {
        return when (of) {
            0 -> {
                ListUtils.save(ctx, tag)
                Unit
            }
            else -> ctx.getSharedPreferences(tag, Context.MODE_PRIVATE)
        }
    }
}
