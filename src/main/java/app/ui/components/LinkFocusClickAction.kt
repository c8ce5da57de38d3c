/*
 * Runs the stored click callback with the link and then clears focus. Both variant branches
 * perform these two steps in the same order.
 */
package app.ui.components

import androidx.compose.ui.focus.FocusManager
import com.dortanix.tgrthaber.domain.model.Link

class LinkFocusClickAction(val onClick: (Link) -> Unit, val link: Link, val focusManager: FocusManager, val variant: Int) : () -> Unit {
    override operator fun invoke() {
        when (variant) {
            0 -> {
                onClick(link)
                focusManager.clearFocus()
            }
            else -> {
                onClick(link)
                focusManager.clearFocus()
            }
        }
    }
}
