/*
 * Reads visit end reasons from the VisitEndReasons table, shows their names as a single-choice
 * list in a non-cancelable MaterialDialog, and on OK passes the chosen reason's ID to the
 * listener. The checked row index lives in the static pos, which is reset on each show. The OK
 * handler maps pos back to the ID array filled alongside the names. With no cursor or no rows,
 * nothing is shown and the listener is never called.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.dataLayer.Db;

public class SelectVisitEndReasonsDialog {
    /**
     * -1 means no row is chosen. Because the field is static, its value is shared by every show of
     * this dialog.
     */
    private static int pos = -1;

    public static interface VisitEndReasonSelectListener {
        void onVisitEndReasonSelected(String reasonID);
    }

    public static void show(final Context context, final VisitEndReasonSelectListener resultListener) {
        ArrayAdapter<CharSequence> listAdapter = new ArrayAdapter<CharSequence>(context, R.layout.dialog_singlechoice);
        Cursor cVisitEndReasons = Db.getInstance().selectSQL("SELECT ID, Name FROM VisitEndReasons");
        // Returns silently, with no dialog and no callback.
        if (cVisitEndReasons == null || cVisitEndReasons.getCount() == 0)
            return;
        CharSequence[] items = new CharSequence[cVisitEndReasons.getCount()];
        // Filled in the same row order as the adapter, so a list position also indexes the
        // matching ID.
        final String[] reasonID = new String[cVisitEndReasons.getCount()];
        int NameIdx = cVisitEndReasons.getColumnIndex("Name");
        int IdIdx = cVisitEndReasons.getColumnIndex("ID");
        for (int i = 0; i < cVisitEndReasons.getCount(); i++) {
            // Values are copied out by position because the cursor is closed right after the loop.
            cVisitEndReasons.moveToPosition(i);
            items[i] = cVisitEndReasons.getString(NameIdx);
            reasonID[i] = cVisitEndReasons.getString(IdIdx);
            listAdapter.add(cVisitEndReasons.getString(NameIdx));
        }
        cVisitEndReasons.close();
        pos = -1; // don't use this form to select more than one element
        final ListView lv = new ListView(context);
        // Unchecks every row through getViewByPosition, checks the tapped one and records its
        // index. If no listener was given, the body is skipped and pos stays -1.
        lv.setOnItemClickListener((parent, view, position, id) -> {
            if (resultListener != null) {
                try {
                    for (int i = 0; i < lv.getCount(); i++) {
                        CheckedTextView checkedTextView = (CheckedTextView) getViewByPosition(i, lv);
                        checkedTextView.setChecked(false);
                    }

                    CheckedTextView checkedTextView = (CheckedTextView) getViewByPosition(position, lv);
                    checkedTextView.setChecked(true);
                    pos = position;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        lv.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // 6dp vertical padding
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density + 0.5f);
        lv.setPadding(0, padding, 0, padding);
        lv.setDividerHeight(0);
        // set adapter to list view
        lv.setAdapter(listAdapter);

        final MaterialDialog dlg = new MaterialDialog(context)
                .setTitle(context.getResources().getString(R.string.visit_warning_no_docs))
                .setContentView(lv);

        dlg.setPositiveButton(context.getResources().getString(R.string.dialog_base_ok), v -> {
            // With no row chosen, a warning is shown and the dialog stays open.
            if (pos < 0) {
                CustomDialog.show(context, context.getResources().getString(R.string.message_box_warning), context.getResources().getString(R.string.visit_select_reason_type));
            } else {
                // Dismisses first, then reports the ID at the stored position.
                dlg.dismiss();
                resultListener.onVisitEndReasonSelected(reasonID[pos]);
            }
        });
        dlg.show();
        // Makes the shown dialog ignore back presses and outside taps.
        dlg.getmAlertDialog().setCancelable(false);
    }

    /**
     * Rows on screen return their live child; other rows get a fresh view from the adapter.
     * Example: first visible position 3 with 5 children covers positions 3 to 7, so pos 5 maps to
     * child 2, while pos 9 gets a newly built view.
     */
    private static View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }
}
