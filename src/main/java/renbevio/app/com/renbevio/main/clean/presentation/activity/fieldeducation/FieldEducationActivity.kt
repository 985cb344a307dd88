/*
 * Hosts the field education screens in one container, starting with FragmentFieldEducationMain on
 * its first tab. Back presses and the toolbar home button both go through onBackPressed, which
 * looks up which tagged fragment is in the container and chooses where to go. Every replace tags
 * the fragment with its class name, and the back logic finds fragments by those tags, so a screen
 * added under another tag is not recognised.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityFieldEducationBinding
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data.FieldEducationViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.results.FragmentEducationQuestionnaireResult

import org.koin.androidx.viewmodel.ext.android.viewModel

class FieldEducationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFieldEducationBinding
    private val vm: FieldEducationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFieldEducationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.field_education)
        // Tagged with the class name so that onBackPressed can later find this fragment and ask it
        // to handle back.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.flMainFragmentContainer,
                FragmentFieldEducationMain(),
                FragmentFieldEducationMain::class.java.name
            )
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow runs the same back logic as the system back button, after which the
        // default handling still runs.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Checks run in order: the route screen, then the fragment tagged "FRAGMENT_STEPS", then
        // the questionnaire result, and finally the main fragment.
        when {
            // From the route or steps screen, back brings a fresh main fragment on tab 0 and
            // clears the subtitle.
            supportFragmentManager.findFragmentByTag(FragmentEducationRoute::class.java.name) != null -> {
                supportActionBar?.subtitle = ""
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.flMainFragmentContainer,
                        FragmentFieldEducationMain(),
                        FragmentFieldEducationMain::class.java.name
                    )
                    .commit()
            }
            supportFragmentManager.findFragmentByTag("FRAGMENT_STEPS") != null -> {
                supportActionBar?.subtitle = ""
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.flMainFragmentContainer,
                        FragmentFieldEducationMain(),
                        FragmentFieldEducationMain::class.java.name
                    )
                    .commit()
            }
            else -> {
                // Leaving a questionnaire result restores the title and opens the main fragment
                // with index 1, so the results tab is shown.
                val fragment = supportFragmentManager.findFragmentByTag(FragmentEducationQuestionnaireResult::class.java.name)
                if (fragment != null) {
                    supportActionBar?.title = getString(R.string.field_education)
                    supportActionBar?.subtitle = ""
                    // Return to the main screen with the results tab selected
                    supportFragmentManager.beginTransaction()
                        .remove(fragment)
                        .replace(
                            R.id.flMainFragmentContainer,
                            FragmentFieldEducationMain(1),
                            FragmentFieldEducationMain::class.java.name
                        )
                        .commit()
                } else if ((supportFragmentManager.findFragmentByTag(FragmentFieldEducationMain::class.java.name) as FragmentFieldEducationMain?)?.onBackPressed()
                        ?: true) {
                    // Reached when the main fragment returns true, or when no main fragment is
                    // found at all (the elvis defaults to true). The default back handling then
                    // runs.
                    super.onBackPressed()
                }
            }
        }
    }
}
