package app.ui.components

import com.dortanix.tgrthaber.domain.model.LiveBlogItem

/** Orders live blog entries by their serial number (entries with none first). */
class ItemComparator : Comparator<LiveBlogItem> {
    /**
     * compareValues orders a null serial number before any number.
     */
    override fun compare(a: LiveBlogItem, b: LiveBlogItem): Int = compareValues(a.serialNumber, b.serialNumber)
}
