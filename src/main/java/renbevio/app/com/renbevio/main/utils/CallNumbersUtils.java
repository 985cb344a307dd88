/*
 * Fills the support-contact screen from a contacts record. With no record, it shows only the fixed
 * CONTRACTS_UA numbers. Otherwise it wires the Telegram, WhatsApp and Viber buttons to open the
 * record's URIs and turns the record's phone string into tappable rows. Each row is inflated from
 * item_support_contact and opens the dialer when tapped.
 */
package renbevio.app.com.renbevio.main.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.RenbevioActivity;
import renbevio.app.com.renbevio.main.clean.data.local.entity.SupportContactsEntity;

public class CallNumbersUtils {
    private static final String[] CONTRACTS_UA = new String[]{"+38 (000) 000 00 01", "+38 (000) 000 00 02", "+38 (000) 000 00 03"};

    public static void setFieldsByCountry(final SupportContactsEntity contacts, LinearLayout llPhones, LinearLayout viber, LinearLayout telegram, LinearLayout whatsapp, RenbevioActivity activity) {
        // With null contacts, the messenger buttons get no click listeners.
        if (contacts == null) {
            setPhones(activity, llPhones, CONTRACTS_UA);
        } else {
            telegram.setOnClickListener(v -> {
                try {
                    Intent tag = new Intent(Intent.ACTION_VIEW, Uri.parse(contacts.getTelegram()));
                    activity.startActivity(tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            whatsapp.setOnClickListener(v -> {
                try {
                    Intent twa = new Intent(Intent.ACTION_VIEW, Uri.parse(contacts.getWhatsapp()));
                    activity.startActivity(twa);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            viber.setOnClickListener(v -> {
                try {
                    Intent tvi = new Intent(Intent.ACTION_VIEW, Uri.parse(contacts.getViber()));
                    activity.startActivity(tvi);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only the Viber button shows a toast when opening fails, for example when no
                    // app can handle the URI.
                    Toast.makeText(activity, activity.getResources().getString(R.string.viber_no_inst), Toast.LENGTH_SHORT).show();
                }
            });

            String[] phones = new String[0];
            String phonesStr = contacts.getPhones();

            if (phonesStr != null) {
                // Brackets are stripped and the rest is split on commas, so "[+1 2, +3 4]" gives
                // "+1 2" and " +3 4". The leading space is trimmed only for display; the dial
                // action gets the untrimmed value.
                phones = phonesStr.replace("[", "").replace("]", "").split(",");
            }
            setPhones(activity, llPhones, phones);
        }
    }

    private static void setPhones(RenbevioActivity activity, LinearLayout llPhones, String[] strings) {
        // A list is treated as empty when it has no elements or a single empty one, which is what
        // "" or "[]" produces after the split above, and the phone block is then hidden.
        if (strings.length == 0 || (strings[0].isEmpty() && strings.length == 1)) {
            llPhones.setVisibility(View.GONE);
        } else {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (String ansc : strings) {
                // Rows are appended without clearing llPhones, so each call adds its rows to any
                // already present.
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.item_support_contact, null);
                setPhoneCaller(layout, ansc, activity);
                TextView text = layout.findViewById(R.id.text_ip_phone);
                text.setText(ansc.trim());
                llPhones.addView(layout);
            }
        }
    }

    private static void setPhoneCaller(LinearLayout layout, final String phone, Context context) {
        layout.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // Uri.encode escapes spaces and symbols in the number. ACTION_DIAL only fills in the
            // dialer, and the new-task flag allows starting from a non-activity context.
            intent.setData(Uri.parse("tel:" + Uri.encode(phone)));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }
}
