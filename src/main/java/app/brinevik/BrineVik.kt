package app.brinevik

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.common.ui.LoadingScreen
import app.ui.components.NewsFourCardItem
import app.util.ParcelHelper
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.Datum
import com.dortanix.tgrthaber.presentation.navgraph.Home
import com.dortanix.tgrthaber.presentation.brinevik.BrineVikViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun BrineVik(
    navController: NavHostController,
    model: BrineVikViewModel = hiltViewModel()
) {
    val state = model.state.collectAsStateWithLifecycle()

    val slicesState = model.aiCategories.collectAsStateWithLifecycle()

    // The refresh indicator follows the view model's loading flag, so it stops spinning only once
    // state.value.loading turns false.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = state.value.loading)
    val scope = rememberCoroutineScope()

    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = {
            scope.launch {
                withContext(Dispatchers.IO) {
                    // Runs the refresh off the main thread; the nulls, zero, false and the
                    // "orderedData" key are passed as they stand, and their meaning is set by
                    // getAllData.
                    model.getAllData(model = null,0, "orderedData",false,null)
                }
            }

        }, modifier = Modifier
            .fillMaxSize()
            .background(
                colorResource(id = R.color.white)
            )
    ) {
        if (state.value.loading) {
            LoadingScreen()
        } else {
            // A null or blank error counts as success and the list is shown.
            if (state.value.error?.isNotBlank() == true) {
                // Navigation runs in an effect, once per error value rather than on every recomposition.
                LaunchedEffect(state.value.error) {
                    navController.navigate(Home)
                }
            } else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            colorResource(id = R.color.white)
                        ),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {

                    // The page's header: the robot, the pie chart of the slices and the category buttons.
                    item { BrineVikContent(slicesState, scope, model) }

                    // The podcast strip below stays commented out (see README): ContainerPodcastOrderedHorizontal
                    // and the view model's updateList and savedItem are in no file.
                    // The horizontal podcast strip is always the first list item, above the card
                    // rows, and shows even when orderedData is empty.
                    // podcast strip: item{
                        // podcast strip: ContainerPodcastOrderedHorizontal(
                            // podcast strip: slicesState.value,
                            // podcast strip: click = { dataPhoto, title, tagName, link, ishls->

                                // podcast strip: val photoUrl =  dataPhoto?.photoLinks?.split(",")

                                // podcast strip: val list  = mutableListOf<Datum>()
                                // podcast strip: list.add(Datum(
                                    // podcast strip: photoUrl = if(photoUrl !=null && photoUrl.size>0 && photoUrl!!.get(0).isNotEmpty()) photoUrl!!.get(0)  else photoUrl?.get(1),
                                    // podcast strip: datetime = dataPhoto?.datetime,
                                    // podcast strip: modifiedDate =dataPhoto?.modifiedDate,
                                    // podcast strip: createdDate = dataPhoto?.createdDate,
                                    // podcast strip: title = title,
                                    // podcast strip: type = "videos",
                                    // podcast strip: additionalData = "{\"url\":\"${link}\",\"ishls\":${ishls}}"

                                // podcast strip: ))


                                // podcast strip: scope.launch {
                                    // podcast strip: // The clicked video is wrapped as a one-element list typed
                                    // podcast strip: // "videos", with its link and HLS flag packed into
                                    // podcast strip: // additionalData as JSON.
                                    // podcast strip: model.updateList(list)
                                // podcast strip: }
                            // podcast strip: }
                            // podcast strip: , save = {
                                // podcast strip: model.savedItem(it)

                            // podcast strip: })
                    // podcast strip: }


                        // Each entry is one row of cards
                        items(state.value.orderedData?.g() ?: emptyList()) {
                            // Cards in a row share the width between 16dp side paddings with 4dp
                            // gaps, aligned to the top.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, end = 16.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                (it as List<Datum>).forEach {
                                    // Keying by id lets Compose keep each card's state when a
                                    // row's contents shift or reorder.
                                    key(it.id) {
                                        NewsFourCardItem(
                                            it.title, image =  it.photoUrl,
                                            it.url, it.tagName,
                                            ParcelHelper.formatDate(it.datetime ?: ""),
                                            videocontent = null, isvideo = false,
                                            navController = navController
                                        )
                                    }
                                }
                            }
                        }

                }
            }
        }
    }
}
