/*
 * Shows the stored user's transaction history in a list that can be narrowed by an optional start
 * date, end date and card. onCreate loads the user and sets the defaults; onCreateView binds the
 * list, registers the ViewModel observers and the date and spinner listeners, requests
 * transactions for the user's SID and fills the date fields. Each successful, non-empty response
 * replaces the full list, rebuilds the card spinner entries and reapplies the current filters.
 * Every filter reads the two date fields and the spinner position, then hands a new subset of the
 * full list to the adapter's addList.
 */
package com.pritabex.srl.ui.home

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pritabex.srl.R
import com.pritabex.srl.databinding.FragmentHistoryBinding
import com.pritabex.srl.model.User
import com.pritabex.srl.model.client.ResponseClient
import com.pritabex.srl.model.client.TransactionX
import com.pritabex.srl.ui.adapter.AdapterTransaction
import com.pritabex.srl.untils.SharedPreference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HistoryFragment : Fragment() {

    /**
     * Created with the fragment as owner, so the ViewModel and its LiveData outlive a destroyed
     * and recreated view of this fragment.
     */
    private val cardViewModel: HomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }
    private var _binding: FragmentHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window makes the
     * !! throw.
     */
    private val binding get() = _binding!!
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var listenerStart: DatePickerDialog.OnDateSetListener
    private lateinit var listenerEnd: DatePickerDialog.OnDateSetListener
    /**
     * Only the date part of these calendars is shown and filtered on; the time of day from
     * getInstance stays in them.
     */
    private var startCalendar = Calendar.getInstance()
    private var endCalendar = Calendar.getInstance()
    /**
     * The full list from the last successful, non-empty response; every filter starts from it
     * rather than from the shown list.
     */
    private val chaptersListOriginal: ArrayList<TransactionX> = ArrayList()
    /**
     * This same list object is handed to the adapter in onCreate and refilled before
     * notifyDataSetChanged on each response.
     */
    private var chaptersListFiltered = mutableListOf<TransactionX>()
    /**
     * Spinner labels: index 0 is the all-card label and entry i describes transactionCard[i - 1].
     */
    private val cardList: ArrayList<String> = ArrayList()
    private var adapterTransaction: AdapterTransaction? = null
    /**
     * One transaction per distinct non-null card code, in first-seen order, used only for its
     * cardCode when filtering.
     */
    private var transactionCard = mutableListOf<TransactionX>()
    private var adapterCard: ArrayAdapter<String>? = null
    /**
     * 0 means no card filter; any other value is read as transactionCard[selectedCardPosition -
     * 1].
     */
    private var selectedCardPosition = 0
    var user: User? = null
    private var client: ResponseClient? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        user = SharedPreference(requireContext()).getUser()
        // The start date defaults to one month before today, set once for the fragment so a view
        // created again keeps the date picked.
        startCalendar.add(Calendar.MONTH, -1)
        cardList.add(getString(R.string.all_card))
        adapterTransaction = AdapterTransaction(requireContext(), chaptersListFiltered)
        arguments?.let {
            // Null when there are no arguments or no such key; a value of another type makes the
            // cast throw.
            client = it.getSerializable("clientInfo") as ResponseClient?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentHistoryBinding.inflate(inflater, container, false)

        // Order matters: observable assigns the lateinit date listeners that onClick's handlers
        // pass to the pickers, and it registers the observers before sendRequest starts the load.
        initRecycler()
        observable()
        sendRequest()
        setTextInit()
        onClick()

        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Until this runs adapterCard is null, so a notifyDataSetChanged in getCard before then
        // has no effect.
        initAdapter()

    }

    private fun initRecycler() {
        layoutManager = LinearLayoutManager(activity)
        binding.rvHistory.layoutManager = layoutManager
        binding.rvHistory.adapter = adapterTransaction
    }

    private fun setTextInit() {
        // The start date defaults to one month before today and the end date to today. For
        // example, opening on day 15 of a month shows the 15th of the previous month as the start.
        // This pattern must match the one in convertStringToDate, because the filters parse these
        // fields back into dates.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        binding.evStartDay.setText(sdf.format(startCalendar.time))
        binding.evEndDay.setText(sdf.format(endCalendar.time))
    }

    private fun observable() {
        cardViewModel.loader
            .observe(viewLifecycleOwner) {
                if (it) {
                    binding.loader.visibility = View.VISIBLE
                } else {
                    binding.loader.visibility = View.GONE
                }
            }

        cardViewModel.responseTransaction
            .observe(viewLifecycleOwner) {
                if (it != null) {
                    if (it.errorCode == 0) {

                        // An empty list leaves the previous transactions, card entries and filter
                        // result in place.
                        if (it.transactions.isNotEmpty()) {

                            // getCard appends the card entries and then inserts its own label at
                            // index 0, so clearing first leaves exactly one label.
                            cardList.clear()
                            getCard(it.transactions)

                            chaptersListFiltered.clear()
                            chaptersListOriginal.clear()
                            chaptersListFiltered.addAll(it.transactions)
                            chaptersListOriginal.addAll(it.transactions)
                            adapterTransaction?.notifyDataSetChanged()
                            // Reapplies whatever dates and card are currently chosen to the new
                            // data instead of showing the raw list.
                            filteredDetected()

                            Log.d("transaction", it.toString())
                        }

                    }
                }


            }

        this.listenerStart =
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->

                startCalendar.set(Calendar.YEAR, year)
                // Only year, month and day change; the time of day already in the calendar stays.
                startCalendar.set(Calendar.MONTH, month)
                startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                // The picked day is passed in as the filters read the field text back, from its
                // midnight, so it does not depend on the field text set on the next line.
                filterWithDateStart(convertStringToDate(sdf.format(startCalendar.time)))
                binding.evStartDay.setText(sdf.format(startCalendar.time))
            }
        this.listenerEnd =
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                endCalendar.set(Calendar.YEAR, year)
                endCalendar.set(Calendar.MONTH, month)
                endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                // Formatting and parsing back gives midnight of the picked day; filterWithDateEnd
                // reads the start field, not the end one.
                filterWithDateEnd(convertStringToDate(sdf.format(endCalendar.time)))
                binding.evEndDay.setText(sdf.format(endCalendar.time))
            }

        // After the start field is cleared, filter(1) refilters with the end date that remains, or
        // by card alone.
        binding.startTil.setEndIconOnClickListener {
            binding.evStartDay.text?.clear()
            filter(1)

        }
        binding.endTil.setEndIconOnClickListener {
            binding.evEndDay.text?.clear()
            filter(2)
        }

        try {
            // Setting the listener also lets the spinner's first selection run filteredDetected
            // with position 0.
            binding.spinnerCard.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>, selectedItemView: View?,
                    position: Int, id: Long
                ) {

                    // Spinner index 0 is the "all cards" label, which every filter reads as "no
                    // card filter", so entries are offset by one from transactionCard.
                    selectedCardPosition = position


                    filteredDetected()
                }

                override fun onNothingSelected(parentView: AdapterView<*>) {


                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * position names the field just cleared: 1 for start, 2 for end; any other value does nothing.
     * For example, clearing the start while the end holds a date calls filterWithDateEnd, which
     * finds the start empty and keeps every dated transaction up to that end, still restricted by
     * the card. If the other field is empty too, filteredDetected shows the card-only or
     * unfiltered list.
     */
    private fun filter(position: Int) {

        when (position) {
            1 -> {
                convertStringToDate(binding.evEndDay.text.toString())?.let {
                    filterWithDateEnd(it)
                } ?: filteredDetected()
            }
            2 -> {
                convertStringToDate(binding.evStartDay.text.toString())?.let {
                    filterWithDateStart(it)
                } ?: filteredDetected()
            }
        }
    }

    /**
     * Checks run in order: both dates, then only the end date, then only the start date, then a
     * card with no dates, and otherwise the unfiltered list. Document dates fall at midnight, so
     * both bounds include their day; a transaction with no date is in no date range.
     */
    private fun filteredDetected() {
        when {
            binding.evEndDay.text.toString().isNotEmpty() && binding.evStartDay.text.toString().isNotEmpty() -> {
                val convertDateEnd = convertStringToDate(binding.evEndDay.text.toString())
                val convertDateStart = convertStringToDate(binding.evStartDay.text.toString())

                if (selectedCardPosition == 0) {
                    adapterTransaction?.addList(
                        chaptersListOriginal.filter
                        {
                            it.documentDate?.let { date -> !date.before(convertDateStart) && !date.after(convertDateEnd) } == true
                        }.toMutableList()
                    )

                } else {
                    adapterTransaction?.addList(
                        chaptersListOriginal.filter
                        {
                            // A transaction passes only when its date is in range and its card
                            // code equals the code of the card picked in the spinner.
                            it.documentDate?.let { date -> !date.before(convertDateStart) && !date.after(convertDateEnd) } == true
                                    && transactionCard[selectedCardPosition - 1].cardCode == it.cardCode
                        }.toMutableList()
                    )
                }
            }
            binding.evEndDay.text.toString().isNotEmpty() && binding.evStartDay.text.toString().isEmpty() -> {
                filterWithDateEnd(convertStringToDate(binding.evEndDay.text.toString()))

            }

            binding.evEndDay.text.toString().isEmpty() && binding.evStartDay.text.toString().isNotEmpty() -> {
                filterWithDateStart(convertStringToDate(binding.evStartDay.text.toString()))
            }

            binding.evEndDay.text.toString().isEmpty() && binding.evStartDay.text.toString()
                .isEmpty() && selectedCardPosition != 0 -> {
                adapterTransaction?.addList(
                    chaptersListOriginal.filter
                    {
                        transactionCard[selectedCardPosition - 1].cardCode == it.cardCode
                    }.toMutableList()
                )
            }

            else -> {
                // No date and no card chosen: the full list is shown.
                adapterTransaction?.addList(chaptersListOriginal)
            }
        }
    }

    /**
     * With the end field empty this keeps transactions dated on or after dateStart; otherwise it
     * parses the end field and keeps the closed range. In both cases a transaction with no
     * documentDate is dropped, and a chosen card adds a code match.
     */
    private fun filterWithDateStart(dateStart: Date?) {
        with(binding) {
            if (evEndDay.text.toString().isEmpty()) {
                if (selectedCardPosition == 0) {
                    adapterTransaction?.addList(chaptersListOriginal.filter {
                        if (it.documentDate != null) !it.documentDate.before(dateStart) else false
                    }.toMutableList())
                } else {
                    adapterTransaction?.addList(chaptersListOriginal.filter {
                        if (it.documentDate != null) !it.documentDate.before(dateStart)
                                && transactionCard[selectedCardPosition - 1].cardCode == it.cardCode
                        else false
                    }.toMutableList())
                }
            } else {
                val dateEnd = convertStringToDate(evEndDay.text.toString())
                if (selectedCardPosition == 0) {
                    adapterTransaction?.addList(chaptersListOriginal.filter {
                        it.documentDate?.let { date -> !date.before(dateStart) && !date.after(dateEnd) } == true

                    }.toMutableList())
                } else {
                    adapterTransaction?.addList(chaptersListOriginal.filter {
                        it.documentDate?.let { date -> !date.before(dateStart) && !date.after(dateEnd) } == true && transactionCard[selectedCardPosition - 1].cardCode == it.cardCode

                    }.toMutableList())
                }
            }
        }
    }

    /**
     * The card test is written as selectedCardPosition == 0 || code match, so one filter covers
     * both the all-card and single-card cases.
     */
    private fun filterWithDateEnd(dateEnd: Date?) {
        if (binding.evStartDay.text.toString().isEmpty()) {
            adapterTransaction?.addList(chaptersListOriginal.filter {
                it.documentDate?.let { date -> !date.after(dateEnd) } == true
                        && (selectedCardPosition == 0 || transactionCard[selectedCardPosition - 1].cardCode == it.cardCode)
            }.toMutableList())
        } else {
            // This branch runs only when the start field has text, which is parsed here rather
            // than taken from startCalendar.
            val dateStart = convertStringToDate(binding.evStartDay.text.toString())
            adapterTransaction?.addList(chaptersListOriginal.filter {
                if (dateStart != null) {
                    it.documentDate?.let { date -> !date.before(dateStart) && !date.after(dateEnd) } == true
                            && (selectedCardPosition == 0 || transactionCard[selectedCardPosition - 1].cardCode == it.cardCode)
                } else {
                    false
                }

            }.toMutableList())
        }
    }

    /**
     * A null argument throws at the !!, empty text gives null, and other text is parsed as
     * midnight in the default time zone. Text that does not begin with the dd/MM/yyyy pattern
     * makes parse throw ParseException; the formatter is lenient, so day 32 rolls into the next
     * month.
     */
    private fun convertStringToDate(dateInString: String?): Date? {
        return if (dateInString!!.isNotEmpty()) {
            val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            formatter.parse(dateInString)
        } else {
            null
        }
    }

    /**
     * For transactions with card codes A, B, A and one with none, transactionCard becomes [A, B]
     * and cardList becomes [all-card label, "nameA: A", "nameB: B"], keeping the offset of one.
     */
    private fun getCard(transactions: List<TransactionX>) {
        transactionCard = transactions.filter {
            it.cardCode != null
        }.distinctBy {
            it.cardCode
        }.onEach {
            cardList.add("${it.cardName}: ${it.cardCode}")
        }.toMutableList()
        cardList.add(0, getString(R.string.all_card))
        adapterCard?.notifyDataSetChanged()
    }

    private fun initAdapter() {
        // Backed by cardList itself, so getCard's edits to that list appear after
        // notifyDataSetChanged.
        adapterCard =
            ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, cardList)

        adapterCard?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerCard.adapter = adapterCard
    }

    private fun sendRequest() {
        if (user != null) {
            // Nothing is requested when no user is stored; a stored user with a null SID makes the
            // !! throw.
            cardViewModel.getTransactionInfo(user?.SID!!)
        }
    }

    private fun onClick() {
        binding.evStartDay.setOnClickListener {
            // The picker opens on the calendar's stored day: a month back at first, then the last
            // day picked.
            DatePickerDialog(
                requireActivity(),
                R.style.DialogTheme,
                listenerStart,
                startCalendar.get(Calendar.YEAR),
                startCalendar.get(Calendar.MONTH),
                startCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        binding.evEndDay.setOnClickListener {
            DatePickerDialog(
                requireActivity(), R.style.DialogTheme,
                listenerEnd,
                endCalendar.get(Calendar.YEAR),
                endCalendar.get(Calendar.MONTH),
                endCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view, so the view is not held by the fragment after it is
        // destroyed.
        _binding = null

    }


}
