/*
 * Shows a modal single-choice dialog listing visit end reasons read from the VisitEndReasons
 * table, and passes the ID of the chosen row to the caller's listener. If the query returns null
 * or no rows, a short toast is shown instead of the dialog. The dialog can only be closed through
 * its buttons.
 */
package renbevio.app.com.renbevio.main.controlls;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class SelectVisitCancelReasonsDialog {
    public interface SelectVisitCancelReasonsDialogListener {
        void onVisitEndReasonSelected(String reasonId);
    }

    /**
     * Static, so it is shared across every call to show; it is reset to -1 before each dialog
     * opens.
     */
    private static int pos = -1;


    public static void show(final Context ctx, final SelectVisitCancelReasonsDialogListener resultListener) {

        Cursor cursor;

        List<String> itemsForAdapter = new ArrayList<>();

        cursor = Db.getInstance().selectSQL("SELECT ID, Name FROM VisitEndReasons");

        // A null cursor or an empty table gives only a toast, and the listener is never called.
        if (cursor == null || cursor.getCount() == 0) {
            Toast.makeText(ctx, R.string.no_visits_and_reasons_warning, Toast.LENGTH_SHORT).show();
        } else {
            AtomicReferenceArray<CharSequence> array = new AtomicReferenceArray<CharSequence>(new CharSequence[cursor.getCount()]);
            // Holds IDs in the same row order as the names, so a chosen list index maps directly
            // to that row's ID.
            final String[] result = new String[cursor.getCount()];
            int nameIndex = cursor.getColumnIndex("Name");
            int idIndex = cursor.getColumnIndex("ID");
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                array.set(i,cursor.getString(nameIndex));
                result[i] = cursor.getString(idIndex);
                itemsForAdapter.add(cursor.getString(nameIndex));
            }
            cursor.close();

            pos = -1;
            new MaterialDialog.Builder(ctx)
                    .title(ctx.getResources().getString(R.string.visit_warning_reason))
                    .items(itemsForAdapter)
                    .negativeText(ctx.getString(R.string.camcel_visPrea))
                    .itemsCallbackSingleChoice(-1, (dialog, v, whichRadioBtn, text) -> {
                        // Without a listener, choices are accepted but nothing is reported.
                        if (resultListener != null) {
                            pos = whichRadioBtn;
                            // A negative index shows a warning asking the user to pick a reason,
                            // and reports nothing.
                            if(pos < 0) {
                                CustomDialog.show(ctx, ctx.getResources().getString(R.string.message_box_warning), ctx.getResources().getString(R.string.visit_select_reason_type));
                                return true;
                            }

                            // The selected index picks the matching ID, e.g. choosing the third
                            // name returns result[2].
                            String id = result[pos];
                            resultListener.onVisitEndReasonSelected(id);
                        }
                        return true;
                    })
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .positiveText(ctx.getString(R.string.accept_visit_reas))
                    .onPositive((dialog, which) -> {
                    })
                    .show();
        }
    }
}
