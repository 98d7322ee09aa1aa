/*
 * Shows a splash layout for SPLASH_DELAY milliseconds, then opens MenuActivity if SharedPreference
 * holds a stored user, or MainActivity otherwise, and finishes itself. The user is read in
 * onCreate before the delayed runnable is posted. The runnable skips navigation when the activity
 * is already finishing.
 */
package com.pritabex.srl

import android.os.Bundle
import android.os.Handler

import com.pritabex.srl.model.User
import com.pritabex.srl.ui.activity.BaseActivity
import com.pritabex.srl.ui.activity.MainActivity
import com.pritabex.srl.ui.activity.MenuActivity
import com.pritabex.srl.untils.SharedPreference

class SplashActivity : BaseActivity() {
  private var mDelayHandler: Handler? = null
  var user: User? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_splash)
    supportActionBar?.hide()

    user = SharedPreference(this).getUser()
    mDelayHandler = Handler()
    mDelayHandler!!.postDelayed(mRunnable, SPLASH_DELAY)
  }

  private val SPLASH_DELAY: Long = 1500

  private val mRunnable: Runnable = Runnable {
    if (!isFinishing) {
      verifyUser()
      finish()
    }
  }

  private fun verifyUser() {
    if (user!= null) {
      startActivity(MenuActivity.newIntent(this))
    } else {
      startActivity(MainActivity.newIntent(this))
    }
  }
}
