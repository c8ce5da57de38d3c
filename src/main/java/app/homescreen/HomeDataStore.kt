package app.homescreen

import com.dortanix.tgrthaber.domain.model.HomeData

/** The latest breaking-news data, kept for the breaking news bars of other screens. */
object HomeDataStore {
    @Volatile
    var homeData: HomeData? = null
        private set

    val instance get() = this

    /**
     * Without the JvmName, this function and the property's private setter would clash on the JVM.
     */
    @JvmName("storeHomeData")
    fun setHomeData(data: HomeData?) {
        homeData = data
    }
}
