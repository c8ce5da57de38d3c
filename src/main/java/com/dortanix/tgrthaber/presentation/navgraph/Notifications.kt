/*
 * Declares a serializable singleton that carries no data and is kept intact by @Keep.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
object Notifications
