/*
 * Draws one notification setting as a white rounded row with an icon, an optional title and an
 * optional switch, followed by a divider. Flipping the switch updates the remembered state and
 * writes the new value into item.status. When the item has a topic_name, it also subscribes to or
 * unsubscribes from that Firebase Cloud Messaging topic. A null item draws nothing, a null title
 * hides the label and a null status hides the switch.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.google.firebase.messaging.FirebaseMessaging
import com.dortanix.tgrthaber.domain.model.NotificationItem

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun NotificationItems(item: NotificationItem?) {
    item?.let {
        // Seeded from item.status only on first composition; remember has no key, so if another
        // item is passed at the same position the switch keeps the earlier value.
        val isEnabled = remember { mutableStateOf(item.status) }
        // The first semantics call merges the icon, title and switch into one accessibility node,
        // and the second reports it as On when the state is true and Off for false or null.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(8.dp)
                .semantics(mergeDescendants = true) {}
                .semantics { toggleableState = ToggleableState(isEnabled.value == true) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Glide loads the icon with a cross-fade; with a null contentDescription it adds no
            // spoken label.
            GlideImage(
                it.image, contentDescription = null,
                modifier = Modifier.padding(start = 8.dp).size(24.dp),
                transition = CrossFade
            )
            it.title?.let { label ->
                Text(
                    text = label,
                    modifier = Modifier.padding(start = 8.dp),
                    color = Color.Black,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // The weighted spacer takes all leftover width, which pushes the switch to the row's
            // end.
            Spacer(modifier = Modifier
                .weight(1f)
                .background(Color.LightGray)
            )
            // Durum null ise Switch gösterilmez
            isEnabled.value?.let { checked ->
                Switch(
                    checked = checked,
                    onCheckedChange = {
                        isEnabled.value = it
                        // The item keeps the choice; the settings screen saves it when left.
                        item.status = it
                        item.topic_name?.let { topic ->
                            if (it) FirebaseMessaging.getInstance().subscribeToTopic(topic)
                            else FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                        }
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.Red,
                        checkedTrackColor = Color.Red.copy(alpha = 0.3f),
                        uncheckedThumbColor = Color.White,
                        uncheckedTrackColor = Color.DarkGray.copy(alpha = 0.3f)
                    ),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .size(24.dp)
                )
            }
        }
        // The 2dp divider, inset 8dp on each side, is drawn only under a non-null item, as it sits
        // inside the let block.
        Divider(
            modifier = Modifier.height(2.dp).padding(start = 8.dp, end = 8.dp)
        )
    }
}
