/*
 * Wraps a list of News read from JSON together with the total, pages and perPage counts. The news
 * list defaults to an empty list when Kotlin code builds this object without it.
 */
package com.pritabex.srl.model.news

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NewsObject(

    @SerializedName("news")
    val news: List<News> = arrayListOf(),

    @SerializedName("total")
    val total: Int,

    @SerializedName("pages")
    val pages: Int,

    @SerializedName("perPage")
    val perPage: Int
) : Serializable
