/*
 * Shows the login view or the home view depending on the view model's guid and sign-in state,
 * hiding the status bar and the shared toolbar only while login is shown. Both are turned back on
 * when this composable leaves composition.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.screen

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@SuppressLint("SuspiciousIndentation")
@Composable
fun CozenKazanirMain(
    viewModel: CozenKazanirViewModel,
    navController: NavController,
    systemUiController: SystemUiController = rememberSystemUiController(),
    showToolbar: MutableState<Boolean>
) {
    // The key is a constant object, so the sign-in check runs once when this enters composition,
    // not on each recomposition.
    LaunchedEffect(UInt) {
        viewModel.checkSignInStatus()
    }

    val guid = viewModel.guid.collectAsState().value

    val isSignedIn = viewModel.isSignedIn.collectAsState().value

    // Login appears only when both guid is null and isSignedIn is false; any other combination
    // goes to home.
    if (guid==null && isSignedIn==false) {
        systemUiController.isStatusBarVisible = false
        showToolbar.value = false
        LoginView(
            viewModel,
            navController,
            systemUiController
        )
    } else {
        showToolbar.value = true
        CozenKazanirHome(
            viewModel,
            navController,
            systemUiController
        )
    }

    // Restores the status bar and toolbar whichever branch was last shown.
    DisposableEffect(Unit) {
        onDispose {
            systemUiController.isStatusBarVisible = true
            showToolbar.value=true
        }
    }
}
