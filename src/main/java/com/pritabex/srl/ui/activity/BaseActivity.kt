/*
 * Base activity for screens that share locale switching, keyboard hiding and a styled Material
 * alert dialog. setAppLocale rewrites the resources' configuration in place, so it has to run
 * before views are inflated for their strings to follow it. Both dialog helpers create, recolor
 * and show the dialog in one call. The builder extensions work like the fragment ones and turn
 * button callbacks into lambdas.
 */
package com.pritabex.srl.ui.activity

import android.content.DialogInterface
import android.graphics.Color
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.pritabex.srl.listener.DialogClickListener
import com.pritabex.srl.untils.LocaleAwareCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale

open class BaseActivity : LocaleAwareCompatActivity() {
    fun setAppLocale(localeCode: String){
        val resources = resources
        val  dm = resources.getDisplayMetrics()
        val conf = resources.getConfiguration()
        // Lowercasing with the root locale does not depend on the device language; for example
        // "RU" becomes "ru".
        conf.setLocale(Locale(localeCode.lowercase(Locale.ROOT)))
        resources.updateConfiguration(conf, dm)
    }
    protected fun alertDialog(title: String, message: String, listener: DialogClickListener?) {
        // The keyboard is hidden first. With a null listener, the OK button only closes the
        // dialog, and otherwise the listener gets "ok".
        hideKeyboard()
        val builder = MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onYesClick("ok") }

        builder.create().apply {
            setOnShowListener {

                getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(Color.BLACK)

                getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(Color.GREEN)
            }
        }.show()
    }
    fun showAlertDialog(dialogBuilder: MaterialAlertDialogBuilder.() -> Unit) {
        val materialAlertDialogBuilder = MaterialAlertDialogBuilder(
            this
        )
        materialAlertDialogBuilder.apply(dialogBuilder)
        materialAlertDialogBuilder.create().apply {
            // The recoloring waits for show because the buttons are only built then.
            setOnShowListener {

                getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(Color.BLACK)

                getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(Color.GREEN)
            }
        }.show()
    }

    fun AlertDialog.Builder.positiveButton(
        text: String = "Ok",
        handleClick: (Int, DialogInterface) -> Unit
    ) {
        setPositiveButton(text) { dialogInterface: DialogInterface, which: Int ->
            handleClick(
                which,
                dialogInterface
            )
        }
    }

    fun AlertDialog.Builder.negativeButton(
        text: String = "Cancel",
        handleClick: (Int) -> Unit = {}
    ) {
        // The dialog argument is dropped, so the handler sees only the button id. Its default is a
        // no-op.
        setNegativeButton(text) { _,
                                  which: Int ->
            handleClick(
                which
            )
        }
    }
    fun hideKeyboard() {
        val view = currentFocus
        // Without a focused view there is no window token to pass, so nothing is done.
        if (view != null) {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

}
