/*
 * Lists languages with a radio button that reflects each item's isChecked flag. Tapping the row of
 * an unchecked language opens a confirmation dialog that cannot be dismissed by cancelling. Only
 * the positive button passes that language to onSelectNewLangFinish. The adapter never changes
 * isChecked itself, so any switch happens through the callback.
 */
package renbevio.app.com.renbevio.main.clean.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.FragmentLanguageSelectBinding
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.presentation.fragment.LanguageFragment

class LanguageRecyclerViewAdapter(
        private var onSelectNewLangFinish: (language: LanguageFragment.CountryLanguage) -> Unit,
        private val languages: List<LanguageFragment.CountryLanguage>
) : RecyclerView.Adapter<LanguageRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            val binding = FragmentLanguageSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val langItem = languages[position]
            holder.tvLanguageName.text = langItem.languageName
        holder.tvLanguageNameEn.text = langItem.languageNameEng
        holder.radioButton.setChecked(langItem.isChecked)
                // Taps on the already-checked language are ignored, so no dialog appears for it.
                holder.linearLayout.setOnClickListener {
                if (!holder.radioButton.isChecked)
                    setClickDialog(langItem)
            }
        }

    /**
     * Built on App's current activity rather than a view context. The title is the prompt string,
     * a space, the language name and a question mark, and the negative button simply closes the
     * dialog.
     */
    private fun setClickDialog(langItem: LanguageFragment.CountryLanguage) {
        MaterialDialog.Builder((App.getCurrentActivity()))
            .cancelable(false)
            .title(App.getApp().getString(R.string.language_select_activity_dialog) + " " + langItem.languageName + "?")
            .content(App.getApp().getString(R.string.restart_app_on_lang))
            .positiveText(App.getApp().getString(R.string.ok))
            .negativeText(App.getApp().getString(R.string.cancel))
            .onPositive { dialog, which ->
            onSelectNewLangFinish.invoke(langItem)
                }
                .show()
        }

    override fun getItemCount(): Int {
        return languages.size
    }

    /**
     * Caches the bound views, and toString appends the English language name.
     */
    inner class ViewHolder(binding: FragmentLanguageSelectBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvLanguageName: TextView = binding.tvlanguageName
        val tvLanguageNameEn: TextView = binding.tvlanguageNameEn
        val radioButton: RadioButton = binding.radioButtonSelect
        val linearLayout: LinearLayout = binding.selectLayout

        override fun toString(): String {
            return super.toString() + " '" + tvLanguageNameEn.text + "'"
        }
    }

}
