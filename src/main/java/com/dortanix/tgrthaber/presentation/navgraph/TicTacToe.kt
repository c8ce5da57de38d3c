/*
 * Declares a stateless serializable singleton that its @Keep mark exempts from shrinking.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
object TicTacToe
