/*
 * Builds the app's navigation graph. A NavHost starting at Home maps each type-safe route class to
 * a screen. Route arguments are read from the back stack entry with toRoute, and the shared
 * controller, coroutine scope, toolbar flag and view models are passed down to the screens that
 * need them. Some routes call a screen directly; others call a destination factory and invoke its
 * result with the composable scope and back stack entry. The transition builders at the bottom
 * supply the fade-and-scale animation for every destination.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.autoplay.screen.AutoPlayScreen
import app.dravanex.DravanexScreen
import app.livescreen.LiveScreen
import app.game2048.screen.Game2048Screen
import app.newsscreen.NewsScreen
import app.search.ui.SearchScreen
import app.textsize.screen.FontSizeScreen
import app.ui.components.WebViewCommon
import app.homescreen.HomeScreen
import app.wordle.compose.WordleScreen
import game.GameScreen
import ui.tictactoe.TicTacToeGame
import unnamed.EmojiGameScreen
import com.dortanix.tgrthaber.cozenkazanir.view.screen.EditUserScreen
import com.dortanix.tgrthaber.cozenkazanir.view.screen.YarismalarView
import com.dortanix.tgrthaber.cozenkazanir.viewModel.AutoCozenKazanirViewModel
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Both view models come from the caller, so every CozenKazanir route shares the same two instances
 * instead of creating its own.
 */
@Composable
fun NavGraph(
    navController: NavHostController,
    scope: CoroutineScope,
    showToolbar: MutableState<Boolean>,
    cozenKazanirViewModel: CozenKazanirViewModel,
    autoCozenKazanirViewModel: AutoCozenKazanirViewModel,
    containMaviKadin: (Boolean) -> Unit
) {
    // No pop transitions are set here, so back navigation falls back to these enter and exit
    // animations by the navigation library's default.
    NavHost(
        enterTransition = { enterTransition(ThemeUtils.ANIMATION_DURATION) },
        exitTransition = { exitTransition(ThemeUtils.ANIMATION_DURATION) },
        navController = navController,
        startDestination = Home
    ) {
        composable<Home> { HomeScreen(navController) }

        composable<News> {
            // The route's seo field is passed to the screen as its url.
            NewsScreen(scope, url = it.toRoute<News>().seo, navController = navController)
        }
        // The destination factory takes the controller and returns a function, which is called
        // right away with this composable scope and the back stack entry.
        composable<Bookmark> { BookmarkDestination(navController)(this, it) }
        composable<Autoplay> { AutoPlayScreen() }
        // containMaviKadin is handed only to the web view, which can report a Boolean back to the
        // caller.
        composable<Web> { WebViewCommon(url = it.toRoute<Web>().seo, containMaviKadin = containMaviKadin) }
        composable<Search> {
            SearchScreen(navController = navController, scope = scope, searchHint = it.toRoute<Search>().keyword)
        }
        composable<NorsaTec> { NorsaTecDestination(navController)(this, it) }

        composable<Category> { CategoryDestination(navController)(this, it) }

        composable<Live> { LiveScreen(seo = it.toRoute<Live>().seo, navController = navController) }

        composable<Dravanex> { DravanexScreen(navController = navController) }
        composable<OrderedNews> { OrderedDestination(navController)(this, it) }

        composable<Settings> { SettingDestination(navController)(this, it) }
        composable<Notifications> { NotificationsDestination(navController)(this, it) }
        composable<TextSizeScale> { FontSizeScreen() }
        composable<Bookmark> { BookmarkDestination(navController)(this, it) }
        // Inside this lambda, it is the route GameScreen passes in, not the back stack entry, and
        // the lambda forwards it straight to the controller.
        composable<Game> { GameScreen(navigate = { navController.navigate(it) }) }
        // showToolbar is passed only to this destination, so that screen can switch the caller's
        // toolbar.
        composable<CozenKazanir> { CozenKazanirDestination(cozenKazanirViewModel, navController, showToolbar)(this, it) }
        composable<CozenKazanirRules> { RulesDestination(navController)(this, it) }

        composable<AutoCozenKazanir> {
            // The home destination gets both view models because it works with the regular and the
            // auto CozenKazanir state together.
            AutoCozenKazanirHomeDestination(cozenKazanirViewModel, autoCozenKazanirViewModel, navController)(this, it)
        }

        composable<AutoYarismalarim> { AutoYarismalarDestination(autoCozenKazanirViewModel, cozenKazanirViewModel)(this, it) }

        composable<CKEditUser> { EditUserScreen(cozenKazanirViewModel, navController = navController) }

        composable<Yarismalarim> { YarismalarView(cozenKazanirViewModel) }

        composable<TicTacToe> { TicTacToeGame() }
        composable<EmojiGame> { EmojiGameScreen() }
        composable<Wordle> { WordleScreen() }
        composable<Game2048> { Game2048Screen() }
    }
}

/**
 * The two animations joined with + run in parallel on the same tween. With a duration of 300, the
 * fade from transparent and the scale up from 0.8 both finish at 300 ms.
 */
fun enterTransition(animationDuration: Int): EnterTransition {
    return fadeIn(
        animationSpec = tween(animationDuration)
    ) + scaleIn(
        animationSpec = tween(animationDuration),
        initialScale = 0.8f
    )
}

/**
 * scaleOut uses the library default target scale of 0, so the leaving screen shrinks while it
 * fades, and both run for the same duration.
 */
fun exitTransition(animationDuration: Int): ExitTransition {
    return fadeOut(
        animationSpec = tween(animationDuration)
    ) + scaleOut(
        animationSpec = tween(animationDuration)
    )
}

/**
 * Gives back navigation the same fade and 0.8 scale-in as enterTransition.
 */
fun popEnterTransition(animationDuration: Int): EnterTransition {
    return fadeIn(
        animationSpec = tween(animationDuration)
    ) + scaleIn(
        animationSpec = tween(animationDuration),
        initialScale = 0.8f
    )
}

/**
 * Gives back navigation the same fade and scale-out as exitTransition.
 */
fun popExitTransition(animationDuration: Int): ExitTransition {
    return fadeOut(
        animationSpec = tween(animationDuration)
    ) + scaleOut(
        animationSpec = tween(animationDuration)
    )
}
