/*
 * Turns the three role flows from GetProductVersionUseCase into LiveData, passing every emitted
 * value through.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import renbevio.app.com.renbevio.main.clean.domain.usecase.settings.GetProductVersionUseCase

class ProductVersionViewModel(
    private val productVersionUseCase: GetProductVersionUseCase
) : ViewModel() {

    /**
     * The liveData block starts collecting only when an observer becomes active. It is cancelled
     * if observers stay away past the builder's timeout, and it starts again on the next observer.
     */
    val isMerchandiser: LiveData<Boolean> = liveData {
        productVersionUseCase.isMerchandiser()
            .collect { emit(it) }
    }

    val isSalesRepresentative: LiveData<Boolean> = liveData {
        productVersionUseCase.isSalesRepresentative()
            .collect { emit(it) }
    }

    val isSalesroomEmployee: LiveData<Boolean> = liveData {
        productVersionUseCase.isSalesroomEmployee()
            .collect { emit(it) }
    }
}
