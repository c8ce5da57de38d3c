/*
 * Draws a contest status screen: a cropped full-screen background with a centered scrolling column
 * laid over it. The column can hold up to three items, in order. First is a banner ad, shown only
 * when the ad flag is exactly false. Next is the status drawable passed in by resource id. Last is
 * an embedded web page, shown only when that drawable is the stream image. The stream image also
 * changes the status image's height.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package com.dortanix.tgrthaber.cozenkazanir.view.item

import app.ui.components.WebViewCommon
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R
import app.common.ui.AdMobBanner
import app.model.AdMetaData
import com.google.android.gms.ads.AdSize
import androidx.compose.ui.res.stringResource

/**
 * statusImage is a drawable resource id, compared by equality against R.drawable.stream.
 * ozel_reklam is three-valued: only false shows the banner.
 */
@Composable
fun YarısmaStatusView(statusImage: Int,ozel_reklam: Boolean?) {
    // TopStart alignment and source order put the background underneath and draw the LazyColumn
    // above it.
    Box(modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart) {
        //  arka_plan
        GlideImage(
            model = R.drawable.arka_plan,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )

        // The 50.dp top padding and the 50.dp spacing between items keep the content clear of the
        // screen edge and of each other.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 50.dp),
            verticalArrangement = Arrangement.spacedBy(50.dp),
            horizontalAlignment = Alignment.CenterHorizontally,

        ) {
            item {
                // If the flag is null or true, the first item emits nothing and no ad is
                // requested.
                if (ozel_reklam != null) {
                    if(!ozel_reklam) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // A single fixed 320x50 size is requested, with the unit id read from
                            // a string resource.
                            AdMobBanner(
                            adMetaData = AdMetaData(
                            adSizes = arrayOf(
                            AdSize(
                            width = 320,
                            height = 50
                            )
                            ), adUnitId = stringResource(id = R.string.banner_id)
                            ),
                            )

                        }
                    }
                }
            }
            item {
                GlideImage(
                    model = statusImage,
                    contentDescription = null,
                    modifier = Modifier
                        .width(300.dp)
                        .height(if (statusImage == R.drawable.stream) 200.dp else 300.dp)
                )
            }
            item{
                // For any other image this item emits no content.
                if (statusImage == R.drawable.stream) {
                    Column(
                        modifier = Modifier
                            .height(250.dp)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The page is loaded with a fixed version query; its callback is a no-op here,
                        // so the loaded document is not used.
                        WebViewCommon(
                            url = "https://live-contest.example/canli.html?v=34",
                            containMaviKadin = {})


                    }
                }
            }


        }
    }


}
