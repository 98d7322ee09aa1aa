/*
 * Lists news items in a RecyclerView with a round image, a plain-text description and a date,
 * using the language code given at construction. Each bind picks the description for that
 * language, strips its HTML, loads the image with Glide and formats the creation date through
 * convertStringToDate. Row taps go to onItemClickListener, which can be set directly or through
 * setItemClickListener; with none set, taps do nothing.
 */
package com.pritabex.srl.ui.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritabex.srl.databinding.ItemEventBinding
import com.pritabex.srl.model.news.News
import com.pritabex.srl.untils.DateUtils
import com.pritabex.srl.untils.serverAddress
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Locale

class AdapterEvent(
    private val context: Context,
    private val chaptersList: List<News>,
    private val lang: String

) : RecyclerView.Adapter<AdapterEvent.ViewHolder>() {
    var onItemClickListener: ItemClickListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEventBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return chaptersList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val news = chaptersList[position]

        // Only "en" and "ru" are matched; any other code uses the ro text.
        val html = if (lang == "en") {
            news.description.en

        } else if (lang == "ru") {
            news.description.ru

        } else {
            news.description.ro

        }

        holder.binding.run {

            // Calling toString on the Spanned drops all styling and links, leaving only the text.
            // The flag overload exists only from API 24, so older devices use the legacy call.
            textHtml.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString()
            } else {
                Html.fromHtml(html).toString()
            }
            Glide.with(context)
                .load(serverAddress("https://app.example") + news.image)
                .apply(RequestOptions.circleCropTransform())
                .into(imageEvent)

            tvDate.text = convertStringToDate(news.created_at.date)

            // The listener is set again on every bind, so a recycled row reports the news item it
            // now shows.
            root.setOnClickListener {
                onItemClickListener?.onItemClick(news)
            }
        }
    }

    inner class ViewHolder(val binding: ItemEventBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Parses a leading yyyy-MM-dd date and reformats it as day, short month name and year. An
     * empty string returns an empty string, while text that does not start with that pattern makes
     * parse throw.
     */
    private fun convertStringToDate(dateInString: String): String =
        if (dateInString.isNotEmpty()) {
            DateUtils.toSimpleString(
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(dateInString),
                "dd MMM yyyy"
            )
        } else ""

    fun setItemClickListener(clickListener: ItemClickListener) {
        onItemClickListener = clickListener
    }

}
