/*
 * Holds one card entry from a contract's card list, parsed by Gson from JSON. SerializedName on
 * each backing field maps a PascalCase key to a property. Daily, weekly and monthly limits arrive
 * with separate used and remaining counts, and nothing here derives one from another.
 */
package com.pritabex.srl.model.cardinfo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson calls it, so keys
 * missing from the JSON keep these zero, false, empty or null values.
 */
data class CardsListItem(

	@field:SerializedName("DailyLimit")
	val dailyLimit: Int = 0,

	@field:SerializedName("MonthlyLimitRemain")
	val monthlyLimitRemain: Int = 0,

	@field:SerializedName("IsActive")
	val isActive: Boolean = false,

	@field:SerializedName("SeparateClientAccount")
	val separateClientAccount: Boolean = false,

	@field:SerializedName("WeeklyLimitRemain")
	val weeklyLimitRemain: Int = 0,

	@field:SerializedName("Code")
	val code: String = "",

	@field:SerializedName("AdditionalLimit")
	val additionalLimit: Int = 0,

	@field:SerializedName("Name")
	val name: String = "",

	@field:SerializedName("MonthlyLimit")
	val monthlyLimit: Int = 0,

	@field:SerializedName("WeeklyLimit")
	val weeklyLimit: Int = 0,

	@field:SerializedName("DailyLimitRemain")
	val dailyLimitRemain: Int = 0,

	@field:SerializedName("DailyLimitUsed")
	val dailyLimitUsed: Int = 0,

	@field:SerializedName("BalanceAccountCard")
	val balanceAccountCard: Int = 0,

	@field:SerializedName("ForbidsChangesAssortmentsFromWeb")
	val forbidsChangesAssortmentsFromWeb: Boolean = false,

	@field:SerializedName("WeeklyLimitUsed")
	val weeklyLimitUsed: Int = 0,

	@field:SerializedName("ID")
	val id: String = "",

	@field:SerializedName("MonthlyLimitUsed")
	val monthlyLimitUsed: Int = 0,

	@field:SerializedName("LimitType")
	val limitType: Int = 0,

	@field:SerializedName("AdditionalLimitDate")
	val additionalLimitDate: String? = null
)
