/*
 * Drives the signed-in screens of the app in Robolectric against the server that AppTest starts:
 * home balances, the history filters, the pay dialog, bonuses, the profile and the handling of
 * ended sessions. Most tests go through openHome, which stores a signed-in user, lets the splash
 * route to the menu activity and waits until the card spinner holds its three entries, so the home
 * screen's answers are in place before any assertion runs. Lists are read through rows, which
 * binds every adapter position to a fresh holder. Each filter change or screen switch is followed
 * by waitUntil, which idles the main looper until the network's answers have been applied.
 */
package com.pritabex.srl

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.pritabex.srl.model.User
import com.pritabex.srl.service.body.ChangePassword
import com.pritabex.srl.service.body.UserAuth
import com.pritabex.srl.ui.activity.MainActivity
import com.pritabex.srl.ui.home.HomeFragment
import com.pritabex.srl.ui.home.HomeViewModel
import com.pritabex.srl.ui.home.PayFragment
import com.pritabex.srl.ui.notifications.NotificationsFragment
import com.pritabex.srl.ui.profil.ProfilFragment
import com.pritabex.srl.untils.SharedPreference
import io.reactivex.plugins.RxJavaPlugins
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {

    /** Each row the list's adapter holds, bound to a view of its own. */
    private fun rows(list: RecyclerView): List<View> {
        // The cast lets createViewHolder and bindViewHolder take the generic ViewHolder. It holds
        // because the holders are created by the same adapter that binds them.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Every position gets view type 0, so this suits only lists whose rows share one layout.
        // An empty adapter gives an empty list. Rows off screen are bound as well, unlike with
        // findViewHolderForAdapterPosition.
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    /**
     * Throws if the row has no TextView with that id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun openHome(): Activity {
        storeSignedInUser()
        val menu = startApp()
        // 3 is the "All cards" entry plus the two cards, as the first test asserts. Reaching it
        // means the cards answer has been applied.
        waitUntil { menu.findViewById<Spinner>(R.id.spinner_card).adapter.count == 3 }
        return menu
    }

    /**
     * Gives one card number per history row, in adapter order. A row without a card number reads
     * "".
     */
    private fun historyCards(menu: Activity) = rows(menu.findViewById(R.id.rv_history)).map { it.text(R.id.tv_number_card) }

    /**
     * Calendar.add rolls back across month and year ends, so the date is correct on any run day.
     * The positive button applies the date, and the filtered reload follows.
     */
    private fun pickDate(menu: Activity, field: Int, daysAgo: Int) {
        menu.findViewById<View>(field).performClick()
        val date = Calendar.getInstance().apply { add(Calendar.DATE, -daysAgo) }
        // The click on the field must open a DatePickerDialog, or the cast fails.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(date[Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DATE])
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waiting for the dialog to close also runs the looper, so the filtered list is in place
        // before the caller reads it.
        waitUntil { !dialog.isShowing }
    }

    /**
     * Position 0 is "All cards"; positions 1 and 2 are the two cards, in the order the first test
     * asserts.
     */
    private fun selectCard(menu: Activity, position: Int) {
        menu.findViewById<Spinner>(R.id.spinner_card).setSelection(position)
        // The condition holds at once, but the looper is still idled once, so the spinner's
        // selection listener and any reload run before the next assertion.
        waitUntil { true }
    }

    private fun clearDate(menu: Activity, layout: Int) {
        // The end icon is found by the material library's own id because the TextInputLayout
        // builds it. The tests use this icon to clear the date.
        menu.findViewById<TextInputLayout>(layout).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
    }

    @Test
    fun homeShowsBalancesTheMonthsTransactionsAndTheCards() {
        val menu = openHome()
        // Amounts are shown with a space between thousands and two decimals.
        assertEquals("1 234 567.50", menu.findViewById<TextView>(R.id.tv_amount).text.toString())
        assertEquals("2 500.75", menu.findViewById<TextView>(R.id.tv_balance).text.toString())
        assertEquals("1 500.00", menu.findViewById<TextView>(R.id.card_balance).text.toString())
        val spinner = menu.findViewById<Spinner>(R.id.spinner_card)
        assertEquals(listOf("All cards", "Truck: 7000100", "Van: 7000200"), (0 until 3).map { spinner.adapter.getItem(it) })

        // These are the month's five transactions. The first is a fuel row that carries litres and
        // a price per litre.
        val rows = rows(menu.findViewById(R.id.rv_history))
        assertEquals(5, rows.size)
        val fuel = rows[0]
        assertEquals("-250.0 MDL", fuel.text(R.id.tv_transaction))
        assertEquals("09:12", fuel.text(R.id.tv_time))
        assertEquals("Chisinau, Calea Iesilor 10", fuel.text(R.id.tv_place))
        assertEquals("Fuel", fuel.text(R.id.tv_type))
        assertEquals("Truck", fuel.text(R.id.tv_name_card))
        assertEquals("12.5", fuel.text(R.id.tv_liters))
        assertEquals("20.00", fuel.text(R.id.tv_price_liters))
        // single fails unless exactly one row has the type Payment. That row's price per litre
        // must be empty.
        val payment = rows.single { it.text(R.id.tv_type) == "Payment" }
        assertEquals("", payment.text(R.id.tv_price_liters))
    }

    @Test
    fun dateAndCardFiltersNarrowTheHistory() {
        val menu = openHome()
        // A start date five days back alone keeps three rows across both cards.
        pickDate(menu, R.id.ev_startDay, 5)
        assertEquals(listOf("7000100", "7000200", "7000100"), historyCards(menu))
        selectCard(menu, 2)
        assertEquals(listOf("7000200"), historyCards(menu))
        selectCard(menu, 1)
        assertEquals(listOf("7000100", "7000100"), historyCards(menu))

        clearDate(menu, R.id.endTil)
        assertEquals(listOf("7000100", "7000100"), historyCards(menu))
        clearDate(menu, R.id.startTil)
        assertEquals(listOf("7000100", "7000100", "7000100"), historyCards(menu))
        selectCard(menu, 2)
        assertEquals(listOf("7000200", "7000200", "7000200"), historyCards(menu))

        selectCard(menu, 0)
        // With all cards and only an end date two days back, five rows remain, and one of them has
        // no card number.
        pickDate(menu, R.id.ev_endDay, 2)
        assertEquals(listOf("7000200", "", "7000100", "7000200", "7000100"), historyCards(menu))
        // The end day is kept, and so is a card chosen while only the end date is set.
        pickDate(menu, R.id.ev_endDay, 4)
        assertEquals(listOf("7000200", "", "7000200", "7000100"), historyCards(menu))
        selectCard(menu, 2)
        assertEquals(listOf("7000200", "7000200"), historyCards(menu))
    }

    @Test
    fun leavingHomeOrProfileBeforeTheirAnswersArriveFailsNothing() {
        val failures = ArrayList<Throwable>()
        // RxJava routes errors that it cannot deliver to a subscriber, such as errors that arrive
        // after disposal, to this handler instead of the thread. The test requires that none
        // arrive.
        RxJavaPlugins.setErrorHandler { failures.add(it) }
        try {
            val menu = openHome()
            val nav = menu.findViewById<BottomNavigationView>(R.id.nav_view)
            // The stand-in answers nothing while it is held, so each answer comes after its screen was left.
            synchronized(server) {
                for ((item, screen) in listOf(R.id.navigation_notifications2 to ProfilFragment::class.java,
                        R.id.navigation_home to HomeFragment::class.java, R.id.navigation_notifications to NotificationsFragment::class.java)) {
                    nav.selectedItemId = item
                    // Waits only for the fragment switch, not for any answer.
                    waitUntil { screen.isInstance(currentFragment<androidx.fragment.app.Fragment>(menu)) }
                }
            }
            // Outside the block the server answers again. The news list reaching two items shows
            // that the held answers have been sent.
            waitUntil { menu.findViewById<RecyclerView?>(R.id.rv_event)?.adapter?.itemCount == 2 }
            // The sleep and the extra idle give answers for the screens already left time to
            // arrive and be handled before failures is read.
            Thread.sleep(300)
            waitUntil { true }
            assertEquals(listOf<Throwable>(), failures)
        } finally {
            // Resetting in finally keeps the handler from reaching later tests in the same JVM.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun aFailedRequestClearsTheLoader() {
        // The model is built on the application alone, with no screen attached.
        val model = HomeViewModel(app)
        // With the server stopped, each request fails.
        server.stop()
        for (request in listOf({ model.changePassword(ChangePassword()) }, { model.contractInfo("sid", "CT-1") }, { model.getCardClient("sid", "CARD-1") })) {
            request()
            // The loader must be true as soon as the call returns, before any answer.
            assertEquals(true, model.loader.value)
            // Each request in turn must set its own loader back to false within 3 seconds.
            waitUntil(3) { model.loader.value == false }
        }
    }

    @Test
    fun payRefusesSmallAmountsAndShowsThePortalsPage() {
        val menu = openHome()
        menu.findViewById<View>(R.id.btn_pay_).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val price = dialog.findViewById<EditText>(R.id.tie_price)!!
        val ok = dialog.findViewById<View>(R.id.tv_ok)!!
        // An empty field and 0 both get the same toast.
        for (amount in listOf("", "0")) {
            price.setText(amount)
            ok.performClick()
            assertEquals("Enter the amount", ShadowToast.getTextOfLatestToast())
        }
        // 248 is refused with the minimum-amount toast, and the field is cleared.
        price.setText("248")
        ok.performClick()
        assertEquals("The minimum amount is 249 MDL", ShadowToast.getTextOfLatestToast())
        assertEquals("", price.text.toString())

        // 249 is accepted. The pay fragment then loads its page through loadDataWithBaseURL, and
        // the test reads that page from the WebView's shadow.
        price.setText("249")
        ok.performClick()
        waitUntil { currentFragment<androidx.fragment.app.Fragment>(menu) is PayFragment }
        val webView = currentFragment<PayFragment>(menu).requireView() as android.webkit.WebView
        waitUntil { shadowOf(webView).lastLoadDataWithBaseURL != null }
        val page = shadowOf(webView).lastLoadDataWithBaseURL.data
        // The page is passed as the message, so a failure prints it.
        for (field in listOf("249", "CARD-1", "CT-1", "069123456", "unpaid")) assertTrue(page, page.contains(field))
        assertTrue(!dialog.isShowing)
        // The payment init path must be called exactly once.
        assertEquals(1, server.asked("/ru/mob_payment_init"))
    }

    @Test
    fun anEndedSessionThatCannotBeRenewedIsRetriedThreeTimesThenLogsOut() {
        val preference = SharedPreference(app)
        // The stored login has a wrong password, so the ended session cannot be renewed. The test
        // checks only the outcome: the sign-in activity starts and the stored user is cleared.
        preference.saveLoginUser(UserAuth().apply { authType = 0; phone = "069123456"; password = "wrong" })
        preference.saveUser(User().apply { SID = "ended"; authType = "0"; user = "069123456" })
        val menu = startApp()
        waitUntil { shadowOf(menu).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
        assertNull(preference.getUser())
    }

    @Test
    fun bonusesListTheBonusRowsAndTheirTotal() {
        val menu = openHome()
        menu.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_notifications1
        waitUntil { menu.findViewById<RecyclerView?>(R.id.rv_bonuses)?.adapter?.itemCount == 2 }
        // Two bonus rows are shown with signed amounts.
        assertEquals(listOf("+12.5", "+2.5"), rows(menu.findViewById(R.id.rv_bonuses)).map { it.text(R.id.tv_amount_bonus) })
        // The total 15.00 is 12.5 plus 2.5, shown with two decimals.
        assertEquals("Total bonuses: 15.00", menu.findViewById<TextView>(R.id.total_bonuses).text.toString())
    }

    @Test
    fun profileShowsTheClientAndChangesThePassword() {
        val menu = openHome()
        menu.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_notifications2
        // The client's name arrives asynchronously, so the test waits for it before reading the
        // other fields.
        waitUntil { menu.findViewById<TextView?>(R.id.tv_name_user)?.text.toString() == "Ion Popescu" }
        assertEquals("PX-2024-001", menu.findViewById<TextView>(R.id.tv_contact).text.toString())

        menu.findViewById<EditText>(R.id.tv_old_password).setText("wrong")
        menu.findViewById<EditText>(R.id.tv_new_password).setText("secret2")
        menu.findViewById<View>(R.id.btn_save_password).performClick()
        waitUntil { dialogMessage() == "Incorrect password" }
        // The dialog is dismissed before the retry. The new password typed earlier stays in its
        // field.
        ShadowDialog.getLatestDialog().dismiss()

        // Only the old password changes for the second attempt.
        menu.findViewById<EditText>(R.id.tv_old_password).setText("secret1")
        menu.findViewById<View>(R.id.btn_save_password).performClick()
        waitUntil { dialogMessage() == "The password was changed" }
    }
}
