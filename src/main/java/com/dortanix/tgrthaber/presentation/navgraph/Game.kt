/*
 * Stateless serializable object, kept through code shrinking and carrying no data.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
object Game
