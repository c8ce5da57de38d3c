package callbacks

import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.domain.model.RelatedNew

/** The related-article button (kind 9): hands the article on as an ItemA; a null article does nothing. */
class ArticleButtonClick(
    private val rn: RelatedNew?,
    private val onClick: (ItemA) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Only these four fields are carried over; every other ItemA field keeps its default.
        rn?.let { onClick(ItemA(label = it.label, seo = it.seo, title = it.title, title_list = it.title_list)) }
    }
}
