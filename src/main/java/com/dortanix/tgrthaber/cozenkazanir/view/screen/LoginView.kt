/*
 * Builds a Compose login screen: a full-screen background image, an error dialog driven by the
 * view model's showErrorAlert flow, and a lazy column of screen sections. The user picks SMS or
 * email login with two toggle buttons; the choice lives in a remembered MutableState<LoginType>
 * that decides which input view is shown. Terms-acceptance and code-entry handlers turn the chosen
 * login type into view model calls launched in a caller-supplied CoroutineScope. The view model
 * holds the terms list (katilimSarti) and the error flag, and leaving the screen makes the status
 * bar visible again.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package com.dortanix.tgrthaber.cozenkazanir.view.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.cozenkazanir.view.item.EmailView
import com.dortanix.tgrthaber.cozenkazanir.view.item.GoogleLoginButton
import com.dortanix.tgrthaber.cozenkazanir.view.item.KatilimSartiAlertView
import com.dortanix.tgrthaber.cozenkazanir.view.item.SmsView
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun LoginView(viewModel: CozenKazanirViewModel, navController: NavController, systemUiController: SystemUiController) {
    // The remembered states survive recomposition but are reset when LoginView leaves the
    // composition; they are created here so child sections can share and change them.
    val context = LocalContext.current
    val email = remember { mutableStateOf("") }
    val showKatilimSarti = remember { mutableStateOf(false) }
    val isGoogleSignIn = remember { mutableStateOf(false) }
    val telNo = remember { mutableStateOf("") }
    val loginType = remember { mutableStateOf(LoginType.SMS) }
    val showKod = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // collectAsState subscribes to the flow, so a change to showErrorAlert recomposes this screen
    // and shows or hides the dialog below.
    val showErrorAlert = viewModel.showErrorAlert.collectAsState()

    // Keyed on Unit, so the terms are requested once each time LoginView enters the composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.getKatilimSarti()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Drawn first inside the Box, so the dialog and the column are layered on top of the
        // background.
        GlideImage(model = R.drawable.tgrt_login_background, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize(), contentDescription = null)
        if (showErrorAlert.value) {
            // Both the dismiss path and the confirm button clear the flag through
            // setShowErrorAlert(false), which in turn removes the dialog on the next
            // recomposition.
            AlertDialog(
                onDismissRequest = { viewModel.setShowErrorAlert(false) },
                confirmButton = {
                    androidx.compose.material.Button(onClick = {
                       viewModel.setShowErrorAlert(false)
                    }, colors = androidx.compose.material.ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.tgrt_blue))) {
                        ComposableSingletonsLoginViewKt.lambda_1(this)
                    }
                },
                title = ComposableSingletonsLoginViewKt.lambda_2,
                text = ComposableSingletonsLoginViewKt.lambda_3,
                shape = RoundedCornerShape(16.dp),
                backgroundColor = MaterialTheme.colors.background,
                contentColor = MaterialTheme.colors.onBackground
            )
        }
        // The items are laid out top to bottom in the order they are declared, with 16 dp between
        // them.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item(content = ComposableSingletonsLoginViewKt.lambda_4)
            // Each section helper is given its dependencies first, and the value it returns is
            // then invoked with the item's LazyItemScope.
            item { BackArrowItem(navController, systemUiController)(this) }
            item { LoginFormItem(loginType, email, showKatilimSarti, viewModel, systemUiController)(this) }
            item { GoogleLoginItem(viewModel)(this) }
            item { RulesItem(navController, viewModel)(this) }
            item { LogoItem(navController, systemUiController)(this) }
        }
    }
}


/**
 * Only "phone.fill" maps to the phone icon; any other string, including "envelope.fill" and the
 * empty string, falls back to the mail icon.
 */
fun String.toDrawableResource(): Int =
    when (this) {
        "phone.fill" -> R.drawable.phone_icon
        else -> R.drawable.mail_icon
    }

@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun KatilimSartiAlertOverlay(
    viewModel: CozenKazanirViewModel,
    showKatilimSarti: MutableState<Boolean>,
    onResponse: (Boolean) -> Unit
) {
    // The current value is read directly rather than collected, and nothing is drawn while the
    // terms list is still null. The dialog's visibility comes from showKatilimSarti, dismissing
    // sets it to false, and the user's accept or decline answer is passed straight to onResponse.
    viewModel.katilimSarti.value?.let { katilimSartiList ->
        KatilimSartiAlertView(
            katilimSartiList = katilimSartiList,
            showDialog = showKatilimSarti.value,
            onDismissRequest = { showKatilimSarti.value = false },
            onay = onResponse
        )
    }
}

@Composable
fun KodViewOverlay(
    showKod: MutableState<Boolean>,
    onEnteredKod: (String) -> Unit
) {
}

private fun handleKatilimSartiResponse(
    status: Boolean,
    isGoogleSignIn: MutableState<Boolean>,
    loginType: LoginType,
    telNo: String,
    email: String,
    viewModel: CozenKazanirViewModel,
    scope: CoroutineScope
) {
    // Nothing is sent when the terms are declined or when a Google sign-in is in progress. For
    // example, status true with SMS sends a password to telNo, while status true with GOOGLE
    // matches the else branch and does nothing.
    if (status && !isGoogleSignIn.value) {
        when (loginType) {
            LoginType.SMS -> {
                scope.launch { viewModel.sendSmsPassword(telNo) }
            }
            LoginType.EMAIL -> {
                scope.launch { viewModel.sendMailPassword(email) }
            }
            else -> {}
        }
    }
}

private fun handleKodViewAction(
    enteredKod: String,
    loginType: LoginType,
    telNo: String,
    email: String,
    viewModel: CozenKazanirViewModel,
    scope: CoroutineScope
) {
    // The entered code is checked against the identifier that matches the login type: the phone
    // number for SMS and the email address for EMAIL. Any other type is ignored.
    when (loginType) {
        LoginType.SMS -> {
            scope.launch { viewModel.verifySmsCode(telNo, enteredKod) }
        }
        LoginType.EMAIL -> {
            scope.launch { viewModel.verifyMailCode(email, enteredKod) }
        }
        else -> {}
    }
}

@SuppressLint("SuspiciousIndentation")
@Composable
fun LoginOptions(
    loginType: MutableState<LoginType>,
    email: MutableState<String>,
    showKatilimSarti: MutableState<Boolean>,
    showKod: StateFlow<Boolean>,
    viewModel: CozenKazanirViewModel,
    systemUiController: SystemUiController
) {



    // Load katilim sarti
    LaunchedEffect(Unit) {
        // Same one-time load as in LoginView, tied to this composable's own lifetime.
        viewModel.getKatilimSarti()
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each button only writes loginType. The when block below reads that state, so tapping a
        // button swaps the input view on the next recomposition.
        LoginButton(
            icon = "phone.fill",
            isSelected = loginType.value == LoginType.SMS,
            text = "SMS ile Giriş"
        ) { loginType.value = LoginType.SMS }

        LoginButton(
            icon = "envelope.fill",
            isSelected = loginType.value == LoginType.EMAIL,
            text = "Email ile Giriş"
        ) { loginType.value = LoginType.EMAIL }
    }

    // GOOGLE still gets a view here even though neither button in the row above selects it.
    when (loginType.value) {
        LoginType.SMS -> SmsView(viewModel)
        // Email text is hoisted: EmailView receives the current value and writes edits back
        // through the lambda.
        LoginType.EMAIL -> EmailView(email.value, { email.value = it }, viewModel)
        LoginType.GOOGLE -> GoogleLoginButton(viewModel)
        else -> {}
    }

    // onDispose runs when LoginOptions leaves the composition, so the status bar is shown again
    // however the user leaves this view.
    DisposableEffect(Unit) {
        onDispose {
            systemUiController.isStatusBarVisible = true
        }
    }
}

@Composable
fun LoginButton(
    icon: String,
    isSelected: Boolean,
    text: String,
    onClick: () -> Unit
) {
    // The selected button inverts its colours: a white background with coloured content, against a
    // tgrt_blue background with white content for the unselected one.
    val backgroundColor =
        if (isSelected) Color.White else colorResource(id = R.color.tgrt_blue)
    val color = if (isSelected) Color(0xFF37AFE1) else Color.White
    // Integer dp arithmetic gives each button half the screen minus 32. For example, a 411 dp wide
    // screen gives 411 / 2 = 205, minus 32, which is 173 dp, leaving room for the row padding
    // between two buttons.
    val maxWidth = LocalConfiguration.current.screenWidthDp / 2 - 32
    Button(
        onClick = onClick, modifier = Modifier.width(maxWidth.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = color
        )
    ) {
        Row(
            modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is tinted with the same colour as the label, so it follows the selected or
            // unselected state.
            GlideImage(model = icon.toDrawableResource(), contentDescription = null,
                colorFilter = ColorFilter.tint(color))
            Text(
                text = text,
                color = color,
                fontSize = 11.sp,
                letterSpacing = 2.sp
            )
        }
    }
}
@Composable
fun TGRTLogoButton(
    navController: NavController,
    systemUiController: SystemUiController
) {
    Row(
        modifier = Modifier
            .clickable {
                // Navigates back first and then restores the status bar, matching the restore done
                // in LoginOptions' onDispose.
                navController.navigateUp()
                systemUiController.isStatusBarVisible = true
            }
            .padding(4.dp)
            .background(Color.Transparent),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        GlideImage(
            model = R.drawable.tgrt_logo,
            contentDescription = null,
            modifier = Modifier.size(50.dp)
        )
        Text(
            text = "TGRT Haber Ana Sayfa",
            modifier = Modifier.padding(4.dp),
            color = Color.White
        )
    }
}
