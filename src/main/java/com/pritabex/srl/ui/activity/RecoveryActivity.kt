/*
 * Runs the password recovery screen. onCreate applies the saved language, inflates the layout,
 * reads the client type from the intent, registers an observer on the view model's reset result
 * and then wires the buttons. The recovery button sends email, identifier and client type through
 * recoverPassword, and the observer shows the server's description, an error mapped from its code,
 * or a toast plus a confirmation that closes the screen. The toolbar menu shows the current
 * language flag and switches locale.
 */
package com.pritabex.srl.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.pritabex.srl.R
import com.pritabex.srl.databinding.ActivityRecoveryBinding
import com.pritabex.srl.ui.signIn.AutorizationViewModel
import com.pritabex.srl.untils.Locales
import com.pritabex.srl.untils.convertCodeToString

class RecoveryActivity : BaseActivity() {

    private lateinit var binding: ActivityRecoveryBinding
    private var mMenu: Menu? = null
    private val mViewModel: AutorizationViewModel by lazy {
        ViewModelProvider(this)[AutorizationViewModel::class.java]
    }
    private var lang = "ru"
    /**
     * Stays empty until onCreate sets it; a missing "type_user" extra becomes "0".
     */
    private var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set before the menu is built, since onCreateOptionsMenu reads lang to pick the
        // flag icon.
        lang = getLanguage().toString()
        setAppLocale(lang)
        binding = ActivityRecoveryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()

        type = intent?.getStringExtra("type_user") ?: "0"
        // Registered once here; each recoverPassword call delivers its result to this observer.
        observable()

        // "0" asks for a phone number; any other type asks for an IDNP.
        if (type == "0")
            binding.tieIdnp.hint = getString(R.string.txt_hint_number_phone)
        else
            binding.tieIdnp.hint = "IDNP"

        binding.btnRecoveryPassword.setOnClickListener { sendRecovery() }
        binding.tyBack.setOnClickListener { finish() }

    }

    private fun observable() {
        mViewModel.resetPassword().observe(this) {
            // Failure covers a null result and an error flag that is true or null. If neither desc
            // nor errorCode is present, nothing is shown.
            if (it == null || it.error != false) {
                if (it?.desc != null) {
                    val title = getString(R.string.attention)
                    alertDialog(title, it.desc.toString(), null)
                } else if (it?.errorCode != null)
                    showError(it.errorCode, true)
            } else {
                // On success the desc goes in a toast, and code 37 opens a dialog whose yes button
                // closes the screen.
                Toast.makeText(this, it.desc.toString(), Toast.LENGTH_LONG).show()
                showError(37, true)
            }
        }

    }

    /**
     * The code is turned into text by convertCodeToString. With exit true, the yes button
     * dismisses the dialog and finishes the activity. The no button's lambda is empty.
     */
    private fun showError(code: Int?, exit: Boolean) {
        val answer = convertCodeToString(code, this)

        showAlertDialog {

            setTitle(getString(R.string.attention))
            setMessage(answer)

            positiveButton(getString(R.string.btn_yes)) { _, dialog ->
                dialog.dismiss()
                if (exit) finish()
            }

            negativeButton(getString(R.string.btn_no)) {
            }
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        val supportActionBar = supportActionBar
        supportActionBar?.title = null
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        mMenu = menu
        menuInflater.inflate(R.menu.menu_language, menu)
        // A language other than ru, ro or en leaves the inflated menu icon unchanged.
        when (lang) {
            "ru" -> mMenu?.findItem(R.id.action_language)
                ?.icon = ContextCompat.getDrawable(this, R.drawable.ic_ru)
            "ro" -> mMenu?.findItem(R.id.action_language)
                ?.icon = ContextCompat.getDrawable(this, R.drawable.ic_romania)
            "en" -> mMenu?.findItem(R.id.action_language)
                ?.icon = ContextCompat.getDrawable(this, R.drawable.ic_us)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_menu1 -> {
                // Assumes the language item is the first item in the menu.
                mMenu?.getItem(0)?.icon = ContextCompat.getDrawable(this, R.drawable.ic_ru)
                updateLocale(Locales.russian)
            }
            R.id.action_menu2 -> {
                mMenu?.getItem(0)?.icon = ContextCompat.getDrawable(this, R.drawable.ic_romania)
                updateLocale(Locales.romanian)
            }
            R.id.action_menu3 -> {
                mMenu?.getItem(0)?.icon = ContextCompat.getDrawable(this, R.drawable.ic_us)
                updateLocale(Locales.english)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun sendRecovery() {

        // Field text is sent as entered, with no check here, so an empty field goes out as an
        // empty string.
        val params: MutableMap<String, String> = hashMapOf(
            "Email" to binding.tieUsername.text.toString(),
            "Identifier" to binding.tieIdnp.text.toString(),
            "ClientType" to type
        )
        mViewModel.recoverPassword(params)
    }
}
