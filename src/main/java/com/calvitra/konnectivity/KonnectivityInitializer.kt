/*
 * An androidx.startup initializer that hands the application context to NetworkContext and returns
 * it; it depends on no other initializer.
 */
package com.calvitra.konnectivity

import android.content.Context
import androidx.startup.Initializer
import network.NetworkContext

class KonnectivityInitializer : Initializer<Context> {
    override fun create(context: Context): Context {
        val appContext = context.applicationContext
        NetworkContext.setAppContext(appContext)
        return appContext
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
