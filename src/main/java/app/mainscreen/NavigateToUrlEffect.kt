/*
 * Turns an incoming link into at most one navigation step. The link is parsed, known tracking
 * parameters are removed and it is rebuilt from scheme, host and path; a parse failure leaves it
 * null. A non-null notification code takes precedence over the link. Otherwise only links under
 * the fixed https prefix navigate. The Dravanex, Live and Home branches also write the
 * destination's class name into the shared String state.
 */
package app.mainscreen

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.presentation.navgraph.Category
import com.dortanix.tgrthaber.presentation.navgraph.CozenKazanir
import com.dortanix.tgrthaber.presentation.navgraph.Home
import com.dortanix.tgrthaber.presentation.navgraph.Live
import com.dortanix.tgrthaber.presentation.navgraph.News
import com.dortanix.tgrthaber.presentation.navgraph.Dravanex
import com.dortanix.tgrthaber.presentation.navgraph.Web
import com.dortanix.tgrthaber.presentation.navgraph.NorsaTec
import java.net.URL
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

suspend fun NavigateToUrlEffect(
    dispatchedUrl: String?,
    selectedItem: Ref.ObjectRef<*>,
    dispatchedNotificationHashCode: String?,
    currentDeepLink: String?,
    navController: NavHostController
) {
        // Null or empty input skips parsing; URL throws on malformed input or an unknown protocol,
        // and the catch turns that into null.
        val currentUrl = if (dispatchedUrl == null || dispatchedUrl.isEmpty())
            null
        else
            try {
                val initUrl = URL(dispatchedUrl)

                //region İzleme parametrelerini temizle
                val trackingMetaParamPtn = Pattern.compile("([&?])(fbclid|utm_[a-z]+|s|ref|gclid|msclkid|igshid|twclid|_hsenc|_hsmi)=([^&]+)")
                // Each match is removed together with its preceding separator; matching is
                // case-sensitive, so an upper-case UTM_SOURCE stays.
                val trackingMetaParamRemovedUrl = trackingMetaParamPtn.matcher(initUrl.toString()).replaceAll("")
                val refinedInitUrl = URL(trackingMetaParamRemovedUrl)
                //endregion
                val url = "${refinedInitUrl.protocol}://${refinedInitUrl.host}${refinedInitUrl.path}" // remove query parameters
                url
            } catch (e: Exception) {
                null
            }

        val selectedState = selectedItem.element as MutableState<String>

        //region Başlatıcı Url Eşleyici
        when {
            // A non-null code wins even without "cozen-kazanir"; then nothing navigates, whatever
            // the link.
            dispatchedNotificationHashCode != null -> {
                if (dispatchedNotificationHashCode.contains("cozen-kazanir")) {
                    navController.navigate(CozenKazanir)
                }
            }

            currentUrl != null && currentUrl.startsWith("https://www.newsapp.example/") -> {
                when {
                    currentUrl != "https://www.newsapp.example/" -> {
                        // The slug is whatever follows the prefix; a slash anywhere marks a
                        // category, so "a/b" and "a/" count while "a" does not.
                        val slug = currentUrl.removePrefix("https://www.newsapp.example/")
                        val isCategory = slug.contains("/")
                        when {
                            // Widget dışından gelen bağlantılar başlıksız web sayfasında açılır
                            currentDeepLink != "widget" -> {
                                val webUrl = if (currentUrl.contains("?")) "$currentUrl&noheader=1" else "$currentUrl?noheader=1"
                                navController.navigate(Web(webUrl))
                            }
                            // This and every later branch run only when currentDeepLink equals
                            // "widget".
                            !isCategory -> {
                                when {
                                    // Substring tests run in order, so a slug containing both
                                    // "son-dakika" and "canli" goes to Dravanex.
                                    slug.contains("son-dakika") -> {
                                        navController.navigate(Dravanex)
                                        val navSd = Dravanex::class.java.name
                                        selectedState.value = navSd
                                    }
                                    slug.contains("canli") -> {
                                        navController.navigate(Live("https://www.newsapp.example/canli?response_type=json&is_mobile=1&new_type=1"))
                                        val navLv = Live::class.java.name
                                        selectedState.value = navLv
                                    }
                                    else -> {
                                        // Other single-segment slugs open as Category with the
                                        // JSON query appended, leaving the selected item
                                        // unchanged.
                                        navController.navigate(Category("$currentUrl?response_type=json&new_type=1&is_mobile=1&fields=label,seo,image,advertisement_image,writer,image_transparent,intro,intro_video_file,title_list,release_date,updated_at,widget_title,id,title_entry,source,description,title_short,title_alias,title,direct_link,clean_spotlight"))
                                    }

                                }

                            }
                            // A multi-segment slug containing both "yazarlar" and "kose-yazilari"
                            // opens as Category, since this test comes first.
                            slug.contains("yazarlar") -> navController.navigate(Category("$currentUrl?response_type=json&new_type=1&is_mobile=1&fields=label,seo,image,advertisement_image,writer,image_transparent,intro,intro_video_file,title_list,release_date,updated_at,widget_title,id,title_entry,source,description,title_short,title_alias,title,direct_link,clean_spotlight"))
                            slug.contains("kose-yazilari") -> navController.navigate(NorsaTec("$currentUrl?response_type=json&new_type=1&is_mobile=1&fields=label,seo,image,advertisement_image,writer,image_transparent,intro,intro_video_file,title_list,release_date,updated_at,widget_title,id,title_entry,source,description,title_short,title_alias,title,direct_link,clean_spotlight"))

                            // Remaining category links go to Web if the link contains "mavikadin",
                            // otherwise to News with the plain link.
                            currentUrl.contains("mavikadin") -> navController.navigate(Web(currentUrl))
                            else -> navController.navigate(News(currentUrl))
                        }

                    }
                    else -> {
                        // The bare prefix means home: navigation and the reset to Home's class
                        // name happen only when the current route differs from Home's string form.
                        val currNav = navController.currentDestination?.route
                        val navHome = Home
                        when (currNav != navHome.toString()) {
                            true -> {
                                navController.navigate(Home)
                                val navHm = Home::class.java.name
                                selectedState.value = navHm
                            }
                            false -> {}
                        }
                    }
                }
            }
        }
        //endregion
}
