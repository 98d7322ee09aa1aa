/*
 * Holds a news item's creation time as three JSON fields: the date text, a timezone type number
 * and a timezone name. It is Serializable so it can be serialized along with News.
 */
package com.pritabex.srl.model.news

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Created_at(

    @SerializedName("date")
    val date: String,

    @SerializedName("timezone_type")
    val timezone_type: Int,

    @SerializedName("timezone")
    val timezone: String
) : Serializable
