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
import com.dortanix.tgrthaber.cozenkazanir.viewModel.AutoCozenKazanirViewModel
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun NavGraph(
    navController: NavHostController,
    scope: CoroutineScope,
    showToolbar: MutableState<Boolean>,
    cozenKazanirViewModel: CozenKazanirViewModel,
    autoCozenKazanirViewModel: AutoCozenKazanirViewModel,
    containMaviKadin: (Boolean) -> Unit
) {
    // Only enter and exit transitions are set here, so the NavHost reuses them for back navigation
    // as its pop defaults. Both run for ThemeUtils.ANIMATION_DURATION milliseconds.
    NavHost(
        enterTransition = { enterTransition(ThemeUtils.ANIMATION_DURATION) },
        exitTransition = { exitTransition(ThemeUtils.ANIMATION_DURATION) },
        navController = navController,
        startDestination = Home
    ) {
        composable<Home> {
            HomeScreen(
                navigate = {
                    navController.navigate(it) {
                        // launchSingleTop keeps a repeated tap from stacking a second copy of a
                        // destination that is already on top of the back stack.
                        this.launchSingleTop = true
                    }
                }
            )
        }

        composable<News> {
            NewsScreen(onItemClicked = { id ->
                navController.navigate(WebView(id)) {
                    this.launchSingleTop = true
                }
            }, scope = scope)
        }

        composable<Bookmark> {
            BookmarkScreen { category ->
                navController.navigate(Category(category)) {
                    this.launchSingleTop = true
                }
            }
        }

        composable<Autoplay> { AutoplayScreen() }
        // containMaviKadin is passed on untouched so the web screen can report its Boolean back to
        // the caller.
        composable<Web> { WebviewScreen(containMaviKadin) }

        composable<Search> {
            SearchScreen(
                scope = scope,
                onItemClicked = { navController.navigate(Category(it)) })
        }

        composable<NorsaTec> {
            WritersPostsScreen(
                navigate = {
                    navController.navigate(WebView(it))
                },
            )
        }

        composable<Category> {
            CategoryScreen(
                navigate = {
                    navController.navigate(WebView(it))
                },
            )
        }

        composable<Live> { LiveScreen(navigate = { navController.navigate(it) }) }

        composable<Dravanex> {
            DravanexScreen(
                onItemClicked = { id ->
                    navController.navigate(WebView(id)) {
                        this.launchSingleTop = true
                    }
                },
            )
        }

        composable<OrderedNews> {
                OrderedNewsScreen(
                    navigate = {
                        navController.navigate(WebView(it))
                    },
                )
            }

        composable<Settings> { SettingsScreen(navigate = { navController.navigate(it) }) }

        composable<Notifications> {
            NotificationsScreen(
                navigate = {
                    navController.navigate(WebView(it))
                },
            )
        }

        composable<TextSizeScale> { FontSizeScreen() }

        composable<Bookmark> {
            BookmarkScreen { category ->
                navController.navigate(Category(category)) {
                    this.launchSingleTop = true
                }
            }
        }

        composable<Game> { GameScreen(navigate = { navController.navigate(it) }) }
        composable<CozenKazanir> {
            CozenKazanirScreen(
                cozenKazanirViewModel = cozenKazanirViewModel,
                navigate = { navController.navigate(CKEditCategory(it)) },
                showToolbar = showToolbar
            )
        }

        composable<CozenKazanirRules> { RulesScreen(navigate = { navController.navigate(it) }) }

        composable<AutoCozenKazanir> {
            // Both view models are the instances passed into NavGraph, so their state outlives
            // this destination and is shared with the other contest screens.
            AutoCozenKazanirScreen(
                cozenKazanirViewModel = cozenKazanirViewModel,
                autoCozenKazanirViewModel = autoCozenKazanirViewModel,
                navigate = {
                    navController.navigate(it)
                }
            )
        }

        composable<AutoYarismalarim> {
            AutoYarismalarim(
                cozenKazanirViewModel = cozenKazanirViewModel,
                autoCozenKazanirViewModel = autoCozenKazanirViewModel,
            )
        }

        composable<CKEditUser> {
            EditUserScreen(
                cozenKazanirViewModel = cozenKazanirViewModel,
                navigate = { navController.navigate(it) }
            )
        }

        composable<Yarismalarim> {
            YarismalarimScreen(
                cozenKazanirViewModel = cozenKazanirViewModel,
            )
        }

        composable<TicTacToe> { TicTacToeGame() }
        composable<EmojiGame> { EmojiGameScreen() }
        composable<Wordle> { WordleScreen() }
        composable<Game2048> { Game2048Screen() }
    }
}

/**
 * The screen fades in and grows from 80% to full size. Both animations run for the same duration
 * so they finish together.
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
 * The screen fades out while scaleOut, left at its default target, shrinks it. Both animations
 * share one duration.
 */
fun exitTransition(animationDuration: Int): ExitTransition {
    return fadeOut(
        animationSpec = tween(animationDuration)
    ) + scaleOut(
        animationSpec = tween(animationDuration)
    )
}

/**
 * This matches enterTransition exactly, so the forward and back animations look the same.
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
 * This matches exitTransition exactly.
 */
fun popExitTransition(animationDuration: Int): ExitTransition {
    return fadeOut(
        animationSpec = tween(animationDuration)
    ) + scaleOut(
        animationSpec = tween(animationDuration)
    )
}
