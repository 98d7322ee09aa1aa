package com.pritabex.srl.untils

/**
 * Base of the app's Application, which wraps its base context in the stored locale through
 * LocaleHelperApplicationDelegate.
 */
abstract class LocaleAwareApplication : android.app.Application()
