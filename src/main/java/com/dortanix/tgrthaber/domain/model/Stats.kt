/*
 * Stats describes one page view in JSON form: its identifiers, page and referrer URLs, device,
 * screen and network details, timezone, the nested user and content objects, and engagement counts
 * such as duration, scroll depth and inner and outer clicks.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Stats(
    @SerialName("IDs")
    val iDs: IDs,
    @SerialName("Page_Display_Order")
    val pageDisplayOrder: Int,
    @SerialName("CookieDomain")
    val cookieDomain: String,
    @SerialName("UserTime")
    val userTime: String,
    val loadTime: Int,
    @SerialName("Url")
    val url: String,
    @SerialName("RefererUrl")
    val refererURL: String,
    @SerialName("Language")
    val language: String,
    @SerialName("PageType")
    val pageType: String,
    @SerialName("Platform")
    val platform: String,
    @SerialName("Device")
    val device: String,
    @SerialName("OS")
    val os: String,
    @SerialName("Browser")
    val browser: String,
    @SerialName("ScreenWidth")
    val screenWidth: Int,
    @SerialName("ScreenHeight")
    val screenHeight: Int,
    @SerialName("PageWidth")
    val pageWidth: Int,
    @SerialName("PageHeight")
    val pageHeight: Int,
    @SerialName("NetworkType")
    val networkType: String,
    @SerialName("NetworkDownlink")
    val networkDownlink: Int,
    @SerialName("NetworkRtt")
    val networkRtt: Int,
    @SerialName("Timezone")
    val timezone: String,
    @SerialName("User")
    val user: UserStats,
    @SerialName("Content")
    val content: Content,
    @SerialName("Duration")
    val duration: Int,
    @SerialName("ScrollDepth")
    val scrollDepth: Int,
    @SerialName("ClickCountInner")
    val clickCountInner: Int,
    @SerialName("ClickCountOuter")
    val clickCountOuter: Int
)
