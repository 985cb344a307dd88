/*
 * Test screen for order items. The view model is injected by Koin, and the binding is inflated
 * lazily so that setContentView and the click handlers share one instance. Pressing getAll asks
 * the view model for items, and each value its tasks stream emits is only written to the log.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import renbevio.app.com.renbevio.databinding.ActivityCreateOrderBinding
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindingsK
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.CreateOrderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateOrderActivity : AppCompatActivity(),
    InitBindingsK<ActivityCreateOrderBinding> {

    private val viewModel by viewModel<CreateOrderViewModel>()

    /**
     * InitBindingsK requires this property. The lazy delegate inflates it on first access, which
     * happens in setContentView.
     */
    override val binding: ActivityCreateOrderBinding by lazy {
        ActivityCreateOrderBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // asLiveData turns the tasks stream into LiveData tied to this activity's lifecycle, so
        // values are logged only while the activity is active.
        viewModel.tasks.asLiveData().observe(this, Observer {
            Log.d("asterix", "all = $it")
        })

        binding.create.setOnClickListener {
        }

        binding.getAll.setOnClickListener {
            viewModel.getItems()
        }
    }


}
