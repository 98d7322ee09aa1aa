package com.pritabex.srl

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pritabex.srl.model.User
import com.pritabex.srl.service.body.UserAuth
import com.pritabex.srl.untils.SharedPreference
import java.nio.file.Path
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/**
 * Runs the app in Robolectric against the server stand-in, started afresh for each test and
 * named by the app's setting "pritabex.server".
 */
abstract class AppTest {
    protected lateinit var server: StandInServer
    protected open val sessionSeconds = 600L

    @Before
    fun startServer() {
        server = StandInServer(Path.of("stubs/server/seed.json"), 0, sessionSeconds)
        System.setProperty("pritabex.server", server.address())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    protected val app: Application get() = RuntimeEnvironment.getApplication() as Application

    /** Runs the main looper, with the network's threads, until the condition holds. */
    protected fun waitUntil(seconds: Long = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $seconds s" }
            Thread.sleep(20)
        }
    }

    /** Starts the app at its launcher activity and lets the splash route; returns where it went. */
    protected fun startApp(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        return follow(splash)
    }

    /** Starts the activity that the given one started last. */
    protected fun follow(from: Activity): Activity {
        val intent: Intent = shadowOf(from).nextStartedActivity
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    /** Signs in at the stand-in as the seed's user and stores what the sign-in screen stores. */
    protected fun storeSignedInUser(phone: String = "069123456", password: String = "secret1") {
        val login = UserAuth().apply { authType = 0; this.phone = phone; this.password = password }
        val answer = com.pritabex.srl.service.PritabexService.createSignIn().signInExpire(login).execute().body()!!
        val preference = SharedPreference(app)
        preference.saveLoginUser(login)
        preference.saveUser(User().apply { SID = answer.sID; authType = "0"; user = phone; this.password = password })
    }

    /** The message of the dialog shown last, or null while none is. */
    protected fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    protected inline fun <reified T : Fragment> currentFragment(activity: Activity): T {
        val host = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment)!!
        return host.childFragmentManager.primaryNavigationFragment as T
    }
}
