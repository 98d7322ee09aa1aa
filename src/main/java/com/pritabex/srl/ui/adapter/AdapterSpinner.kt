/*
 * Drives a spinner of fuel types in which row 0 is a plain text header and every other row is a
 * checkbox labelled in the chosen language. Both the closed view and the dropdown rows come from
 * getCustomView, which reuses recycled views through a ViewHolder kept in the view tag. Ticking or
 * unticking a box writes isSelected back into the FuelsItem in the list passed in, then calls
 * onItemClick or onItemRemove on the listener.
 */
package com.pritabex.srl.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.TextView
import com.pritabex.srl.R
import com.pritabex.srl.model.map.FuelsItem

class AdapterSpinner(
    context: Context,
    resource: Int,
    private val arrayStation: ArrayList<FuelsItem>,
    private var lang: String
) : ArrayAdapter<FuelsItem>(context, resource, arrayStation) {

    private val mContext: Context = context
    private val listState: ArrayList<FuelsItem> = arrayStation
    /**
     * True only between the two assignments around the isChecked restore; the change listener
     * ignores events while it is set.
     */
    private var isFromView = false
    private var onItemClickListener: ItemClickListener? = null

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        return getCustomView(position, convertView, parent)
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        return getCustomView(position, convertView, parent)
    }

    private fun getCustomView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            val layoutInflator = LayoutInflater.from(mContext)
            view = layoutInflator.inflate(R.layout.spinner_item, null)
            holder = ViewHolder()
            holder.mCheckBox = view
                .findViewById(R.id.checkbox)
            holder.mTextView = view
                .findViewById(R.id.text)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView
                .tag as ViewHolder
        }
        // Only the codes en, ru and ro set the checkbox label.
        when (lang) {
            "en" -> {
                holder.mCheckBox?.text = listState[position].title?.en
            }

            "ru" -> {
                holder.mCheckBox?.text = listState[position].title?.ru
            }

            "ro" -> {
                holder.mCheckBox?.text = listState[position].title?.ro
            }
        }

        // Keeps the listener from reacting to the programmatic state change
        isFromView = true
        // A recycled checkbox still carries the listener bound to its previous position, so
        // without the flag this assignment would flip that older item's isSelected and fire the
        // callback.
        holder.mCheckBox?.isChecked = listState[position].isSelected
        isFromView = false
        // Row 0 acts as a header: it shows the English title as plain text with no checkbox,
        // whatever lang is.
        if (position == 0) {
            holder.mTextView?.text = listState[position].title?.en
            holder.mCheckBox?.visibility = View.GONE
            holder.mTextView?.visibility = View.VISIBLE
        } else {
            holder.mTextView?.visibility = View.GONE
            holder.mCheckBox?.visibility = View.VISIBLE
        }

        holder.mCheckBox?.tag = position
        // The listener is replaced on each bind and captures this position, so later taps act on
        // the item the row now shows.
        holder.mCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (!isFromView) {
                listState[position].isSelected = isChecked

                if (isChecked) {
                    onItemClickListener?.onItemClick(listState[position])
                } else {
                    onItemClickListener?.onItemRemove(listState[position])
                }
            }
        }
        return view
    }

    private inner class ViewHolder {
        var mTextView: TextView? = null
        var mCheckBox: CheckBox? = null
    }

    fun setItemClickListener(clickListener: ItemClickListener) {
        onItemClickListener = clickListener
    }

    interface ItemClickListener {
        fun onItemClick(txt: FuelsItem)
        fun onItemRemove(txt: FuelsItem)
    }

}
