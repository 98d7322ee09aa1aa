/*
 * Loads HTML into a WebView either directly from arguments or, when payment data is given, from
 * the view model's html LiveData after asking it to fetch the page.
 */
package com.pritabex.srl.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pritabex.srl.R
import com.pritabex.srl.model.PayData

/**
 * Shows the portal's payment page. With PayData under "param" the page is the answer of the
 * portal's payment-init call; otherwise "html" holds the page itself.
 */
class PayFragment : Fragment() {
    /**
     * Scoped to this fragment and built lazily, so it is created only in the payment-data branch.
     */
    private val payViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_pay, container, false)
        val webView: WebView = root.findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        // An absent argument gives null; a non-PayData value under that key throws
        // ClassCastException.
        val param = arguments?.getSerializable("param") as PayData?
        if (param == null) {
            show(webView, arguments?.getString("html") ?: "")
        } else {
            // Observed with the view's lifecycle before the request is sent, so the answer reaches
            // the current WebView and delivery stops once that view is destroyed.
            payViewModel.html.observe(viewLifecycleOwner) { show(webView, it) }
            payViewModel.sendDataPay(hashMapOf(
                "amount" to param.amount,
                "nr_card" to param.nrCard,
                "ip" to param.ip,
                "name" to param.name,
                "idnp" to param.idnp,
                "nr_contract" to param.nrContract,
                "sid" to param.sid
            ))
        }
        return root
    }

    private fun show(webView: WebView, html: String) =
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
}
