/*
 * Collects registration details from a form and sends them for registration. On success it
 * immediately requests activation with the returned user id and PIN, then shows a toast. At either
 * step, an error code other than 0, or a null response, opens an alert built from that code.
 * Observers are attached in onViewCreated against the view lifecycle. The binding is usable only
 * between onCreateView and onDestroyView.
 */
package com.pritabex.srl.ui.signIn

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.pritabex.srl.R
import com.pritabex.srl.databinding.FragmentFirstRegisterBinding
import com.pritabex.srl.service.body.RegisterUser
import com.pritabex.srl.ui.BaseFragment
import com.pritabex.srl.untils.convertCodeToString

class FirstRegisterFragment : BaseFragment() {

    private lateinit var pageViewModel: PageViewModel
    private var _binding: FragmentFirstRegisterBinding? = null

    private val mViewModel by lazy { ViewModelProvider(this)[AutorizationViewModel::class.java] }

    /**
     * Throws if read outside the view's lifetime, so only view callbacks and their listeners
     * should touch it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModelView()
    }

    private fun initModelView() {
        pageViewModel = ViewModelProvider(this)[PageViewModel::class.java].apply {
            // Falls back to 1 only when there are no arguments at all; a bundle lacking the key
            // yields 0 from getInt.
            setIndex(arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFirstRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observable()
        binding.btnRegister.setOnClickListener {
            mViewModel.registerUser(fillUser())
        }
    }

    private fun observable() {

        pageViewModel.text.observe(viewLifecycleOwner){

        }

        mViewModel.responseRegister.observe(viewLifecycleOwner){
            // A null response makes this comparison false, so it reaches showError with a null
            // code instead of activating.
            if(it?.errorCode == 0)
                mViewModel.activateUser(it.idUser, it.pIN)
            else
                showError(it?.errorCode)
        }

        mViewModel.responseActivate.observe(viewLifecycleOwner){
            // A null response also lands in the else branch, passing a null code to showError.
            when(it?.errorCode) {
                0 -> {
                    Toast.makeText(requireContext(),
                        getString(R.string.txt_register_succes),  Toast.LENGTH_LONG).show()
                }
                else -> showError(it?.errorCode)
                }
        }

        binding.tiePhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Typing 5 into an empty field gives "05". The setText call fires this watcher again,
            // but the length is then 2, so it does not loop. A first digit of 0 is left as typed.
            override fun afterTextChanged(s: Editable) {
                // Prefix the first typed digit with a leading zero
                if(s.isNotEmpty() && s.length == 1 && s.toString() != "0"){
                    binding.tiePhone.setText("0"+s)
                    // Moves the cursor past the inserted zero so typing continues at the end.
                    binding.tiePhone.setSelection(binding.tiePhone.text?.length?: 1)
                }
            }
        })

    }

    private fun fillUser(): RegisterUser {
        val user = RegisterUser()
        user.cardCod = binding.tiCardCode.text.toString()
        user.email = binding.tiMail.text.toString()
        // An empty first name, last name or IDNO is sent as null, while card code, email, password
        // and phone go through as possibly empty strings.
        user.FName = binding.tiName.text.toString().let { if(it.isNotEmpty()) it else null}
        user.LName = binding.tiLastName.text.toString().let { if(it.isNotEmpty()) it else null}
        user.IDNO = binding.tieIdnp.text.toString().let { if(it.isNotEmpty()) it else null}
        user.password = binding.tiPassword.text.toString()
        user.phone = binding.tiePhone.text.toString()
        return user
    }

    private fun showError(code: Int?){
        val message = convertCodeToString(code, requireContext())
        showAlertDialog {
            setTitle(getString(R.string.attention))
            setMessage(message)
            // Both buttons only close the dialog; the positive one dismisses it explicitly.
            positiveButton(getString(R.string.btn_yes)){ _, dialog ->
                dialog.dismiss()
            }
            negativeButton {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view hierarchy from being held by the
        // fragment.
        _binding = null
    }

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"

        @JvmStatic
        fun newInstance(sectionNumber: Int): FirstRegisterFragment {
            return FirstRegisterFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
}
