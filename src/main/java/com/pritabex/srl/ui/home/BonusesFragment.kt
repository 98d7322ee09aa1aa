/*
 * Shows the saved user's bonus transactions and their summed total. onCreate reads the user and
 * builds the adapter over bonusList. onCreateView wires the RecyclerView, observes HomeViewModel's
 * loader and transaction LiveData, and then requests transactions for the user's SID. Each
 * successful reply refills bonusList in place, updates the total and notifies the adapter. Error
 * code 5 instead clears the saved user and restarts MainActivity.
 */
package com.pritabex.srl.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pritabex.srl.R
import com.pritabex.srl.databinding.FragmentBonusesBinding
import com.pritabex.srl.model.User
import com.pritabex.srl.model.client.TransactionX
import com.pritabex.srl.ui.activity.MainActivity
import com.pritabex.srl.ui.adapter.AdapterBonuses
import com.pritabex.srl.untils.SharedPreference

class BonusesFragment : Fragment() {

    private var _binding: FragmentBonusesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var adapterTransaction: AdapterBonuses? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Scoped to this fragment, so it gets its own HomeViewModel instance, not one shared with the
     * activity.
     */
    private val cardViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }
    var user: User? = null
    private val bonusList = ArrayList<TransactionX>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment instance; if no user is saved, sendRequest does nothing and the
        // list stays empty.
        user = SharedPreference(requireContext()).getUser()
        adapterTransaction = AdapterBonuses(requireContext(), bonusList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBonusesBinding.inflate(inflater, container, false)
        initRecycler()
        // Observers are attached before sendRequest, which raises the loader synchronously, so the
        // progress view appears at once.
        observable()
        sendRequest()
        return binding.root
    }

    private fun initRecycler() {
        layoutManager = LinearLayoutManager(activity)
        binding.rvBonuses.layoutManager = layoutManager
        binding.rvBonuses.adapter = adapterTransaction
    }

    private fun observable() {
        cardViewModel.loader.observe(viewLifecycleOwner) {
            if (it) binding.llProgressBar.root.visibility = View.VISIBLE else binding.llProgressBar.root.visibility =
                View.GONE
        }
        cardViewModel.responseTransaction.observe(viewLifecycleOwner) {
            // A reply with an empty transaction list, or with any other error code, changes
            // nothing, so the earlier bonuses and total remain.
            if (it != null && it.errorCode == 0 && it.transactions.isNotEmpty()) {
                bonusList.clear()
                // only transactions of type 7 are bonuses
                bonusList.addAll(it.transactions.filter { it.transactionID == 7 })
                setBonuses(bonusList)
                adapterTransaction?.notifyDataSetChanged()
            } else if (it != null && it.errorCode == 5) {
                btnExit()
            }
        }
    }

    private fun btnExit() {
        SharedPreference(requireActivity()).saveUser(null)
        activity?.let { act ->
            MainActivity.newIntent(act).apply { startActivity(this) }
            // finish() closes the current activity, so the new MainActivity is left on top.
            act.finish()
        }
    }

    private fun sendRequest() {
        // If SID is null, toString() on it yields the text "null", and that text is what gets
        // sent.
        if (user != null) cardViewModel.getTransactionInfo(user?.SID.toString())
    }

    private fun setBonuses(result: ArrayList<TransactionX>) {
        // Sums amount over the filtered list; for example, amounts 10 and 2.5 give 12.5, which is
        // passed to the total_bonuses format as a Float.
        var count = 0.0
        result.forEach { count += it.amount }
        binding.totalBonuses.text =
            String.format(getString(R.string.total_bonuses), count.toFloat())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here releases the old view
        // hierarchy.
        _binding = null
    }
}
