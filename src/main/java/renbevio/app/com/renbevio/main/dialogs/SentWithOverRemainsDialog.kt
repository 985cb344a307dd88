/*
 * Warns before an order with over remains is sent and reports the user's choice through
 * IButtonsClickListener. init builds the message, using an HTML string resource when
 * contentMessage is null, and then shows the dialog at once. The positive button is always
 * present. The negative one is added only when LocalSettings allows ordering over remains.
 */
package renbevio.app.com.renbevio.main.dialogs

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import com.afollestad.materialdialogs.MaterialDialog
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.services.LocalSettings

// диалоговое окно для лишних остатков
class SentWithOverRemainsDialog {

    /**
     * Диалоговое окно отправки заказа с лишними остатками
     * @param contentMessage - сообщение отображаемое в удиалоговом окне
     */
    fun init(context: Context, contentMessage: Spanned?, buttonsClickListener: IButtonsClickListener) {
        // Html.fromHtml with a flags argument exists only from API 24 (N). Older devices use the
        // one-argument form.
        val defaultMessage: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(context.getString(R.string.dialog_sent_over_remains_message_default), Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(context.getString(R.string.dialog_sent_over_remains_message_default))
        }

        val builder = MaterialDialog.Builder(context)
            .title(context.getString(R.string.attention))
            .content(contentMessage ?: defaultMessage)
            .positiveText(context.getString(R.string.dialog_sent_over_remains_positive))
            .canceledOnTouchOutside(false)
            .onPositive { dialog, _ ->
                dialog.dismiss()
                // The positive button dismisses before calling onPositive, while the negative one
                // calls onNegative first and then dismisses.
                buttonsClickListener.onPositive()
            }

        // When ordering over remains is not allowed, only the positive button exists, so
        // onNegative can never be called.
        if (LocalSettings.isAvailableOrderOverRemains()) {
            builder.negativeText(context.getString(R.string.dialog_sent_over_remains_negative))
                .onNegative { dialog, _ ->
                    buttonsClickListener.onNegative()
                    dialog.dismiss()
                }
        }

        builder.show()
    }

    /**
     * Receives the button choice; onNegative only fires when the negative button was added.
     */
    interface IButtonsClickListener {
        fun onPositive()
        fun onNegative()
    }
}
