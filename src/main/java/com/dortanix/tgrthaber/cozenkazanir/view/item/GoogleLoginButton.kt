/*
 * Shows a Google login button that first opens a dialog with participation terms taken from the
 * view model's katilimSarti flow. Only the dialog's confirm button starts Google sign-in, through
 * a launcher registered in this composable. When the sign-in activity returns, its result is
 * turned into an account whose display name, e-mail and photo URL go to signInWithGoogle.
 * Cancelled, failed or empty results are only logged, so the screen shows no change and the user
 * may tap again.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.item

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import android.content.Context
import com.google.android.gms.common.api.ApiException
import android.util.Log

/**
 * The default client is built from LocalContext.current each time the composable is called without
 * an explicit client, so callers or tests can pass their own client instead.
 */
@Composable
fun GoogleLoginButton(
    viewModel: CozenKazanirViewModel,
    googleSignInClient:GoogleSignInClient = getGoogleSignInClient(LocalContext.current),
) {
    // Remembered so the dialog's open state survives recomposition; every button in the dialog,
    // and dismissing it, sets this back to false.
    var showKatilimSarti = remember {
        mutableStateOf(false)
    }
    // Observed as state so the dialog's text updates when the view model emits the terms,
    // including after the dialog is already open.
    val katilimSartiList = viewModel.katilimSarti.collectAsState()
    // Registered through Compose so the result callback stays attached across recomposition; it is
    // only launched from the dialog's confirm button.
    val authResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // Reads the signed-in account task from the returned intent; the task is not
                    // awaited, since the result is already contained in the intent.
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    try {
                        // getResult throws ApiException when the task failed, which sends control
                        // to the catch block below with the Google status code.
                        val account = task.getResult(ApiException::class.java)
                        val userName = account.displayName
                        val userEmail = account.email
                        val userPhoto = account.photoUrl

                        // photoUrl is nullable and toString is called through the safe Kotlin
                        // extension, so a missing photo reaches the view model as the text "null".
                        viewModel.signInWithGoogle(userName,userEmail,userPhoto.toString())
                    } catch (e: ApiException) {
                        Log.e("GoogleSignIn", "Sign-in failed: ${e.statusCode}", e)
                    }
                } else {
                    Log.e("GoogleSignIn", "Intent data is null")
                }
            } else {
                // Handle error
                Log.e("GoogleSignIn", "Sign-in canceled or failed with result code: ${result.resultCode}")
            }
        })
    // Tapping here does not start sign-in; it only opens the terms dialog below.
    Button(
        onClick = { showKatilimSarti.value = true }, modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .padding(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White
        )
    ) {
        GoogleLoginButtonContent()
    }
    if (showKatilimSarti.value) {
        // Confirming hides the dialog and then launches the sign-in intent, while cancelling or
        // dismissing only hides it.
        AlertDialog(
            onDismissRequest = { showKatilimSarti.value = false },
            confirmButton = {
                Button(
                    onClick = {
                        showKatilimSarti.value = false
                        val signInIntent = googleSignInClient.signInIntent
                        authResultLauncher.launch(signInIntent)
                    },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        contentColor = Color.White
                    )
                ) {
                    GoogleApproveButtonContent()
                }
            },
            dismissButton = {
                Button(
                    onClick = { showKatilimSarti.value = false },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        contentColor = Color.White
                    )
                ) {
                    GoogleCancelButtonContent()
                }
            },
            text = {
                LazyColumn(
                    modifier = Modifier
                        .height(400.dp)
                        .width(300.dp)
                        .background(Color.White),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {

                    item {
                        // Only the first entry's icerik is shown, and nothing is drawn while the
                        // list or that field is null.
                        katilimSartiList.value?.get(0)?.icerik?.let { KatilimSartiView(it) }
                    }
                }
            },
            properties = androidx.compose.ui.window.DialogProperties(
                usePlatformDefaultWidth = false
            ),
            containerColor = Color.White
        )
    }
}

/** The Google sign-in client for the account's name, e-mail and photo that signInWithGoogle sends on. */
fun getGoogleSignInClient(context: Context): GoogleSignInClient =
    GoogleSignIn.getClient(
        context,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestProfile().build()
    )
