package app.categoryscreen

import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.presentation.navgraph.NorsaTec

// TYPE: (ItemA) -> Unit
// CAPTURES: navController
// USES: NorsaTec.<init>(java.lang.String), ItemA.seo, NavHostController.navigate(Any)
internal class WriterClickHandler(private val navController: androidx.navigation.NavHostController) : (com.dortanix.tgrthaber.domain.model.ItemA) -> Unit {
    override fun invoke(a: com.dortanix.tgrthaber.domain.model.ItemA) {
        // The seo is joined with a fixed query string, so a.seo must not already contain a query
        // part, or the URL gets a second "?".
        val post = NorsaTec(a.seo + "?response_type=json&new_type=1&is_mobile=1&fields=label,seo,image,advertisement_image,writer,image_transparent,intro,intro_video_file,title_list,release_date,updated_at,widget_title,id,title_entry,source,description,title_short,title_alias,title,direct_link,clean_spotlight")
        // Navigates with a typed route object, so NorsaTec must be a registered destination in
        // the graph.
        navController.navigate(post)
    }
}
