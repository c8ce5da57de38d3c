package app.model

/**
 * Array fields use identity in the generated equals, so two instances with equal sizes compare
 * unequal.
 */
data class AdMetaData(val adSizes: Array<AdSize>, val adUnitId: String)
