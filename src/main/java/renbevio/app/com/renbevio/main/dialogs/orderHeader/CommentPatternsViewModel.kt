/*
 * Loads all comment patterns once, when the view model is created, on the IO dispatcher. It
 * publishes them with postValue because that work runs off the main thread. The live data holds
 * null until the load finishes and is not reloaded later.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderCommentPatternDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderCommentPatternsRepository

/**
 * Loads the order comment patterns for the comment patterns dialog.
 */
class CommentPatternsViewModel(
    private val orderCommentPatternsRepository: OrderCommentPatternsRepository
) : ViewModel() {

    val commentsListLiveData = MutableLiveData<List<OrderCommentPatternDomain>>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            commentsListLiveData.postValue(orderCommentPatternsRepository.getAll())
        }
    }
}
