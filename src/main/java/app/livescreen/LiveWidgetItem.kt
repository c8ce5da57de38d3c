/*
 * Renders one entry of a widget list inside a lazy list, choosing the layout from the entry's slug
 * string. The holder class is built once with the whole list, the expanded flag, the player state
 * and the description toggle. Its invoke operator is then called per item index, which lets the
 * instance be called like a function. A live broadcast entry gets a header row, an HLS player, a
 * strip of share icons and a collapsible description, while a streaming entry gets a schedule card
 * and bottom spacing. The description toggle is a MutableState owned by the caller and shared by
 * every item drawn from the same instance.
 */
package app.livescreen

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.ui.WebViewWithJavaScript
import app.ui.components.LivePlayer
import app.ui.components.SocialShareClickAction
import app.ui.components.StreamingCard
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.Widget
import com.dortanix.tgrthaber.presentation.livescreen.LiveScreenViewModel

/**
 * Keeps no state of its own, and every field is read during composition. A different widget list
 * or expanded flag therefore needs a new instance. isPlaying and descriptionExpanded are State
 * objects, so reading them inside invoke makes the item recompose when they change.
 */
class LiveWidgetItem(
    private val widgets: List<Widget?>,
    private val expanded: Boolean,
    private val viewModel: LiveScreenViewModel,
    private val isPlaying: State<Boolean>,
    private val paramFlags: Int,
    private val context: Context,
    private val descriptionExpanded: MutableState<Boolean>
) {

    /**
     * Looks up widgets[index] directly, so an index outside 0 until widgets.size throws. A null
     * entry, or any slug other than the two literals below, emits nothing.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val widget = widgets[index]
        // The slug is compared exactly and case-sensitively. In Kotlin, "General\\LiveBroadcast"
        // is the text General\LiveBroadcast with a single backslash, so the data must carry that
        // backslash to match.
        when (widget?.widget_slug) {

            "General\\LiveBroadcast" -> {
                // WebViewWithJavaScript is emitted for every live broadcast entry, whether or not
                // the item is expanded.
                WebViewWithJavaScript()
                // When collapsed, the item skips the header, the share strip and the description,
                // but it still gets the player when hls_url is present.
                if (expanded) {
                    // CANLI YAYIN SATIRI
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 44.dp, top = 15.dp, end = 44.dp, bottom = 15.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Filled.LiveTv,
                            contentDescription = "Canlı Yayın",
                            modifier = Modifier.size(22.dp), tint = (colorResource(R.color.red))
                        )
                        Text(
                            text = "ORNEK TV",
                            fontSize = 18.sp,
                            modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                            color = Color.White,
                            fontFamily = FontFamily(Font(R.font.greycliff_cf_heavy)),
                            fontWeight = FontWeight.Bold, lineHeight = 10.sp
                        )
                        Text(
                            text = "CANLI YAYIN",
                            fontSize = 18.sp,
                            color = colorResource(R.color.red),
                            fontFamily = FontFamily(Font(R.font.greycliff_cf_heavy)),
                            fontWeight = FontWeight.Bold,
                            lineHeight = 18.sp
                        )
                    }
                }

                // A missing data object or a null hls_url skips only the player, so an expanded
                // item can show its header and share icons with no video. isPlaying.value is read
                // here, so toggling it recomposes this item and passes the new flag to LivePlayer.
                widget?.data?.hls_url?.let { hlsUrl ->
                    LivePlayer(
                        hlsUrl,
                        viewModel, false, isPlaying.value
                    )
                }

                if (expanded) {
                    // The outer Row carries the red background and sizes itself to the inner Row.
                    // The inner Row's fillMaxWidth makes the red strip span the full width.
                    Row(
                        modifier = Modifier
                            .background(colorResource(R.color.red))
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 25.dp, top = 15.dp, end = 25.dp, bottom = 15.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The share glyph and its label sit at the start of the strip, and the
                            // icon group after them takes the remaining width.
                            Image(
                                painter = painterResource(id = R.drawable.ic_share),
                                contentDescription = "Paylaş",
                                modifier = Modifier.size(13.dp),
                                colorFilter = ColorFilter.tint(Color.White)
                            )
                            Text(
                                text = "Yayını Paylaş ",
                                fontSize = 12.sp,
                                color = Color.White,
                                fontFamily = FontFamily(Font(R.font.greycliff_cf_regular)),
                                lineHeight = 18.sp
                            )
                            // This nested Row fills whatever width is left after the glyph and
                            // label, and Arrangement.End pushes the icons to its right edge.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(4.dp),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Each icon is 24dp, with 4dp padding applied after the size, so
                                // the picture is drawn in the inner 16dp square. clickable comes
                                // after the padding, so only that 16dp area responds to taps.
                                // Every icon passes the same context and a different integer from
                                // 1 to 5 to SocialShareClickAction.
                                Image(
                                    painter = painterResource(id = R.drawable.whatsapp),
                                    contentDescription = "WhatsApp ile paylaş",
                                    modifier = Modifier
                                        .size(24.dp)
                                        .padding(4.dp)
                                        .clickable(onClick = SocialShareClickAction(context, 1))
                                )
                                Image(
                                    painter = painterResource(id = R.drawable.telegram),
                                    contentDescription = "Telegram ile paylaş",
                                    modifier = Modifier
                                        .size(24.dp)
                                        .padding(4.dp)
                                        .clickable(onClick = SocialShareClickAction(context, 2))
                                )
                                Image(
                                    painter = painterResource(id = R.drawable.ic_twitter),
                                    contentDescription = "Twitter ile paylaş",
                                    modifier = Modifier
                                        .size(24.dp)
                                        .padding(4.dp)
                                        .clickable(onClick = SocialShareClickAction(context, 3))
                                )
                                Image(
                                    painter = painterResource(id = R.drawable.ic_facebook),
                                    contentDescription = "Twitter ile paylaş",
                                    modifier = Modifier
                                        .size(24.dp)
                                        .padding(4.dp)
                                        .clickable(onClick = SocialShareClickAction(context, 4))

                                )
                                Image(
                                    painter = painterResource(id = R.drawable.linkedin),
                                    contentDescription = "Linkedin ile paylaş",
                                    modifier = Modifier
                                        .size(24.dp)
                                        .padding(4.dp)
                                        .clickable(onClick = SocialShareClickAction(context, 5))

                                )
                            }
                        }
                    }

                    // ---------- Açıklama metni ----------
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The two AnimatedVisibility blocks use opposite conditions on the same
                        // state. Once an animation settles, exactly one of the full and shortened
                        // texts is shown. During a toggle, both can be on screen for the 300 ms
                        // fade, while their heights expand and shrink.
                        AnimatedVisibility(
                            visible = descriptionExpanded.value,
                            enter = fadeIn(tween(300)) + expandVertically(),
                            exit = fadeOut(tween(300)) + shrinkVertically()
                        ) {
                            LiveScreenBodyTextContent()
                        }

                        AnimatedVisibility(
                            visible = !descriptionExpanded.value,
                            enter = fadeIn(tween(300)) + expandVertically(),
                            exit = fadeOut(tween(300)) + shrinkVertically()
                        ) {
                            LiveScreenEllipsisTextContent()
                        }

                        // The label and its accessibility stateDescription both read
                        // descriptionExpanded, so they flip together on each tap. clickable is
                        // placed before padding(top = 24.dp), so the 24dp gap above the text also
                        // responds to taps.
                        Text(
                            text = if (descriptionExpanded.value) "Açıklamayı Kapat" else "Devamını oku...",
                            color = colorResource(R.color.red),
                            fontSize = 15.sp,
                            fontFamily = FontFamily(Font(R.font.greycliff_cf_medium)),
                            modifier = Modifier
                                .clickable { descriptionExpanded.value = !descriptionExpanded.value }
                                .padding(top = 24.dp)
                                .semantics {
                                    stateDescription =
                                        if (descriptionExpanded.value) "Genişletildi" else "Daraltıldı"
                                },
                            lineHeight = 18.sp
                        )
                    }
                }
            }


            "General\\Streaming" ->{
                // Streaming entries render nothing at all while collapsed.
                if (expanded) {

                    // If data or days is null, the card is skipped, but the 60dp Spacer below is
                    // still added, leaving blank space at the end of the item.
                    widget?.data?.days?.let { days ->
                        StreamingCard(days = days)
                    }
                    Spacer(modifier = Modifier.size(60.dp))
                }
            }



        }

    }
}
