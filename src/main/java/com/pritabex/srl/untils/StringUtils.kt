/*
 * Maps a numeric server result code to a localized message from the app's string resources. The
 * code may be null, and null or any value without a branch, such as 36 or a negative number, falls
 * through to the generic unknown-code string.
 */
package com.pritabex.srl.untils

import android.content.Context
import com.pritabex.srl.R

/**
 * The lookups use the given context's resources, so the text follows whatever locale that context
 * carries.
 */
fun convertCodeToString(code: Int?, context: Context): String {
    return with(context){
        when (code) {
            0 -> getString(R.string.code_success)
            1 -> getString(R.string.code_session_not_valid)
            2 -> getString(R.string.code_you_did_not_specify_the_identifier)
            3 -> getString(R.string.code_YouDidNotSpecifiedYourPhoneNumberOrPassword)
            4 -> getString(R.string.code_client_with_such_identifiers_was_not_found)
            // From here on the branches return from the function directly, while the earlier
            // branches give the when its value, which with then returns. Both paths yield the same
            // string.
            5 -> return getString(R.string.code_error_sesion_notExist)
            6 -> return getString(R.string.sesion_not_valid)
            7 -> return getString(R.string.contact_id_not_valid)
            8 -> return getString(R.string.contact_not_exist)
            9 -> return getString(R.string.card_not_found)
            10 -> return getString(R.string.card_id_not_valid)
            11 -> return getString(R.string.client_card_no_owner)
            12 -> return getString(R.string.no_suficient_credit)
            13 -> return getString(R.string.report_not_exist)
            14 -> return getString(R.string.not_exist_enterprises)
            15 -> return getString(R.string.unknown_authentication_type)
            16 -> return getString(R.string.client_not_activate)
            17 -> return getString(R.string.not_correct_pass)
            18 -> return getString(R.string.client_not_exist)
            19 -> return getString(R.string.eror_add_group)
            20 -> return getString(R.string.client_not_attach_group)
            21 -> return getString(R.string.client_with_this_mail_not_found)
            22 -> return getString(R.string.not_correct_pin)
            // Codes 23 through 35 use resources named after the code itself, so code 30 reads
            // R.string.code_30.
            23 -> return getString(R.string.code_23)
            24 -> return getString(R.string.code_24)
            25 -> return getString(R.string.code_25)
            26 -> return getString(R.string.code_26)
            27 -> return getString(R.string.code_27)
            28 -> return getString(R.string.code_28)
            29 -> return getString(R.string.code_29)
            30 -> return getString(R.string.code_30)
            31 -> return getString(R.string.code_31)
            32 -> return getString(R.string.code_32)
            33 -> return getString(R.string.code_33)
            34 -> return getString(R.string.code_34)
            35 -> return getString(R.string.code_35)

            // Code 37 maps to the recovery instruction text rather than an error message, and 36
            // has no entry of its own.
            37 -> return getString(R.string.txt_instruction_recovery)

            else-> return getString(R.string.code_unknown)
        }
    }
}
