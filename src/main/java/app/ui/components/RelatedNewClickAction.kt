package app.ui.components

import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.domain.model.RelatedNew
import com.dortanix.tgrthaber.presentation.navgraph.NorsaTec

/**
 * Does nothing when relatedNew is null; otherwise it navigates to NorsaTec with the seo path
 * plus a fixed JSON query.
 */
class RelatedNewClickAction(val relatedNew: RelatedNew?, val controller: NavHostController) : () -> Unit {
    override fun invoke() {
        if (relatedNew != null) {
            // The seo value must not already contain a query, since the appended string starts
            // with "?" and lists every field the post screen requests.
            val data = StringBuilder().append(relatedNew.seo).append("?response_type=json&new_type=1&is_mobile=1&fields=label,seo,image,advertisement_image,writer,image_transparent,intro,intro_video_file,title_list,release_date,updated_at,widget_title,id,title_entry,source,description,title_short,title_alias,title,direct_link,clean_spotlight").toString()
            controller.navigate(NorsaTec(data))
        }
    }
}
