package state

import com.dortanix.tgrthaber.domain.model.ItemA

/**
 * The app's shared values: a sample article for the composables' previews, the name of the
 * app-version preference, and whether the home page is to be loaded again.
 */
object SampleItemProvider {
    const val APP_VERSION = "app_version"

    @JvmField
    val item = ItemA(
        id = 1,
        title = "Örnek haber başlığı",
        title_short = "Örnek haber",
        intro = "Örnek haberin kısa özeti.",
        label = "Gündem",
        seo = "/gundem/ornek-haber-1",
        release_date = 1740225549,
    )

    val sample get() = this

    val instance get() = this

    fun getItem(): ItemA = item

    /** Read by the web view, which reloads its page once when this is set. */
    @set:JvmName("writeShouldLoadPage")
    var shouldLoadPage: Boolean = false

    fun setShouldLoadPage(value: Boolean) {
        shouldLoadPage = value
    }
}
