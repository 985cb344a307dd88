/*
 * Shows a list of report dashboards read through DashboardsVM and opens the one the user taps as a
 * web page. onCreate inflates the view binding, sets the toolbar as action bar with an up arrow
 * and wires the adapter's click callback to openLink. It then observes the view model's LiveData;
 * each emission hides the progress bar and replaces the adapter's rows. openLink builds the portal
 * URL from the dashboard id. When nothing can open that URL, it copies the URL to the clipboard
 * and shows a dialog.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.dashboards

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityDashboardsBinding
import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardsActivity : RenbevioActivity() {

    private lateinit var binding: ActivityDashboardsBinding

    /**
     * Koin creates this lazily on first access in onCreate and scopes it to this activity.
     */
    private val vm by viewModel<DashboardsVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDashboardsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.reports)

        val dashboardsAdapter = DashboardsAdapter { openLink(this, it) }

        binding.rvDashboards.adapter = dashboardsAdapter

        // With the activity as lifecycle owner, updates arrive only while it is started. Every
        // emission hides the spinner, so an empty list also ends the loading state.
        vm.loadDashboards().observe(this) {
            binding.pbDashboards.visibility = View.GONE
            dashboardsAdapter.updateData(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts as back, but the call still falls through to super, whose result is
        // returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the dashboard in a browser; if no browser is available, copies the link
     * to the clipboard and tells the user.
     */
    fun openLink(activity: Activity, dashboardId: String) {
        // The dashboard id is appended to the fixed portal path as it is, without URL encoding.
        val portalUrl = "https://reports.example/monitoring/$dashboardId"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(portalUrl))
        val chooser = Intent.createChooser(intent, activity.getString(R.string.choose_browser))
        // The plain view intent is tried first. The chooser is used only when that intent resolves
        // to no activity.
        when {
            intent.resolveActivity(activity.packageManager) != null -> activity.startActivity(intent)
            chooser.resolveActivity(activity.packageManager) != null -> activity.startActivity(chooser)
            else -> {
                // Reached only when neither intent resolves: the URL goes on the clipboard, also
                // serving as the clip label, and the message is built with it.
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(portalUrl, portalUrl)
                clipboard.setPrimaryClip(clip)
                val message = activity.getString(R.string.browser_not_found, portalUrl)
                showMessageDialog(activity, message)
            }
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch. The OK button has no listener
     * and only dismisses the dialog.
     */
    private fun showMessageDialog(context: Context, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
            .setCancelable(false)
            .setNegativeButton(context.getString(R.string.ok), null)
        val dialog = builder.create()
        dialog.show()
    }
}
