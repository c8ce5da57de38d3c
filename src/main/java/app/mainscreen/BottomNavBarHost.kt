/*
 * Draws the main screen's bottom navigation bar and turns taps on its items into navigation calls.
 * The selected route lives in a shared holder whose element is read as a MutableState of the route
 * string. Each tap navigates first and then writes the chosen route into that holder, so whoever
 * owns the holder sees the change. Icon and label colours follow a different source: an item is
 * tinted purple when its route equals the destination of the current back stack entry, and black
 * otherwise.
 */
package app.mainscreen

import app.ui.components.NavItem
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.presentation.navgraph.Home
import com.dortanix.tgrthaber.presentation.navgraph.Live
import com.dortanix.tgrthaber.presentation.navgraph.Notifications
import com.dortanix.tgrthaber.presentation.navgraph.OrderedNews
import com.dortanix.tgrthaber.presentation.navgraph.Dravanex
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Ref

/**
 * Holds no state of its own; everything it shows comes from the constructor arguments, and invoke
 * must run inside composition because it emits the bar.
 */
internal class BottomNavBarHost(
    private val hideBar: Boolean,
    private val visible: Boolean,
    private val items: List<NavItem>,
    private val routeState: Ref.ObjectRef<*>,
    private val entry: NavBackStackEntry?,
    private val navController: NavHostController,
) {
    /**
     * An item whose route matches none of the five branches below is still drawn, but tapping it
     * does nothing.
     */
    @Composable
    operator fun invoke() {
        // Both conditions must hold: hideBar being true or visible being false is enough to emit
        // nothing and reserve no space.
        if (!hideBar && visible) {
            // The selected flag below is worked out without looking at the item, so every item
            // gets the same value. It is true when the stored route equals the current destination
            // or equals "menu". The white indicator on the white container hides the selection
            // pill, which leaves the tint as the visible highlight.
            NavigationBar(
                modifier = Modifier.height(50.dp),
                containerColor = Color.White,
                content = {
                    items.forEach { item ->
                        NavigationBarItem(
                            selected = (routeState.element as MutableState<String?>).value == entry?.destination?.route || (routeState.element as MutableState<String?>).value == "menu",
                            onClick = {
                            when (item.route) {
                                // Home is the only branch without a guard, so tapping it while
                                // already on Home still navigates. With launchSingleTop this
                                // reuses the top copy instead of stacking another one.
                                Home::class.java.name -> {
                                    navController.navigate(Home) {
                                        // Popping to the graph's start destination clears
                                        // everything above it, so returning Home from any tab
                                        // leaves a short back stack.
                                        popUpTo(navController.graph.findStartDestination().id) {
                                            // The popped screens' state is dropped rather than
                                            // saved.
                                            saveState = false
                                        }
                                        launchSingleTop = true
                                        // restoreState can bring back only state saved by a
                                        // popUpTo with saveState true, and the pop above saves
                                        // none.
                                        restoreState = true
                                    }
                                    (routeState.element as MutableState<String?>).value = Home::class.java.name
                                }
                                Dravanex::class.java.name -> {
                                    // Comparing with the stored route stops a repeat tap on the
                                    // current tab from pushing a second copy. Unlike Home, these
                                    // branches push with no popUpTo, so each switch between tabs
                                    // adds to the back stack.
                                    if ((routeState.element as MutableState<String?>).value != Dravanex::class.java.name) {
                                        navController.navigate(Dravanex)
                                        (routeState.element as MutableState<String?>).value = Dravanex::class.java.name
                                    }
                                }
                                // This route is matched including its argument placeholder, so the
                                // live tab's item.route must carry the literal "/{seo}" suffix.
                                // The same suffixed string is then stored as the selected route.
                                Live::class.java.name+"/{seo}" -> {
                                    if ((routeState.element as MutableState<String?>).value != Live::class.java.name+"/{seo}") {
                                        // The live screen gets a fixed feed URL as its argument
                                        // rather than one taken from the item.
                                        navController.navigate(Live("https://www.news.example/canli?response_type=json&is_mobile=1&new_type=1"))
                                        (routeState.element as MutableState<String?>).value = Live::class.java.name+"/{seo}"
                                    }
                                }
                                Notifications::class.java.name -> {
                                    if ((routeState.element as MutableState<String?>).value != Notifications::class.java.name) {
                                        navController.navigate(Notifications)
                                        (routeState.element as MutableState<String?>).value = Notifications::class.java.name
                                    }
                                }
                                OrderedNews::class.java.name -> {
                                    if ((routeState.element as MutableState<String?>).value != OrderedNews::class.java.name) {
                                        navController.navigate(OrderedNews)
                                        (routeState.element as MutableState<String?>).value = OrderedNews::class.java.name
                                    }
                                }
                            }
                        },
                            icon = {
                            Icon(
                                painter = painterResource(item.icon),
                                contentDescription = item.name,
                                tint = if (item.route == entry?.destination?.route) colorResource(R.color.purple_theme) else colorResource(id = R.color.black),
                            )
                        },
                            label = {
                            Text(
                                text = item.name,
                                color = if (item.route == entry?.destination?.route) colorResource(R.color.purple_theme) else colorResource(id = R.color.black),
                                fontSize = 10.sp,
                            )
                        },
                            alwaysShowLabel = true,
                            enabled = true,
                            colors =
                                NavigationBarItemDefaults.colors(
                                    indicatorColor = Color.White,
                                ),
                        )
                    }
                },
            )
        }
    }
}
