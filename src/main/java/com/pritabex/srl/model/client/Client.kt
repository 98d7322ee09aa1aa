/*
 * Holds one client's balances, debts, status and contracts as Gson maps them from the JSON keys
 * named in each annotation. The type is Serializable, so it can be passed whole, including its
 * contract list, for example inside ResponseClient.
 */
package com.pritabex.srl.model.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The numeric fields mix Double and Int, so a fractional JSON value in an Int field such as credit
 * cannot be parsed.
 */
data class Client(

	@field:SerializedName("Amount")
	val amount: Double,

	@field:SerializedName("Balance")
	val balance: Double,

	@field:SerializedName("CardsBalance")
	val cardsBalance: Int,

	@field:SerializedName("Contracts")
	val contracts: List<Contract>,

	@field:SerializedName("Credit")
	val credit: Int,

	@field:SerializedName("IDNP")
	val iDNP: String,

	@field:SerializedName("MasterBalance")
	val masterBalance: Double,

	@field:SerializedName("Name")
	val name: String,

	@field:SerializedName("NonInvoicedConsumptionAmount")
	val nonInvoicedConsumptionAmount: Int,

	@field:SerializedName("Overdraft")
	val overdraft: Int,

	@field:SerializedName("Status")
	val status: Int,

	@field:SerializedName("TotalDebtSum")
	val totalDebtSum: Int,

	@field:SerializedName("UnpaidDocuments")
	val unpaidDocuments: List<Any>,

	@field:SerializedName("UnpaidInvoiceConsumptionAmount")
	val unpaidInvoiceConsumptionAmount: Int
) : Serializable
