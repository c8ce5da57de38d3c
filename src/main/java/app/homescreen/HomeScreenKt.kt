/*
 * Builds the home screen as a composable that reads the view model's screen state and two update
 * flags as Compose state, so every emission recomposes it. All content sits inside a
 * pull-to-refresh that reruns viewModel.loadData on the IO dispatcher. Forced and optional update
 * dialogs are drawn whenever their flags are set. The screen then shows one of three things: a
 * loading screen, an offline image when an error message is present, or the web view page with the
 * home list and a bottom banner for non-premium users laid over it.
 */
package app.homescreen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.presentation.homescreen.HomeScreenViewModel
import app.common.ui.AdMobBanner
import app.common.ui.HomePageWithWebview
import app.model.AdMetaData
import com.google.android.gms.ads.AdSize
import util.isPremiumUser
import app.common.ui.LoadingScreen
import app.ui.components.UpdateAlertDialog
import lists.HomeListContent
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The dialogs below read needsForceUpdate.value directly during composition, which the
 * StateFlowValueCalledInComposition lint check would flag.
 */
@SuppressLint("CoroutineCreationDuringComposition", "StateFlowValueCalledInComposition")
@Composable
fun  HomeScreen(navController: NavHostController, viewModel: HomeScreenViewModel = hiltViewModel()) {

    // The loading flag drives both the refresh indicator and the choice between the loading screen
    // and the content.
    val loadingState = viewModel.state.collectAsState()
    // The pull indicator stays visible for as long as the state's loading flag is true, not just
    // while the gesture is active.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = loadingState.value.loading)


    // The cast assumes the composable is hosted directly in an Activity context; any other context
    // throws ClassCastException.
    val activity = LocalContext.current as Activity
    val configuration = activity.resources.configuration


    // The first flag tracks a forced update and the second an optional one; both dialogs can be
    // visible at the same time.
    val isPopupVisible1 = viewModel.needsForceUpdate.collectAsState()
    val isPopupVisible2 = viewModel.hasOptionalUpdate.collectAsState()

    // Yatay yöndeyse yön kilidini kaldır
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        // Setting UNSPECIFIED lets the system choose the orientation again, and this runs on every
        // recomposition while in landscape.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    // The scope is tied to this composition, so a refresh still running is cancelled when
    // HomeScreen leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current





    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = {
            coroutineScope.launch(Dispatchers.IO) { viewModel.loadData() }
        },
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(
                horizontal = 0.dp,
                vertical = 0.dp
            ),
    ) {

        // Dismissing this dialog starts the update flow with forceUpdate set to true.
        if (isPopupVisible1.value) {
            UpdateAlertDialog(viewModel.needsForceUpdate.value, onDismiss = {
                viewModel.launchUpdateFlow(forceUpdate = true)
            })
        }

        // Dismissing this dialog starts the update flow with forceUpdate set to false.
        if (isPopupVisible2.value) {
            UpdateAlertDialog(viewModel.needsForceUpdate.value, onDismiss = {
                viewModel.launchUpdateFlow(forceUpdate = false)
            })
        }

        // Loading takes precedence over errors. A null or blank error falls through to the normal
        // content.
        if (loadingState.value.loading) {
            LoadingScreen()
        } else if (!loadingState.value.error.isNullOrBlank()) {
            // Hata mesajını ekranda göster
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.White)
                    .padding(8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // There is a single item, and the column's centred arrangement places it in the
                // middle of the screen.
                item {
                    // Logo resmini göster
                    Image(
                        painter = painterResource(id = R.drawable.internetyok),
                        contentDescription = stringResource(R.string.internet_yok),
                        modifier = Modifier
                            .size(100.dp) // Logo boyutunu belirle
                            .padding(8.dp) // Logo etrafındaki boşluğu ayarla
                    )
                }
            }

        } else {



            // The web view page is emitted before the full-size Box below, so that Box, with its
            // appBackground colour, is laid over the same area.
            HomePageWithWebview(Modifier.fillMaxSize())

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.appBackground)),
                contentAlignment = Alignment.TopStart

            ) {

                // The 50 dp bottom padding matches the banner height, so the last list rows are
                // not hidden behind the banner.
                LazyColumn(
                    modifier = Modifier
                        .padding(bottom = 50.dp)
                        .background(colorResource(id = R.color.appBackground))
                        .fillMaxWidth(),
                ) {

                    // Adds the list items from the collected state; navController is passed in so
                    // list entries can navigate.
                    HomeListContent(
                        loadingState = loadingState,
                        context = context,
                        navController = navController
                    )

                }

                // The banner appears only for a non-premium user when the home data
                // marks the page as sticky; null home data counts as not sticky.
                if (!context.isPremiumUser()) {

                    if (loadingState.value.homeData?.homepage_sticky == true) {

                        // BottomCenter pins the banner to the bottom of the Box, over the list.
                        // The empty clearAndSetSemantics block hides it and its children from
                        // accessibility services.
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .clearAndSetSemantics(properties = {})
                                .padding(bottom = if (loadingState.value.homeData?.homepage_sticky == true) 50.dp else 0.dp)

                        ) {
                            // The composable is fixed at 320 by 50 dp to match the single AdSize
                            // requested. The ad unit ID comes from a string resource.
                            AdMobBanner(
                                modifier = Modifier
                                    .width(320.dp)
                                    .height(50.dp),
                                adMetaData = AdMetaData(
                                    adSizes = arrayOf(
                                        AdSize(
                                            320,
                                            50
                                        )
                                    ), adUnitId = stringResource(id = R.string.product_banner)
                                ),

                                )

                        }

                    }
                }

            }
        }


    }
}
