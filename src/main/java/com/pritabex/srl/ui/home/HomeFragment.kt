/*
 * Shows a client's balances and a transaction history that can be narrowed by a date range and a
 * card, and starts a payment flow. onCreate loads the stored user and session, sets the default
 * date window and builds the transaction adapter; the view callbacks then register HomeViewModel
 * LiveData observers, fill the date fields and request transactions after a short delay. A
 * transaction response starts a client-info request, and a successful client-info response starts
 * a contract-info request that fills the card spinner. Each step updates lists and fields that the
 * filter methods read. Filtering starts from chaptersListOriginal, reads the range back from the
 * two date fields and the card from selectedCardPosition, and hands the result to the adapter.
 * Paying goes through an amount dialog, a verification call and buildPayData before navigating to
 * the pay screen.
 */
package com.pritabex.srl.ui.home

import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pritabex.srl.Application
import com.pritabex.srl.R
import com.pritabex.srl.databinding.FragmentHomeBinding
import com.pritabex.srl.model.PayData
import com.pritabex.srl.model.User
import com.pritabex.srl.model.cardinfo.CardsListItem
import com.pritabex.srl.model.cardinfo.ContractInfo
import com.pritabex.srl.model.client.ResponseClient
import com.pritabex.srl.model.client.TransactionX
import com.pritabex.srl.service.Session
import com.pritabex.srl.ui.activity.MainActivity
import com.pritabex.srl.ui.adapter.AdapterTransaction
import com.pritabex.srl.untils.AddressIP
import com.pritabex.srl.untils.SharedPreference
import com.google.android.material.textfield.TextInputEditText
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HomeFragment : Fragment() {

    /**
     * Backing field for binding; it is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentHomeBinding? = null

    private var adapterTransaction: AdapterTransaction? = null
    /**
     * Scoped to the fragment rather than its view, so the same view model and its LiveData values
     * outlive a view that is recreated.
     */
    private val cardViewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }
    private var client: ResponseClient? = null
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private var session: Session? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, for example from a callback
     * that fires after the view is gone.
     */
    private val binding get() = _binding!!
    private var adapterCard: ArrayAdapter<String>? = null
    /**
     * Counts client-info resends after error code 5 responses; observable compares it against 3.
     */
    private var retry = 0
    /**
     * Spinner position of the chosen card; every filter treats 0 as no card filter.
     */
    private var selectedCardPosition = 0
    /**
     * Pattern for formatValue: digits grouped in threes and exactly two decimals.
     */
    private val DECIMAL_FORMAT = "#,##0.00"
    var user: User? = null
    /**
     * The start and end calendars hold the picked dates; onCreate shifts their days and
     * onCreateView sets their time fields.
     */
    private var startCalendar: Calendar = Calendar.getInstance()
    private var endCalendar : Calendar = Calendar.getInstance()
    private var listenerStart: DatePickerDialog.OnDateSetListener? = null
    private var listenerEnd: DatePickerDialog.OnDateSetListener? = null
    /**
     * Last full transaction list from the server. The filters read from it, and in this class only
     * the transaction observer refills it.
     */
    private val chaptersListOriginal: MutableList<TransactionX> = ArrayList()
    /**
     * This instance is passed to AdapterTransaction in initBody, and the transaction observer
     * clears and refills this same instance before notifying the adapter.
     */
    private var chaptersListFiltered: MutableList<TransactionX> = ArrayList()
    /**
     * Cards from the latest contract info, in spinner order after the all-card entry; buildPayData
     * uses its first element.
     */
    private var transactionCard : List<CardsListItem> = ArrayList()
    /**
     * Set by setView on each successful client-info response; buildPayData needs it and its
     * contract list.
     */
    var clientinfo: ResponseClient? = null
    /**
     * Kept so the verifyPayUser observer can dismiss the amount dialog after verification.
     */
    private var alertDialog : AlertDialog? = null
    /**
     * Spinner entries; after initBody and after each getCard, index 0 holds the all-card label.
     */
    private val cardList: MutableList<String> = ArrayList()
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        // The start calendar keeps its date with fixed second, minute and hour fields.
        startCalendar[Calendar.SECOND] = 1
        startCalendar[Calendar.MINUTE] = 1
        startCalendar[Calendar.HOUR] = 1
        // The end calendar's time fields are set late in its day; the filters compare against
        // dates parsed back from the field text, so these time fields do not reach them.
        endCalendar[Calendar.SECOND] = 59
        endCalendar[Calendar.MINUTE] = 59
        endCalendar[Calendar.HOUR_OF_DAY] = 22
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        // The pay button is shown only when the user loaded in onCreate has authType "0"; a null
        // user hides it.
        if (user?.authType == "0") {
            binding.body.btnPay.visibility = View.VISIBLE
        } else {
            binding.body.btnPay.visibility = View.GONE
        }
        // Order matters: observable registers observers and click listeners, observableBody
        // assigns the date listeners, and setTextInit fills both fields before any transactions
        // arrive, so the first filteredDetected sees two dates.
        observable()
        observableBody()
        setTextInit()
        sendRequestInfo()
    }

    private fun sendRequestInfo() {
        // Handler() binds to the calling thread's looper, here the main thread, and runs the
        // request 30 ms later. It is skipped without a stored user; with a null session the token
        // text becomes "null".
        Handler().postDelayed({
            if (user != null) {
                cardViewModel.getTransactionInfo(session?.getToken().toString())
            }
        }, 30)
    }

    private fun initBody() {
        // The all-card label is added before the spinner adapter exists, so the spinner has this
        // one entry until contract info arrives.
        cardList.add(getString(R.string.all_card))
        // Built in onCreate before any view exists; initRecycler attaches it to the list later.
        adapterTransaction = AdapterTransaction(requireContext(), chaptersListFiltered)
        arguments?.let {
            // The cast is to a nullable type, so a missing "clientInfo" argument leaves client
            // null instead of throwing.
            client = it.getSerializable("clientInfo") as ResponseClient?
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onViewCreated, so the spinner gets its adapter after its
        // listener; getCard later refreshes it through notifyDataSetChanged.
        initAdapter()
    }

    private fun initAdapter() {
        adapterCard =
                ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item, cardList)
                        .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        binding.body.spinnerCard.adapter = adapterCard
    }

    private fun observable() {
        // Only removes observers registered with the fragment itself as owner; the observers below
        // use viewLifecycleOwner, which is a new owner each time the view is recreated.
        cardViewModel.responseInfoClient.removeObservers(this)
        cardViewModel.loader.removeObservers(this)
        // First of two loader observers: this one hides the top-level progress overlay, the one in
        // observableBody hides body.loader. A true value shows nothing.
        cardViewModel.loader.observe(viewLifecycleOwner, { aBoolean: Boolean ->
            if (!aBoolean) {
                binding.llProgressBar.root.visibility = View.GONE
            }
        })
        cardViewModel.responseInfoClient.observe(
                viewLifecycleOwner,
                { client: ResponseClient? ->
                    if (client != null) {
                        // Error code 0 requests contract info for the first contract only, then
                        // shows the balances. An empty contract list skips the request, so the
                        // spinner keeps its current entries.
                        if (client.errorCode == 0) {
                            if (client.client.contracts.isNotEmpty()) {
                                    cardViewModel.contractInfo(
                                            session?.getToken().toString(),
                                            client.client.contracts[0].iD
                                    )
                            }
                            setView(client)
                        } else if (client.errorCode == 5) {
                            if (retry < 3) {
                                sendRequest()
                                retry++
                            } else {
                                btnExit()
                            }
                        }
                    }
                })


        binding.body.btnPay.setOnClickListener(View.OnClickListener { alertPay() })
        // The picker opens at startCalendar's date. listenerStart is read when the click happens,
        // so it is the listener that observableBody assigned after this registration.
        binding.body.evStartDay.setOnClickListener(View.OnClickListener {
            val datePickerDialog = DatePickerDialog(
                    requireContext(),
                    R.style.DialogTheme,
                    listenerStart,
                    startCalendar[Calendar.YEAR],
                    startCalendar[Calendar.MONTH],
                    startCalendar[Calendar.DATE]
            )
            datePickerDialog.show()
            datePickerDialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            datePickerDialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
        })
        binding.body.evEndDay.setOnClickListener(View.OnClickListener {
            // The end picker opens at endCalendar's date and uses listenerEnd, read at click time.
            val datePickerDialog = DatePickerDialog(
                    requireContext(),
                    R.style.DialogTheme,
                    listenerEnd,
                    endCalendar[Calendar.YEAR],
                    endCalendar[Calendar.MONTH],
                    endCalendar[Calendar.DATE]
            )
            datePickerDialog.show()
            datePickerDialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            datePickerDialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
        })
    }

    private fun observableBody() {
        cardViewModel.verifyPayUser().observe(
                viewLifecycleOwner,
                {
                    // A non-null verification result reloads the stored user and builds PayData
                    // from the verified price; navigation happens only if buildPayData returned
                    // data, while the dialog dismissal and setVerifyPayUser run in both cases.
                    it?.let {
                        user = SharedPreference(requireActivity()).getUser()
                        val data = buildPayData(it.price)
                        if (data != null) {
                            goToPay("https://cabinet.example/ru/mob_payment_init", data)
                        }
                        alertDialog?.dismiss()
                        cardViewModel.setVerifyPayUser()
                    }
                }
        )
        cardViewModel.loader.observe(viewLifecycleOwner) { aBoolean: Boolean ->
            if (!aBoolean) {
                binding.body.loader.visibility = View.GONE
            }
        }
        // A non-empty html value opens the pay screen with only the html argument; the overlay is
        // hidden either way.
        cardViewModel.html.observe(viewLifecycleOwner, {
            if (!it.isNullOrEmpty()) {
                goToPay(it)
            }
            binding.llProgressBar.root.visibility = View.GONE
        })

        cardViewModel.responseTransaction.observe(
                viewLifecycleOwner,
                {
                    // Every transaction emission, whatever its content, starts a client-info
                    // request that feeds responseInfoClient.
                    sendRequest()
                    if (it != null) {
                        if (it.errorCode == 0) {
                            // Only a successful, non-empty list replaces the data; an error or an
                            // empty list leaves the previous rows as they are. Both lists are
                            // refilled with the same items, then filteredDetected applies the
                            // current fields and card.
                            if (it.transactions.isNotEmpty()) {
                                chaptersListFiltered.clear()
                                chaptersListOriginal.clear()
                                chaptersListFiltered.addAll(it.transactions)
                                chaptersListOriginal.addAll(it.transactions)
                                adapterTransaction?.notifyDataSetChanged()
                                filteredDetected()
                            }
                        }
                    }
                    binding.llProgressBar.root.visibility = View.GONE
                })
        cardViewModel.responseContractInfo.observe(viewLifecycleOwner, Observer<ContractInfo?> {
            if (it != null) {
                // cardList is cleared before getCard rebuilds it; when cardsList is null it stays
                // empty, without the all-card entry, and transactionCard keeps its previous cards.
                cardList.clear()
                val cardsList = it.contract.cardsList
                cardsList?.let { it1 -> getCard(it1) }
            }
        })
        listenerStart = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            startCalendar[Calendar.YEAR] = year
            startCalendar[Calendar.MONTH] = month
            startCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            // This pattern must match convertStringToDate, because the filters read the range back
            // from the field text rather than from the calendars; the picked day is read so too.
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            // The new date is passed in directly because the field still holds the previous text
            // here; filterWithDateStart reads only the end field.
            filterWithDateStart(convertStringToDate(sdf.format(startCalendar.time)))
            binding.body.evStartDay.setText(sdf.format(startCalendar.time))
        }
        listenerEnd = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            endCalendar[Calendar.YEAR] = year
            endCalendar[Calendar.MONTH] = month
            endCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            // The new end date is passed in directly; filterWithDateEnd reads only the start
            // field, so the old end text does not matter.
            filterWithDateEnd(convertStringToDate(sdf.format(endCalendar.time)))
            binding.body.evEndDay.setText(sdf.format(endCalendar.time))
        }
        binding.body.startTil.setEndIconOnClickListener {
            // Clearing the start field refilters through filter(1), which uses the end field
            // alone.
            binding.body.evStartDay.text?.clear()
            filter(1)
        }
        binding.body.endTil.setEndIconOnClickListener {
            binding.body.evEndDay.text?.clear()
            filter(2)
        }
        try {
            // Any throwable from attaching the listener is printed, and the spinner is then left
            // without a selection listener.
            binding.body.spinnerCard.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?,
                                            position: Int, id: Long
                ) {
                    // Position 0 means all cards, and selectedCardPosition 0 is read by every
                    // filter as "no card filter". Any other position maps to a transactionCard
                    // index of position minus one, so position 3 gives index 2.
                    selectedCardPosition = position
                    filteredDetected()
                }

                override fun onNothingSelected(parentView: AdapterView<*>) {}
            })
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

    }

    private fun initRecycler() {
        // Vertical list for the transaction rows.
        layoutManager = LinearLayoutManager(activity)
        binding.body.rvHistory.layoutManager = layoutManager
        binding.body.rvHistory.adapter = adapterTransaction
    }

    private fun setTextInit() {
        // The fields show the calendars' dates: by default a range from a month ago to tomorrow.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        binding.body.evStartDay.setText(sdf.format(startCalendar.time))
        binding.body.evEndDay.setText(sdf.format(endCalendar.time))
    }

    /**
     * Single-argument variant used by the html observer; any throwable from navigate is caught and
     * dropped without a trace.
     */
    private fun goToPay(html: String) {
        val bundle = bundleOf("html" to html)
        try {
            binding.root.findNavController().navigate(R.id.action_navigation_home_to_payFragment, bundle)
        } catch (throwable: Throwable) {
        }
    }

    /**
     * Runs when a field is cleared through its end icon. Type 1 (start cleared) refilters by the
     * end field alone, and type 2 (end cleared) by the start field alone. When the other field is
     * also empty, only the selected card filters the list.
     */
    private fun filter(type: Int) {
        when (type) {
            2 -> {
                // The let block yields Unit, which is never null, so the elvis branch runs only
                // when the start text is empty and convertStringToDate returns null. The start
                // text is parsed twice, once for the test and once for the call.
                convertStringToDate(binding.body.evStartDay.text.toString())?.let {
                    filterWithDateStart(
                            convertStringToDate(binding.body.evStartDay.text.toString())
                    )}?:
                filteredDetected()
            }
            // Same shape for the end field: end text present gives the end-only filter, empty text
            // lets filteredDetected choose a card-only or full list.
            1 -> { convertStringToDate(binding.body.evEndDay.text.toString())?.let {
                filterWithDateEnd(
                        convertStringToDate(binding.body.evEndDay.text.toString())
                )}?:filteredDetected() }
        }
    }

    /**
     * Chooses a filter from which date fields hold text and whether a card is selected. Both date
     * bounds are inclusive: document dates fall at midnight, so the days of both fields are shown,
     * and a transaction with no date is in no date range. With no dates and no card, the full
     * original list is shown.
     */
    private fun filteredDetected() {
        // Both fields set: a range filter, plus a card match when a card is chosen. For example,
        // spinner position 2 keeps only transactions whose cardCode equals
        // transactionCard[1].code.
        if (binding.body.evEndDay.text.toString().isNotEmpty() && binding.body.evStartDay.text.toString().isNotEmpty()) {
            val endDate = convertStringToDate(binding.body.evEndDay.text.toString())
            val startDate = convertStringToDate(binding.body.evStartDay.text.toString())
            if (selectedCardPosition == 0) {
                adapterTransaction?.let {
                    val filter2: MutableList<TransactionX> = ArrayList()

                    for ( x in chaptersListOriginal) {
                        // A null documentDate makes the let yield null, and null == true is false,
                        // so undated transactions are dropped.
                        if (x.documentDate?.let { !it.before(startDate) && !it.after(endDate) } == true) {
                            filter2.add(x)
                        }
                    }

                    it.addList( filter2.toMutableList())
                }
            } else {
                adapterTransaction?.let {

                    val filter2: MutableList<TransactionX> = ArrayList()

                    for ( x in chaptersListOriginal) {
                        if (x.documentDate?.let { !it.before(startDate) && !it.after(endDate) } == true
                                && transactionCard[selectedCardPosition - 1].code == x.cardCode) {
                            filter2.add(x)
                        }
                    }

                    it.addList( filter2.toMutableList())
                }
            }

        } else if (binding.body.evEndDay.text.toString().isNotEmpty() && binding.body.evStartDay.text.toString().isEmpty()) {
            // Only the end field set: the end-bound filter also applies the card.
            filterWithDateEnd(convertStringToDate(binding.body.evEndDay.text.toString()))
        } else if (binding.body.evEndDay.text.toString().isEmpty() && binding.body.evStartDay.text.toString().isNotEmpty()) {
            // Only the start field set: the start-bound filter also applies the card.
            filterWithDateStart(convertStringToDate(binding.body.evStartDay.text.toString()))
        } else if (binding.body.evEndDay.text.toString().isEmpty() && binding.body.evStartDay.text.toString().isEmpty() && selectedCardPosition != 0) {
            // No dates but a card chosen: keep that card's transactions, including those with no
            // documentDate.
            adapterTransaction?.let {
                val x1: MutableList<TransactionX> = ArrayList()
                for ( x in chaptersListOriginal) {
                    if ( transactionCard[selectedCardPosition - 1].code == x.cardCode) {
                        x1.add(x)
                    }
                }
                it.addList(x1.toMutableList())
            }

        } else {
            // No dates and all cards: the original list object itself is passed, not a copy as in
            // the other branches.
            adapterTransaction?.addList(chaptersListOriginal)
        }
        // The overlay is hidden here even when a delegated filter did the work.
        binding.llProgressBar.root.visibility = View.GONE
    }

    private fun filterWithDateStart(dateStart: Date?) {

        // End field empty: lower bound only, inclusive, since before() is false for an equal
        // instant, so a document dated on the start day is kept.
        if (binding.body.evEndDay.text.toString().isEmpty()) {
            if (selectedCardPosition == 0) {
                adapterTransaction?.let {
                    val x1: MutableList<TransactionX> = ArrayList()
                    for ( x in chaptersListOriginal) {
                        if (x.documentDate != null) {
                            if (!x.documentDate.before(dateStart)) {
                                x1.add(x)
                            }
                        }
                    }
                    it.addList(x1.toMutableList())
                }
            } else {
                adapterTransaction?.let {
                    val x1: MutableList<TransactionX> = ArrayList()
                    for ( x in chaptersListOriginal) {
                        if (x.documentDate != null) {
                            // transactionCard is indexed at position minus one only in this
                            // branch, where a card is chosen.
                            if (!x.documentDate.before(dateStart) && transactionCard[selectedCardPosition - 1].code == x.cardCode) {
                                x1.add(x)
                            }
                        }
                    }

                    it.addList(x1.toMutableList())
                }
            }

        } else {
            // End field set: range from the passed start date to the end field's date, both bounds
            // inclusive.
            val endDate = convertStringToDate(binding.body.evEndDay.text.toString())
            if (selectedCardPosition == 0 ) {
                adapterTransaction?.let {
                    val filter2: MutableList<TransactionX> = ArrayList()

                    for ( x in chaptersListOriginal) {
                        if (x.documentDate?.let { !it.before(dateStart) && !it.after(endDate) } == true) {
                            filter2.add(x)
                        }
                    }

                    it.addList(filter2.toMutableList())
                }
            } else {
                adapterTransaction?.let {
                    val filter2: MutableList<TransactionX> = ArrayList()

                    for ( x in chaptersListOriginal) {
                        if (x.documentDate?.let { !it.before(dateStart) && !it.after(endDate) } == true
                                && transactionCard[selectedCardPosition - 1].code == x.cardCode) {
                            filter2.add(x)
                        }
                    }

                    it.addList(filter2.toMutableList())
                }
            }
        }
    }

    private fun filterWithDateEnd(dateEnd: Date?) {
        // Start field empty: upper bound only. The selectedCardPosition == 0 test short-circuits,
        // so transactionCard is indexed only when a card is chosen.
        if (binding.body.evStartDay.text.toString().isEmpty()) {
             adapterTransaction?.let {
                 val x1: MutableList<TransactionX> = ArrayList()
                 for ( x in chaptersListOriginal) {
                     if (x.documentDate?.let { !it.after(dateEnd) } == true
                             && (selectedCardPosition == 0 || transactionCard[selectedCardPosition - 1].code == x.cardCode)) {
                         x1.add(x)
                     }
                 }
                it.addList( x1.toMutableList())
            }

        } else {
            // The start text is non-empty here, and convertStringToDate returns null only for
            // empty text, so the per-item null check passes whenever parsing succeeds.
            val startDate = convertStringToDate(binding.body.evStartDay.text.toString())
            adapterTransaction?.let {
                 val x1: MutableList<TransactionX> = ArrayList()
                 for ( x in chaptersListOriginal) {
                     if (startDate!= null) {
                         if (x.documentDate?.let { !it.before(startDate) && !it.after(dateEnd) } == true
                                 && (selectedCardPosition == 0 || transactionCard[selectedCardPosition - 1].code == x.cardCode)) {
                             x1.add(x)
                         }
                     }
                }
                it.addList( x1.toMutableList())
            }
        }
    }

    /**
     * Returns null only for empty text; otherwise parse returns a date at midnight in the default
     * time zone or throws ParseException for unparsable text. SimpleDateFormat is lenient by
     * default, so day 32 of the first month rolls over to day 1 of the second.
     */
    private fun convertStringToDate(dateInString: String): Date? {
        var date: Date? = null
        if (dateInString.isNotEmpty()) {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            date = sdf.parse(dateInString)
        }
        return date
    }

    private fun getCard(cardsList: List<CardsListItem>) {
                // transactionCard is replaced first, so spinner position p maps to
                // transactionCard[p - 1] once the label is inserted at index 0. Entries read
                // "name: code". selectedCardPosition is not reset, so an earlier selection now
                // indexes the new list.
                transactionCard = cardsList
                for (item in cardsList) {
                    cardList.add("${item.name}: ${item.code}")
                }
                cardList.add(0, getString(R.string.all_card))
                adapterCard?.notifyDataSetChanged()
    }

    private fun btnExit() {
        // Clears the stored user, then finishes the current activity and starts MainActivity
        // again.
        SharedPreference(requireActivity()).saveUser(null)
        val newIntent = MainActivity.newIntent(requireActivity())
        requireActivity().finish()
        startActivity(newIntent)
    }

    private fun setView(clientInfo: ResponseClient) {
        // Stored for buildPayData, which needs the contract list.
        clientinfo = clientInfo
        binding.tvAmount.text = formatValue(
                clientInfo.client.amount,
                DECIMAL_FORMAT
        )
        binding.tvBalance.text = formatValue(
                clientInfo.client.balance,
                DECIMAL_FORMAT
        )
        binding.cardBalance.text = formatValue(
                clientInfo.client.cardsBalance,
                DECIMAL_FORMAT
        )
    }

    private fun formatValue(number: Number, formatString: String): String {
        // English symbols with a '.' decimal separator and a space for grouping: 1234567.5 becomes
        // "1 234 567.50", and 0 becomes "0.00". The format is built on each call.
        val decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
        decimalFormatSymbols.decimalSeparator = '.'
        decimalFormatSymbols.groupingSeparator = ' '
        val decimalFormat = DecimalFormat(formatString, decimalFormatSymbols)
        return decimalFormat.format(number)
    }

    private fun sendRequest() {
        // Requires a stored user; the result arrives through responseInfoClient.
        if (user != null) {
            cardViewModel.getClientInfo(session?.getToken().toString())
        }
    }

    private fun alertPay() {
        val promptsView = layoutInflater.inflate(R.layout.dialog_price, null)
        // The dialog is not cancelable, so it closes only through Cancel or after verification in
        // the verifyPayUser observer.
        alertDialog = AlertDialog.Builder(requireActivity()).create()
        alertDialog?.setCancelable(false)
        val tiePrice = promptsView.findViewById<TextInputEditText>(R.id.tie_price)
        val tvCancel = promptsView.findViewById<TextView>(R.id.tv_cancel)
        val tvOk = promptsView.findViewById<TextView>(R.id.tv_ok)
        alertDialog?.setView(promptsView)
        alertDialog?.show()
        tvCancel.setOnClickListener { alertDialog?.dismiss() }
        tvOk.setOnClickListener(View.OnClickListener {
            binding.llProgressBar.root.visibility = View.VISIBLE
            // Only whole numbers are accepted: empty or non-numeric text, a value too large for
            // Int, or 0 gives the hint toast. Values below 249, negatives included, clear the
            // field and show the minimum toast; "250" reaches verifyUser.
            if (tiePrice.text.toString().toIntOrNull() != null &&
                    tiePrice.text.toString().toInt() !=0
            ) {
                if (tiePrice.text.toString().toInt() < 249) {
                    binding.llProgressBar.root.visibility = View.GONE
                    tiePrice.setText("")
                    Toast.makeText(
                            activity, getString(
                            R.string.txt_message_min_count_money ),
                            Toast.LENGTH_LONG
                    ).show()
                } else {
                    // user?.SID!! throws when the user or its SID is null; the dialog stays open
                    // while the result is awaited.
                    binding.llProgressBar.root.visibility = View.VISIBLE
                    cardViewModel.verifyUser(
                            user?.SID!!,
                            tiePrice.text.toString()
                    )
                }
            } else {
                binding.llProgressBar.root.visibility = View.GONE
                Toast.makeText(
                        activity, getString(
                        R.string.hint_pay
                ),
                        Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    private fun buildPayData(price: String): PayData? {
        // Needs at least one card and client info with a non-empty contract list; the first card's
        // id and the first contract's iD go into PayData.
        if (transactionCard.isNotEmpty() && clientinfo != null) {
            if (clientinfo?.client?.contracts?.size!! > 0) {
                val contractCode = clientinfo?.client?.contracts.let {
                    if (!it.isNullOrEmpty()) {
                        it[0].iD
                    } else {
                        ""
                    }
                }
                return PayData(
                        price,
                        transactionCard[0].id,
                        AddressIP.getIPAddress(true),
                        user?.user.toString(),
                        if (!user?.iDNO.isNullOrEmpty()) {
                            user?.iDNO.toString()
                        } else {
                            "0000000000000"
                        },
                        contractCode,
                        user?.SID.toString()
                )
            }
        }
        // An empty contract list shows a toast, hides the overlay and returns null; any other
        // miss, such as no cards or no client info, only hides the overlay.
        if (clientinfo != null) {
            if (clientinfo?.client?.contracts?.size!! == 0) {
                Toast.makeText(activity,"contracts is 0",Toast.LENGTH_LONG).show()
                binding.llProgressBar.root.visibility = View.GONE
                return null
            }
        }
        binding.llProgressBar.root.visibility = View.GONE
        return null
    }

    /**
     * Two-argument variant: PayData goes in as a Serializable under "param", and navigation
     * failures are printed.
     */
    private fun goToPay(html: String, param: PayData) {

        val bundle = bundleOf("html" to html)
        bundle.putSerializable("param", param)
        try {
            binding.root.findNavController().navigate(R.id.action_navigation_home_to_payFragment, bundle)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so the session, the user and the calendar shifts are
        // ready when the view is built.
        val preference = SharedPreference(requireContext())
        session = Application.getSession()
        user = preference.getUser()
        // The default window starts one month before today and ends one day ahead. It is set once
        // for the fragment, so a view created again shows the dates that were picked.
        startCalendar.add(Calendar.MONTH, -1)
        endCalendar[Calendar.DATE] = endCalendar[Calendar.DATE] + 1
        // initBody needs requireContext and the arguments, both available in onCreate.
        initBody()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Writes an empty string to responseHtml before the binding is released.
        cardViewModel.responseHtml.value = ""
        // After this, reading binding throws; observers tied to viewLifecycleOwner stop getting
        // values once that owner is destroyed.
        _binding = null
    }

}
