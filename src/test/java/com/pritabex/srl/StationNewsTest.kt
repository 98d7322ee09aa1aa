/*
 * Checks the stations map and the news screens of the menu. Spinner rows are read through their
 * adapters, and markers through the GoogleMap that the MapView hands out. openStations waits until
 * the services spinner holds its rows and the map shows three markers, so the station answers are
 * in place before a test taps a filter. A language can be stored through LocaleHelper before the
 * app starts, which lets the last test check that data texts follow the stored language.
 */
package com.pritabex.srl

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pritabex.srl.ui.notifications.DescriptionEvent
import com.pritabex.srl.ui.notifications.NotificationsFragment
import com.pritabex.srl.untils.LocaleHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StationNewsTest : AppTest() {

    private fun open(destination: Int, language: String? = null): Activity {
        // Storing the locale before startApp means the app reads it from the start. With null, the
        // device language stays.
        if (language != null) LocaleHelper.setLocale(app, Locale(language))
        storeSignedInUser()
        val menu = startApp()
        menu.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = destination
        return menu
    }

    private fun openStations(language: String? = null): Pair<Activity, GoogleMap> {
        val menu = open(R.id.navigation_dashboard, language)
        // 3 is the "Services" header row plus the two services the first test lists.
        waitUntil { menu.findViewById<Spinner?>(R.id.spinner_services)?.adapter?.count == 3 }
        var map: GoogleMap? = null
        // The map is handed out asynchronously, so the wait covers both its arrival and its first
        // three markers.
        menu.findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        waitUntil { map != null && map!!.markers.size == 3 }
        return menu to map!!
    }

    /** Checks or unchecks the spinner's row as a tap on its check box does. */
    private fun tap(menu: Activity, spinner: Int, position: Int) {
        val list = menu.findViewById<Spinner>(spinner)
        // The row is built with no convertView. The click reaches the adapter's check box without
        // opening the spinner's drop-down.
        list.adapter.getView(position, null, list).findViewById<CheckBox>(R.id.checkbox).performClick()
    }

    private fun rowTexts(menu: Activity, spinner: Int): List<String> {
        val list = menu.findViewById<Spinner>(spinner)
        return (0 until list.adapter.count).map { position ->
            val row = list.adapter.getView(position, null, list)
            // Row 0 is the header and holds a plain text view. Every other row is a check box.
            if (position == 0) row.findViewById<TextView>(R.id.text).text.toString()
            else row.findViewById<CheckBox>(R.id.checkbox).text.toString()
        }
    }

    @Test
    fun stationsFillTheFiltersAndPutAMarkerPerStation() {
        val (menu, map) = openStations()
        assertEquals(listOf("Fuels", "Diesel", "Petrol 95", "Gas"), rowTexts(menu, R.id.spinner_fuels))
        assertEquals(listOf("Services", "Car wash", "Cafe"), rowTexts(menu, R.id.spinner_services))
        assertEquals(
            setOf("Chisinau, Calea Iesilor 10", "Balti, str. Independentei 5", "Tiraspol, 25 October str. 1"),
            map.markers.map { it.title }.toSet()
        )
        // Opening the stations screen must ask for fine location. The my-location layer stays off
        // until the request is granted.
        val asked = shadowOf(menu).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        assertFalse(map.isMyLocationEnabled)
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // Robolectric does not call the result callback itself, so the test grants the permissions
        // and then reports every one as granted.
        menu.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertTrue(map.isMyLocationEnabled)

        // Checking Diesel adds two markers, taking the count from 3 to 5. The camera is then
        // fitted to bounds whose latitudes match within 1e-9.
        tap(menu, R.id.spinner_fuels, 1)
        assertEquals(5, map.markers.size)
        assertEquals(46.8403, map.camera.bounds.southwest.latitude, 1e-9)
        assertEquals(47.7615, map.camera.bounds.northeast.latitude, 1e-9)
    }

    @Test
    fun markersComeAndGoByFuelAndByServiceId() {
        val (menu, map) = openStations()
        // Diesel plus the second service gives 7 markers. Unchecking Diesel leaves 5: three tagged
        // -1 and two tagged 12. Unchecking the service then returns to the 3 markers.
        tap(menu, R.id.spinner_fuels, 1)
        tap(menu, R.id.spinner_services, 2)
        assertEquals(7, map.markers.size)
        tap(menu, R.id.spinner_fuels, 1)
        assertEquals(5, map.markers.size)
        assertEquals(listOf(-1, -1, -1, 12, 12), map.markers.map { (it.tag as com.pritabex.srl.model.map.ItemsItem).idMarker }.sorted())
        tap(menu, R.id.spinner_services, 2)
        assertEquals(3, map.markers.size)
    }

    @Test
    fun newsListOpensAnItemAndGoesBack() {
        val menu = open(R.id.navigation_notifications)
        // findViewHolderForAdapterPosition sees only rows that have been laid out, so the test
        // waits for row 0 after the count.
        waitUntil { menu.findViewById<RecyclerView?>(R.id.rv_event)?.adapter?.itemCount == 2 }
        val list = menu.findViewById<RecyclerView>(R.id.rv_event)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The news date is two days back. The list shows it as dd MMM yyyy and the detail as
        // dd.MM.yyyy, both in the default locale.
        val date = Calendar.getInstance().apply { add(Calendar.DATE, -2) }.time
        assertEquals("A 1 leu discount on diesel.", row.findViewById<TextView>(R.id.text_html).text.toString().trim())
        assertEquals(SimpleDateFormat("dd MMM yyyy").format(date), row.findViewById<TextView>(R.id.tv_date).text.toString())
        // Images load asynchronously, so the test waits for each drawable.
        waitUntil { row.findViewById<ImageView>(R.id.image_event).drawable != null }

        row.performClick()
        waitUntil { currentFragment<androidx.fragment.app.Fragment>(menu) is DescriptionEvent }
        val detail = currentFragment<DescriptionEvent>(menu).requireView()
        assertEquals("Diesel discount", detail.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(SimpleDateFormat("dd.MM.yyyy").format(date), detail.findViewById<TextView>(R.id.tv_date).text.toString())
        // The body keeps its HTML markup when loaded into the WebView.
        assertTrue(shadowOf(detail.findViewById<WebView>(R.id.tv_body)).lastLoadDataWithBaseURL.data.contains("<b>1 leu</b>"))
        waitUntil { detail.findViewById<ImageView>(R.id.image_event).drawable != null }

        // Toolbar does not expose its up button, so the test finds it among the children by its
        // content description.
        val toolbar = menu.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .single { it.contentDescription == toolbar.navigationContentDescription }.performClick()
        waitUntil { currentFragment<androidx.fragment.app.Fragment>(menu) is NotificationsFragment }
    }

    @Test
    fun dataTextsFollowTheStoredLanguageAndAnyOtherReadsRomanian() {
        // With ru stored, the fuel names come in Russian.
        val (menu, _) = openStations("ru")
        assertEquals(listOf("Топливо", "Дизель", "Бензин 95", "Газ"), rowTexts(menu, R.id.spinner_fuels))

        // fr is not one of the menu's languages, and the news text reads in Romanian. This second
        // open starts a new app launch within the same test.
        val news = open(R.id.navigation_notifications, "fr")
        waitUntil { news.findViewById<RecyclerView?>(R.id.rv_event)?.findViewHolderForAdapterPosition(0) != null }
        val row = news.findViewById<RecyclerView>(R.id.rv_event).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Reducere de 1 leu la motorină.", row.findViewById<TextView>(R.id.text_html).text.toString().trim())
    }
}
