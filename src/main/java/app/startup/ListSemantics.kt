package app.startup

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import startup.StartupComponent

/**
 * The Hilt base of MainActivity (what the processor would generate): the activity's component
 * and the Hilt view-model factory.
 */
abstract class ListSemantics : ComponentActivity(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            // The flag makes this step run only once, even if the context becomes available again.
            if (!injected) {
                injected = true
                // The cast requires the activity component to implement StartupComponent;
                // otherwise startup throws ClassCastException.
                generatedComponent() as StartupComponent
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the default one so that Hilt view models receive their dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
