/*
 * Builds a contact form screen that can also show country-specific support channels. When the
 * launching intent carries a country code under ChooseCountryActivity.COUNTRY_ID, the contacts are
 * looked up through the inherited supportContactsViewModel and handed to CallNumbersUtils to fill
 * the phone, Viber, Telegram and WhatsApp rows. Pressing send first validates all four text
 * fields. If they pass, their text is packed into a mail-typed ACTION_SEND intent and shown in a
 * system chooser.
 */
package renbevio.app.com.renbevio.main.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.presentation.activity.ChooseCountryActivity
import renbevio.app.com.renbevio.main.clean.presentation.activity.contactus.ContactUsActivityClean
import renbevio.app.com.renbevio.main.utils.CallNumbersUtils

class ContactUsActivity : ContactUsActivityClean() {
    override fun onCreate(savedInstState: Bundle?) {
        super.onCreate(savedInstState)
        setContentView(R.layout.activity_send_mail)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        setTitle(R.string.contact_us)
        val sendMail = findViewById<Button>(R.id.send_mail)
        val myPhone = findViewById<EditText>(R.id.input_phone_send)
        val myMessage = findViewById<EditText>(R.id.input_text_mess)
        val myName = findViewById<EditText>(R.id.input_send_name)
        val myProblem = findViewById<EditText>(R.id.input_company)
        val intentMy = intent
        val bundle = intentMy.extras
        // With no extras at all, setFieldsByCountry is never called and the contact rows stay as
        // inflated.
        if (bundle != null) {
            val contactData = bundle.getString(ChooseCountryActivity.COUNTRY_ID)
            // A missing country key yields null contacts, which are still passed on to
            // setFieldsByCountry.
            val contacts = if (contactData != null)
                supportContactsViewModel.getContactsByIsoCode(contactData) else null
            CallNumbersUtils.setFieldsByCountry(contacts,
                    findViewById<LinearLayout>(R.id.ip_phones_inject),
                    findViewById<LinearLayout>(R.id.ip_viber),
                    findViewById<LinearLayout>(R.id.ip_telegram),
                    findViewById<LinearLayout>(R.id.ip_whatsapp),
                    this)
        }
        sendMail.setOnClickListener {
            if (checkFields(myName, myMessage, myPhone, myProblem)) {
                val intent = Intent(Intent.ACTION_SEND)
                // The rfc822 MIME type limits the chooser to apps that handle mail content.
                intent.type = "message/rfc822"
                intent.putExtra(Intent.EXTRA_EMAIL,
                        arrayOf<String>("support@contact-desk.example"))
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        myProblem.text)
                // After trimIndent, the body holds message, name, phone and problem in that order,
                // one per line.
                intent.putExtra(Intent.EXTRA_TEXT, """
                    ${myMessage.text}
                    ${myName.text}
                    ${myPhone.text}
                    ${myProblem.text}
                    """.trimIndent())
                // If launching the chooser throws ActivityNotFoundException, a short toast is
                // shown instead of crashing.
                try {
                    startActivity(Intent.createChooser(intent, getString(R.string.sending)))
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(this@ContactUsActivity,
                            R.string.not_inst_mail_clients, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like the back button, but the result still comes from
            // super.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun checkFields(
        name: EditText, mes: EditText, myPhone: EditText, prob: EditText): Boolean {
        val nameS = name.text.toString()
        val mesS = mes.text.toString()
        val probS = prob.text.toString()
        val phoneS = myPhone.text.toString()
        // Each checkOnError call sits left of && so it always runs and sets its field's error. For
        // example, an empty name still lets an empty message get its own error.
        var check: Boolean = checkOnError(nameS, name)
        check = checkOnError(probS, prob) && check
        check = checkOnError(mesS, mes) && check

        // The phone is rejected only when empty, using the incorrect-phone message rather than the
        // required-field one.
        if (phoneS.length == 0) {
            PhoneNumberUtils.isGlobalPhoneNumber(myPhone.text.toString())
            myPhone.error = getString(R.string.incor_phone)
            check = false
        } else {
            myPhone.error = null
        }
        return check
    }

    /**
     * Marks the field with the required-field error and returns false when its text is empty.
     * Otherwise it clears any earlier error and returns true.
     */
    private fun checkOnError(field: String, editText: EditText): Boolean {
        return if (field.length == 0) {
            editText.error = getString(R.string.req_field)
            false
        } else {
            editText.error = null
            true
        }
    }
}
