package com.pritabex.srl.untils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.View
import java.util.Locale

/**
 * Keeps the language the user chose under "Locale.Helper.Selected.Language" and applies it to a
 * context's resources and to the default locale.
 */
object LocaleHelper {
    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    fun getPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * With no stored language the context is returned as it is, in the device language.
     */
    fun onAttach(context: Context): Context {
        val language = getPreferences(context).getString(SELECTED_LANGUAGE, null) ?: return context
        return updateResources(context, Locale(language))
    }

    fun setLocale(context: Context, locale: Locale): Context {
        getPreferences(context).edit().putString(SELECTED_LANGUAGE, locale.language).apply()
        return updateResources(context, locale)
    }

    fun isRTL(locale: Locale): Boolean =
        TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL

    private fun updateResources(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
