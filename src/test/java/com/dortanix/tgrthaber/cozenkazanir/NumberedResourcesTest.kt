package com.dortanix.tgrthaber.cozenkazanir

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The contest's screens name some resources by number (SoruView, RulesScreen, the title rows): each resolves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NumberedResourcesTest {
    @Test
    fun theContestsNumberedIconsAndColoursResolve() {
        val resources = ApplicationProvider.getApplicationContext<Application>().resources
        // Each lookup throws Resources.NotFoundException if the id isn't in the built resources;
        // that is the whole check.
        listOf(2131231129, 2131231125, 2131231172, 2131230857, 2131231164).forEach { resources.getDrawable(it, null) }
        resources.getColor(2131100466, null)
    }
}
