/*
 * Handles a tap on a news item. A missing or blank direct_link navigates to the News route by seo,
 * and any other link opens through an ACTION_VIEW intent.
 */
package app.ui.components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.presentation.navgraph.News

class NewsItemClick(
    val item: ItemA?, val context: Context, val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // For a null item this value is null, so the blank branch runs, seo is also null, and the
        // click does nothing.
        item?.direct_link.let {
            if (it.isNullOrBlank()) {
                item?.seo?.let { Seo ->
                    navController.navigate(
                        News(
                            seo = Seo
                        )
                    )
                }

            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(item?.direct_link)
                // If no activity can handle the URI, the exception is caught and the tap has no
                // effect.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }
}
