/*
 * Serializable singleton holding no data, protected by @Keep from code shrinking.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
object CKEditUser
