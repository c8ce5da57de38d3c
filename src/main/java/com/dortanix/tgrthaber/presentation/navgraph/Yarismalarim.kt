/*
 * Stateless serializable singleton, which @Keep protects from removal during shrinking.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
object Yarismalarim
