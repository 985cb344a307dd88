/*
 * Composes a support e-mail and hands it to a mail app through the system chooser. The mail
 * carries the user's account fields, a required subject, a message and a list of attachments. The
 * attachments list is shared state: the intent extras seed it, picked screenshots add URIs to it,
 * and ImageListFeedbackAdapter shows it. sendMail copies the list, may add the newest backup,
 * turns each entry into a Uri and sends them as EXTRA_STREAM. The emergency-mode button comes from
 * EmergencyModeActivity through getEmergencyButton and is hidden on this screen.
 */
package renbevio.app.com.renbevio.main.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ContentFeedbackBinding
import renbevio.app.com.renbevio.main.adapters.ImageListFeedbackAdapter
import renbevio.app.com.renbevio.main.clean.presentation.activity.EmergencyModeActivity
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.BackupRuntime
import java.io.File

/**
 * Feedback to support: the user's data, a message, screenshots and database backups sent as an
 * e-mail. Extras: show_add_backup (offer the latest backup), backupPa (one backup chosen in
 * ResCopyActivity), feedback_backup_files_list (the backups of one day). It also offers the
 * emergency start of work without sync.
 */
class FeedbackActivity : EmergencyModeActivity() {

    private lateinit var binding: ContentFeedbackBinding
    /**
     * Holds file paths or content: URIs; sendMail tells them apart by the content: prefix.
     */
    private val attachments = ArrayList<String>()
    private lateinit var adapter: ImageListFeedbackAdapter

    override fun getEmergencyButton(): View = binding.btnRunEmergencyMode

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate, so binding is ready for any call to getEmergencyButton
        // made during the superclass's onCreate.
        binding = ContentFeedbackBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(R.string.feedback)
        binding.btnRunEmergencyMode.visibility = View.GONE

        // With no current user the account fields stay empty, and sendMail still adds their empty
        // texts to the body.
        RenbevioContext.getInstance().userRenbevio?.let { user ->
            binding.myFIO.text = user.userName
            binding.myLogin.text = user.login
            binding.myFilial.text = user.firmName
            binding.myType.text = user.roleName
            binding.myOrgStruct.text = user.schemaName
            binding.myPhone.setText(user.phone)
        }

        // Both extras only append, so a backup chosen in ResCopyActivity and a day's backup list
        // can appear together.
        intent.getStringExtra("backupPa")?.let { attachments.add(it) }
        intent.getStringArrayListExtra("feedback_backup_files_list")?.let { attachments.addAll(it) }

        adapter = ImageListFeedbackAdapter(this, attachments)
        binding.photoListView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.photoListView.adapter = adapter

        // show_add_backup swaps the two controls: true shows the checkbox that attaches the newest
        // backup, false (the default) shows the container with the add-backup button.
        val showAddBackup = intent.getBooleanExtra("show_add_backup", false)
        binding.addBackupContainerCheckbox.visibility = if (showAddBackup) View.VISIBLE else View.GONE
        binding.addBackupContainer.visibility = if (showAddBackup) View.GONE else View.VISIBLE

        binding.addBackupButton.setOnClickListener {
            // Opens ResCopyActivity in select-only mode and closes this screen, so anything typed
            // or picked here is dropped.
            startActivity(Intent(this, ResCopyActivity::class.java).putExtra("res_copy_only_select", true))
            finish()
        }
        binding.addScrshotButton.setOnClickListener {
            // Any image type; the result comes back in onActivityResult under PICK_SCREENSHOT.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_SCREENSHOT)
        }
        binding.sendMail.setOnClickListener { sendMail() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick with a URI is kept, stored as the URI's string; sendMail parses
        // it back when it starts with content: and otherwise treats it as a file path.
        if (requestCode == PICK_SCREENSHOT && resultCode == RESULT_OK && data?.data != null) {
            attachments.add(data.data.toString())
        }
        // Refreshes the list on every result, a cancelled pick included.
        adapter.notifyDataSetChanged()
    }

    private fun latestBackup(): String? {
        // Null when there is no user or the folder cannot be listed, and then sendMail attaches no
        // backup.
        val guid = RenbevioContext.getInstance().userRenbevio?.userGuid ?: return null
        val folders = File(BackupRuntime.BACKUPS_FOLDER + guid).listFiles() ?: return null
        // Folders without the backup file are skipped, and the rest are compared by name read as a
        // number. For example, folders 12 and 30 pick 30, and a name that is not a number counts
        // as 0.
        return folders.filter { File(it, BackupRuntime.BACKUP_FILE_NAME + BackupRuntime.BACKUP_FILE_TYPE).exists() }
            .maxByOrNull { it.name.toLongOrNull() ?: 0L }
            ?.let { File(it, BackupRuntime.BACKUP_FILE_NAME + BackupRuntime.BACKUP_FILE_TYPE).absolutePath }
    }

    private fun sendMail() {
        // The subject is the only required field; when it is empty the field shows an error and
        // nothing is sent.
        if (binding.inputTitle.text.isEmpty()) {
            binding.inputTitle.error = getString(R.string.feedback_req_field)
            return
        }
        // A copy, so the newest backup is added to this mail only and not to the shown list.
        val files = ArrayList(attachments)
        if (binding.addBackupCheckbox.isChecked) latestBackup()?.let { files.add(it) }

        val uris = ArrayList<Uri>()
        for (path in files) {
            // Anything else is taken as a file path and exposed through the FileProvider authority
            // packageName + ".fileProv", which has to match the provider declared for this app.
            val uri = if (path.startsWith("content:")) Uri.parse(path)
            else FileProvider.getUriForFile(this, "$packageName.fileProv", File(path))
            uris.add(uri)
        }

        // The message comes first, then the account fields, one per line.
        val body = listOf(
            binding.inputBodyMail.text.toString(),
            binding.myFIO.text, binding.myLogin.text, binding.myFilial.text,
            binding.myType.text, binding.myOrgStruct.text, binding.myPhone.text
        ).joinToString("\n")

        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        // message/rfc822 limits the chooser to apps that handle e-mail.
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_MAIL))
        intent.putExtra(Intent.EXTRA_SUBJECT, binding.inputTitle.text.toString())
        intent.putExtra(Intent.EXTRA_TEXT, body)
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        // Lets the receiving app read the attached content and FileProvider URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.sending)))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, R.string.not_inst_mail_clients, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Request code for the screenshot picker, checked in onActivityResult.
         */
        private const val PICK_SCREENSHOT = 1401
        /**
         * Recipient of every feedback mail.
         */
        private const val SUPPORT_MAIL = "support@contact-desk.example"
    }
}
