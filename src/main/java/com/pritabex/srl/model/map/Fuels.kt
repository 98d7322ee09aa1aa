/*
 * Groups the fuel list and service list, both built from FuelsItem entries.
 */
package com.pritabex.srl.model.map

import com.google.gson.annotations.SerializedName

data class Fuels(

	@field:SerializedName("fuels")
	val fuels: List<FuelsItem>,

	@field:SerializedName("services")
	val services: List<FuelsItem>
)
