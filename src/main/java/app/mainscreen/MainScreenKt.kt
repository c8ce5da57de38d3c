/*
 * Builds the app's root screen: a Material Scaffold whose top bar, bottom bar, snackbar host,
 * drawer and body each come from a separate builder. The current navigation route decides two
 * flags: whether the main top bar shows, and whether a contest or game screen is open. A few
 * MutableState values are created once here and handed to several builders through ref holders, so
 * all parts read and write the same selection, visibility and search-bar state. A LaunchedEffect
 * watches the network connection flow and reruns the no-internet snackbar effect on every change.
 */
package app.mainscreen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.cozenkazanir.viewModel.AutoCozenKazanirViewModel
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel
import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel
import com.dortanix.tgrthaber.presentation.mainscreen.MainViewModel
import com.dortanix.tgrthaber.presentation.navgraph.AutoCozenKazanir
import com.dortanix.tgrthaber.presentation.navgraph.AutoYarismalarim
import com.dortanix.tgrthaber.presentation.navgraph.CKEditUser
import com.dortanix.tgrthaber.presentation.navgraph.CozenKazanir
import com.dortanix.tgrthaber.presentation.navgraph.CozenKazanirRules
import com.dortanix.tgrthaber.presentation.navgraph.EmojiGame
import com.dortanix.tgrthaber.presentation.navgraph.Game2048
import com.dortanix.tgrthaber.presentation.navgraph.Home
import com.dortanix.tgrthaber.presentation.navgraph.Live
import com.dortanix.tgrthaber.presentation.navgraph.Notifications
import com.dortanix.tgrthaber.presentation.navgraph.OrderedNews
import com.dortanix.tgrthaber.presentation.navgraph.Dravanex
import com.dortanix.tgrthaber.presentation.navgraph.TicTacToe
import com.dortanix.tgrthaber.presentation.navgraph.Wordle
import com.dortanix.tgrthaber.presentation.navgraph.Yarismalarim
import com.dortanix.tgrthaber.presentation.settingscreen.SettingScreenViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.ui.components.NavItem
import app.network.NetWorkController
import com.dortanix.tgrthaber.domain.model.ItemA
import kotlin.jvm.internal.Ref

/**
 * The lint suppressions cover an unused Scaffold padding parameter, coroutines started during
 * composition, StateFlow values read in composition, and API level checks.
 */
@SuppressLint(
    "UnusedMaterialScaffoldPaddingParameter",
    "CoroutineCreationDuringComposition",
    "StateFlowValueCalledInComposition",
    "NewApi"
)
@Composable
fun MainScreen(route: String?, title: String?, subtitle: String?) {
    // This one ScaffoldState serves as both the snackbar host state and the drawer state, so the
    // snackbar and drawer builders share it.
    val snackbarHostState = rememberScaffoldState()
    val navController = rememberNavController()
    val mainViewModel = hiltViewModel<MainViewModel>()
    val cozenKazanirViewModel = hiltViewModel<CozenKazanirViewModel>()
    val autoCozenKazanirViewModel = hiltViewModel<AutoCozenKazanirViewModel>()
    val bookmarkScreenViewModel = hiltViewModel<BookmarkScreenViewModel>()

    val state = mainViewModel.state.collectAsState()
    val settingScreenViewModel = hiltViewModel<SettingScreenViewModel>()
    // The State object is read lazily inside the remember blocks, while the plain value on the
    // next line serves as their key, so both flags are recomputed after each navigation.
    val backStackEntryState = navController.currentBackStackEntryAsState()
    val currentBackStackEntry = navController.currentBackStackEntryAsState().value
    val scope = rememberCoroutineScope()

    // Nothing shown assigns this, so it is null at the top bar call; casting null to the nullable
    // ItemA? type succeeds.
    var green: Any? = null
    val context = LocalContext.current
    // This cast throws ClassCastException if the composition's context is not an Activity.
    val activity = LocalContext.current as Activity
    // Any orientation other than landscape counts as portrait, including an undefined orientation.
    val isPortrait = LocalConfiguration.current.orientation != Configuration.ORIENTATION_LANDSCAPE

    val systemUiController = rememberSystemUiController()

    // Whether the current route shows the main top bar
    val show =
        remember(currentBackStackEntry) {
            // Destination routes are matched as pattern strings, not filled-in paths, so Live must
            // carry its "/{seo}" placeholder; a null route matches nothing and hides the bar.
            listOf(
                Home::class.java.name,
                Dravanex::class.java.name,
                Notifications::class.java.name,
                Live::class.java.name + "/{seo}",
                OrderedNews::class.java.name
            ).contains(backStackEntryState.value?.destination?.route)
        }
    // Not remembered, so the list is rebuilt on every recomposition; each item's route string is
    // one of the entries in the top-bar list above.
    val items = listOf(
        NavItem(
            R.drawable.anasayfa,
            "Anasayfa",
            Home::class.java.name
        ),
        NavItem(
            R.drawable.ic_siyah_dravanex,
            "Dravanex",
            Dravanex::class.java.name
        ),
        NavItem(
            R.drawable.myprofile,
            "Benim Sayfam",
            OrderedNews::class.java.name
        ),
        NavItem(
            R.drawable.canliyayin,
            "Canlı Yayın",
            Live::class.java.name + "/{seo}"
        ),
        NavItem(
            R.drawable.bildirimlerim,
            "Bildirimler",
            Notifications::class.java.name
        ),
    )
    // The rules route keeps its "/{alan}/{icerik}" pattern for the same reason as Live above; the
    // result is passed only to the bottom bar builder.
    val isCKScreen = remember(currentBackStackEntry) {
        listOf(
            CozenKazanir::class.java.name,
            CKEditUser::class.java.name,
            Yarismalarim::class.java.name,
            CozenKazanirRules::class.java.name+"/{alan}/{icerik}",
            TicTacToe::class.java.name,
            EmojiGame::class.java.name,
            Wordle::class.java.name,
            Game2048::class.java.name,
            AutoCozenKazanir::class.java.name,
            AutoYarismalarim::class.java.name,
            ).contains(backStackEntryState.value?.destination?.route)
    }
    // rememberSaveable keeps the selected route across configuration changes and process
    // recreation; it starts as null, meaning no item is selected.
    var selectedItem = rememberSaveable {
        mutableStateOf<String?>(null)
    }
    // Both flags live only as long as this composition, unlike the saveable selection.
    val isVisibleState = remember { mutableStateOf(true) }
    val showSearchBar = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // remember makes the singleton lookup run once, so recompositions keep collecting the same
    // flow.
    val networkConnection = remember { NetWorkController.getInstance().currentNetworkConnectionState }
    val connectionState = networkConnection.collectAsState()

    // Keyed on the connection value, so each change cancels the running effect and starts a new
    // one with the latest state.
    LaunchedEffect(connectionState.value) {
        NoInternetSnackbarEffect(
            snackbarHostState,
            connectionState
        )()
    }

    // Drawer swipe gestures are enabled only while the drawer is open, so a swipe can close it but
    // cannot open it. The drawer receives the selection holder cast to a non-null String state;
    // generic types are erased, so the cast has no runtime check, and the value may still be null
    // before anything is chosen.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .background(Color.White)
            .fillMaxSize(),
        scaffoldState = snackbarHostState,
        topBar = {
            MainScaffoldContent(
                ref(isVisibleState),
                isPortrait,
                show,
                ref(selectedItem),
                ref(showSearchBar),
                navController,
                cozenKazanirViewModel,
                backStackEntryState,
                scope,
                snackbarHostState,
                ref(green as ItemA?),
                mainViewModel,
                context
            )()
        },
        bottomBar = {
            BottomNavBarHost(
                isCKScreen,
                isPortrait,
                items,
                ref(selectedItem),
                currentBackStackEntry,
                navController
            )()
        },
        snackbarHost = { hostState ->
            TopSnackbarHost(snackbarHostState)(hostState)
        },
        drawerGesturesEnabled = snackbarHostState.drawerState.isOpen,
        drawerContent = {
            @Suppress("UNCHECKED_CAST")
            DrawerContent(
                navController,
                snackbarHostState,
                scope,
                ref(selectedItem) as Ref.ObjectRef<MutableState<String>>,
                state,
                backStackEntryState,
                focusManager
            )(this)
        }
    ) {

        // Each ref call makes a new holder around the same MutableState, so writes to a state's
        // value reach every builder, but replacing one holder's element would not reach the
        // others.
        MainScreenContent(
            it,
            snackbarHostState,
            route,
            subtitle,
            title,
            navController,
            scope,
            ref(isVisibleState),
            cozenKazanirViewModel,
            autoCozenKazanirViewModel,
            settingScreenViewModel,
            focusManager,
            ref(selectedItem),
            ref(showSearchBar)
        )

    }
}

/** Hands a state to the screen's pieces, which read it through a shared holder. */
private fun <T> ref(value: T) = Ref.ObjectRef<T>().also { it.element = value }
