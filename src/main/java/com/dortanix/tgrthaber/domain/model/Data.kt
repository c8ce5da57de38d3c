/*
 * One shared payload model for decoding responses: every field is nullable and defaults to null,
 * so kotlinx.serialization can decode a payload that carries only some of them.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Data(
    val items: List<ItemA?>? = null,
    val writers: List<Writer?>? = null,
    val category: Category? = null,
    val comment_count: String? = null,
    val info: Info? = null,
    val next: List<Info?>? = null,
    val previous: List<Info?>? = null,
    val comments: List<Comment?>? = null,
    val page_count: Int? = null,
    val page_no: Int? = null,
    val page: Int? = null,
    var keyword: String? = null,
    var writer: Writer? = null,
    var hls_url: String? = null,
    var days:List<Day>? = null,
    var programs: List<Program?>? = null,
    var weekDays: List<WeekDay?>? = null,
    var currentDay: Long? = null,
    var currentDate: String? = null,
    var today: String? = null,
    val currencies: List<Currency>? = null,
    val articles_by_hour: Map<String, List<ItemA?>?>? = null
)
