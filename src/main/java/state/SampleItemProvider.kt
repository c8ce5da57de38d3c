package state

import app.model.AICategory
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.CategoryScoreItem
import com.dortanix.tgrthaber.domain.model.ItemA

/**
 * The app's shared values: a sample article for the composables' previews, the name of the
 * app-version preference, and whether the home page is to be loaded again.
 */
object SampleItemProvider {
    const val APP_VERSION = "app_version"

    /**
     * JvmField exposes item to Java as a plain static field, with no getter.
     */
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

    /**
     * sample and instance both return this same object.
     */
    val sample get() = this

    val instance get() = this

    fun getItem(): ItemA = item

    /** Read by the web view, which reloads its page once when this is set. */
    @set:JvmName("writeShouldLoadPage")
    var shouldLoadPage: Boolean = false

    /**
     * The property setter is renamed on the JVM so this method can keep the name setShouldLoadPage
     * without a signature clash.
     */
    fun setShouldLoadPage(value: Boolean) {
        shouldLoadPage = value
    }

    /** The reader's category scores, highest first (null until fetched); the ordered-news page reads them. */
    @set:JvmName("writeCategoryScore")
    var categoryScore: List<CategoryScoreItem>? = null

    /**
     * Same reason as setShouldLoadPage: the property setter is renamed to writeCategoryScore.
     */
    fun setCategoryScore(value: List<CategoryScoreItem>?) {
        categoryScore = value
    }

    /** The categories the ordered-news page can show, each with its colour. */
    val categoryScoreList = listOf(
        AICategory("Gündem", 50.0, R.drawable.baseline_local_fire_department_24),
        AICategory("Ekonomi", 50.0, R.drawable.baseline_currency_exchange_24),
        AICategory("Spor", 50.0, R.drawable.sports),
        AICategory("Politika", 50.0, R.drawable.outline_account_balance_24)
    )
}
