/*
 * Holds a loading flag, optional items and optional error text, idle and empty by default.
 */
package app.brinevik

import com.dortanix.tgrthaber.domain.model.Datum

data class BrineVikState(
    var loading : Boolean = false,
    var orderedData : List<Datum>? =null,
    var error : String?= null
)
