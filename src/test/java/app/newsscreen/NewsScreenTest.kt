package app.newsscreen

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.dortanix.tgrthaber.presentation.navgraph.News
import androidx.test.core.app.ApplicationProvider
import app.browse.ComponentActivityRule
import app.di.AppModule
import app.notification.FetchBookmarksAction
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel
import com.dortanix.tgrthaber.presentation.newsscreen.NewsScreenViewModel
import com.dortanix.tgrthaber.presentation.norsatec.NorsaTecViewModel
import com.dortanix.tgrthaber.presentation.textsizescreen.TextSizeViewModel
import data.ContentRepository
import data.StandInServer
import com.dortanix.tgrthaber.domain.model.CommentRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import app.common.ui.appendStyledText
import org.jsoup.Jsoup

/**
 * A bare Application runs instead of the app's own, so nothing sets up the view models; setUp
 * builds each one by hand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInServer()).around(ComponentActivityRule()).around(compose)

    private val url = "/gundem/kentte-yeni-metro-hatti-acildi-101"
    private val body = "Uzun süredir beklenen metro hattı bugün törenle hizmete girdi."
    private lateinit var remote: ContentRepository
    private lateinit var local: ContentRepository
    private lateinit var newsViewModel: NewsScreenViewModel
    private lateinit var navController: NavHostController

    @Before
    fun setUp() {
        remote = ContentRepository(AppModule.provideApiService(AppModule.provideOkHttpClient()))
        local = ContentRepository(AppModule.provideBookmarkDao(AppModule.provideBookmarkDatabase(app)))
        // The first News entry uses this view model, so tests can read its state and call its
        // actions directly.
        newsViewModel = NewsScreenViewModel(remote, local, FirebaseViewModel(), app)
        // NewsDetail calls hiltViewModel<TextSizeViewModel>(): with no Hilt here, it finds the one already in the store.
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        // The returned instance is unused. The call only puts a TextSizeViewModel into owner's
        // store, where the lookup inside NewsScreen finds it.
        ViewModelProvider(owner, viewModelFactory { initializer { TextSizeViewModel(app) } })[TextSizeViewModel::class.java]
        compose.setContent {
            navController = rememberNavController()
            val scope = rememberCoroutineScope()
            // The News destination as NavGraph has it; each entry gets its own view models, as from hiltViewModel().
            NavHost(navController, startDestination = News(url)) {
                composable<News> { entry ->
                    val viewModel = remember { if (entry.toRoute<News>().seo == url) newsViewModel else NewsScreenViewModel(remote, local, FirebaseViewModel(), app) }
                    // Only NewsScreen sees owner as its store owner, so only its view model
                    // lookups resolve from the store filled above.
                    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                        NewsScreen(
                            scope, entry.toRoute<News>().seo, navController, viewModel,
                            NorsaTecViewModel(remote, FirebaseViewModel()), BookmarkScreenViewModel(local)
                        )
                    }
                }
            }
        }
        // Every test starts from a loaded article: setup waits up to 10 s until the server's body
        // text is on screen.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(body)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun openingAnArticleShowsTheServersText() {
        compose.onNodeWithText("Kentte yeni metro hattı açıldı").assertExists()
        compose.onNodeWithText(body).assertExists()
    }

    @Test
    fun aRelatedArticleOpensInTurn() {
        // The related card lies below the body, so it is scrolled into view before the click.
        compose.onNodeWithText("Tarihi çarşıda restorasyon tamamlandı").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("İki yıl süren restorasyonun ardından çarşı açıldı.")).fetchSemanticsNodes().isNotEmpty() }
        // The top entry's route must carry the related article's seo, which shows a new News
        // destination was pushed.
        assertEquals("/gundem/tarihi-carsida-restorasyon-tamamlandi-104", navController.currentBackStackEntry!!.toRoute<News>().seo)
    }

    @Test
    fun aPostedCommentIsSentAndComesBack() {
        // Fields are matched by their shown text together with a SetText action, so a plain label
        // with the same words is not picked.
        compose.onNode(hasSetTextAction() and hasText("Ad Soyad")).performScrollTo().performTextInput("Ayşe")
        compose.onNode(hasSetTextAction() and hasText("Yorum")).performScrollTo().performTextInput("Hayırlı olsun")
        compose.onNodeWithText("Yorumu Gönder").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Başarılı!")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Tamam").performClick()
        // The read-back waits until the success dialog has gone, so it runs after the whole post
        // flow has finished.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Başarılı!")).fetchSemanticsNodes().isEmpty() }

        // The comment counts as sent only if the server now lists it under the article.
        val reviews = runBlocking { remote.apiService.getArticleDetail(url).body()!!.data!!.article!!.reviews!! }
        assertTrue(reviews.any { it.memberName == "Ayşe" && it.text == "Hayırlı olsun" })
    }

    @Test
    fun aReplyIsSentAndComesBack() {
        // This calls the reply path without the UI, on a Default-dispatcher scope, and polls
        // commentSuccess instead of waiting for a dialog.
        NewsScreenActions(CoroutineScope(Dispatchers.Default), newsViewModel, 2)(CommentRequest("1", "101", "Katılıyorum", "Ali"))
        compose.waitUntil(10_000) { newsViewModel.state.value.commentSuccess == true }
        val reviews = runBlocking { remote.apiService.getArticleDetail(url).body()!!.data!!.article!!.reviews!! }
        assertTrue(reviews.any { it.memberName == "Ali" && it.text == "Katılıyorum" })
    }

    @Test
    fun aCommentOnAWritersArticleIsSent() {
        val writerViewModel = NorsaTecViewModel(remote, FirebaseViewModel())
        NorsaTecActions(CoroutineScope(Dispatchers.Default), writerViewModel, 0)(CommentRequest("0", "101", "Kalemine sağlık", "Can"))
        compose.waitUntil(10_000) { writerViewModel.state.value.commentSuccess == true }
        // The message checked is the one the view model stored when the send succeeded.
        assertEquals("Yorumunuz alındı", writerViewModel.state.value.commentMessage)
    }

    @Test
    fun aCommentWithNoNameIsRefused() {
        // The name field is left empty on purpose.
        compose.onNode(hasSetTextAction() and hasText("Yorum")).performScrollTo().performTextInput("Hayırlı olsun")
        compose.onNodeWithText("Yorumu Gönder").performScrollTo().performClick()
        // The refusal is asserted without waiting, so it must appear before any request.
        compose.onNodeWithText("Yorum yapan adı boş geçilemez.").assertExists()
        val reviews = runBlocking { remote.apiService.getArticleDetail(url).body()!!.data!!.article!!.reviews!! }
        // The server must not have received the comment either.
        assertTrue(reviews.none { it.text == "Hayırlı olsun" })
    }

    @Test
    fun bookmarkGoesOnAndOff() {
        // The toggle runs in viewModelScope, on the main looper.
        fun bookmarkedIds() = ShadowLooper.idleMainLooper().let { runBlocking { FetchBookmarksAction(local)() }.map { it.id } }
        compose.onNodeWithContentDescription("Haberi favorilere ekle").performClick()
        // The same button toggles: the first click stores article id 101, and the second click
        // empties the table again.
        compose.waitUntil(10_000) { bookmarkedIds() == listOf(101) }
        compose.onNodeWithContentDescription("Haberi favorilere ekle").performClick()
        compose.waitUntil(10_000) { bookmarkedIds().isEmpty() }
    }

    @Test
    fun shareSendsTheArticleLinkToTheChosenApp() {
        compose.onNodeWithContentDescription("WhatsApp ile paylaş").performClick()
        // Robolectric records started activities instead of launching them; this takes the last
        // one the application started.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, intent.action)
        // The intent is aimed at one app by its package, and its text must end with the article's
        // path.
        assertEquals("com.whatsapp", intent.`package`)
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(url))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text layout, so the tap lands on the link's letters
    fun aLinkInTheBodyOpensOutsideTheApp() {
        // The tap lands 10 px right of the node's left edge at mid-height, on the first letters of
        // the text, where the link sits.
        compose.onNodeWithText("Hat haritası").performScrollTo().performTouchInput { click(centerLeft + Offset(10f, 0f)) }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.belediye.example/metro", intent.dataString)
    }

    @Test
    fun aLinkInsideAParagraphKeepsItsAddress() {
        val paragraph = Jsoup.parse("<p>Ayrıntılar <a href=\"https://www.belediye.example/metro\">burada</a>.</p>").selectFirst("p")!!
        val text = buildAnnotatedString { appendStyledText(paragraph, this, Color.Red) }
        // The href must become exactly one "URL" string annotation, with the address unchanged.
        assertEquals(listOf("https://www.belediye.example/metro"), text.getStringAnnotations("URL", 0, text.length).map { it.item })
    }

    @Test
    fun statisticsAreSentOnOpen() {
        // Statistics leave no trace on screen, so the test watches the log that Robolectric
        // captured under the AppLogger tag.
        compose.waitUntil(10_000) {
            ShadowLog.getLogsForTag("AppLogger").any { it.msg.startsWith("Stats sent successfully") }
        }
    }
}
