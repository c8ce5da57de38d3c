/*
 * Turns a tapped drawer Link into a navigation. The first matching rule picks a destination, some
 * rules also rewrite the shared title state, and every branch then launches a coroutine that
 * closes the drawer. Because the class is a (Link) -> Unit, an instance can be handed straight to
 * DrawerBody as its click callback.
 */
package app.mainscreen

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.domain.model.Link
import com.dortanix.tgrthaber.presentation.navgraph.Category
import com.dortanix.tgrthaber.presentation.navgraph.CozenKazanir
import com.dortanix.tgrthaber.presentation.navgraph.Live
import com.dortanix.tgrthaber.presentation.navgraph.Dravanex
import com.dortanix.tgrthaber.presentation.navgraph.Web
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class LinkClickHandler(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val titleRef: Ref.ObjectRef<MutableState<String>>,
    private val scaffoldState: ScaffoldState,
    private val focusManager: FocusManager
) : (Link) -> Unit {
    override fun invoke(link: Link) {
        // Order matters: link_type is tested before titles, so a webview link titled "Son Dakika"
        // opens Web, not Dravanex.
        when {
            link.link_type == "webview" -> {
                navController.navigate(Web(link.link.toString()))
                // Navigation is issued first and the close runs in its own coroutine, so
                // navigation never waits for the drawer animation.
                scope.launch { CloseDrawerWebview(scaffoldState) }
            }

            link.title == "Son Dakika" -> {
                // Only this branch and the Live branch write the title, setting it to the
                // destination class's qualified name; other branches keep the previous title.
                titleRef.element.value = Dravanex::class.java.name
                navController.navigate(Dravanex)
                scope.launch { CloseDrawerDravaNex(scaffoldState) }
            }

            link.title == "Canlı Haber" || link.title == "Yayın Akışı" -> {
                titleRef.element.value = Live::class.java.name
                // Both titles lead to the same Live destination with a fixed URL; link.link is
                // ignored here.
                navController.navigate(Live("https://www.news.example/canli?response_type=json&is_mobile=1&new_type=1"))
                scope.launch { CloseDrawerLive(scaffoldState) }
            }

            link.title == "Çözen Kazanır" -> {
                navController.navigate(CozenKazanir)
                scope.launch {
                    ClearFocusAndCloseDrawer(
                        scaffoldState = scaffoldState,
                        focusManager = focusManager
                    )
                }
            }

            else -> {
                // Query parameters are appended as-is: link "X" becomes
                // "X?response_type=json&is_mobile=1&new_type=1&p=1".
                navController.navigate(Category("${link.link}?response_type=json&is_mobile=1&new_type=1&p=1"))
                scope.launch { CloseDrawerCategory(scaffoldState) }
            }
        }
    }
}
