/*
 * Shows the news list and opens the detail screen for a tapped item. onCreate reads the language
 * and user and builds the adapter around chaptersListFiltered. onCreateView then attaches that
 * adapter, observes the ViewModel and requests the news. Each response clears and refills the same
 * list object that was passed to the adapter, then calls notifyDataSetChanged. A tap sends the
 * chosen News to DescriptionEvent through navigation.
 */
package com.pritabex.srl.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.pritabex.srl.R
import com.pritabex.srl.databinding.FragmentNotificationsBinding
import com.pritabex.srl.model.User
import com.pritabex.srl.model.news.News
import com.pritabex.srl.ui.adapter.AdapterEvent
import com.pritabex.srl.ui.adapter.ItemClickListener
import com.pritabex.srl.untils.LocaleHelper
import com.pritabex.srl.untils.SharedPreference
import java.util.ArrayList
import java.util.Locale

class NotificationsFragment : Fragment() {
    private var _binding: FragmentNotificationsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    var user: User? = null
    /**
     * Passed to the adapter in onCreate. A language change therefore reaches the list only when
     * the fragment is created again.
     */
    var language: String = "ru"

    /**
     * Scoped to this fragment through ViewModelProvider(this). It is built on first access, which
     * is the observe call in initView.
     */
    private val notificationsViewModel: NotificationsViewModel  by lazy {
        ViewModelProvider(this).get(
        NotificationsViewModel::class.java) }

    private var adapterTransaction: AdapterEvent? = null
    /**
     * Filled only from news responses. It starts empty, so the list shows nothing until the first
     * response arrives.
     */
    private var chaptersListFiltered: MutableList<News> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        language = getSharePreference() ?: "ru"
        user = SharedPreference(requireActivity()).getUser()
        // Built in onCreate, not in onCreateView. The adapter and its list therefore survive when
        // the view is recreated, for example on return from the detail screen.
        adapterTransaction = AdapterEvent(requireContext(),chaptersListFiltered,language)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationsBinding.inflate(inflater,container,false)
        initView()
        initRecycler()
        observable()
        sendRequest()
        return binding.root
    }

    private fun initRecycler(){
        binding.rvEvent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvEvent.adapter = adapterTransaction
    }
    private fun observable() {
        // viewLifecycleOwner ends this observer when the view is destroyed. When the view comes
        // back, the new observer gets the last stored response right away, before sendRequest's
        // new result arrives.
        notificationsViewModel.getResponseNews().observe(viewLifecycleOwner, { newsObject ->
            newsObject?.let {
                // Clearing first stops each response from appending duplicates of items already
                // shown.
                chaptersListFiltered.clear()
                chaptersListFiltered.addAll(newsObject.news)
                adapterTransaction?.notifyDataSetChanged()
            }
        })
        // Set after the recycler is attached. A tap before this runs has no listener.
        adapterTransaction?.setItemClickListener(object : ItemClickListener {
            override fun onItemClick(news: News) {
                goToDescription(news)
            }
        })
    }

    private fun initView() {
        notificationsViewModel.text.observe(viewLifecycleOwner,  {
        })
    }
    private fun sendRequest(){
        notificationsViewModel.getNews()
    }

    private fun getSharePreference(): String? {
        val prefs = LocaleHelper.getPreferences(requireContext())
        return prefs.getString("Locale.Helper.Selected.Language", Locale.getDefault().language)
    }

    private fun goToDescription(news: News){
        // The key must match the one DescriptionEvent reads. The News must be Serializable because
        // it is read back with getSerializable.
        val bundle = bundleOf("news_selected" to news)
        requireView().findNavController().navigate(R.id.action_navigation_notifications_to_descriptionEvent,bundle )
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
