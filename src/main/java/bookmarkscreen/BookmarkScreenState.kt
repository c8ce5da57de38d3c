/*
 * Holds the bookmark screen's loading flag, optional item list and optional error.
 */
package bookmarkscreen

import com.dortanix.tgrthaber.domain.model.ItemA

/**
 * Of these fields, BookmarkScreen reads only items; a null list counts as empty there.
 */
data class BookmarkScreenState(
    var loading: Boolean,
    var items: List<ItemA>?,
    var error: String?,
)
