package com.dortanix.tgrthaber.game

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/**
 * createComposeRule() hosts the screen in ComponentActivity, which the app's manifest doesn't
 * name; Robolectric starts it once its package manager knows it. Glide's singleton would outlive
 * the test's application, so it is torn down after each test.
 */
class ComposeHost(private val rule: ComposeContentTestRule = createComposeRule()) : ComposeContentTestRule by rule {
    override fun apply(base: Statement, description: Description): Statement {
        val inner = rule.apply(base, description)
        return object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                try {
                    inner.evaluate()
                } finally {
                    Glide.tearDown()
                }
            }
        }
    }
}
