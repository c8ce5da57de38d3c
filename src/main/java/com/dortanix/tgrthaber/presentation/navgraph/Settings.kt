/*
 * Declares a serializable singleton with no fields that code shrinking must keep.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
object Settings
