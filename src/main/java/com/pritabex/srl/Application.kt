/*
 * Sets up the process-wide application object: it passes the base context and configuration
 * changes through a locale delegate, stores itself in a static instance on creation, and lazily
 * builds one shared Session. Each Session call makes a fresh SharedPreference on that instance to
 * read or write the stored user. The Session members read instance, so they must only be called
 * after onCreate has set it.
 */
package com.pritabex.srl

import android.content.Context
import android.content.res.Configuration

import com.pritabex.srl.service.Session
import com.pritabex.srl.service.body.UserAuth
import com.pritabex.srl.untils.LocaleAwareApplication
import com.pritabex.srl.untils.LocaleHelperApplicationDelegate
import com.pritabex.srl.untils.SharedPreference

class Application : LocaleAwareApplication() {
  private val localeAppDelegate = LocaleHelperApplicationDelegate()

  override fun attachBaseContext(base: Context) {
    // The delegate wraps the incoming context before the superclass stores it, so the wrapped
    // context becomes this application's base.
    super.attachBaseContext(localeAppDelegate.attachBaseContext(base))
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    localeAppDelegate.onConfigurationChanged(this)
  }

  override fun onCreate() {
    super.onCreate();
    instance = this
  }

  companion object {
    lateinit var instance: Application
      private set

    private var session: Session? = null

    fun getSession(): Session {
      if (session == null) {
        // Built on the first call and cached, so later calls return the same object.
        session = object : Session {
          override val isLoggedIn: Boolean
            get() = SharedPreference(instance).getUser() != null

          // Does nothing when no user is stored; otherwise it overwrites that user's SID and saves
          // the user back.
          override fun saveToken(token: String) {
            val sharedPreference = SharedPreference(instance)
            val user = sharedPreference.getUser()
            if (user != null) {
              user.SID = token
              sharedPreference.saveUser(user)
            }
          }

          // Returns an empty string when no user is stored, and the text "null" when the stored
          // SID is null.
          override fun getToken(): String {
            val sharedPreference = SharedPreference(instance)
            val user = sharedPreference.getUser()
            if (user != null)
              return user.SID.toString()
            return ""
          }

          override fun getTempUser(): UserAuth {
            val sharedPreference = SharedPreference(instance)
            // Falls back to a new UserAuth when no login user is stored.
            return sharedPreference.getUserLogin() ?: UserAuth()
          }

          override fun removeUser() {
            val sharedPreference = SharedPreference(instance)
            sharedPreference.saveUser(null)
            sharedPreference.saveLoginUser(null)
          }

          override fun invalidate() {
          }
        }
      }
      return session!!
    }
  }
}
