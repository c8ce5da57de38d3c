/*
 * Room converter between List<Link> and a JSON column, built on Gson and the two list type tokens.
 */
package com.dortanix.tgrthaber.data.local

import androidx.annotation.Keep
import com.dortanix.tgrthaber.domain.model.Link
import com.google.gson.Gson

@Keep
class LinkTypeConverter {
    val gson= Gson()

    fun fromLinkList(value: List<Link>?):String{
        val type= ToJsonLinkListType().type
        // A null list is written as the text "null", which toLinkList reads back as null.
        return gson.toJson(value, type)
    }

    fun toLinkList(value:String):List<Link>?{
       return gson.fromJson(value, FromJsonLinkListType().type)
    }
}
