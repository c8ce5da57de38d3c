package com.dortanix.tgrthaber.game

import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import app.browse.ComponentActivityRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

/** createComposeRule() in one rule with [ComponentActivityRule], which registers its activity first. */
class ComposeHost(private val rule: ComposeContentTestRule = createComposeRule()) : ComposeContentTestRule by rule {
    /**
     * ComponentActivityRule wraps the compose rule's statement, so it registers its activity
     * before createComposeRule launches one.
     */
    override fun apply(base: Statement, description: Description): Statement =
        ComponentActivityRule().apply(rule.apply(base, description), description)
}
