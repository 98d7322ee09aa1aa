/*
 * Describes one news entry as Gson reads it: an id, an image string, a creation time, and a
 * localized title and description. Here Title is this package's Title, not the map one. Every
 * nested type is Serializable, so a whole News can be serialized at once.
 */
package com.pritabex.srl.model.news

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class News(

    @SerializedName("id")
    val id: Int,

    @SerializedName("image")
    val image: String,

    @SerializedName("created_at")
    val created_at: Created_at,

    @SerializedName("title")
    val title: Title,

    @SerializedName("description")
    val description: Description
) : Serializable
