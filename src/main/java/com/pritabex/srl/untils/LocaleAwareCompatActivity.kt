/*
 * A base activity that routes its base context and lifecycle callbacks through a locale delegate.
 * The wrapped context is attached first, onCreate sets the layout direction, and onPause and
 * onResume let the delegate detect a locale change and recreate the screen.
 */
package com.pritabex.srl.untils

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

open class LocaleAwareCompatActivity : AppCompatActivity() {

    private val localeDelegate: LocaleHelperActivityDelegateImpl = LocaleHelperActivityDelegateImpl()
    override fun attachBaseContext(newBase: Context) = super.attachBaseContext(localeDelegate.attachBaseContext(newBase))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        localeDelegate.onCreate(this)
    }

    override fun onResume() {
        super.onResume()
        localeDelegate.onResumed(this)
    }

    override fun onPause() {
        super.onPause()
        localeDelegate.onPaused()
    }

    open fun updateLocale(locale: Locale) = localeDelegate.setLocale(this, locale)

    /**
     * Reads the stored language code from LocaleHelper's preferences, falling back to the device's
     * default language when none was saved.
     */
    open fun getLanguage() = LocaleHelper.getPreferences(this).getString("Locale.Helper.Selected.Language", Locale.getDefault().language)
}
