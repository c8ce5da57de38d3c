/*
 * Shows the search screen: a docked search bar, then either a loading view or a list of results,
 * with a bottom banner ad for non-premium users. Submitting a query appends it to a local
 * recent-searches list and runs SearchFetchLambda, which updates the view model's state flow that
 * this screen collects. The query text, the bar's active flag and the recent searches are
 * remembered locally. Their MutableState objects are handed to helper composables so those can
 * read and change them.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.dortanix.tgrthaber.R
import app.common.ui.AdMobBanner
import app.model.AdMetaData
import com.google.android.gms.ads.AdSize
import util.isPremiumUser
import com.dortanix.tgrthaber.presentation.searchScreen.SearchScreenViewModel

import app.common.ui.LoadingScreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch


/**
 * hiltViewModel supplies the view model when the caller passes none, and that same instance is
 * given to every SearchFetchLambda here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(
    navController: NavHostController,
    scope: CoroutineScope,
    searchScreenViewModel: SearchScreenViewModel = hiltViewModel(),
    searchHint: String?
) {
    // The State wrapper is kept as well as the delegated value because SearchHeaderItem takes the
    // State itself.
    val uiState = searchScreenViewModel.state.collectAsState()
    val state by uiState
    val context = LocalContext.current
    val searchQueryState = remember { mutableStateOf("") }
    var searchQuery by searchQueryState
    val isSearchingState = remember { mutableStateOf(false) }
    var isSearching by isSearchingState
    // Lives only as long as this composition, and entries are appended without a duplicate check.
    val recentSearches = remember { mutableStateListOf<String>() }

    // Keyed on the current back stack entry, so the hint fetch runs on entry and again when that
    // value changes; a null hint does nothing.
    LaunchedEffect(navController.currentBackStackEntry) {
        if (searchHint != null) {
            searchQuery = searchHint
            // Runs inside the effect's coroutine and is cancelled if the effect restarts or leaves
            // composition.
            SearchFetchLambda(searchScreenViewModel, searchHint).invoke()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.colorSearchScreenBG))
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        DockedSearchBar(
            query = searchQuery,
            onQueryChange = {
                searchQuery = it
            },
            onSearch = {
                scope.launch {
                    // searchQuery is read when this coroutine starts, and the bar is closed right
                    // away, not after the fetch.
                    recentSearches.add(searchQuery)
                    SearchFetchLambda(searchScreenViewModel, searchQuery).invoke()
                }
                isSearching = false
            },
            active = isSearching,
            onActiveChange = { isSearching = it },
            placeholder = {},
            leadingIcon = { SearchIconComposable() },
            trailingIcon = { ClearButtonComposable(searchQueryState, isSearchingState)() },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(5.dp),
            colors = SearchBarDefaults.colors(
                containerColor = Color.LightGray.copy(alpha = 0.4f),
                dividerColor = Color.LightGray,
                inputFieldColors = SearchBarDefaults.inputFieldColors(focusedTextColor = Color.Black)
            )

        ) {
            // RecentSearchesComposable returns a function that is called with the bar's content
            // scope.
            RecentSearchesComposable(recentSearches, searchQueryState)(this)
        }

        // While loading, the list, header and ad are all replaced by LoadingScreen.
        if (state.loading) {
            LoadingScreen()
        } else {

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 45.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The 60dp bottom padding keeps the last items clear of the 50dp banner drawn at
                // the bottom of the Box.
                LazyColumn(
                    modifier = Modifier
                        .padding(bottom = 60.dp)
                        .fillMaxWidth()
                        .padding(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    item { SearchHeaderItem(uiState, searchQueryState)(this) }
                    // orEmpty turns a null result into zero rows, leaving only the header; null
                    // entries inside the list still reach ItemCardLambda.
                    items(state.searchResult.orEmpty().size) { index ->
                        ItemCardLambda(state.searchResult.orEmpty(), navController)(this, index)
                    }

                }


                // Banner ads are only shown to non-VIP users
                if (!context.isPremiumUser()) {
                    // clearAndSetSemantics hides the ad from accessibility services.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .clearAndSetSemantics {}
                    ) {
                        // One fixed 320x50 size is requested, with the unit id taken from string
                        // resources.
                        AdMobBanner(
                            adMetaData = AdMetaData(
                                arrayOf(AdSize(320, 50)),
                                stringResource(id = R.string.adUnitId_Android)
                            )
                        )
                    }
                }
            }
        }

    }
}
