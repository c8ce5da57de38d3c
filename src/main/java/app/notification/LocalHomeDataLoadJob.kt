package app.notification

import com.dortanix.tgrthaber.domain.model.HomeData
import data.ContentRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the home data last saved by HomeDataDispatchJob, null when none was saved.
 */
class LocalHomeDataLoadJob(private val owner: ContentRepository) : suspend (CoroutineScope) -> HomeData? {
    /**
     * Implementing the suspend (CoroutineScope) -> HomeData? type lets this be passed wherever
     * such a lambda is expected.
     */
    override suspend fun invoke(scope: CoroutineScope): HomeData? = owner.bookmarkDao.getHomeData()
}
