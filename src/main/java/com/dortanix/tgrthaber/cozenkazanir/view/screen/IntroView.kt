/*
 * Builds a contest intro screen with Jetpack Compose: a full-screen background image sits under
 * one scrolling list that holds an optional banner ad, a clickable animated box leading to the
 * AutoCozenKazanir route, a logo, an embedded web page, social links and a row of rule buttons.
 * IntroView calls getKatilimSarti on the view model once and observes soruResponse to decide
 * whether the ad shows. It passes the same view model to RulesNavigationView, whose buttons read
 * katilimSarti only when tapped. SocialMediaButtons sends every tap through openUrl.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package com.dortanix.tgrthaber.cozenkazanir.view.screen

import app.ui.components.WebViewCommon
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R
import app.common.ui.AdMobBanner
import app.model.AdMetaData
import com.google.android.gms.ads.AdSize
import androidx.compose.ui.res.stringResource
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel
import com.dortanix.tgrthaber.presentation.navgraph.AutoCozenKazanir
import com.dortanix.tgrthaber.presentation.navgraph.CozenKazanirRules
import kotlin.math.ceil

/**
 * The whole screen reads from one shared CozenKazanirViewModel, so the rule buttons see whatever
 * getKatilimSarti has loaded by the time they are tapped.
 */
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun IntroView(
    viewModel: CozenKazanirViewModel,
    navController: NavController
) {
    val context = LocalContext.current
    // collectAsState recomposes this screen on each new soruResponse emission; until the first
    // value arrives it is null.
    val soruResponse by viewModel.soruResponse.collectAsState()
    // The Unit key makes this run once when IntroView enters composition, not on every
    // recomposition; it runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.getKatilimSarti()
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // This is the first child of the Box, so it is drawn underneath the LazyColumn; Crop fills
        // the screen and keeps the image's aspect ratio by cutting off the overflow.
        GlideImage(
            modifier = Modifier.fillMaxSize(),
            contentDescription = null,
            model = R.mipmap.cozen_kazanir_arka_plan,
            contentScale = ContentScale.Crop
        )

        // spacedBy puts 48dp between consecutive items; with an empty first item of zero height,
        // the real content starts 48dp below the top.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(48.dp)
        ) {
            // Emits nothing; it only exists so the 48dp item spacing pushes the next item down.
            item {

            }
            item {
                // The explicit comparison with false means a null response, which is the state
                // before loading, and a true value both hide the banner.
                if (soruResponse?.ozel_reklam == false) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                    ) {
                        // Requests a single 320x100 ad size, with the ad unit id taken from a
                        // string resource.
                        AdMobBanner(
                        modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                        adMetaData = AdMetaData(
                        adSizes = arrayOf(AdSize(320, 100)),
                        adUnitId = stringResource(
                        id = R.string.huawei_profil_info
                        )
                        )
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))

                // Bordered, clickable image box aligned to the end
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    horizontalAlignment = androidx.compose.ui.Alignment.End
                ) {
                    // clip comes before clickable so the press ripple is rounded too; border wraps
                    // background, so the yellow outline is drawn over the 70 percent white fill.
                    Column(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable {
                                // Navigates with a type-safe route object; no arguments are
                                // passed.
                                navController.navigate(route = AutoCozenKazanir)
                            }
                            .border(1.dp, Color.Yellow, RoundedCornerShape(8.dp))
                            .background(Color.White.copy(alpha = 0.7f)),
                        horizontalAlignment = Alignment.Start
                    ) {
                        GlideImage(
                            modifier = Modifier
                                .height(55.dp)
                                .width(165.dp)
                                .padding(4.dp),
                            contentScale = ContentScale.FillBounds,
                            model = R.mipmap.step_box_gif,
                            contentDescription = "Çözen kazanır yarışması için ekstra puan kazanmak için tıklayın",
                        )
                    }
                }

                // FillBounds stretches the logo to the full width and a fixed 100dp height,
                // ignoring its aspect ratio.
                GlideImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .padding(8.dp),
                    contentScale = ContentScale.FillBounds,
                    contentDescription = null,
            model = R.mipmap.tgrt_logo_ay_fon
                )
                Spacer(modifier = Modifier.height(24.dp))
                Column(
                    modifier = Modifier.height(250.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The parent Column fixes the height at 250dp, so the embedded page gets a
                    // bounded area inside the scrolling list; the trailing lambda is empty.
                    WebViewCommon(
                        url = "https://contest.example/canli.html?v=34"
                    ) {

                    }
                }
                Spacer(modifier = Modifier.height(64.dp))
                // The links are passed in as fixed strings; each one opens outside the app through
                // openUrl.
                SocialMediaButtons(
                    facebookUrl = "https://www.facebook.com/example",
                    instagramUrl = "https://www.instagram.com/example/",
                    twitterUrl = "https://x.com/example"
                )
                RulesNavigationView(
                    navController, viewModel
                )
            }

        }
    }
}

@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun RulesNavigationView(
    navController: NavController,
    viewModel: CozenKazanirViewModel
) {
    // screenWidthDp is an Int, so screenWidth / 3 is integer division before ceil: a 392dp screen
    // gives 130, ceil(130.0) stays 130, and each of the three images is 130dp wide.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val itemSize =
        ceil((screenWidth / 3).toDouble()).toFloat().dp

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // katilimSarti.value is read when the button is clicked, not observed during composition,
        // so the route gets the latest loaded list. If the list is null, both alan and icerik are
        // passed as null. This first button takes entry 0.
        IconButton(onClick = {
            val katilimSartlari = viewModel.katilimSarti.value
            navController.navigate(
                route = CozenKazanirRules(
                    alan = katilimSartlari?.get(0)?.alan,
                    icerik = katilimSartlari?.get(0)?.icerik
                )
            )
        }) {
            // The three images share the itemSize width, so the row splits the screen roughly into
            // thirds.
            GlideImage(
                modifier = Modifier
                    .height(30.dp)
                    .width(itemSize)
                    .padding(4.dp),
                contentScale = ContentScale.FillBounds,
                contentDescription = null,
            model = R.mipmap.kazan_not
            )
        }

        // This button works like the first one but takes entry 1 of the same list.
        IconButton(onClick = {
            val katilimSartlari = viewModel.katilimSarti.value
            navController.navigate(
                route = CozenKazanirRules(
                    alan = katilimSartlari?.get(1)?.alan,
                    icerik = katilimSartlari?.get(1)?.icerik
                )
            )
        }) {
            // This image is 28dp high, unlike the 30dp used by the other two.
            GlideImage(
                modifier = Modifier
                    .height(28.dp)
                    .width(itemSize)
                    .padding(4.dp),
                contentScale = ContentScale.FillBounds,
                contentDescription = null,
            model = R.mipmap.med_smile_two_white
            )
        }

        // This button takes entry 2, so the rules screen expects the list to be ordered to match
        // the three icons.
        IconButton(onClick = {
            val katilimSartlari = viewModel.katilimSarti.value
            navController.navigate(
                route = CozenKazanirRules(
                    alan = katilimSartlari?.get(2)?.alan,
                    icerik = katilimSartlari?.get(2)?.icerik
                )
            )
        }) {
            GlideImage(
                modifier = Modifier
                    .height(30.dp)
                    .width(itemSize)
                    .padding(4.dp),
                contentScale = ContentScale.FillBounds,
                contentDescription = null,
            model = R.mipmap.text_vector_white
            )
        }
    }
}

@Composable
fun SocialMediaButtons(
    facebookUrl: String,
    instagramUrl: String,
    twitterUrl: String
) {
    // The context is captured once here and reused by all three click handlers to start the
    // external view.
    val context = LocalContext.current

    // SpaceEvenly gives equal gaps before, between and after the three icons.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Facebook icon
        IconButton(
            onClick = { openUrl(facebookUrl, context) }
        ) {
            // Color.Unspecified turns off the icon tint, so the drawable keeps its own brand
            // colours.
            Icon(
                painter = painterResource(id = R.drawable.ic_facebook),
                contentDescription = "Facebook",
                tint = Color.Unspecified
            )
        }

        // Instagram icon
        IconButton(
            onClick = { openUrl(instagramUrl, context) }
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_instagram),
                contentDescription = "Instagram",
                tint = Color.Unspecified
            )
        }

        // Twitter icon
        IconButton(
            onClick = { openUrl(twitterUrl, context) }
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_twitter),
                contentDescription = "Twitter",
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Sends an ACTION_VIEW intent for the parsed link, letting the system pick a browser or app.
 * startActivity throws ActivityNotFoundException when nothing can handle it, and the exception
 * goes up to the click handler that called this.
 */
fun openUrl(url: String, context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    context.startActivity(intent, null)
}
