/*
 * Defines a serializable object with no state, which @Keep protects from the shrinker.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
object TextSizeScale
