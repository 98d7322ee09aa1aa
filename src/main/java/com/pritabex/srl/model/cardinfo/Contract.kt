/*
 * Describes one contract with its validity dates, balances and nested product and card lists.
 */
package com.pritabex.srl.model.cardinfo

import com.google.gson.annotations.SerializedName

/**
 * The two lists lack defaults, so Gson builds this without a constructor, and missing keys become
 * zero or null.
 */
data class Contract(

	@field:SerializedName("Status")
	val status: Int = 0,

	@field:SerializedName("CardsBalance")
	val cardsBalance: Int = 0,

	@field:SerializedName("DateValidTo")
	val dateValidTo: String = "",

	@field:SerializedName("PaymentDelay")
	val paymentDelay: Int = 0,

	@field:SerializedName("Bonus")
	val bonus: Int = 0,

	@field:SerializedName("ProductsList")
	val productsList: List<ProductsListItem>?,

	@field:SerializedName("Code")
	val code: String = "",

	@field:SerializedName("CardsList")
	val cardsList: List<CardsListItem>?,

	@field:SerializedName("DateValidFrom")
	val dateValidFrom: String = ""
)
