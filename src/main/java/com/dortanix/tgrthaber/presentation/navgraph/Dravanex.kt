/*
 * Declares a stateless singleton marked for serialization and kept from code shrinking.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
object Dravanex
