package network

import android.content.Context

/** The application context, handed over by the konnectivity initializer at start-up. */
object NetworkContext {
    /**
     * Volatile, so a context set at start-up is seen by other threads.
     */
    @Volatile
    var context: Context? = null
        private set

    fun setAppContext(appContext: Context) {
        context = appContext
    }
}
