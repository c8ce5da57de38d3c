/*
 * Builds the navigation drawer's list body and header row. DrawerBody reads composition locals,
 * remembers a query string and hands them, with the menu items and callbacks, to
 * HomeLazyColumnContent, which fills a full-width LazyColumn. DrawerHeader lays out an arrow, the
 * logo and a spacer; their clicks are DrawerHeaderClick and HomeNavigationAction objects sharing
 * one scope, focus manager and scaffold state.
 */
package app.ui.components

import callbacks.DrawerHeaderClick
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.DrawerMenuItems
import com.dortanix.tgrthaber.domain.model.Link
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Items may be null and are forwarded unchanged to the content block; the caller's modifier also
 * goes only to that block, since the LazyColumn itself always uses a fresh full-width Modifier.
 */
@Composable
fun DrawerBody(
    items: DrawerMenuItems?,
    modifier: Modifier = Modifier,
    navController: NavHostController,
    stateScaffold: ScaffoldState,
    scope: CoroutineScope,
    onClick: (Link) -> Unit
) {
    // CompositionLocal values can only be read during composition, so the focus manager and
    // context are captured here and passed down as plain arguments.
    val focusManager = LocalFocusManager.current
    // screenHeightDp is already an Int; wrapping it in dp and later calling value.toInt() gives
    // back the same number, so a 780 dp tall screen reaches the content block as 780.
    val localConfig = LocalConfiguration.current.screenHeightDp.dp
    val context = LocalContext.current
    // The drawer's search field reads and writes this query; it is emptied after each search.
    val selectedItem = remember {
        // Held in remember so the string survives recompositions of DrawerBody; it starts empty.
        mutableStateOf("")
    }

    // The list takes the drawer's sections as its content block: search field, categories with the
    // menu's links and the games entry, footer with the settings entry, social accounts, corporate
    // links. The header stands above the list, in DrawerContent.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        content = HomeLazyColumnContent(
            selectedItem,
            navController,
            focusManager,
            scope,
            stateScaffold,
            localConfig.value.toInt(),
            items,
            onClick,
            modifier,
            context
        )
    )

}


/**
 * Entry may be null, as in the preview. selectedItem goes to the logo's action cast to
 * MutableState<String?>; with erased generics the cast checks nothing at runtime, so the action
 * gets the very same state object.
 */
@Composable
fun DrawerHeader(
    navController: NavHostController,
    entry: NavBackStackEntry?,
    scaffoldState: ScaffoldState,
    scope: CoroutineScope,
    selectedItem: MutableState<String>
) {
    val keyboardManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween with three children puts the arrow at the start, the 12 dp box at the end
        // and the 50 dp logo between them; as the arrow is 14 dp wide and the box 12 dp, the
        // logo's centre lands exactly 1 dp right of the row's centre.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
                .padding(top = 16.dp, bottom = 16.dp, start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clickable comes after height and width, so the tap area is just the 14 by 12 dp icon
            // bounds.
            Image(
                imageVector = Icons.Default.ArrowBackIosNew,
                contentDescription = "Menüyü kapat",
                modifier = Modifier
                    .height(12.dp)
                    .width(14.dp)
                    .clickable(onClick = DrawerHeaderClick(scope, keyboardManager, scaffoldState, 6))
            )
            Image(
                painter = painterResource(id = R.drawable.tgrthaber1),
                contentDescription = "Kuzey Medya ana sayfa",
                modifier = Modifier
                    .size(50.dp)
                    .clickable(
                        onClick = HomeNavigationAction(
                            entry,
                            selectedItem as MutableState<String?>,
                            navController,
                            scope,
                            keyboardManager,
                            scaffoldState
                        )
                    )
            )
            //Box act as spacer composable function
            Box(modifier = Modifier.size(12.dp))
        }
    }
}


@Preview
@Composable
fun DrawerHeaderPreview() {
    val navController = rememberNavController()
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()
    val selectedItem = remember { mutableStateOf("") }
    DrawerHeader(
        navController = navController,
        entry = null,
        scaffoldState = scaffoldState,
        scope = scope,
        selectedItem = selectedItem
    )
}
