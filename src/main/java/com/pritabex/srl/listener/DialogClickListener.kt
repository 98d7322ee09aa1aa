/*
 * Callback pair for a yes/no dialog; the yes callback receives a String named lang.
 */
package com.pritabex.srl.listener

interface DialogClickListener{
    fun onYesClick(lang: String)

    fun onNoClick()
}
