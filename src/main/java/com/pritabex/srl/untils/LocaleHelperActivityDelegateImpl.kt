/*
 * Implements the activity locale delegate on top of LocaleHelper. The default locale is recorded
 * at pause and compared with the default at resume to decide whether to recreate the activity.
 * Choosing a new locale restarts the flow from SplashActivity.
 */
package com.pritabex.srl.untils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.pritabex.srl.SplashActivity
import java.util.Locale

class LocaleHelperActivityDelegateImpl : LocaleHelperActivityDelegate {

    private var locale: Locale = Locale.getDefault()

    override fun attachBaseContext(newBase: Context): Context = LocaleHelper.onAttach(newBase)

    override fun setLocale(activity: Activity, newLocale: Locale) {
        LocaleHelper.setLocale(activity, newLocale)
        locale = newLocale
        // The current activity is finished and SplashActivity is started, so the screens load
        // again under the new locale.
        with(Intent(activity, SplashActivity::class.java)) {
            activity.finish()
            activity.startActivity(this)
        }
    }

    override fun onResumed(activity: Activity) {
        // Recreate only if the locale changed while the activity was paused
        if (locale != Locale.getDefault()) {
            activity.recreate()
        }
    }

    override fun onPaused() {
        // Records the locale in effect while paused, which onResumed compares against the default
        // to detect a change.
        locale = Locale.getDefault()
    }

    override fun onCreate(activity: Activity) {
        activity.window.decorView.layoutDirection = if (LocaleHelper.isRTL(Locale.getDefault())) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }
}
