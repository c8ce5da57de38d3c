/*
 * Serializable set of optional string fields, each defaulting to null, so keys missing from
 * decoded input are left null rather than failing.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Params(
    val all_link:String?= null,
    val hide_spot:String?= null,
    val hide_subtitle:String?= null,
    val hide_title:String?= null,
    val title_2:String?= null,
    val title_3:String?= null,
)
