/*
 * Checks the language menu. Choosing Romanian restarts the app through the splash, and the screen
 * it lands on, sign-in or menu, must show Romanian texts and the Romanian flag. A user who was
 * signed in must stay signed in. A third test builds resources for en, ru and ro through
 * configuration contexts and requires every server code's message in ru and ro to differ from the
 * English one.
 */
package com.pritabex.srl

import android.app.Activity
import android.content.res.Configuration
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.pritabex.srl.ui.activity.MainActivity
import com.pritabex.srl.ui.activity.MenuActivity
import com.pritabex.srl.untils.SharedPreference
import com.pritabex.srl.untils.convertCodeToString
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageTest : AppTest() {

    /** Chooses Romanian in the activity's language menu and follows the restart to its screen. */
    private fun chooseRomanian(activity: Activity): Activity {
        // The toolbar menu is inflated only after a looper pass, so the test waits for the
        // language item before clicking.
        waitUntil { activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_language) != null }
        // action_menu2 is the item these tests use to choose Romanian.
        shadowOf(activity).clickMenuItem(R.id.action_menu2)
        val splash = follow(activity)
        assertTrue(splash is SplashActivity)
        // Choosing a language must start the splash and finish the current activity.
        assertTrue(activity.isFinishing)
        // Idles past the splash's delay, as startApp does, so the splash has started its next
        // screen before follow reads it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
        return follow(splash)
    }

    private fun flag(activity: Activity): Int {
        // The icon is compared by the drawable resource it was created from.
        val icon = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_language).icon
        return shadowOf(icon).createdFromResId
    }

    @Test
    fun romanianChosenOnTheSignInScreenShowsAfterTheRestart() {
        val main = startApp()
        // Before any choice the US flag shows, so the run starts in English.
        assertEquals(R.drawable.ic_us, flag(main))
        val after = chooseRomanian(main)
        assertTrue(after is MainActivity)
        val tabs = after.findViewById<TabLayout>(R.id.tabs)
        assertEquals("Persoană fizică", tabs.getTabAt(0)!!.text.toString())
        assertEquals("Înregistrare", tabs.getTabAt(1)!!.text.toString())
        assertEquals("Intră", after.findViewById<TextView>(R.id.btn_sign_in).text.toString())
        waitUntil { after.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_language) != null }
        assertEquals(R.drawable.ic_romania, flag(after))
    }

    @Test
    fun romanianChosenOnTheMenuKeepsTheUserSignedIn() {
        storeSignedInUser()
        val after = chooseRomanian(startApp())
        assertTrue(after is MenuActivity)
        assertNotNull(SharedPreference(app).getUser())
        val nav = after.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals("Stații", nav.menu.findItem(R.id.navigation_dashboard).title.toString())
        waitUntil { after.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_language) != null }
        assertEquals(R.drawable.ic_romania, flag(after))
    }

    @Test
    fun everyServerCodeHasItsOwnMessageInEachLanguage() {
        fun messages(language: String): List<String> {
            // A configuration context gives resources in the language without changing the default
            // locale, so all three languages can be read in one run.
            val configuration = Configuration(app.resources.configuration).apply { setLocale(Locale(language)) }
            val context = app.createConfigurationContext(configuration)
            // Reads codes 0 to 38 inclusive, 39 messages per language.
            return (0..38).map { convertCodeToString(it, context) }
        }
        val english = messages("en")
        for (language in listOf("ru", "ro")) {
            // The message names the language and the code, so a failure shows which pair matched
            // the English text.
            messages(language).forEachIndexed { code, message -> assertNotEquals("$language $code", english[code], message) }
        }
    }
}
