/*
 * Serializable singleton with no fields; @Keep stops code shrinking from removing it.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
object EmojiGame
