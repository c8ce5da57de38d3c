package app.mapper

import com.dortanix.tgrthaber.domain.model.Article
import com.dortanix.tgrthaber.domain.model.Datum
import com.dortanix.tgrthaber.domain.model.Image
import com.dortanix.tgrthaber.domain.model.ItemA

/** A related article as a list item: its url is the item's seo, its photo the item's image. */
fun Datum.toItemA() = ItemA(
    id = id,
    title = title,
    title_list = title,
    seo = url,
    image = Image(articles = photoUrl, original = photoUrl)
)

/** An article as a list item (how bookmarks are kept). */
fun Article.toItemA() = ItemA(
    id = id,
    title = title,
    title_list = title,
    description = description,
    seo = url,
    image = Image(articles = photoUrl, original = photoUrl)
)
