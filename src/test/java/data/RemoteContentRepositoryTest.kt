package data

import android.app.Application
import app.di.AppModule
import com.dortanix.tgrthaber.domain.model.CommentRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteContentRepositoryTest {
    @get:Rule
    val server = StandInServer()

    private val repository = ContentRepository(AppModule.provideApiService(AppModule.provideOkHttpClient()))

    @Test
    fun homeDataHasWidgetsAndTopics() = runBlocking {
        val response = repository.apiService.fetchHomeData()
        assertTrue(response.status.isSuccess())
        // The home response must hold a widget with at least one item.
        assertTrue(response.data!!.widgets!!.first().data!!.items!!.isNotEmpty())
        assertEquals("son_dakika", response.data!!.notification_items!!.first().topic_name)
    }

    @Test
    fun articleDetailComesWithItsNeighbours() = runBlocking {
        // The article is addressed by its seo path.
        val response = repository.apiService.getArticleDetail("/ekonomi/dolar-haftaya-yatay-basladi-201")
        val data = response.body()!!.data!!
        assertEquals("Dolar haftaya yatay başladı", data.article!!.title)
        // Exactly one previous neighbour, id 202, comes back.
        assertEquals(listOf(202), data.previousArticles!!.map { it.id })
    }

    @Test
    fun searchFindsOnlyMatchingArticles() = runBlocking {
        val response = repository.apiService.search(
            query = "altın", page = 1, appName = "json", showDescription = 1, showContent = 1
        )
        val items = response.body()!!.widgets!!.first().data!!.items!!
        // Only article 202 matches; any other id in the result fails the check.
        assertEquals(listOf(202), items.map { it!!.id })
    }

    @Test
    fun postedCommentComesBackWithTheArticle() = runBlocking {
        val sent = repository.apiService.submitComment(
            CommentRequest(item_id = "102", comment = "Şemsiyeleri hazırlayalım", commenter_name = "Deniz")
        )
        assertEquals(true, sent.body()!!.success)

        // The comment sent for item 102 is looked for on that article's page, fetched by its slug.
        val page = repository.getPageBySlug("/hafta-sonu-yagmur-bekleniyor-102")
        val comments = page.data!!.widgets!!.first().data!!.info!!.comments!!
        // any rather than an exact list, since the page may already carry other comments.
        assertTrue(comments.any { it!!.commenter_name == "Deniz" && it.comment == "Şemsiyeleri hazırlayalım" })
    }
}
