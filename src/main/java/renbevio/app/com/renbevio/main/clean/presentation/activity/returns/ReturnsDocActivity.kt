/*
 * Shows the returns document screen; Koin creates its ReturnsDocViewModel lazily on first use, and
 * onCreate only runs the base activity setup.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.returns

import android.os.Bundle

import renbevio.app.com.renbevio.main.activities.RenbevioActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

open class ReturnsDocActivity : RenbevioActivity() {

  val returnsDocViewModel: ReturnsDocViewModel by viewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

  }

}
