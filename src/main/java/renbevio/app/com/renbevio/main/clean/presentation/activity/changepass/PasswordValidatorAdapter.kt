/*
 * Shows password rule messages in a RecyclerView. updateData replaces the held list and redraws
 * all rows. Each row shows the message text with red text and the not-valid icon whatever its
 * isDataValid, in line with the view model adding only failing items.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.changepass

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ItemPasswordValidatorBinding
import renbevio.app.com.renbevio.main.clean.App

class PasswordValidatorAdapter :
    RecyclerView.Adapter<PasswordValidatorAdapter.PasswordValidatorViewHolder>() {
    /**
     * The adapter keeps its own list, and updateData copies the entries in, so later changes to
     * the caller's list do not reach it.
     */
    private val passwordValidators: MutableList<PasswordValidateItem> = mutableListOf()

    class PasswordValidatorViewHolder(val binding: ItemPasswordValidatorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(validationItem: PasswordValidateItem) {
            binding.tvValidatorConditionText.text = validationItem.conditionText

            with(binding) {
                tvValidatorConditionText.setTextColor(
                    App.getApp().resources.getColor(R.color.task_red_boy)
                )
                ivPassword.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        App.getApp().resources,
                        R.drawable.password_not_valid_ic,
                        App.getApp().theme
                    )
                )
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PasswordValidatorViewHolder {
        return PasswordValidatorViewHolder(
            binding = ItemPasswordValidatorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PasswordValidatorViewHolder, position: Int) {
        // position comes from the range set by getItemCount, so it stays inside the list.
        holder.bind(passwordValidators[position])
    }

    override fun getItemCount() = passwordValidators.size

    fun updateData(passwordValidators: List<PasswordValidateItem>) {
        this.passwordValidators.clear()
        this.passwordValidators.addAll(passwordValidators)
        // Without this call RecyclerView keeps the old rows; it rebinds every row rather than
        // diffing.
        notifyDataSetChanged()
    }
}
