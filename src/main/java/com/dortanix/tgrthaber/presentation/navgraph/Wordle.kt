/*
 * Serializable singleton with no state, which @Keep preserves through shrinking.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
object Wordle
