/*
 * Gives fragments a helper that builds, recolors and shows a Material alert dialog on the host
 * activity. It also adds two builder extensions that turn button callbacks into shorter lambdas.
 * They can be called inside the showAlertDialog block because the fragment is in scope there.
 */
package com.pritabex.srl.ui

import android.content.DialogInterface
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class BaseFragment : Fragment() {
    fun showAlertDialog(dialogBuilder: MaterialAlertDialogBuilder.() -> Unit) {
        val materialAlertDialogBuilder = MaterialAlertDialogBuilder(
            requireActivity()
        )
        // The caller's block sets title, message and buttons before create(), so everything it
        // configures is part of the built dialog.
        materialAlertDialogBuilder.apply(dialogBuilder)
        materialAlertDialogBuilder.create().apply {
            // The dialog's buttons are only reachable once it is shown, so the black and green
            // recoloring waits for the show listener.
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
        // Swaps the argument order, so the handler receives the button id first and then the
        // dialog.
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
        // The default handler does nothing, and the dialog still closes on click as usual for
        // alert dialogs.
        setNegativeButton(text) { _,
                                  which: Int ->
            handleClick(
                which
            )
        }
    }

}
