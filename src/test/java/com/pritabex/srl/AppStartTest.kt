/*
 * Checks where the splash routes on launch. With no stored user it goes to MainActivity, whose
 * tabs offer sign-in and registration over a two-page ViewPager. With a stored signed-in user it
 * goes to MenuActivity, whose bottom navigation reaches each of its five screens. Both tests go
 * through startApp, which idles past the splash's delay and then follows the activity the splash
 * started.
 */
package com.pritabex.srl

import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.pritabex.srl.ui.activity.MainActivity
import com.pritabex.srl.ui.activity.MenuActivity
import com.pritabex.srl.ui.home.BonusesFragment
import com.pritabex.srl.ui.home.HomeFragment
import com.pritabex.srl.ui.notifications.NotificationsFragment
import com.pritabex.srl.ui.profil.ProfilFragment
import com.pritabex.srl.ui.station.StationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {

    @Test
    fun withoutStoredUserTheSplashOpensTheSignInTabs() {
        val main = startApp()
        assertTrue(main is MainActivity)
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        // Tab titles are compared in order.
        assertEquals(listOf("Individual", "Registration"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(2, main.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
    }

    @Test
    fun withStoredUserTheSplashOpensTheMenuAndEachBottomDestination() {
        storeSignedInUser()
        val menu = startApp()
        assertTrue(menu is MenuActivity)
        val nav = menu.findViewById<BottomNavigationView>(R.id.nav_view)
        val destinations = listOf(
            R.id.navigation_dashboard to StationFragment::class.java,
            R.id.navigation_notifications to NotificationsFragment::class.java,
            R.id.navigation_notifications1 to BonusesFragment::class.java,
            R.id.navigation_notifications2 to ProfilFragment::class.java,
            R.id.navigation_home to HomeFragment::class.java
        )
        // Waits for the home fragment's view, so the switches start from a created start screen.
        waitUntil { currentFragment<HomeFragment>(menu).view != null }
        // Home comes last, so the return to the start destination is checked too.
        for ((id, fragmentClass) in destinations) {
            nav.selectedItemId = id
            // isInstance on the class object lets one wait serve every destination.
            waitUntil { fragmentClass.isInstance(currentFragment(menu)) }
        }
    }
}
