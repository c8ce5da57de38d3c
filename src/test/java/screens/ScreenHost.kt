package screens

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.rules.ActivityScenarioRule
import app.browse.ComponentActivityRule
import org.junit.rules.RuleChain
import org.junit.rules.TestRule

/** Hosts a screen in ComponentActivity (registered first by [ComponentActivityRule]). */
fun screenHost(): AndroidComposeTestRule<ActivityScenarioRule<ComponentActivity>, ComponentActivity> =
    createAndroidComposeRule<ComponentActivity>()

/**
 * ComponentActivityRule is outermost, so it runs before the given rule starts the activity.
 */
fun withActivity(rule: TestRule): TestRule = RuleChain.outerRule(ComponentActivityRule()).around(rule)
