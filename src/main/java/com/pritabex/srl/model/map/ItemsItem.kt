/*
 * Describes one map location: its coordinates, a localized address, an optional city and lists of
 * integer fuel and service ids.
 */
package com.pritabex.srl.model.map

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only idMarker is a var and has no SerializedName; the two id lists default to empty lists.
 */
data class ItemsItem(
	@SerializedName("image")
	val image: String = "",

	@SerializedName("address")
	val address: Address,

	@SerializedName("lng")
	val lng: Double,

	@SerializedName("fuels")
	val fuels: List<Int> = arrayListOf(),

	@SerializedName("city")
	val cities: Cities?,

	@SerializedName("services")
	val services: List<Int> = arrayListOf(),

	@SerializedName("lat")
	val lat: Double,

	var idMarker: Int,
) : Serializable
