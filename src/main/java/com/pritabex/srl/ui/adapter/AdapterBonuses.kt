/*
 * Shows a fixed list of bonus transactions in a RecyclerView, one row per TransactionX with its
 * amount and date. Rows are inflated through view binding in onCreateViewHolder and filled by
 * position in onBindViewHolder.
 */
package com.pritabex.srl.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritabex.srl.databinding.ItemBonuseBinding
import com.pritabex.srl.model.client.TransactionX
import com.pritabex.srl.untils.DateUtils

class AdapterBonuses(
    private val context: Context,
    private val chaptersList: ArrayList<TransactionX>

) : RecyclerView.Adapter<AdapterBonuses.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBonuseBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return chaptersList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val x = chaptersList[position]
        holder.binding.apply {
            // The plus sign is put in front of whatever amount holds, so an amount of 15 shows as
            // "+15".
            tvAmountBonus.text = "+${x.amount}"
            tvDateBonus.text = DateUtils.toSimpleString(x.documentDate)
        }
    }

    /**
     * The holder keeps the binding so onBindViewHolder reaches the row views without lookups.
     */
    class ViewHolder(val binding: ItemBonuseBinding) : RecyclerView.ViewHolder(binding.root)
}
