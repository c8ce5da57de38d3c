/*
 * Click handler that opens the NorsaTec screen for an item, passing its seo value with a fixed
 * query string appended. The query asks for a JSON response with a set list of fields. A null item
 * makes the click do nothing.
 */
package app.ui.components

import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.presentation.navgraph.NorsaTec

class NorsaTecNavigation(
    private val item: ItemA?,
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {

        item?.let {

            val wepPostArgument = item.seo + "?response_type=json&new_type=1&is_mobile=1&fields=label,seo,image,advertisement_image,writer,image_transparent,intro,intro_video_file,title_list,release_date,updated_at,widget_title,id,title_entry,source,description,title_short,title_alias,title,direct_link,clean_spotlight"

            val wepPost = NorsaTec(wepPostArgument)

            navController.navigate(wepPost)

        }

    }

}
