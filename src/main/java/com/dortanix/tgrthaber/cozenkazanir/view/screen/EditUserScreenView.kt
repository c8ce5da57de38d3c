/*
 * Builds a Compose screen where the signed-in user edits their full name, sees their phone or
 * e-mail as read-only text, and can delete the account after a confirmation. The user comes from
 * the view model's currentUser flow. The typed name lives in local state and is checked by
 * isValidName on every keystroke, and the update button sends it through updateNames only while it
 * passes. The view model's alertMessage flow drives an info dialog that opens when it equals one
 * fixed literal. The delete dialog calls deactivateUser and then navigates to the CozenKazanir
 * destination.
 */
package com.dortanix.tgrthaber.cozenkazanir.view.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.common.ui.WebViewWithJavaScript
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel
import com.dortanix.tgrthaber.presentation.navgraph.CozenKazanir
import kotlinx.coroutines.launch

/**
 * All local state is held with remember, so it survives recomposition but resets whenever this
 * screen leaves composition and is shown again.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun EditUserScreen(viewModel: CozenKazanirViewModel, navController: NavController) {
    val nameState = remember { mutableStateOf("") }
    // Starts as true so that neither the field's error styling nor the error text shows before the
    // user has typed anything.
    val isNameValidState = remember { mutableStateOf(true) }
    // Only the check near the end of the Column sets this to true, and both ways of closing the
    // info dialog set it back to false.
    val showAlertState = remember { mutableStateOf(false) }
    // Delegating with by makes each new value from the flow recompose the screen; the user may be
    // null, so every read below goes through a safe call.
    val currentUser by viewModel.currentUser.collectAsState()
    // Kept as a State object instead of a delegate, so it is read through .value; it may hold
    // null, which the dialog text handles with let.
    val alertMessage = viewModel.alertMessage.collectAsState()
    val deactivateUserAlert = remember { mutableStateOf(false) }
    // Coroutines launched from this scope are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // The Unit key makes this run once on entry, so it copies whatever currentUser holds at that
    // moment; a user that arrives later does not refill the field.
    LaunchedEffect(Unit) {
        // Fill the name field with the current user's name
        nameState.value = currentUser?.ad_soyad.orEmpty()
    }


    // AlertDialog that shows or hides based on the `showAlertState` state
    if (showAlertState.value) {
        // Dismissing and the confirm button both clear the view model's message as well, because
        // the check further down would otherwise see the same message on the next recomposition
        // and open the dialog again.
        AlertDialog(
            onDismissRequest = {
                showAlertState.value = false
                viewModel.setAlertMessage("")
            },
            confirmButton = {
                Button(
                    onClick = {
                        showAlertState.value = false
                        viewModel.setAlertMessage("")
                    },
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White, contentColor = Color.White)
                ) {
                    Text("")
                }
            },
            title = {
                Text("Bilgi")
            },
            text = {
                alertMessage.value?.let {
                    // Rendered only when the message is non-null, so a null message gives a dialog
                    // with a title and no body.
                    Text(
                        it, color = Color.Black,
                        fontWeight = FontWeight.Bold
                    )
                }
            },
            containerColor = Color.White,
        )
    } // AlertEnd

    // Confirmation step for account deletion; the delete button below only raises this flag, and
    // nothing is deleted until the confirm button here is pressed.
    if (deactivateUserAlert.value) {
        AlertDialog(
            onDismissRequest = { deactivateUserAlert.value = false },
            confirmButton = {
                Button(
                    onClick = {
                        scope.launch {
                            // Runs inside the launched coroutine, so closing the dialog and
                            // navigating wait until this call returns; if it throws, neither of
                            // the next two steps runs.
                            viewModel.deactivateUser(guid = currentUser?.guid ?: "")
                            deactivateUserAlert.value = false
                            // Go to the CozenKazanir screen, replacing its existing back stack entry
                            navController.navigate(CozenKazanir) {
                                // If CozenKazanir is on the back stack, it and every entry above
                                // it, this screen included, are removed before the new copy is
                                // pushed, so Back cannot return here.
                                popUpTo(CozenKazanir) { inclusive = true }
                            }
                        }
                    },
                    modifier = Modifier.padding(horizontal = 8.dp),
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.blue)),

                    ) { Text(text = "Evet", fontSize = 18.sp, color = Color.White, fontWeight = FontWeight.Bold) }
            },
            modifier = Modifier
                .background(Color.Black.copy(alpha = 0.5f))
                .blur(20.dp),
            dismissButton = {
                OutlinedButton(
                    onClick = { deactivateUserAlert.value = false },
                    modifier = Modifier.padding(horizontal = 8.dp),
                    shape = RoundedCornerShape(50),
                    border = BorderStroke(2.dp, colorResource(id = R.color.blue))

                ) { Text(text = "Vazge\u00e7", fontSize = 18.sp, color = Color.White, fontWeight = FontWeight.Bold) }
            },
            title = {
                Text("Hesab\u0131 Sil")
            },
            text = {
                Text("Hesab\u0131n\u0131z\u0131 silmek istedi\u011finize emin misiniz?")
            },
            shape = RoundedCornerShape(16.dp),
            containerColor = Color.White,

            )
    }
    // Screen Box Container
    Box(
        modifier = Modifier.fillMaxSize(), // <-- Specify size here
        contentAlignment = Alignment.TopStart

    ) {
        // Declared first inside the Box, so it is drawn underneath the Column that follows and
        // acts as the full-screen background.
        GlideImage(
            model = R.drawable.bg,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Main Column content
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            WebViewWithJavaScript()
            GlideImage(
                model = R.drawable.ic_launcher_foreground,
                contentDescription = null,
                modifier = Modifier

                    .padding(16.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(modifier = Modifier.padding(start = 32.dp, end = 32.dp, top = 32.dp, bottom = 0.dp)) {
                    Text(
                        "Ad\u0131n\u0131z:",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 4.dp),
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth() // Takes full width of its parent container
                            .border(
                                2.dp,
                                colorResource(id = R.color.cozen_kazanir),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(8.dp), // Padding inside the border
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Each edit stores the new text and re-runs validation together, so
                        // isError and the error message below always match the text shown.
                        TextField(
                            value = nameState.value,
                            onValueChange = { newName ->
                                nameState.value = newName
                                isNameValidState.value = isValidName(newName)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White),
                            label = { Text("Ad Soyad") },
                            isError = !isNameValidState.value,
                            maxLines = 1,
                        )
                    }
                }
                // Show error message if not valid
                if (!isNameValidState.value) {
                    // Shown only while the name is invalid; during that time the update button
                    // ignores clicks, so this text is the only feedback.
                    Text(
                        text = "Ad soyad en az 3 karakter olmal\u0131, bo\u015fluk ile ba\u015flamamal\u0131 ve rakam/\u00f6zel karakter i\u00e7ermemelidir.",
                        modifier = Modifier.padding(24.dp),
                        color = Color.White,
                        fontSize = 12.sp
                    )
                }
                // Phone Field
                // Email Field
                Column(modifier = Modifier.padding(start = 32.dp, end = 32.dp, top = 32.dp, bottom = 0.dp)) {
                    // Only the exact value "SMS" selects the phone branch; any other platform
                    // value, or a null user, falls through to the e-mail branch.
                    if (currentUser?.login_platform == "SMS") {
                        Column {
                            Text(
                                "Telefon numaras\u0131 :",
                                modifier = Modifier
                                    .padding(bottom = 4.dp),
                                color = Color.White,
                                fontWeight = FontWeight.Bold
                            )
                            // Modifier order matters here: the border is drawn first, then 8 dp of
                            // padding, then the white background, then 16 dp more, so a gap shows
                            // between the border and the white area around the number.
                            Box(
                                modifier = Modifier
                                    .padding(vertical = 8.dp)
                                    .fillMaxWidth()
                                    .border(
                                        2.dp,
                                        colorResource(id = R.color.cozen_kazanir),
                                        shape = RoundedCornerShape(8.dp)
                                    )
                                    .padding(8.dp) // Padding inside the border
                                    .background(Color.White) // Only the inner area is white
                                    .padding(16.dp),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // The value is printed after a leading space; a null user or phone
                                // leaves only that space.
                                Text(
                                    text = " ${currentUser?.telefon ?: ""}"
                                )
                            }
                        }
                    } else {
                        Column {
                            Text(
                                "E-mail adresi :",
                                modifier = Modifier
                                    .padding(bottom = 2.dp),
                                color = Color.White,
                                fontWeight = FontWeight.Bold
                            )
                            // Same layout as the phone box, except that the border uses
                            // Color.Yellow rather than the cozen_kazanir color resource.
                            Box(
                                modifier = Modifier
                                    .padding(vertical = 8.dp)
                                    .fillMaxWidth()
                                    .border(2.dp, Color.Yellow, shape = RoundedCornerShape(8.dp))
                                    .padding(8.dp) // Padding inside the border
                                    .background(Color.White) // Only the inner area is white
                                    .padding(16.dp),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                Text(
                                    text = " ${currentUser?.email ?: ""}"
                                )
                            }
                        }
                    }
                } // Update button
                // Reads the validity flag at click time, so an invalid name sends nothing and
                // gives no response beyond the error text already visible.
                Button(
                    onClick = {
                        if (isNameValidState.value) {
                            // Send the new name to the server
                            scope.launch {
                                // The result is not awaited here; the info dialog opens only when
                                // alertMessage later equals the literal checked below.
                                viewModel.updateNames(
                                    currentUser?.guid ?: "",
                                    nameState.value
                                )
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 32.dp, end = 32.dp, top = 8.dp, bottom = 8.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF33AB6F)),
                ) {
                    Text(text = "G\u00fcncelle", fontSize = 18.sp, color = Color.White, fontWeight = FontWeight.Bold)
                }
            }
            // After a successful update, show the AlertDialog
            if (alertMessage.value == "Kullan\u0131c\u0131 ad\u0131 ba\u015far\u0131yla g\u00fcncellendi.") {
                // This write happens during composition and repeats on every recomposition while
                // the message matches; clearing the message in the dialog's handlers is what stops
                // it.
                showAlertState.value = true
            }// End Alert
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) { // Deactivate account button
                Button(
                    onClick = {
                        scope.launch {
                            // Only raises the confirmation flag; the dialog at the top of the
                            // function then performs the deletion and the navigation.
                            deactivateUserAlert.value = true
                        }
                    },
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                    content = lambda9
                ) // End Button
            }
        }
    }
}

/**
 * Accepts a name only if it is longer than two characters and made of letter runs separated by
 * single spaces. For example, "A B" (length 3) passes, "Al" fails the length check, and "Ali
 * Veli", "Ali1" and "Ali " fail the pattern.
 */
private fun isValidName(name: String): Boolean {
    // One or more letters from the set, followed by zero or more groups of exactly one space plus
    // letters, anchored at both ends. This excludes leading, trailing and doubled spaces, and also
    // digits, hyphens, apostrophes and any letter outside the ASCII range and the extra escaped
    // letters.
    val regex = "^[A-Za-z\u011f\u00fc\u015f\u00f6\u00e7\u0131\u0130\u011e\u00dc\u015e\u00d6\u00c7]+(?: [A-Za-z\u011f\u00fc\u015f\u00f6\u00e7\u0131\u0130\u011e\u00dc\u015e\u00d6\u00c7]+)*$"
    // The length counts spaces, so two one-letter words joined by a space are already long enough.
    return name.length > 2 && name.matches(regex.toRegex()) && !name.startsWith(" ")
}
