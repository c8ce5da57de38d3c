/*
 * Renders the search text field at the top of a drawer list, inside a white column with rounded
 * bottom corners. The class captures the scaffold state, query state, focus manager, nav
 * controller and coroutine scope once, then passes those same objects to both the trailing-icon
 * content (DrawerBodyContent) and the keyboard search handler (SearchKeyboardActionHandler). Both
 * paths therefore act on the same query and navigation state. The field reads searchQuery.value
 * and routes edits through StateChangeLambda.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ScaffoldState
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.R
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own; everything the field and its actions need is injected here.
 */
class DrawerSearchFieldItem (
    private val scaffoldState: ScaffoldState,
    private val searchQuery: MutableState<String>,
    private val focusManager: FocusManager,
    private val navController: NavHostController,
    private val coroutineScope: CoroutineScope
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Because padding(bottom) comes before height(68), the 16dp bottom gap is outside the
            // 68dp box, while the later paddings eat into it: 68 - 16 - 4 - 4 = 44dp of height is
            // left for the field. singleLine together with ImeAction.Search makes the keyboard's
            // action key fire onSearch instead of inserting a newline. The transparent indicator
            // colors hide the underline. DrawerBodyContent is rebuilt with the same dependencies
            // on each recomposition of the trailing icon.
            TextField(
                value = searchQuery.value,
                onValueChange = StateChangeLambda(4, searchQuery as MutableState<Any>),
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
                    .height(68.dp)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .padding(4.dp),
                readOnly = false,
                label = null,
                placeholder = SearchHintComposable.content,
                leadingIcon = null,
                trailingIcon = {
                    DrawerBodyContent(
                        scaffoldState,
                        searchQuery,
                        focusManager,
                        navController,
                        coroutineScope
                    ).invoke()
                },
                isError = false,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onSearch = SearchKeyboardActionHandler(
                        scaffoldState,
                        searchQuery,
                        focusManager,
                        navController,
                        coroutineScope
                    )
                ),
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = colorResource(R.color.medium_light),
                    cursorColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }
    }
}
