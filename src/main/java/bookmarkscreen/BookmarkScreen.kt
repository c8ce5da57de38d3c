/*
 * Shows the list of saved items and lets the user dismiss them by swiping. On first composition,
 * BookmarkScreen asks the view model to load the bookmark list. It then recomposes from the view
 * model's state, showing either a header with an empty-list placeholder or a lazy list built by
 * BookmarkListBuilder, with SavedNewsHeader drawn over it. SwipeToDismissItem wraps one item in
 * swipe state. An end-to-start swipe hides the row with a 100 ms shrink-and-fade, and only then
 * calls onDismissed, so the owner removes the item after the animation ends.
 */
package bookmarkscreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material3.SwipeToDismissBoxValue.EndToStart
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The model parameter defaults to hiltViewModel(), so callers such as the preview pass only the
 * navController.
 */
@Composable
fun BookmarkScreen(
    navController: NavHostController,
    model: BookmarkScreenViewModel = hiltViewModel(),
) {
    // This scope is bound to this composition, so work that BookmarkListBuilder launches with it
    // is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Each new state value triggers recomposition, so the screen switches between the empty and
    // list branches as items change.
    val state = model.state.collectAsState()
    // Keyed on Unit, the load runs once each time the screen enters composition and not on later
    // recompositions.
    LaunchedEffect(
        key1 = Unit,
        block = {
            model.getBookmarkList()
        },
    )
    // A null list and an empty list both take this branch, so the placeholder also shows while
    // items is still null.
    if (state.value.items.isNullOrEmpty()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize(),
        ) {
            // The clip comes before background so the header fill takes the rounded bottom
            // corners, while the top corners stay square.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .clip(RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp))
                    .background(
                        colorResource(id = R.color.header_background),
                    )
                    .fillMaxWidth(),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        8.dp,
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
                ) {
                    // The 36 dp size less 8 dp padding on each side leaves 20 dp for the drawn
                    // icon.
                    Image(
                        Icons.Default.Bookmark,
                        "Bookmark",
                        colorFilter = ColorFilter.tint(
                            Color.White,
                        ),
                        modifier = Modifier
                            .size(36.dp)
                            .padding(8.dp),
                    )
                    val font = FontFamily(
                        Font(
                            R.font.archivo_medium,
                        ),
                    )
                    Text(
                        "Kaydedilen haberler",
                        lineHeight = 24.sp,
                        color = Color.White,
                        fontFamily = font,
                        fontSize = 20.sp,
                        modifier = Modifier.padding(8.dp),
                    )
                }
            }
            // Merging descendants makes the picture and message one accessibility node, and the
            // traversal group keeps them together in reading order.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxSize()
                    .semantics(
                        mergeDescendants = true,
                    ) {
                        isTraversalGroup = true
                    },
            ) {
                // A null content description marks the picture as decorative.
                Image(
                    painterResource(id = R.drawable.open_book),
                    null,
                    colorFilter = ColorFilter.tint(Color.LightGray),
                    modifier = Modifier
                        .size(200.dp),
                )
                // clearAndSetSemantics replaces this text's own semantics with only
                // invisibleToUser.
                Text(
                    "Okuma Listeniz boş !",
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .clearAndSetSemantics {
                            invisibleToUser()
                        },
                    style = MaterialTheme.typography.h5,
                    color = Color.LightGray,
                )
            }
        }
    } else {
        // The list leaves room at its top for the header drawn over it.
        Box(modifier = Modifier.fillMaxSize()) {
            // The 60 dp bottom padding keeps list items out of the lowest 60 dp of the Box.
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(
                    16.dp,
                ),
                modifier = Modifier
                    .padding(bottom = 60.dp)
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.background)),
                content = BookmarkListBuilder(state, navController, model, coroutineScope),
            )
            // It is declared after the list in the Box, so this single-item column is drawn on top
            // of the list's top edge.
            LazyColumn { item { SavedNewsHeader() } }
        }
    }
}

/**
 * Only a fresh nav controller is passed here, and the model is left to its hiltViewModel default.
 */
@Preview(showBackground = true)
@Composable
fun BookmarkScreenPreview() {
    BookmarkScreen(navController = rememberNavController())
}

/**
 * Shows one item in a swipe-to-dismiss box and calls onDismissed once, after its exit animation,
 * when the item is swiped end to start.
 */
@Composable
fun SwipeToDismissItem(
    navController: NavHostController,
    item: ItemA,
    onDismissed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    // remember keeps the flag across recompositions, and nothing here sets it back to false, so a
    // dismissed row stays hidden.
    val isRemoved = remember {
        mutableStateOf(false)
    }
    // Only EndToStart is accepted, and every other target value is refused, so a swipe in the
    // other direction does not change the box's state.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { dismissValue ->
            when (dismissValue) {
                // confirmValueChange cannot suspend, so the delayed removal runs in a coroutine,
                // and the lambda returns at once.
                EndToStart -> {
                    // Handle dismiss action
                    coroutineScope.launch {
                        // Flipping isRemoved hides the row through AnimatedVisibility. onDismissed
                        // runs after the wait, so the list does not drop the item mid-animation.
                        isRemoved.value = true
                        // Delay the removal to allow the exit animation to play
                        delay(100) // delay duration matching the exit animation
                        onDismissed()
                    }
                    // Returning true lets the box settle at EndToStart while the coroutine waits
                    // out the animation.
                    true
                }

                else -> false
            }
        },
    )

    // tween(100) matches delay(100) above, so the row has finished shrinking toward its top edge
    // when onDismissed runs.
    AnimatedVisibility(
        visible = !isRemoved.value,
        exit =
            shrinkVertically(
                shrinkTowards = Alignment.Top,
                animationSpec = tween(100),
            ) + fadeOut(),
    ) {
        // The dismiss state is passed down so the content can react to the swipe.
        SwipeDismissBoxContent(dismissState, modifier, navController, item)
    }
}
