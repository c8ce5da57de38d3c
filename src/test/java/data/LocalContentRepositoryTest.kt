package data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.AppModule
import app.notification.AddBookmarkAction
import app.notification.FetchBookmarksAction
import app.notification.RemoveBookmarkAction
import com.dortanix.tgrthaber.domain.model.Image
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.domain.model.NotificationItem
import com.dortanix.tgrthaber.domain.model.Writer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalContentRepositoryTest {
    /**
     * Built from AppModule's providers, so the test uses the same database and DAO the app gets.
     */
    private val repository = ContentRepository(
        AppModule.provideBookmarkDao(AppModule.provideBookmarkDatabase(ApplicationProvider.getApplicationContext()))
    )

    @Test
    fun bookmarkIsSavedReadAndDeleted() = runBlocking {
        val item = ItemA(
            id = 7, title = "Derbide kazanan çıkmadı", seo = "/spor/derbi-7", release_date = 1745672400,
            image = Image(original = "/images/7.jpg"), writer = Writer(id = 2, name = "Mehmet Yıldız")
        )
        AddBookmarkAction(repository)(item)
        // The item read back equals the saved one, image and writer included.
        assertEquals(listOf(item), FetchBookmarksAction(repository)())

        RemoveBookmarkAction(repository)(item)
        // After removal the list is empty, not just missing this id.
        assertEquals(emptyList<ItemA>(), FetchBookmarksAction(repository)())
    }

    @Test
    fun notificationTopicsAreSavedAndRead() = runBlocking {
        // One topic on, one off, and a null field, so both status values and the null must survive
        // storage.
        val topics = listOf(NotificationItem(1, "Spor", "spor", null, true), NotificationItem(2, "Ekonomi", "ekonomi", null, false))
        repository.saveNotificationItems(topics)
        assertEquals(topics, repository.getNotificationItems())
    }
}
