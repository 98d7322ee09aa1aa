/*
 * The hooks an activity's locale delegate supplies: wrapping the base context, switching locale,
 * and reacting to create, resume and pause.
 */
package com.pritabex.srl.untils

import android.app.Activity
import android.content.Context
import java.util.Locale

interface LocaleHelperActivityDelegate {
    fun attachBaseContext(newBase: Context): Context

    fun setLocale(activity: Activity, newLocale: Locale)

    fun onResumed(activity: Activity)

    fun onPaused()

    fun onCreate(activity: Activity)
}
