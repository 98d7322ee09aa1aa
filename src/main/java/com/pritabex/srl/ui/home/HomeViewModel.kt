/*
 * Runs the home screens' network requests through a PritabexService client and publishes each
 * result through its own LiveData. Every request runs on the io scheduler and delivers on the main
 * thread. Each success writes one LiveData. Failures publish no result: they only clear the
 * loader, and some also log the stack trace. All methods except sendDataPay raise the shared
 * loader before subscribing. Every subscription goes into one CompositeDisposable, which is
 * cleared in onCleared. Callers must use the main thread, because the methods set LiveData values
 * directly.
 */
package com.pritabex.srl.ui.home

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pritabex.srl.model.cardinfo.ContractInfo
import com.pritabex.srl.model.client.ResponseClient
import com.pritabex.srl.model.client.Transaction
import com.pritabex.srl.service.PritabexService
import com.pritabex.srl.service.body.ChangePassword
import com.pritabex.srl.untils.serverAddress
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created once per ViewModel and used by every request except sendDataPay, which builds its
     * own service.
     */
    private val apiService = PritabexService.create()
    /**
     * Collects every subscription made by this ViewModel; they are disposed when it is cleared.
     */
    private val disposable = CompositeDisposable()

    /**
     * Starts with a fixed string, and no code here changes it.
     */
    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    val text: LiveData<String> = _text
    /**
     * Written only by getClientInfo, on success.
     */
    private val _responseInfoClient = MutableLiveData<ResponseClient>()
    val responseInfoClient: LiveData<ResponseClient> get() = _responseInfoClient
    /**
     * Written by verifyUser and reset to null by setVerifyPayUser; verifyPayUser returns it typed
     * as LiveData.
     */
    internal val responseTemp = MutableLiveData<ResponseClient?>()
    /**
     * Posting null lets observers tell a fresh reset apart from an earlier verifyUser response,
     * which LiveData would otherwise replay to new observers.
     */
    fun setVerifyPayUser(){
        responseTemp.value = null
    }
    fun verifyPayUser(): LiveData<ResponseClient?> {
        return responseTemp
    }
    /**
     * One flag is shared by all requests. If requests overlap, whichever finishes first sets it
     * false while the others are still pending.
     */
    private val _loader = MutableLiveData<Boolean>()
    private val _responseTransaction = MutableLiveData<Transaction>()
    private val responseCardClient = MutableLiveData<JsonObject?>()
    private val responseResetPass = MutableLiveData<JsonObject?>()
    private val _responseContractInfo = MutableLiveData<ContractInfo?>()
    val responseContractInfo: LiveData<ContractInfo?> get() = _responseContractInfo
    val loader: LiveData<Boolean> get() = _loader
    /**
     * Filled by sendDataPay with the raw response string; read through html.
     */
    internal val responseHtml = MutableLiveData<String>()
    val html: LiveData<String> get() = responseHtml
    val responseTransaction: LiveData<Transaction> get() = _responseTransaction
    val cardClient: LiveData<JsonObject?> get() = responseCardClient
    val resetPass: LiveData<JsonObject?> get() = responseResetPass

    fun getClientInfo(userSid: String) {
        // Assigning value synchronously requires the main thread; from another thread, LiveData
        // throws.
        _loader.value = true
        disposable.add(
            apiService.clientInfo(userSid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    object : DisposableSingleObserver<ResponseClient>() {
                        override fun onSuccess(t: ResponseClient) {
                            _responseInfoClient.value = t
                            _loader.value = false
                        }

                        // No value is posted, so responseInfoClient keeps whatever it last held.
                        override fun onError(e: Throwable) {
                            _loader.value = false
                        }
                    }
                )
        )
    }

    /**
     * Calls the same clientInfo endpoint as getClientInfo but publishes to responseTemp. Before
     * publishing, it copies the given price into the response; for example, verifyUser(sid, "25")
     * produces a ResponseClient whose price is "25".
     */
    fun verifyUser(userSid: String, price: String) {
        _loader.value = true
        disposable.add(
            apiService.clientInfo(userSid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    object : DisposableSingleObserver<ResponseClient>() {
                        override fun onSuccess(t: ResponseClient) {
                            // The price is written onto the deserialized object before it is
                            // published, so observers of responseTemp always see it set.
                            t.price = price
                            responseTemp.value = t
                            _loader.value = false
                        }

                        override fun onError(e: Throwable) {
                            _loader.value = false
                        }
                    }
                )
        )
    }

    /**
     * Builds a new service on each call and posts the response body, typed as a String, to
     * responseHtml. On success the loader is left as it is; on error the stack trace is logged and
     * the loader is cleared.
     */
    fun sendDataPay(param: HashMap<String, String>) {
        // The base address comes from serverAddress, so this client is separate from apiService.
        val apiServicePay = PritabexService.createWithScalars(serverAddress("https://portal.example/"))
        disposable.add(
            apiServicePay.sendDataPay(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    object : DisposableSingleObserver<String>() {
                        override fun onSuccess(t: String) {
                            responseHtml.value = t
                        }

                        override fun onError(e: Throwable) {
                            Log.e("error", "error")
                            e.printStackTrace()
                            _loader.value = false
                        }
                    }
                )
        )
    }

    /**
     * Its result feeds responseTransaction, which BonusesFragment filters for bonuses.
     */
    fun getTransactionInfo(userSid: String) {
        _loader.value = true
        disposable.add(
            apiService.transactionInfo(userSid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    object : DisposableSingleObserver<Transaction>() {
                        override fun onSuccess(t: Transaction) {
                            _responseTransaction.value = t
                            _loader.value = false
                        }

                        override fun onError(e: Throwable) {
                            _loader.value = false
                        }
                    }
                )
        )
    }

    /**
     * On error the stack trace is logged and the loader is cleared.
     */
    fun getCardClient(userSid: String, cardId: String) {
        // Takes the user SID and a card id; the reply is kept as a generic JsonObject, not mapped
        // to a model class.
        _loader.value = true
        disposable.add(
            apiService.cardInfo(userSid, cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    object : DisposableSingleObserver<JsonObject>() {
                        override fun onSuccess(t: JsonObject) {
                            // Readers of cardClient must pick fields from the JsonObject
                            // themselves.
                            responseCardClient.value = t
                            _loader.value = false
                        }

                        override fun onError(e: Throwable) {
                            Log.e("error", "error")
                            e.printStackTrace()
                            _loader.value = false
                        }
                    }
                )
        )
    }

    /**
     * On error the stack trace is logged and the loader is cleared.
     */
    fun contractInfo(userSid: String, cardId: String) {
        // Takes the same arguments as getCardClient but calls contractInfo and delivers a parsed
        // ContractInfo.
        _loader.value = true
        disposable.add(
            apiService.contractInfo(userSid, cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    object : DisposableSingleObserver<ContractInfo>() {
                        override fun onSuccess(t: ContractInfo) {
                            _responseContractInfo.value = t
                            _loader.value = false
                        }

                        override fun onError(e: Throwable) {
                            Log.e("error", "error")
                            e.printStackTrace()
                            _loader.value = false
                        }
                    }
                )
        )
    }

    /**
     * The result is published unparsed as a JsonObject; the loader is reset on success and on error.
     */
    fun changePassword(changePassword: ChangePassword) {
        _loader.value = true
        disposable.add(
            apiService.changePassword(changePassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    object : DisposableSingleObserver<JsonObject>() {
                        override fun onSuccess(t: JsonObject) {
                            // Every reply goes to the same LiveData, so an observer that attaches
                            // later still receives the last result.
                            responseResetPass.value = t
                            _loader.value = false
                        }

                        override fun onError(e: Throwable) {
                            Log.e("error", "error")
                            e.printStackTrace()
                            _loader.value = false
                        }
                    }
                )
        )
    }

    /**
     * clear() disposes every subscription added above, so no pending request can write to LiveData
     * after the ViewModel is cleared.
     */
    override fun onCleared() {
        disposable.clear()
    }
}
