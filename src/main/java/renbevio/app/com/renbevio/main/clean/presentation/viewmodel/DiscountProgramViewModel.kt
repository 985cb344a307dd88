/*
 * Holds use cases for listing discount programs and for fetching one by id, but exposes no state
 * or methods of its own.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.ViewModel

import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.GetAllDiscountProgramUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.GetDiscountProgramByIdUseCase

class DiscountProgramViewModel(
    private val getAllUseCase: GetAllDiscountProgramUseCase,
    private val getByIdUseCase: GetDiscountProgramByIdUseCase
):ViewModel() {

}
