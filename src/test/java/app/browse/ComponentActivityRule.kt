package app.browse

import android.content.ComponentName
import androidx.activity.ComponentActivity
import com.bumptech.glide.Glide
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Registers ComponentActivity, which the app's manifest does not declare, so that
 * createComposeRule() can launch it; goes before the compose rule. Glide's singleton would
 * outlive the test's application, so it is torn down after each test.
 */
class ComponentActivityRule : ExternalResource() {
    /**
     * Runs before the compose rule launches its activity; without this registration that launch
     * fails, since the manifest lacks ComponentActivity.
     */
    override fun before() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }

    /**
     * ExternalResource calls after() whether the test passed or failed, so Glide never carries
     * into the next test.
     */
    override fun after() {
        Glide.tearDown()
    }
}
