/*
 * Callback through which AdapterEvent reports the News item of a tapped row.
 */
package com.pritabex.srl.ui.adapter

import com.pritabex.srl.model.news.News

interface ItemClickListener {
    fun onItemClick(news: News)

}
