/*
 * Formats a nullable Date with SimpleDateFormat, defaulting to day/month/year, and returns an
 * empty string for null.
 */
package com.pritabex.srl.untils

import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {
    @JvmStatic fun toSimpleString(date: Date?) = if (date != null) SimpleDateFormat("dd/MM/yyyy").format(date) else ""
    @JvmStatic fun toSimpleString(date: Date?, format: String) = if (date != null) SimpleDateFormat(format).format(date) else ""
}
