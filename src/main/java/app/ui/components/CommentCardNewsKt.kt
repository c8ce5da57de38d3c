/*
 * Renders a comment form for one Article: a name field, a multi-line comment field, a validation
 * message, a moderation notice, a submit button and a success dialog. The two typed values and the
 * message live in remembered Compose state owned by this call, while loading and success flags are
 * read from the caller's NewsScreenState. Submitting, by the button or by the keyboard Send
 * action, checks the name first and then the comment, and either sets a message or builds a
 * CommentRequest for sendComment. When the state reports commentSuccess, a dialog appears whose
 * dismissal and buttons go through resetComment.
 */
package app.ui.components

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
import androidx.compose.material.Icon
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.material.Text
import app.newsscreen.NewsScreenState
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.Article
import com.dortanix.tgrthaber.domain.model.CommentRequest

/**
 * Stores nothing itself: the caller owns submission through sendComment and the success flag
 * through resetComment, and this function only reads state to decide what to show.
 */
@Composable
fun CommentCardNews(
    news: Article,
    state: State<NewsScreenState>,
    sendComment: (
        request: CommentRequest,
    ) -> Unit,
    resetComment: (b: Boolean) -> Unit,
) {
    // remember keeps these values across recompositions of this call, but they are lost when it
    // leaves composition or on a configuration change, because rememberSaveable is not used.
    val nameLabel = remember { mutableStateOf("") }
    val textLabel = remember { mutableStateOf("") }
    val error = remember { mutableStateOf(false) }
    // An empty string means no message; the code here only ever assigns one of two non-empty
    // texts, and any non-empty value is drawn in red under the comment field.
    val messageError = remember { mutableStateOf("") }
    // Modifier order matters: the first 8dp padding lies outside whatever roundedBackgroundStyle
    // draws and acts as a margin, while the 16dp padding after it insets the content inside that
    // rounded area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .roundedBackgroundStyle(color = Color(0xFFEEEEEE), radius = 5)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically, // Dikey eksende ortala

            horizontalArrangement = Arrangement.Start
        ) {
            // The end padding is applied inside size(16.dp), so the icon is drawn in a 12dp-wide
            // area with 4dp of space before the heading text.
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
                color = colorResource(id = R.color.ui_textMain),
                fontSize = 13.sp,
                fontFamily = FontFamily(Font(R.font.montserrat_semibold))
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Adınız",
                modifier = Modifier.padding(4.dp),
                color = colorResource(id = R.color.ui_textMain),
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.montserrat_regular))
            )
            // Each keystroke writes into nameLabel, and the field shows only what that state
            // holds, so without the write the field would never change.
            TextField(
                value = nameLabel.value,
                onValueChange = { nameLabel.value = it },
                label =
                {
                    Text(
                        "Ad Soyad"
                    )
                }, colors = TextFieldDefaults.textFieldColors(
                    // Alt çizgiyi kaldırın
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    cursorColor = colorResource(id = R.color.ui_primaryMain)
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .roundedBackgroundStyle(color = Color(0xFFD9D9D9), radius = 4),
                singleLine = true
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Yorumunuzu yazınız",
                modifier = Modifier.padding(4.dp),
                color = colorResource(id = R.color.ui_textMain),
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.montserrat_regular))
            )
            // Fixed at 150dp tall with wrapping up to 5 lines; the keyboard shows a Send key whose
            // handler repeats the button's validation and request building.
            TextField(
                value = textLabel.value,
                onValueChange = { textLabel.value = it },
                label = { Text("Yorum") },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .roundedBackgroundStyle(color = Color(0xFFD9D9D9), radius = 4),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(onSend = {
                    if (nameLabel.value.isNotEmpty()) {
                        // The name is tested before the comment, so with both fields empty only
                        // the missing-name message is set; isNotEmpty accepts whitespace, so a
                        // name of a single space passes.
                        if (textLabel.value.isNotEmpty()) {
                            // This block duplicates the button's onClick below, so the Send key
                            // and the button submit the same request; change both together.
                            val commentR = CommentRequest(
                                "0",
                                news.id.toString(),
                                textLabel.value,
                                nameLabel.value
                            )
                            // The arguments are positional: a fixed "0", the article id as a
                            // string, then the comment text and finally the name, so swapping the
                            // last two would send each in the other's place.
                            sendComment(commentR)
                        } else messageError.value = "Yorum boş geçilemez."
                    } else messageError.value = "Yorum yapan adı boş geçilemez."
                }),
                maxLines = 5,
                colors = TextFieldDefaults.textFieldColors(
                    // Alt çizgiyi kaldırın
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    cursorColor = colorResource(id = R.color.ui_primaryMain)
                )
            )
        }
        // The message row exists only while messageError is non-empty, so the layout below shifts
        // down by one line of text when a validation message is set.
        if (messageError.value.isNotEmpty()) {
            Text(
                text = messageError.value,
                modifier = Modifier.padding(4.dp),
                color = Color.Red,
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.montserrat_regular))
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,

            horizontalArrangement = Arrangement.Start
        ) {
            // With vertical alignment Top, the 48dp icon lines up with the first line of the
            // notice instead of its centre.
            Icon(
                painter = painterResource(id = R.drawable.ic_warning_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp),
                tint = Color.Red
            )
            Spacer(modifier = Modifier.width(8.dp))
            // A 9sp line height under a 10sp font packs the lines closer together than the glyph
            // size, keeping this long notice compact.
            Text(
                text = "UYARI: Küfür, hakaret, bir grup, ırk ya da kişiyi aşağılayan imalar içeren, inançlara saldıran yorumlar onaylanmamaktadır. Türkçe imla kurallarına dikkat edilmeyen, büyük harflerle yazılan metinler dikkate alınmamaktadır.",
                modifier = Modifier.padding(4.dp),
                color = colorResource(id = R.color.ui_textMain),
                fontSize = 10.sp,
                lineHeight = 9.sp,
                fontFamily = FontFamily(Font(R.font.montserrat_regular_italic)),
            )

        }
        Spacer(modifier = Modifier.height(8.dp))
        // Taps are disabled while state reports isLoading, so the button cannot start a second
        // request while one is in progress.
        Button(
            onClick = {
                if (nameLabel.value.isNotEmpty()) {
                    if (textLabel.value.isNotEmpty()) {
                        // This block duplicates the Send-key handler above.
                        val commentR = CommentRequest(
                            "0",
                            news.id.toString(),
                            textLabel.value,
                            nameLabel.value
                        )
                        sendComment(commentR)
                    } else messageError.value = "Yorum boş geçilemez."
                } else messageError.value = "Yorum yapan adı boş geçilemez."
            },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Red,
            ),
            enabled = !state.value.isLoading,
        ) {
            // SendCommentButtonContent returns a function that takes the button's RowScope, and it
            // is called at once with this scope to place its content inside the button.
            SendCommentButtonContent(
                state
            )(this)
        }
        // commentSuccess is compared with true, so both null and false leave the dialog hidden;
        // the dialog is composed again on every recomposition while the flag stays true, so
        // closing it depends on the state that follows resetComment.
        if (state.value.commentSuccess == true) {
            // Tapping outside the dialog or pressing back triggers this and calls
            // resetComment(true); the buttons inside get the same callback through
            // CommentCardContent.
            AlertDialog(onDismissRequest = {
                resetComment(true)
            },
                buttons = {
                    CommentCardContent(resetComment)
                },
                shape = RoundedCornerShape(16.dp), // Köşe yarıçapını ayarlayın
                backgroundColor = Color(0xFFF1F1F1)
            )
        }
    }
}
