/*
 * Opens the referenced item's seo link via ListUtils.openLink, and does nothing when the item or
 * its seo value is null.
 */
package app.mainscreen

import android.content.Context
import app.util.ListUtils
import com.dortanix.tgrthaber.domain.model.ItemA
import kotlin.jvm.internal.Ref

class OpenSeoLinkAction(
    private val itemRef: Ref.ObjectRef<ItemA?>,
    private val context: Context
) {
    operator fun invoke() {
        itemRef.element?.seo?.let { url ->
            ListUtils.openLink(context, url)
        }
    }
}
