/*
 * Shows a full-screen dialog that lists comment patterns from a Koin-supplied view model and hands
 * the chosen text back through the optional AddCommentCallBack. The observer is attached in
 * onCreateView, but the adapter is built later in onViewCreated. LiveData delivers to a
 * view-lifecycle observer only once that lifecycle is started, so by then initView has set the
 * adapter. Both buttons close the dialog.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.DialogCommentPatternsBinding
import renbevio.app.com.renbevio.main.clean.presentation.adapter.CommentPatternsRecyclerAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommentPatternsDialog(val addCommentCallBack: AddCommentCallBack? = null) : DialogFragment() {

    /**
     * Created in initView and filled again on each list emission; it is nullable because the
     * observer that uses it is registered before it exists.
     */
    private var adapterComments: CommentPatternsRecyclerAdapter? = null

    private val commentPatternsViewModel: CommentPatternsViewModel by viewModel()
    /**
     * Inflated on first access in onCreateView, then reused for the fragment's lifetime.
     */
    private val binding: DialogCommentPatternsBinding by lazy {
        DialogCommentPatternsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system makes it anew through the constructor's default after a rotation or a
        // restored process; it has then lost its caller's comment field, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = binding.root
        initObservers()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; it stretches the dialog over
        // the whole screen.
        dialog?.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
    }

    private fun initView(){
        adapterComments = CommentPatternsRecyclerAdapter(arrayListOf())
        binding.rvComments.layoutManager = LinearLayoutManager(context)
        binding.rvComments.adapter = adapterComments

        binding.btnAdd.setOnClickListener {
            // With nothing selected, or no adapter, an empty string is sent; with no callback the
            // selection is dropped and the dialog still closes.
            addCommentCallBack?.onAddAction(adapterComments?.getSelectedComments() ?: "")
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun initObservers() {
        commentPatternsViewModel.commentsListLiveData.observe(viewLifecycleOwner){
            // Each emission replaces the whole list with a mutable copy.
            adapterComments?.setItems(it.toMutableList())

            // An empty list still clears the rows before the long toast explains why nothing is
            // shown.
            if (it.isEmpty()) {

                Toast.makeText(
                    activity,
                    activity?.applicationContext?.getText(R.string.dialog_comment_patterns_empty_error),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Implemented by the caller to receive the selected comment text.
     */
    interface AddCommentCallBack{
        fun onAddAction(comment: String)
    }
}
