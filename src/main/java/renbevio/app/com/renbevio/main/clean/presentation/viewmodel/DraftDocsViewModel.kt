/*
 * Counts draft order, remnant and return documents once when the ViewModel is created and exposes
 * the total as text.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import renbevio.app.com.renbevio.main.businessLayer.helpers.ReturnDocumentsH
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.RemnantDocumentsDao

class DraftDocsViewModel(
    val orderHeaderDao: OrderHeaderDao,
    val remnantDocumentsDao: RemnantDocumentsDao
    ) : ViewModel() {

        private val _countDocs = MutableLiveData<String>()
        val countDocs: LiveData<String> get() = _countDocs

        init {
            calcDocs()
        }

        /**
         * Adds the three counts, so 2 draft orders, 1 remnant and 0 returns give "3". postValue
         * lets this run off the main thread, and the count is not recalculated after init.
         */
        private fun calcDocs() {
            val countDraft = orderHeaderDao.loadDraftOrderCount() +
                    remnantDocumentsDao.loadDraftDocCount()+
                    ReturnDocumentsH
                        .getDraftReturnDocumentsCount(null)
            _countDocs.postValue(countDraft.toString())
        }


}
