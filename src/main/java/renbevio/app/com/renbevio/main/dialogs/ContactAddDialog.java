/*
 * Builds a form in code, five text fields in a padded vertical layout inside a MaterialDialog, and
 * on OK copies the trimmed field text into the contact. The constructor does all the work, so
 * creating the object is enough and nothing needs to be called afterwards.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.UUID;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

/**
 * Dialog to add a contact person of the current point of sale, or to edit one. Shown when
 * created; the contact goes to the listener when saved (a new one gets a new id).
 */
public class ContactAddDialog {

    public interface OnContactSubmitListener {
        void onContactSubmit(Contacts contact, boolean isSave);
    }

    public ContactAddDialog(Context context, Contacts contact, OnContactSubmitListener listener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels for the screen density, e.g. 40 px at density 2.5.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, 0, padding, 0);
        // With no contact, every field starts empty; when editing, each field starts with the
        // existing value.
        EditText fio = addField(layout, "Name", contact == null ? null : contact.getFIO(), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        EditText position = addField(layout, "Position", contact == null ? null : contact.getPosition(), InputType.TYPE_CLASS_TEXT);
        EditText phone = addField(layout, "Phone", contact == null ? null : contact.getPhone(), InputType.TYPE_CLASS_PHONE);
        EditText email = addField(layout, "E-mail", contact == null ? null : contact.getEmail(), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        EditText comments = addField(layout, "Comment", contact == null ? null : contact.getComments(), InputType.TYPE_CLASS_TEXT);

        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle(context.getString(R.string.contact_add));
        dialog.setView(layout);
        dialog.setPositiveButton(context.getString(R.string.dialog_base_ok), v -> {
            // The name is required: a blank name shows an error and returns before dismiss, so the
            // dialog stays open.
            if (TextUtils.isEmpty(fio.getText().toString().trim())) {
                fio.setError(context.getString(R.string.req_field));
                return;
            }
            // An edited contact is changed in place, so the caller's object already holds the new
            // values before the listener runs.
            Contacts result = contact != null ? contact : new Contacts();
            if (contact == null) {
                result.extID(UUID.randomUUID().toString());
                // The point-of-sale link is set only for a new contact and only when a current
                // point exists.
                if (RenbevioContext.getInstance().getCurrentPointOfSale() != null)
                    result.setTtExtId(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
            }
            result.setFIO(fio.getText().toString().trim());
            // Every field is overwritten, so a cleared field saves an empty string rather than
            // keeping the old value.
            result.setPosition(position.getText().toString().trim());
            result.setPhone(phone.getText().toString().trim());
            result.setEmail(email.getText().toString().trim());
            result.setComments(comments.getText().toString().trim());
            dialog.dismiss();
            // The listener always gets isSave true; Cancel only dismisses and never calls it.
            if (listener != null) listener.onContactSubmit(result, true);
        });
        dialog.setNegativeButton(context.getString(R.string.dialog_base_cancel), v -> dialog.dismiss());
        dialog.show();
    }

    private static EditText addField(LinearLayout layout, String hint, String value, int inputType) {
        EditText editText = new EditText(layout.getContext());
        editText.setHint(hint);
        editText.setInputType(inputType);
        // A null value leaves the field empty.
        editText.setText(value);
        layout.addView(editText);
        return editText;
    }
}
