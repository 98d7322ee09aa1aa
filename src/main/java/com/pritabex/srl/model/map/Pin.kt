/*
 * Holds one page of map results: total, pages and perPage counts with a nullable list of
 * ItemsItem.
 */
package com.pritabex.srl.model.map

import com.google.gson.annotations.SerializedName

data class Pin(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("pages")
    val pages: Int = 0,
    @SerializedName("perPage")
    val perPage: Int = 0,
    @SerializedName("items")
    val items: List<ItemsItem>?
)
