/*
 * Sends sign-in, registration, activation and password-recovery requests and exposes each reply
 * through its own LiveData. Each request is a Single that runs on the io scheduler and is observed
 * on the main thread, so onSuccess can set LiveData values directly. Every request is added to one
 * CompositeDisposable that onCleared clears. Recovery runs in two steps: recoverPassword asks
 * apiService first and, on errorCode 0, hands the returned ids to resetPassword, whose reply
 * reaches the same reset LiveData. Only a failed sign-in is surfaced through error, and the other
 * failures are just logged.
 */
package com.pritabex.srl.ui.signIn

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pritabex.srl.model.Error
import com.pritabex.srl.model.RecoveryPass
import com.pritabex.srl.model.ResponseAuthUser
import com.pritabex.srl.model.ResponseRegister
import com.pritabex.srl.service.PritabexService
import com.pritabex.srl.service.body.RegisterUser
import com.pritabex.srl.service.body.UserAuth
import com.pritabex.srl.untils.serverAddress
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class AutorizationViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built once per ViewModel and shared by every request except resetPassword.
     */
    private val apiService = PritabexService.create()
    private val disposable = CompositeDisposable()

    private val _responseLogin = MutableLiveData<ResponseAuthUser>()
    private val _responseRegister = MutableLiveData<ResponseRegister>()
    private val _responseActivate = MutableLiveData<Error>()
    /**
     * Set to true only by a failed sendLogin, and nothing in this class sets it back to false.
     */
    private val _error = MutableLiveData<Boolean>()
    /**
     * Fed both by resetPassword replies and by recoverPassword replies whose errorCode is not 0.
     */
    private val reset =MutableLiveData<RecoveryPass>()

    val responseLogin: LiveData<ResponseAuthUser> get() = _responseLogin
    val error: LiveData<Boolean> get() = _error
    val responseRegister: LiveData<ResponseRegister> get() = _responseRegister
    val responseActivate: LiveData<Error> get() = _responseActivate
    /**
     * Shares its name with the request method below, but this overload takes no arguments and only
     * returns the reset LiveData for observing.
     */
    fun resetPassword(): LiveData<RecoveryPass> = reset

    fun sendLogin(user: UserAuth) {
        disposable.add(
            apiService.signIn(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseAuthUser>() {
                    override fun onSuccess(t: ResponseAuthUser) {
                        // The reply is published as is, with no error-code check here, unlike in
                        // recoverPassword.
                        _responseLogin.value = t
                    }

                    override fun onError(e: Throwable) {
                        Log.e("error", "error")
                        e.printStackTrace()
                        _error.value = true
                    }
                })
        )
    }

    fun registerUser(registeredUser: RegisterUser) {
        disposable.add(
            apiService.registerUser(registeredUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ResponseRegister>() {
                    override fun onSuccess(t: ResponseRegister) {
                        _responseRegister.value = t
                    }

                    override fun onError(e: Throwable) {
                        Log.e("error", "error")
                        e.printStackTrace()
                    }
                })
        )
    }

    fun resetPassword(param: Map<String, String>) {
        // This call uses a separate service built by create(url) against its own base URL, created
        // anew on each call rather than reusing apiService.
        val mService=PritabexService.create(serverAddress("https://portal.example/"))
        disposable.add(
            mService.resetPassword(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<RecoveryPass>() {
                    override fun onSuccess(t: RecoveryPass) {
                        reset.value = t
                    }

                    override fun onError(e: Throwable) {
                        Log.e("error", "error")
                        e.printStackTrace()
                    }
                })
        )
    }

    fun recoverPassword(param: Map<String, String>) {
        disposable.add(
            apiService.resetPassword(param.getValue("Email"), param.getValue("Identifier"),param.getValue("ClientType"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<RecoveryPass>() {
                    override fun onSuccess(t: RecoveryPass) {
                        // For example, a reply with errorCode 0 triggers resetPassword with ID,
                        // USERID and the caller's Email, while errorCode null or 1 is published to
                        // reset unchanged.
                        if(t.errorCode!=null &&t.errorCode==0){
                            val hash=HashMap<String, String?>()
                            hash["ID"]=t.id
                            hash["USERID"]=t.userid
                            hash["email"]= param.get("Email")
                            // Type arguments are erased at runtime, so this cast never fails, and
                            // values such as a null id stay null.
                            @Suppress("UNCHECKED_CAST")
                            resetPassword(hash as Map<String, String>)
                        }
                        else
                        reset.value = t
                    }

                    // A failed first step only logs, and neither reset nor error changes, so
                    // observers get no reply.
                    override fun onError(e: Throwable) {
                        Log.e("error", "error")
                        e.printStackTrace()
                    }
                })
        )
    }

    fun activateUser(userId: String, pin: String) {
        disposable.add(
            apiService.activateUser(userId, pin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Error>() {
                    override fun onSuccess(t: Error) {
                        _responseActivate.value = t
                    }

                    override fun onError(e: Throwable) {
                        Log.e("error", "error")
                        e.printStackTrace()
                    }
                })
        )
    }

    override fun onCleared() {
        // Disposes every pending request so that no callback sets LiveData after the ViewModel is
        // cleared.
        disposable.clear()
    }
}
