/*
 * Builds a white top bar in three parts spread across its width: a left group with a back or menu
 * button plus a search icon, a logo in the middle, and a right column that shows a user menu only
 * on four routes. The class holds the state and callbacks it needs and draws when invoked as a
 * composable. Reading showLogo, menuExpanded and currentUser values during composition makes the
 * bar redraw when they change. Each click builds a helper object and calls it at once, passing the
 * shared navigation objects and mutable state along.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.DropdownMenu
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.game2048.screen.FlagToggleLambda
import callbacks.LogoClickLambda
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.cozenkazanir.model.User
import com.dortanix.tgrthaber.presentation.navgraph.CKEditUser
import com.dortanix.tgrthaber.presentation.navgraph.CozenKazanir
import com.dortanix.tgrthaber.presentation.navgraph.CozenKazanirRules
import com.dortanix.tgrthaber.presentation.navgraph.Yarismalarim

/**
 * The caller's modifier is applied only to the logo image; the rows and column build their own
 * modifiers from scratch.
 */
class AppBarContent(

    val showLogo: MutableState<Boolean>,
    val modifier: Modifier,
    val hasBackButton: Boolean,
    val onBack: () -> Unit,
    val level: Int,
    val onMenu: () -> Unit,
    val backStackEntry: NavBackStackEntry?,
    val navController: NavHostController,
    val searchVisible: MutableState<String>,
    val menuExpanded: MutableState<Boolean>,
    val currentUser: State<User?>,
) {

    @Composable
    operator fun invoke() {
        // SpaceBetween places the left group, the logo and the right column at the start, middle
        // and end of the bar.
        Row(

            modifier = Modifier
                .background(Color.White)
                .padding(8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(

                modifier = Modifier
                    .background(Color.White),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Only one of the two buttons appears: onBack when hasBackButton is true,
                // otherwise onMenu, so MenuButtonIcon is always passed false.
                if (hasBackButton) {
                    IconButton(onClick = onBack) {
                        BackButtonIcon(hasBackButton, level)
                    }
                } else {
                    IconButton(onClick = onMenu) {
                        MenuButtonIcon(hasBackButton)
                    }
                }
                Image(
                    painter = painterResource(id = R.drawable.ic_search),
                    contentDescription = "ornekmedya.example'da arayın",
                    modifier = Modifier
                        .width(17.dp)
                        .clickable {
                            // A new search action is built from the current back stack entry and
                            // controller on each tap and invoked immediately.
                            NavigateToSearchAction(backStackEntry, navController)()
                        },
                    colorFilter = ColorFilter.tint(Color.Black)
                )
            }

            // The wide logo is drawn 130 dp wide and the square icon 50 dp wide, both 50 dp high;
            // FillWidth scales each image to its width.
            val painter = if (showLogo.value) {
                painterResource(id = R.drawable.logo_wide)
            } else {
                painterResource(id = R.drawable.app_icon)
            }

            Image(

                painter = painter,
                contentDescription = "Örnek Medya ana sayfa",
                modifier = modifier
                    .height(50.dp)
                    .width(if (showLogo.value) 130.dp else 50.dp)
                    .clickable {
                            // The logo tap hands the helper the shared showLogo and searchVisible
                            // state together with the back stack entry and controller.
                            LogoClickLambda(3, showLogo, backStackEntry, navController, searchVisible)()
                    },
                contentScale = ContentScale.FillWidth
            )

            Column(
                modifier = Modifier.padding(start = 32.dp, end = 8.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                val currentRoute = backStackEntry?.destination?.route
                // Nothing is drawn here while the current route is unknown.
                if (currentRoute != null) {
                    // Routes are matched by exact string equality against the fully qualified Java
                    // class names of the four destinations, so any other route string falls
                    // through to the plain spacer.
                    val shouldShowUserMenu =
                        currentRoute == CozenKazanir::class.java.name ||
                                currentRoute == CKEditUser::class.java.name ||
                                currentRoute == CozenKazanirRules::class.java.name ||
                                currentRoute == Yarismalarim::class.java.name

                    if (shouldShowUserMenu) {
                        val user = currentUser.value
                        // With no current user the menu icon is replaced by a 30 dp gap, so the
                        // column keeps some width.
                        if (user != null) {
                            Image(

                                painter = painterResource(id = R.drawable.ic_menu),
                                contentDescription = "Menü",
                                modifier = Modifier
                                    .width(24.dp)
                                    .clickable { FlagToggleLambda(5, menuExpanded)() },
                                colorFilter = ColorFilter.tint(Color.Black)
                            )
                        } else {
                            Spacer(Modifier.width(30.dp))
                        }

                        // The dropdown is placed on these routes even when no user is present; its
                        // visibility follows menuExpanded alone, and dismissal goes through the
                        // same flag helper as the icon click.
                        DropdownMenu(
                            expanded = menuExpanded.value,
                            onDismissRequest = { FlagToggleLambda(6, menuExpanded)() },
                        ) {
                            // The menu items are given the dropdown's column scope through this,
                            // plus the same controller and flag.
                            AppBarMenuContent(navController, menuExpanded)(this)


                        }
                    } else {
                        // Other routes get a 24 dp gap, the same width as the menu icon.
                        Spacer(Modifier.width(24.dp))
                    }
                }
            }
        }
    }
}
