/*
 * Shows a single news item that the list screen passes in under the key "news_selected". onCreate
 * reads that item and the chosen language. onCreateView binds the views and then calls initView,
 * which loads the image, formats the date, and fills the title and the HTML body in that language.
 * The body goes into tvBody through loadDataWithBaseURL, so tvBody is a WebView, not a text view.
 */
package com.pritabex.srl.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.pritabex.srl.R
import com.pritabex.srl.databinding.FragmentDescriptionEventBinding
import com.pritabex.srl.model.news.News
import com.pritabex.srl.untils.DateUtils
import com.pritabex.srl.untils.LocaleHelper
import com.pritabex.srl.untils.serverAddress
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Locale

class DescriptionEvent : Fragment() {

    private var news : News? = null

    private var toolbar: Toolbar? = null
    /**
     * Replaced in onCreate by the stored language. Only "ru", "en" and "ro" get content in
     * initView.
     */
    private var language: String = "ru"

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentDescriptionEventBinding? = null

    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // NotificationsFragment.goToDescription puts the News into this bundle under the same key.
        news = args?.getSerializable("news_selected") as News

        // The preference lookup falls back to the device language when nothing is stored. "ru" is
        // used only if the lookup itself returns null.
        language = getSharePreference() ?: "ru"
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentDescriptionEventBinding.inflate(inflater,container,false)
        // The toolbar belongs to the activity, not this fragment. The navigation listener set in
        // initView therefore replaces any earlier listener on that shared toolbar.
        toolbar = requireActivity().findViewById(R.id.toolbar)
        // This is set before initView so it already applies when convertToHTML loads the body.
        binding.tvBody.getSettings().javaScriptEnabled = true
        initView()
        return binding.root
    }

    private fun initView(){
        toolbar?.setNavigationOnClickListener {v ->
            view?.findNavController()?.navigateUp()
        }
        Glide.with(requireActivity()).load(serverAddress("https://news-portal.example") + news?.image)
            .into(binding.imageEvent)
        // A missing date becomes "", which convertStringToDate turns into an empty label without
        // parsing.
        binding.tvDate.text = convertStringToDate(news?.created_at?.date ?: "" ,"dd.MM.yyyy")
        // Any other language, for example "de" from the device default, matches no branch. The
        // title and body then stay empty.
        when(language){
            "ru" ->{
                binding.tvTitle.text = news?.title?.ru
                convertToHTML(news?.description?.ru ?: "")
            }
            "en" ->{
                binding.tvTitle.text = news?.title?.en
                convertToHTML(news?.description?.en ?: "")
            }
            "ro" ->{
                binding.tvTitle.text = news?.title?.ro
                convertToHTML(news?.description?.ro ?: "")
            }
        }
    }

    private fun getSharePreference(): String? {
        val prefs = LocaleHelper.getPreferences(requireContext())
        return prefs.getString("Locale.Helper.Selected.Language", Locale.getDefault().language)
    }


    /**
     * The parser reads only a leading year-month-day. For "2021-03-05 10:00:00", parse stops after
     * "2021-03-05" and ignores the time. DateUtils then renders that date in the requested
     * pattern.
     */
    private fun convertStringToDate(dateInString: String, format: String): String {

        if (dateInString.isNotEmpty()) {
            var parser = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val date = parser.parse(dateInString)
            return DateUtils.toSimpleString(date, format)
        }
        return ""
    }

    private fun convertToHTML(tex: String){
        // The style rule is prepended so that images in the description shrink to fit the view
        // width and keep their aspect ratio.
        val htmlString = "<style>img{display: inline;height: auto;max-width: 100%;}</style>" +tex
        // Relative links and image paths in the description resolve against the base URL given
        // here.
        binding.tvBody.loadDataWithBaseURL("https://news-portal.example",htmlString,"text/html","UTF-8",null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
