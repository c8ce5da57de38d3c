/*
 * Field-free kotlinx-serializable singleton that @Keep protects from removal during shrinking.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
object Game2048
