/*
 * Lays out the main screen as a full-width box that starts three effects and hosts the navigation
 * graph. The Ref holders are unwrapped by casts that do not check the value type. selectedItem
 * must hold the Boolean state passed to NavGraph as showToolbar. initUrlHolder must hold the
 * String state that URL handling writes the chosen route into. updateSelectedItem must hold a
 * Boolean state, which SelectedItemUpdater turns into a setter for NavGraph.
 */
package app.mainscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.cozenkazanir.viewModel.AutoCozenKazanirViewModel
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel
import com.dortanix.tgrthaber.presentation.navgraph.NavGraph
import com.dortanix.tgrthaber.presentation.settingscreen.SettingScreenViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

@Composable
fun MainScreenContent(paddingValues: PaddingValues,
                      scaffoldState: ScaffoldState,
                      dispatchedUrl: String?,
                      deepLink: String?,
                      notificationHashCode: String?,
                      navController: NavHostController,
                      scope: CoroutineScope,
                      selectedItem: Ref.ObjectRef<*>,
                      cozenKazanirViewModel: CozenKazanirViewModel,
                      autoCozenKazanirViewModel: AutoCozenKazanirViewModel,
                      settingScreenViewModel: SettingScreenViewModel,
                      focusManager: FocusManager,
                      initUrlHolder: Ref.ObjectRef<*>,
                      updateSelectedItem: Ref.ObjectRef<*>,
                      ) {
    //region Ana Kapsayıcı Kutusu
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Keyed on a constant, so it runs once when the box enters composition and not on
        // recomposition.
        LaunchedEffect(key1 = true) {
            UpdateBreakingNews(settingScreenViewModel)
        }

        // Runs on entry and again each time the drawer switches between closed and open.
        LaunchedEffect(key1 = scaffoldState.drawerState.isClosed) {
            UpdateSearchButtonFocus(
                scaffoldState = scaffoldState,
                focusManager = focusManager
            )
        }

        //region Üst URL Eşleyici
        LaunchedEffect(key1 = dispatchedUrl) {
            // Restarts for every new dispatchedUrl. deepLink is passed as
            // dispatchedNotificationHashCode and notificationHashCode as currentDeepLink, so the
            // "cozen-kazanir" check reads deepLink and the "widget" check reads
            // notificationHashCode.
            NavigateToUrlEffect(
                dispatchedUrl = dispatchedUrl,
                selectedItem = initUrlHolder,
                dispatchedNotificationHashCode = deepLink,
                currentDeepLink = notificationHashCode,
                navController = navController
            )
        }
        //endregion

        //region Nav Grafiği
        NavGraph(
            navController = navController,
            scope = scope,
            showToolbar = selectedItem.element as MutableState<Boolean>,
            cozenKazanirViewModel = cozenKazanirViewModel,
            autoCozenKazanirViewModel = autoCozenKazanirViewModel,
            containMaviKadin = SelectedItemUpdater(updateSelectedItem)
        )
        //endregion
    }
    //endregion
}
