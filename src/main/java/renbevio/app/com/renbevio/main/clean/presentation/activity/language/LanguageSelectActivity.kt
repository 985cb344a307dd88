/*
 * Hosts the language list fragment and lets a toolbar search box filter it. The search box text is
 * lowercased with Locale.ROOT and passed to the fragment's loadAdapterWithFind. onCreate creates
 * the fragment or recovers it, and onCreateOptionsMenu makes this activity the SearchView's
 * listener.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.language

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.presentation.fragment.LanguageFragment
import java.util.Locale

class LanguageSelectActivity : AppCompatActivity(), SearchView.OnQueryTextListener {

    lateinit var searchView: SearchView
    lateinit var searchItem: MenuItem
    lateinit var languageFragment: LanguageFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_select)
        this.title = getString(R.string.language_select_activity_title)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // On a fresh start a new fragment is added; commitNow runs the transaction synchronously,
        // so the fragment is attached before onCreate returns.
        if (savedInstanceState == null) {
            languageFragment = LanguageFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, languageFragment)
                .commitNow()
        } else {
            // After recreation the fragment manager has already restored the fragment, so it is
            // looked up rather than added twice; the cast throws if the container holds another
            // fragment type.
            languageFragment = supportFragmentManager.findFragmentById(R.id.container) as LanguageFragment
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_language, menu)
        searchItem = menu.findItem(R.id.search_language)
        searchView = MenuItemCompat.getActionView(searchItem) as SearchView
        searchView.setOnQueryTextListener(this)
        // Int.MAX_VALUE lets the expanded search view use the whole toolbar width.
        searchView.maxWidth = Int.MAX_VALUE
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle button activities
        return if (item.itemId == android.R.id.home) {
            // back button
            onBackPressed()
            // Returning true marks the up button as handled here.
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        if (query != null) {
            val findStr = query.lowercase(Locale.ROOT)
            languageFragment.loadAdapterWithFind(findStr)
        }
        // Returning false leaves the SearchView to perform its default submit action.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText != null) {
            val findStr = newText.lowercase(Locale.ROOT)
            languageFragment.loadAdapterWithFind(findStr)
        }
        // Every keystroke refilters the list, including an empty string when the text is cleared.
        return false
    }
}
