/*
 * Covers the sign-in screens end to end against the server that AppTest starts: sign-in, a wrong
 * password, registration, password recovery and logout. SessionEndTest also covers the renewal of
 * an ended session. Each test starts at the splash, types into views and clicks. It then waits for
 * the started activity, a dialog, a toast or a view to show the outcome. SessionEndTest overrides
 * sessionSeconds so that the server's sessions end after three seconds.
 */
package com.pritabex.srl

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pritabex.srl.service.PritabexService
import com.pritabex.srl.service.body.UserAuth
import com.pritabex.srl.ui.activity.MainActivity
import com.pritabex.srl.ui.activity.MenuActivity
import com.pritabex.srl.ui.activity.RecoveryActivity
import com.pritabex.srl.ui.profil.ProfilFragment
import com.pritabex.srl.untils.SharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * getLatestDialog keeps returning a dialog after it closes. So a dialog counts only if it is
     * showing and is not the one passed in.
     */
    private fun waitForDialog(previous: Dialog?) = waitUntil { ShadowDialog.getLatestDialog().let { it != null && it !== previous && it.isShowing } }

    private fun signIn(main: Activity, password: String) {
        main.type(R.id.tie_username, "069123456")
        main.type(R.id.tie_password, password)
        main.findViewById<TextView>(R.id.btn_sign_in).performClick()
    }

    @Test
    fun signInStoresTheUserAndOpensTheMenu() {
        val main = startApp()
        signIn(main, "secret1")
        // Sign-in answers asynchronously, so the test waits until an activity has been started.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertTrue(follow(main) is MenuActivity)
        val stored = SharedPreference(app)
        assertEquals("069123456", stored.getUser()!!.user)
        assertEquals("0", stored.getUser()!!.authType)
        // The SID must be non-empty, and the stored login keeps the password that was typed.
        assertTrue(stored.getUser()!!.SID!!.isNotEmpty())
        assertEquals("secret1", stored.getUserLogin()!!.password)
    }

    @Test
    fun wrongPasswordShowsTheAttentionDialogWithItsCode() {
        val main = startApp()
        signIn(main, "wrong")
        waitForDialog(null)
        assertEquals("Incorrect password", dialogMessage())
        // A failed sign-in must start no activity.
        assertNull(shadowOf(main).peekNextStartedActivity())
    }

    @Test
    fun registrationActivatesTheUserAndASecondOneIsRefused() {
        val main = startApp()
        // Page 1 of the pager is registration. Its views exist only after the pager builds the
        // page, hence the wait.
        main.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        waitUntil { main.findViewById<EditText>(R.id.tie_phone) != null }
        main.type(R.id.ti_cardCode, "7000200")
        main.type(R.id.ti_mail, "ana@example.md")
        main.type(R.id.ti_name, "Ana")
        main.type(R.id.ti_last_name, "Rusu")
        main.type(R.id.tie_idnp, "2002002345678")
        main.type(R.id.ti_password, "pass22")
        val phone = main.findViewById<EditText>(R.id.tie_phone)
        // The field receives "6" and then the rest, but it must end with a leading 0 the test
        // never typed, so the field itself supplies it.
        phone.setText("6")
        phone.append("9222333")
        assertEquals("069222333", phone.text.toString())
        main.findViewById<TextView>(R.id.btn_register).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Registration completed, you can sign in" }
        val login = UserAuth().apply { authType = 0; this.phone = "069222333"; password = "pass22" }
        // Signs in through the service directly. The test takes error code 0 as proof that the new
        // user was activated.
        assertEquals(0, PritabexService.createSignIn().signInExpire(login).execute().body()!!.errorCode)

        // The same form sent again must be refused.
        main.findViewById<TextView>(R.id.btn_register).performClick()
        waitForDialog(null)
        assertEquals("A user with this phone number is already registered", dialogMessage())
    }

    @Test
    fun recoveryMailsTheUserAndAnUnknownMailIsRefused() {
        val main = startApp()
        main.findViewById<TextView>(R.id.recovery_pass).performClick()
        val recovery = follow(main)
        assertTrue(recovery is RecoveryActivity)
        // On this screen tie_idnp is hinted as the phone number, so the phone goes there and the
        // e-mail goes in tie_username.
        assertEquals("Phone number", recovery.findViewById<EditText>(R.id.tie_idnp).hint)

        recovery.type(R.id.tie_username, "nobody@example.md")
        recovery.type(R.id.tie_idnp, "069123456")
        recovery.findViewById<TextView>(R.id.btn_recovery_password).performClick()
        waitForDialog(null)
        assertEquals("A client with this e-mail was not found", dialogMessage())
        // The refused dialog is kept so that waitForDialog can tell the next one apart from it.
        val refused = ShadowDialog.getLatestDialog()
        refused.dismiss()

        recovery.type(R.id.tie_username, "ion@example.md")
        recovery.findViewById<TextView>(R.id.btn_recovery_password).performClick()
        waitForDialog(refused)
        // Success shows both a toast naming the address and a dialog.
        assertEquals("The instructions were sent to ion@example.md", ShadowToast.getTextOfLatestToast())
        assertEquals("Instructions for restoring the password were sent to your e-mail", dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's positive button must finish the recovery screen.
        waitUntil { recovery.isFinishing }
    }

    @Test
    fun logoutClearsTheUserAndTheSplashThenOpensTheSignIn() {
        storeSignedInUser()
        val menu = startApp()
        menu.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_notifications2
        waitUntil { currentFragment<androidx.fragment.app.Fragment>(menu) is ProfilFragment }
        menu.findViewById<TextView>(R.id.btn_exit).performClick()
        // Exit must start MainActivity and clear the stored user.
        assertTrue(follow(menu) is MainActivity)
        assertNull(SharedPreference(app).getUser())
        // A fresh launch must then route to sign-in.
        assertTrue(startApp() is MainActivity)
    }
}

@RunWith(RobolectricTestRunner::class)
class SessionEndTest : AppTest() {
    /**
     * Sessions last three seconds here, so the stored SID has ended before the app starts.
     */
    override val sessionSeconds = 3L

    @Test
    fun anEndedSessionIsRenewedWithTheStoredLoginAndHomeLoads() {
        storeSignedInUser()
        val endedSid = SharedPreference(app).getUser()!!.SID
        // Sleeps past the three-second session.
        Thread.sleep(3200)
        val menu = startApp()
        waitUntil { menu.findViewById<TextView>(R.id.tv_amount).text.toString() == "1 234 567.50" }
        // A renewed session means a different SID is stored.
        assertNotEquals(endedSid, SharedPreference(app).getUser()!!.SID)
        // The transactions asked with the ended session are asked again with the new one.
        assertEquals(5, menu.findViewById<RecyclerView>(R.id.rv_history).adapter!!.itemCount)
    }
}
