/*
 * Lets the user pick a country's support contacts from a list. onCreate sets up the toolbar, the
 * list's divider and the progress bar, then calls loadData. loadData first registers two observers
 * on the inherited supportContactsViewModel and then starts a sync. When the sync reports back,
 * the observer always asks for the stored contacts, whether or not the sync succeeded. Each list
 * the view model then emits gets a new adapter, and the spinner gives way to the list.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityChooseCountryBinding
import renbevio.app.com.renbevio.main.clean.data.local.entity.SupportContactsEntity
import renbevio.app.com.renbevio.main.clean.extensions.collections.context
import renbevio.app.com.renbevio.main.clean.presentation.activity.contactus.ContactUsActivityClean
import renbevio.app.com.renbevio.main.clean.presentation.adapter.CountryRecyclerViewAdapter

/**
 * Активность для выбора страны.
 */
class ChooseCountryActivity : ContactUsActivityClean() {

    companion object {
        @JvmField
        var COUNTRY_ID = "COUNTRY"
    }

    private lateinit var supportContactsAdapter: CountryRecyclerViewAdapter

    /**
     * Starts empty and is replaced as a whole by each list the view model emits, never changed
     * item by item.
     */
    private var supportContacts: MutableList<SupportContactsEntity> = ArrayList()


    lateinit var supportContactsRecyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityChooseCountryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //работа с тулбаром
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // supportActionBar can be null if no action bar was attached, so the check guards the !!
        // below.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        title = getString(R.string.choose_country)

        //работа с recyclerview

        val decoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        // The !! throws at startup if the divider drawable cannot be resolved, rather than
        // silently drawing no dividers.
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.quest_divider)!!)

        val listSupport = binding.include.listSupport
        // Kept in a field because the list observer and setViewsAndClickers set it up later, after
        // the data arrives.
        supportContactsRecyclerView = listSupport
        supportContactsRecyclerView.addItemDecoration(decoration)

        //progressbar
        val loadSupportContactsBar = binding.include.loadSupportContactsBar
        progressBar = loadSupportContactsBar

        loadData()


    }

    fun loadData() {

        progressBar.visibility = View.VISIBLE

        // The sync result only decides whether to warn. A failed update still falls through to
        // reading the local database, so cached contacts are shown either way.
        supportContactsViewModel.onContactsGetFromApi.observe(this, { info ->
            if (!info.isOk){
                Toast.makeText(this, getString(R.string.support_info_error_in_update),
                    Toast.LENGTH_LONG).show()
            }
            //в любом случае показываем данные из бд
            supportContactsViewModel.getContactsFromDb(context.getString(R.string.contact_other))
        })

        // Each emission, including later database updates, builds a fresh adapter over the new
        // list instead of updating the old one.
        supportContactsViewModel.supportContactsList.observe(this) { list ->
            supportContacts = list as MutableList<SupportContactsEntity>

            //всё, получены результаты, можно показывать список
            supportContactsAdapter = CountryRecyclerViewAdapter(supportContacts)
            setViewsAndClickers()

            progressBar.visibility = View.GONE
            supportContactsRecyclerView.visibility = View.VISIBLE

        }

        // Runs last so both observers above are already attached when the sync starts producing
        // results.
        supportContactsViewModel.syncSupportContacts()

    }

    /**
     * Sets the layout manager and adapter again on every call, so the list always shows the
     * adapter most recently built.
     */
    private fun setViewsAndClickers() {
        //recyclerview
        supportContactsRecyclerView.layoutManager = LinearLayoutManager(supportContactsRecyclerView.context)
        supportContactsRecyclerView.adapter = supportContactsAdapter


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // app icon in action bar clicked; go home
                onBackPressed()
            }
        }
        // Still returns the superclass result after the home press has been handled by going back.
        return super.onOptionsItemSelected(item)
    }

}
