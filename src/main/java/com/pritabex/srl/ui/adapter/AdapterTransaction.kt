/*
 * Shows transaction history rows in a RecyclerView with card, station, type and amount, plus
 * litres and unit price when a quantity is present. addList swaps the whole contents and redraws
 * every row.
 */
package com.pritabex.srl.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritabex.srl.databinding.ItemHistoryTransactionBinding
import com.pritabex.srl.model.client.TransactionX
import com.pritabex.srl.untils.DateUtils
import kotlin.math.abs

class AdapterTransaction(
    private val context: Context,
    private var chaptersList: MutableList<TransactionX>

) : RecyclerView.Adapter<AdapterTransaction.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHistoryTransactionBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return chaptersList.size
    }

    /**
     * Clears and refills the list passed to the constructor in place, so the caller's list changes
     * too; null leaves the current rows untouched.
     */
    fun addList(chaptersList: List<TransactionX>?) {
        if (chaptersList != null) {
            this.chaptersList.clear()
            this.chaptersList.addAll(chaptersList)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val x = chaptersList[position]
        holder.binding.apply {
            tvTransaction.text = "${x.amount} MDL"
            tvDate.text = DateUtils.toSimpleString(x.documentDate)
            tvTime.text =  x.documentTime
            tvPlace.text =  x.station
            tvType.text = x.transactionTypes
            tvNumberCard.text =  x.cardCode
            tvNameCard.text =  x.cardName
            // Price per litre is the absolute amount divided by the quantity, e.g. amount -250.0
            // and quantity 10.0 give "25.00". The positive check keeps a zero quantity out of the
            // division.
            if (x.quantity != null && x.quantity > 0.0){
                tvLiters.text =  x.quantity.toString()
                tvPriceLiters.text = String.format("%.2f", abs(x.amount) / x.quantity)
            } else {

                // Both fields are cleared because a recycled row may still show another
                // transaction's litres.
                tvLiters.text =  ""
                tvPriceLiters.text =  ""
            }
        }

    }

    inner class ViewHolder(val binding: ItemHistoryTransactionBinding) : RecyclerView.ViewHolder(binding.root)
}
