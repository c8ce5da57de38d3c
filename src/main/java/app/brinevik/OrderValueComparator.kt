package app.brinevik

import com.dortanix.tgrthaber.domain.model.Datum

/**
 * Orders news by the share of their category (tag name), the largest share first; a category with
 * no slice counts as 0. Equal shares keep their order (the sort is stable).
 */
class OrderValueComparator(
  private val degreesByName: Map<String, Double>
) : Comparator<Datum> {
  override fun compare(a: Datum, b: Datum): Int =
    (degreesByName[b.tagName] ?: 0.0).compareTo(degreesByName[a.tagName] ?: 0.0)
}
