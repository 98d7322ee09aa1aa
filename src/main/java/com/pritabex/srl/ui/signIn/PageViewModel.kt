package com.pritabex.srl.ui.signIn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

/**
 * Holds the number of the sign-in page a fragment shows.
 */
class PageViewModel : ViewModel() {
    private val _index = MutableLiveData<Int>()
    val text: LiveData<String> = Transformations.map(_index) { "Section $it" }

    fun setIndex(index: Int) {
        _index.value = index
    }
}
