/*
 * Loads the news for NotificationsFragment. getNews runs the MapService request on an IO thread,
 * receives the result on the main thread and stores it in responseNews, which the fragment
 * observes. Failures are only logged, so observers keep whatever value they had. All subscriptions
 * share one CompositeDisposable, which is cleared when the ViewModel ends.
 */
package com.pritabex.srl.ui.notifications

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pritabex.srl.model.news.NewsObject
import com.pritabex.srl.service.MapService
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class NotificationsViewModel(application: Application) : AndroidViewModel(application) {
    private val apiService: MapService = MapService.create()
    private val disposable = CompositeDisposable()
    private val responseNotification: MutableLiveData<JsonObject>
    private val responseNews: MutableLiveData<NewsObject>

    init {
        responseNotification = MutableLiveData()
        responseNews = MutableLiveData()
    }

    private val _text = MutableLiveData<String>().apply {
        value = "This is notifications Fragment"
    }
    val text: LiveData<String> = _text

    /**
     * Exposed as read-only LiveData so that only this class sets the value.
     */
    fun getResponseNews(): LiveData<NewsObject> {
        return responseNews
    }

    /**
     * Each call starts a new request. Results from overlapping calls reach responseNews in the
     * order they finish.
     */
    fun getNews() {
        disposable.add(
            apiService.news
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<NewsObject>() {
                    override fun onSuccess(response: NewsObject) {
                         // Setting value directly is allowed here because observeOn has moved
                         // delivery onto the main thread.
                         responseNews.value = response
                    }

                    // Nothing is posted on error, so the screen gets no signal and keeps its
                    // previous list.
                    override fun onError(e: Throwable) {
                        Log.e("error", "error")
                        e.printStackTrace()
                    }
                })
        )

    }

    override fun onCleared() {
        // Disposes any request still in flight, so its callbacks never touch the LiveData after
        // the ViewModel is gone.
        disposable.clear()
    }
}
