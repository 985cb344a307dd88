/*
 * A fragment dialog showing a loading view with the given title. show(manager) adds it under its
 * class's simple name as the tag.
 */
package renbevio.app.com.renbevio.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import renbevio.app.com.renbevio.databinding.DialogLoadingBinding

class LoadingDialog(private val title: String) : DialogFragment() {

    private var binding: DialogLoadingBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogLoadingBinding.inflate(inflater).apply {
            // The safe call is needed because view binding makes this field nullable, which means
            // the view is missing from at least one layout variant.
            textDialogTitle?.text = title
        }

        return binding?.root
    }

    fun show(manager: FragmentManager){
        // The tag is "LoadingDialog", which findFragmentByTag can use.
        show(manager ,this.javaClass.simpleName)
    }
}
