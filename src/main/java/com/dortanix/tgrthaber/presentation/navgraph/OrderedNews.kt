/*
 * Defines a serializable singleton with no fields, which the shrinker may not remove or rename.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
object OrderedNews
