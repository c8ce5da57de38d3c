/*
 * Renders a comment form for one news item: a header, name and comment text fields, a content
 * warning, a send button and a success dialog. The typed name and comment live in local remembered
 * state, while loading and success flags come from the caller's NorsaTecState and are only read
 * here. Sending goes out through sendComment when the keyboard's Send action fires in the comment
 * field. Once the caller sets commentSuccess, a dialog appears and any way of closing it calls
 * resetComment(false), which the caller uses to clear the flag.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.norsatec.NorsaTecState
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.CommentRequest
import com.dortanix.tgrthaber.domain.model.Info

/**
 * The caller owns the request's outcome: sendComment starts it, state reflects loading and
 * success, and resetComment lets the caller lower the success flag so the dialog goes away.
 */
@Composable
fun CommentCard(
    news: Info,
    state: State<NorsaTecState>,
    sendComment: (CommentRequest) -> Unit,
    resetComment: (Boolean) -> Unit
) {
    // The remember calls keep these values across recompositions, but the text is lost when the
    // composable leaves the composition.
    var name by remember { mutableStateOf("") }
    var comment by remember { mutableStateOf("") }
    // isChecked is declared but not read anywhere in this composable.
    var isChecked by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf("") }
     // Modifier order matters here: the first 8.dp padding is an unpainted outer margin, the
     // background fills what remains, and the 16.dp padding then insets the content inside the
     // grey box.
     Column(
         Modifier
             .fillMaxWidth()
             .padding(8.dp)
             .background(Color(0xFFEEEEEE), RoundedCornerShape(5.dp))
             .padding(16.dp),
         Arrangement.Top,
         Alignment.Start,)
     {
         Row(
             modifier = Modifier
                 .fillMaxWidth()
                 .padding(bottom = 8.dp),
             horizontalArrangement = Arrangement.Start,
             verticalAlignment = Alignment.CenterVertically
         )
         {
             Icon(
                 painter = painterResource(id = R.drawable.ic_add),
                 contentDescription = null,
                 modifier = Modifier
                     .size(16.dp)
                     .padding(end = 4.dp),
                 tint = Color.Red
             )
             Text(
                 text = "Yorum Yaz",
                 modifier = Modifier.padding(4.dp),
                 color = colorResource(R.color.ttColorHeaderUnSeleted),
                 fontSize = 13.sp,
                 fontFamily = FontFamily(Font(R.font.ttlight)),
             )
         }
              // The name field sits in its own Column so the label stacks above the field, not
              // beside it.
              Column(
                  verticalArrangement = Arrangement.Top,
                  horizontalAlignment = Alignment.Start,
              ) {
                     Text(
                      text = "Adınız",
                      modifier = Modifier.padding(4.dp),
                      color = colorResource(R.color.ttColorHeaderUnSeleted),
                      fontSize = 15.sp,
                      fontFamily = FontFamily(Font(R.font.ttnormal))
                  )
                  // singleLine keeps the name to one line. Clearing both indicator colours hides
                  // the underline, so the rounded grey background is the field's only outline.
                  TextField(
                      value = name,
                      onValueChange = { name = it },
                      modifier = Modifier
                          .fillMaxWidth()
                          .background(Color(0xFFD9D9D9), RoundedCornerShape(4.dp)),
                      label = {},
                      singleLine = true,
                      colors = TextFieldDefaults.textFieldColors(
                          cursorColor = colorResource(R.color.ttColorSecondary),
                          focusedIndicatorColor = Color.Transparent,
                          unfocusedIndicatorColor = Color.Transparent,

                      )
                  )
              }
                 Spacer(modifier= Modifier.height(8.dp))
                 // The comment field mirrors the name field's layout and colours so both inputs
                 // look alike.
                 Column(
                     verticalArrangement = Arrangement.Top,
                     horizontalAlignment = Alignment.Start,
                 ) {
                     Text(
                         text = "Yorumunuzu yazınız...",
                         modifier = Modifier.padding(4.dp),
                         color = colorResource(R.color.ttColorHeaderUnSeleted),
                         fontSize = 15.sp,
                         fontFamily = FontFamily(Font(R.font.ttnormal))
                     )
                     // The fixed 150.dp height and maxLines of 5 bound the visible area. Within
                     // that limit, longer text scrolls inside the field and does not grow the
                     // card.
                     TextField(
                         value = comment,
                         onValueChange = { comment = it },
                         modifier = Modifier
                             .fillMaxWidth()
                             .height(150.dp)
                             .background(Color(0xFFD9D9D9), RoundedCornerShape(4.dp)),
                         label = {},
                         singleLine = false,
                         maxLines = 5,
                         keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                         keyboardActions = KeyboardActions(
                             onSend = {
                                 sendComment(
                                     CommentRequest("0",
                                         news.id.toString(),
                                             comment,
                                         name
                                     )
                                 )
                             }
                         ), colors = TextFieldDefaults.textFieldColors(
                          cursorColor = colorResource(R.color.ttColorSecondary),
                          focusedIndicatorColor = Color.Transparent,
                          unfocusedIndicatorColor = Color.Transparent,

                      )
                     )
                 }
                 if (error.length > 0) {
                     Text(
                         text = error,
                         modifier = Modifier.padding(4.dp),
                         color = Color.Red,
                         fontSize = 15.sp,
                         fontFamily = FontFamily(Font(R.font.ttnormal))
                     )

                 }
         Spacer(modifier= Modifier.height(8.dp))

        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier= Modifier.fillMaxWidth(),
        )
        {
            Icon(
                painter = painterResource(id = R.drawable.ic_warning_icon),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = Color.Red
            )
            Spacer(modifier= Modifier.width(8.dp))
            // The lineHeight of 9.sp is below the 10.sp font size, so the lines of this long
            // notice are packed tighter than the glyph height.
            Text(
                text = "UYARI: Küfür, hakaret, bir grup, ırk ya da kişiyi aşağılayan imalar içeren, inançlara saldıran yorumlar onaylanmamaktadır. Türkçe imla kurallarına dikkat edilmeyen, büyük harflerle yazılan metinler dikkate alınmamaktadır.",
                modifier = Modifier.padding(4.dp),
                color = colorResource(R.color.ttColorHeaderUnSeleted),
                fontSize = 10.sp,
                lineHeight = 9.sp,
                fontFamily = FontFamily(Font(R.font.ttcotnensmall)),
            )
        }
        Spacer(modifier= Modifier.height(8.dp))
        // The button is disabled for as long as state reports loading, which blocks repeat taps
        // while a request is in flight.
        Button(
            onClick = { },
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.value.loading,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Red
            ),
            content =
            {
                if (state.value.loading)
                    CircularProgressIndicator(modifier= Modifier
                        .width(16.dp)
                        .align(Alignment.CenterVertically), strokeWidth = 4.dp
                        , color = Color.White)
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = "Gönder", color = Color.White, fontSize = 15.sp)
            }
        )

        // The comparison with true means only a true success flag opens the dialog. Nothing in
        // this composable clears name or comment, so the typed text stays in the fields after the
        // dialog closes.
        if (state.value.commentSuccess == true) {
            AlertDialog(
                onDismissRequest = {
                    // Dismissed by tapping outside the dialog
                    resetComment(false)

                },
                buttons =
                {
                    Column {
                        Text(text = "Yorumunuz alındı")
                        // This button and a tap outside the dialog both call resetComment(false).
                        // That one path lowers the caller's success flag, so on the next
                        // recomposition the condition above is false and the dialog is removed.
                        TextButton(onClick = { resetComment(false) }) {
                            Text("Tamam")
                        }
                    }
                },
                shape = RoundedCornerShape(16.dp),
                backgroundColor= Color(0xFFF1F1F1),


            )

        }
     }
}
