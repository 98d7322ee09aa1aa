/*
 * Loads fuels, services and station pins from MapService and hands each result to the UI through
 * LiveData. Each request runs on the IO scheduler and delivers on the main thread, then stores the
 * result in a private MutableLiveData that is exposed read-only. The three requests are
 * independent and can be made in any order. Every subscription goes into one CompositeDisposable,
 * which onCleared clears.
 */
package com.pritabex.srl.ui.station

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pritabex.srl.model.map.Fuels
import com.pritabex.srl.model.map.Pin
import com.pritabex.srl.service.MapService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class ServicesViewModel(application: Application) : AndroidViewModel(application) {
    private val apiService = MapService.Factory.create()
    /**
     * Holds every in-flight request so that onCleared can dispose all of them together.
     */
    private val disposable = CompositeDisposable()
    private val responseFuels = MutableLiveData<Fuels>()
    /**
     * Services arrive as the Fuels type too; the fragment reads the services list from this holder
     * and the fuels list from responseFuels.
     */
    private val responseServices = MutableLiveData<Fuels>()
    private val responsePin = MutableLiveData<Pin>()

    /**
     * Observers get a read-only view, so only this class can set the values.
     */
    val fuels: LiveData<Fuels>
        get() = responseFuels
    val services: LiveData<Fuels>
        get() = responseServices
    val station: LiveData<Pin>
        get() = responsePin

    fun getFuelsRequest() {
        // Setting LiveData.value must happen on the main thread, which is why
        // observeOn(mainThread) comes before subscribeWith.
        disposable.add(
            apiService.fuels
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Fuels>() {
                    override fun onSuccess(t: Fuels) {
                        responseFuels.value = t
                    }

                    // On failure the error is only logged, so the LiveData keeps its previous
                    // value and observers are not notified.
                    override fun onError(e: Throwable) {
                        Log.e("error", "error")
                        e.printStackTrace()
                    }
                })
        )
    }

    fun getServicesRequest() {
        disposable.add(
            apiService.services
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Fuels>() {
                    override fun onSuccess(t: Fuels) {
                        responseServices.value = t
                    }

                    override fun onError(e: Throwable) {
                        Log.e("error", "error")
                        e.printStackTrace()
                    }
                })
        )
    }

    /**
     * The fragment calls this from onMapReady, so pins arrive only once a map exists to draw them
     * on.
     */
    fun getStationRequest() {
        disposable.add(
            apiService.station
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Pin>() {
                    override fun onSuccess(t: Pin) {
                        responsePin.value = t
                    }

                    override fun onError(e: Throwable) {
                        Log.e("error", "error")
                        e.printStackTrace()
                    }
                })
        )
    }

    override fun onCleared() {
        // Disposes pending requests so no callback writes to LiveData after the ViewModel ends;
        // clear leaves the container usable, unlike dispose.
        disposable.clear()
    }
}
