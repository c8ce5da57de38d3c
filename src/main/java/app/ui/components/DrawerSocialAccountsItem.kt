/*
 * Renders the drawer's social-media block: a heading and then a horizontal row of 35 dp icons, one
 * for each entry of the menu model's social_accounts list. Each icon loads its image through
 * GlideImage with a cross-fade. When tapped, it calls ClickAction with that entry, the context,
 * coroutine scope, scaffold state, focus manager and the number 1, then invokes the result at
 * once. Nothing is remembered between recompositions; a new click object is built on every tap.
 */
package app.ui.components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.draw.cache.GlideImage
import com.bumptech.glide.integration.compose.CrossFade

import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.DrawerMenuItems

import kotlinx.coroutines.CoroutineScope

/**
 * The modifier parameter is applied only to each icon, while the column, heading and row each
 * start from a fresh Modifier chain.
 */
@Composable
fun DrawerSocialAccountsItem(
    item: LazyItemScope,
    items: DrawerMenuItems?,
    modifier: Modifier,
    context: Context,
    scope: CoroutineScope,
    scaffoldState: ScaffoldState,
    focusManager: FocusManager
) {
    // with(items) makes the nullable model the receiver, so a null items still renders the heading
    // and spacer, only with an empty row.
    with(items) {
        val social_accounts = this?.social_accounts

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 0.dp,
                        top = 20.dp,
                        bottom = 16.dp
                    ),
                text = "Sosyal Medya Hesaplar\u0131m\u0131z",
                fontFamily = FontFamily(Font(R.font.montserrat_regular)),
                fontSize = 20.sp,
                color = colorResource(id = R.color.dark)
            )



            // spacedBy puts 16 dp between icons only, and the 16 dp start padding lines the first
            // icon up with the heading's 16 dp start padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null or empty social_accounts list produces no icons, and the icons appear in
                // list order.
                social_accounts?.forEach { p ->
                    GlideImage(
                        modifier = modifier
                            .size(35.dp)
                            .clickable {
                                // The action is built inside the click lambda, so it captures this
                                // icon's entry p, and the trailing () runs it immediately.
                                ClickAction(
                                    p,
                                    context,
                                    scope,
                                    scaffoldState,
                                    focusManager,
                                    1
                                )()
                            },
                        model = p.image,
                        contentDescription = p.title,
                        transition = CrossFade,
                    )
                }
            }


        }
        // The spacer is a sibling of the column, not a child, so its 32 dp lands below the block
        // in whatever layout hosts this composable.
        Spacer(modifier = Modifier.height(32.dp))


    }
}
