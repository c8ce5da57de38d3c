/*
 * Serializable category pairing a name and color with a degree value.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dortanix.tgrthaber.domain.model.AICategory")
data class AICategory(
    val name: String,
    var degrees: Double,
    val color: Int
) {
    /**
     * Returns a copy, leaving this instance's mutable degrees untouched.
     */
    fun withDegrees(degrees: Double): AICategory = copy(degrees = degrees)
}
