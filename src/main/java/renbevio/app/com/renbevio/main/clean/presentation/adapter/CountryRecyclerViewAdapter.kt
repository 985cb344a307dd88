/*
 * Adapter that lists support contacts by name. Tapping a row opens ContactUsActivity and passes
 * the contact's ISO code, lowercased, as the COUNTRY_ID extra.
 */
package renbevio.app.com.renbevio.main.clean.presentation.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ItemCountryRecyclerBinding
import renbevio.app.com.renbevio.main.activities.ContactUsActivity
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.local.entity.SupportContactsEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.ChooseCountryActivity

class CountryRecyclerViewAdapter(val countries: List<SupportContactsEntity>) : RecyclerView.Adapter<CountryRecyclerViewAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCountryRecyclerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCountryRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = countries[position]
        // Only the name is displayed; the ISO code is read only when the row is tapped.
        holder.binding.countryName.text = item.name
        holder.binding.countryItem.setOnClickListener {
            // isoCode is forced non-null here, so tapping a row whose isoCode is null throws.
            goNextWithLang(item.isoCode!!.lowercase())
        }
    }

    private fun goNextWithLang(country: String) {
        // The intent is built and started from App.getCurrentActivity(), not from the context of
        // the clicked view.
        val intent = Intent(App.getCurrentActivity(), ContactUsActivity::class.java)
        intent.putExtra(ChooseCountryActivity.COUNTRY_ID, country)
        App.getCurrentActivity().startActivity(intent)
    }

    override fun getItemCount() = countries.size


}
