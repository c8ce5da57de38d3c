package screens

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.bumptech.glide.Glide
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/**
 * Hosts a screen in ComponentActivity (which the app's manifest doesn't name, so Robolectric's
 * package manager is told of it first); Glide's singleton is torn down after each test.
 */
fun screenHost(): AndroidComposeTestRule<ActivityScenarioRule<ComponentActivity>, ComponentActivity> =
    createAndroidComposeRule<ComponentActivity>()

fun withActivity(rule: TestRule): TestRule = RuleChain.outerRule(object : TestRule {
    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            try {
                base.evaluate()
            } finally {
                Glide.tearDown()
            }
        }
    }
}).around(rule)
