/*
 * Composable entry for the tic-tac-toe game. When the caller passes no view model, it gets one
 * through Hilt. It then collects the view model's state and shows either the player selection
 * screen or the game board, depending on whether a game has started. The $changed and $default
 * flags decide skipping and default filling. endRestartGroup may return a scope that is given a
 * ScreenContent for later recomposition. The preview drives the default path by passing null.
 */
package ui.tictactoe;

import android.annotation.SuppressLint;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.tooling.preview.Preview;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.dortanix.tgrthaber.game.tictactoe.TicTacToeViewModel;

import state.TicTacToeState;
import unnamed.PreviewRunner;
import unnamed.ScreenContent;

public abstract class TicTacToeMainKt {
    @SuppressLint("UnrememberedMutableState")
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final void TicTacToeMain(TicTacToeViewModel viewModel, Composer $composer, final int $changed, final int $default) {
        Composer $composer2 = $composer.startRestartGroup(-1395375497);
        var $dirty = $changed;
        // Bit 0 of $default means no view model was passed, and setting bit 1 of $dirty lets the
        // skip test pass. For example, $changed 0 with $default 1 gives $dirty 2, and 2 & 11 == 2.
        // With $changed 1, $dirty is 3, so the test fails.
        if (($default & 1) != 0) {
            $dirty |= 2;
        }

        // Skipping is only possible when the view model comes from the default
        if (($default & 1) == 1 && ($dirty & 11) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            $composer2.startDefaults();
            // If the low bit of $changed is set and the earlier defaults are still valid, default
            // filling is skipped and viewModel keeps the value it was given.
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
            } else if (($default & 1) != 0) {
                $composer2.startReplaceableGroup(1890788296);
                final var current = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer2, LocalViewModelStoreOwner.$stable);
                // No view model can be scoped without an owner in composition, so this throws
                // IllegalStateException.
                if (current == null) {
                    throw (new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"));
                }
                final var hiltViewModelFactory = HiltViewModelKt.createHiltViewModelFactory(current, $composer2, 0);
                $composer2.startReplaceableGroup(1729797275);
                // Owners that provide default creation extras pass them on; any other owner gets
                // CreationExtras.Empty.
                final var defaultViewModelCreationExtras = current instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                ViewModel createdViewModel = ViewModelKt.viewModel(TicTacToeViewModel.class, current, (String) null, hiltViewModelFactory, defaultViewModelCreationExtras, $composer2, 36936, 0);
                $composer2.endReplaceableGroup();
                $composer2.endReplaceableGroup();
                viewModel = (TicTacToeViewModel) createdViewModel;
            }

            $composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1395375497, $changed, -1, "com.dortanix.tgrthaber.game.tictacteo.TicTacToeMain (TicTacTeoMain.kt:20)");
            }


            // collectAsState subscribes to the view model's state, so a change in the started flag
            // recomposes this call and swaps the screen.
            if (!((TicTacToeState) SnapshotStateKt.collectAsState(viewModel.getState(), null, $composer2, 8, 1).getValue()).getHasGameStarted()) {
                // The two branches use distinct group keys, so Compose replaces one screen with
                // the other instead of reusing its slots.
                $composer2.startReplaceableGroup(1372906614);
                PlayerSelectionScreenKt.PlayerSelectionScreen(viewModel, $composer2, 8);
                $composer2.endReplaceableGroup();
            } else {
                $composer2.startReplaceableGroup(1372906668);
                TicTacToeScreenKt.TicTacToeScreen(viewModel, $composer2, 8);
                $composer2.endReplaceableGroup();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            // The scope receives a ScreenContent built from the original flags, the value 2 and
            // the view model actually used.
            scope.updateScope(new ScreenContent($changed, $default, 2, viewModel));
        }

    }

    @SuppressLint({"UnrememberedMutableState"})
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    @Preview
    @Composable
    public static final void TicTacToeMainPreview(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(1236546791);
        // Any nonzero $changed forces the body to run; otherwise it is skipped whenever the
        // composer allows.
        if ($changed != 0 || !$composer2.getSkipping()) {


            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1236546791, $changed, -1, "com.dortanix.tgrthaber.game.tictacteo.TicTacToeMainPreview (TicTacTeoMain.kt:35)");
            }

            // Passing null with $default 1 and $changed 0 always takes the Hilt branch, because
            // the low-bit test in the defaults block fails.
            TicTacToeMain((TicTacToeViewModel) null, $composer2, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }

        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewRunner($changed, 3));
        }

    }
}
