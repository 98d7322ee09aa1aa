/*
 * Signs an individual user in. The sign-in button copies the username and password fields into a
 * UserAuth body, stores it through SharedPreference and hands it to AutorizationViewModel. The
 * fragment observes that view model's login response. On error code zero it saves a User built
 * from the response SID and the same fields, opens MenuActivity and finishes the host activity.
 * Any other code is turned into text and shown in a dialog.
 */
package com.pritabex.srl.ui.signIn

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pritabex.srl.R
import com.pritabex.srl.databinding.FragmentIndividualBinding
import com.pritabex.srl.model.ResponseAuthUser
import com.pritabex.srl.model.User
import com.pritabex.srl.service.body.UserAuth
import com.pritabex.srl.ui.BaseFragment
import com.pritabex.srl.ui.activity.MenuActivity
import com.pritabex.srl.ui.activity.RecoveryActivity
import com.pritabex.srl.untils.SharedPreference
import com.pritabex.srl.untils.convertCodeToString

class IndividualFragment : BaseFragment() {
    private var _binding: FragmentIndividualBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because _binding is null
     * outside that span.
     */
    private val binding get() = _binding!!
    /**
     * Created on first access in observable(), scoped to this fragment.
     */
    private val mViewModel: AutorizationViewModel by lazy {
        ViewModelProvider(this)[AutorizationViewModel::class.java]
    }

    private var pageViewModel: PageViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModelView()
    }

    private fun initModelView(){
        pageViewModel = ViewModelProvider(this)[PageViewModel::class.java]
        // Only a null arguments bundle falls back to 1; a bundle without the key yields getInt's
        // default 0.
        pageViewModel!!.setIndex(arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIndividualBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observable()
        binding.btnSignIn.setOnClickListener {
           sendLogIn()
        }
        binding.recoveryPass.setOnClickListener {
            sendRecovery()
        }
    }

    private fun observable() {
        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed; null
        // values are ignored.
        mViewModel.responseLogin.observe(viewLifecycleOwner, Observer {
            if (it != null && it.errorCode == 0) {
                setAndSaveUser(it)
                startActivity(MenuActivity.newIntent(requireActivity()))
                // Finishing removes the sign-in activity from the back stack once the menu is
                // shown.
                requireActivity().finish()
            } else if (it != null) {
                showError(it.errorCode)
            }
        })
    }

    private fun setAndSaveUser(responseAuthUser: ResponseAuthUser) {
        val preference = SharedPreference(requireActivity())
        val user = User()
        user.SID = responseAuthUser.sID
        // Stored as the string "0", the same value sent as the type_user extra to
        // RecoveryActivity, while the request body uses the integer 0.
        user.authType = "0"
        user.user = binding.tieUsername.text.toString()
        user.password = binding.tiePassword.text.toString()
        preference.saveUser(user)
    }

    private fun fillUser(): UserAuth {
        val preference = SharedPreference(requireActivity())
        val user = UserAuth()
        user.authType = 0
        user.password = binding.tiePassword.text.toString()
        // The username field is sent as the phone value.
        user.phone = binding.tieUsername.text.toString()
        // Saved before the request is sent, whatever the outcome.
        preference.saveLoginUser(user)
        return user
    }

    private fun showError(code:Int){
        val status = convertCodeToString(code, requireContext())
        showAlertDialog {
            setTitle(getString(R.string.attention))
            setMessage(status)
            positiveButton(getString(R.string.btn_yes)){ _, dialogInterface ->
                dialogInterface.dismiss()
            }
            negativeButton { }
        }
    }

    private fun sendLogIn(){
        mViewModel.sendLogin(fillUser())
    }

    private fun sendRecovery(){
        val intent = Intent(this.requireContext(), RecoveryActivity::class.java)
        intent.putExtra("type_user", "0")
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"

        @JvmStatic
        fun newInstance(sectionNumber: Int): IndividualFragment {
            // The section number travels in the arguments bundle so onCreate can read it.
            return IndividualFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
}
