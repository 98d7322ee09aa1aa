/*
 * Shows the signed-in user's profile and lets them change their password or sign out. onCreate
 * reads the stored user, and onCreateView attaches observers to HomeViewModel's LiveData before
 * requesting client info by the user's SID. Client info fills the name and contract fields, and
 * password-change results appear in an alert dialog. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.pritabex.srl.ui.profil

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.pritabex.srl.R
import com.pritabex.srl.databinding.FragmentProfilBinding
import com.pritabex.srl.model.User
import com.pritabex.srl.model.client.ResponseClient
import com.pritabex.srl.service.body.ChangePassword
import com.pritabex.srl.ui.BaseFragment
import com.pritabex.srl.ui.activity.MainActivity
import com.pritabex.srl.ui.home.HomeViewModel
import com.pritabex.srl.untils.SharedPreference
import com.pritabex.srl.untils.convertCodeToString

class ProfilFragment : BaseFragment() {

    private var _binding: FragmentProfilBinding? = null
    private var user: User? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears the backing field.
     */
    private val binding get() = _binding!!
    /**
     * Created lazily on first use and scoped to this fragment through ViewModelProvider(this).
     */
    private val cardViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }

    /**
     * Loads the stored user.
     *
     * @param savedInstanceState   contains the data it most recently supplied for this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        user = SharedPreference(requireContext()).getUser()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfilBinding.inflate(inflater, container, false)
        observable()
        // With no stored user or no SID, no request is made and the profile fields keep their
        // layout defaults.
        user?.SID?.let { cardViewModel.getClientInfo(it) }
        binding.btnExit.setOnClickListener {
            btnExit()
        }
        binding.btnSavePassword.setOnClickListener {btnPassword() }
        return binding.root
    }

    private fun observable(){
        cardViewModel.responseInfoClient.observe(viewLifecycleOwner) {
            if (it != null) {
                // A null errorCode falls back to -1000, so only an explicit 0 fills the view.
                if (it.errorCode ?: -1000 == 0) {
                    setViewUser(it)
                }
            }
        }
        cardViewModel.resetPass.observe(viewLifecycleOwner) {
            if (it != null) {
                // A result without an ErrorCode key shows nothing. Code 0 shows the success text,
                // and any other code shows its text from convertCodeToString.
                if (it.has("ErrorCode")) {
                    when (val code = it.get("ErrorCode").asInt) {
                        0 -> {
                            showError(getString(R.string.reset_password_with_succes),false)
                        }
                        else -> {
                            showError(convertCodeToString(code, requireContext()),false)
                        }
                    }

                }
            }
        }
    }

    private fun fillChangePass(): ChangePassword {
        val change = ChangePassword()
        val newPass = binding.tvNewPassword.text.toString()
        // Blank fields are sent as null rather than as empty strings, and the old password is
        // handled the same way below.
        change.newPassword = if (newPass.isNotEmpty()) newPass else null
        val oldPass = binding.tvOldPassword.text.toString()
        change.oldPassword = if (oldPass.isNotEmpty()) oldPass else null
        change.sid = user?.SID
        return change
    }

    private fun showError(message: String, exit: Boolean) {
        showAlertDialog {
            setTitle(getString(R.string.attention))
            setMessage(message)
            positiveButton(getString(R.string.btn_yes)) { _, d ->
                d.dismiss()
                // With exit true, the host activity is finished once the dialog is dismissed.
                if (exit) requireActivity().finish()
            }
            negativeButton { }
        }
    }

    private fun setViewUser(clientInfo: ResponseClient) {
        binding.viewProfil.tvNameUser.text = clientInfo.client.name
        // Only the first contract's code is shown, and with no contracts the label is left as it
        // was.
        if (clientInfo.client.contracts.isNotEmpty())
            binding.viewProfil.tvContact.text = clientInfo.client.contracts[0].code
    }

    private fun btnExit() {
        // Saving null clears the stored user before MainActivity is started and this activity is
        // finished.
        SharedPreference(requireActivity()).saveUser(null)
        startActivity(MainActivity.newIntent(requireActivity()))
        requireActivity().finish()
    }

    private fun btnPassword() {
        cardViewModel.changePassword(fillChangePass())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
