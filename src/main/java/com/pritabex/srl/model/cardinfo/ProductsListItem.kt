/*
 * Gson-mapped product entry for card info, with JSON keys in the annotations; every property has a
 * default, so it can be built with no arguments.
 */
package com.pritabex.srl.model.cardinfo

import com.google.gson.annotations.SerializedName

data class ProductsListItem(

	@field:SerializedName("Group")
	val group: String = "",

	@field:SerializedName("Discount")
	val discount: Double = 0.0,

	@field:SerializedName("Price")
	val price: Int = 0,

	@field:SerializedName("ID")
	val id: String = "",

	@field:SerializedName("Code")
	val code: String = "",

	@field:SerializedName("Name")
	val name: String = ""
)
