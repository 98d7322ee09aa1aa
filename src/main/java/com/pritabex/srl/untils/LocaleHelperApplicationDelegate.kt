/*
 * Lets an Application apply LocaleHelper's stored locale when it attaches, and again after
 * configuration changes.
 */
package com.pritabex.srl.untils

import android.content.Context

class LocaleHelperApplicationDelegate {

    fun attachBaseContext(base: Context): Context = LocaleHelper.onAttach(base)

    fun onConfigurationChanged(context: Context) {
        LocaleHelper.onAttach(context)
    }
}
