package com.pritabex.srl.untils

import java.util.Locale

/**
 * The three languages the language menu offers.
 */
object Locales {
    val russian: Locale = Locale("ru")
    val romanian: Locale = Locale("ro")
    val english: Locale = Locale("en")
}
