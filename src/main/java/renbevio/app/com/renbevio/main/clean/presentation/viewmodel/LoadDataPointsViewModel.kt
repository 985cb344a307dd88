/*
 * Declares an empty ViewModel with no fields, state or methods.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.ViewModel

class LoadDataPointsViewModel: ViewModel()
