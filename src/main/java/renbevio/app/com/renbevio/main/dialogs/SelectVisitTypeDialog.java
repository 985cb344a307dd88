/*
 * Chooses which visit types to offer for a point of sale and lets the user pick one or more,
 * reporting their integer IDs through VisitTypeSelectListener. With the visit type filter setting
 * on, only types whose codes have questionnaire headers for the point are offered, falling back to
 * all types or an info dialog when there are none. A single candidate is reported at once without
 * a dialog. Otherwise a MaterialDialog lists the types with a select-all toggle, choiceStatus
 * mirrors the checked rows, and the Select button reports the chosen IDs. In approve mode the
 * current visit's types start checked and are disabled shortly after the dialog shows.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.VisitTypes;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectVisitTypeDialog {
    /**
     * pos drives the filtered type lookup; isApproveMode switches from a freely toggled list to a
     * multiple-choice list preloaded from the current visit.
     */
    public void show(final Context context, final VisitTypeSelectListener resultListener, final boolean isApproveMode, PointsOfSale pos) {
        List<VisitTypes> visitTypes;
        if (LocalSettings.isEnableVisitTypeFilter()) {

            visitTypes = new VisitTypes.VisitTypesList();
            final ArrayList<Integer> codes = QuestHeaders.getVisitTypesExists(pos);
            // Sorting makes the offered types follow ascending code.
            Collections.sort(codes);

            // No codes for this point: either show an info dialog and stop without calling the
            // listener, or fall back to every visit type.
            if (codes.isEmpty()) {
                if (LocalSettings.isShowManufacturersOnVisitsBySalepoint()) {
                    DialogUtils.INSTANCE.showOkDialog(context, context.getString(R.string.empty_visit_types_message), context.getString(R.string.attention), () -> null);
                    return;
                } else {
                    visitTypes = VisitTypes.getAllVisitTypes();
                }
            } else {
                for (int i = 0; i < codes.size(); i++) {
                    VisitTypes visitType = VisitTypes.getVisitTypeByID(String.valueOf(codes.get(i)));
                    // Codes whose lookup yields no ID are skipped.
                    if (visitType.getID() == null)
                        continue;
                    // Only types whose DisplayOnMC is "1", "true" or empty are offered; for
                    // example, "0" hides the type.
                    if (visitType.getDisplayOnMC().equals("1") || visitType.getDisplayOnMC().equals("") || visitType.getDisplayOnMC().equals("true")) {
                        visitTypes.add(visitType);
                    }
                }
            }
        } else {
            visitTypes = VisitTypes.getAllVisitTypes();
        }
        // Returns without calling the listener, not even onCancel.
        if (visitTypes.isEmpty())
            return;

        final int countVT = visitTypes.size();
        final boolean[] choiceStatus = new boolean[countVT];
        final String[] items = new String[countVT];
        // Parallel arrays indexed by list position: choiceStatus holds the selection, items the
        // names, and itemsID the numeric IDs parsed from the string IDs.
        final int[] itemsID = new int[countVT];

        // Preselected IDs come from the current visit only in approve mode with a visit present;
        // otherwise the list is empty and nothing starts checked.
        final ArrayList<Integer> ids = isApproveMode && RenbevioContext.getInstance().getCurrentVisit() != null
                ? RenbevioContext.getInstance().getCurrentVisit().getVisitTypeIds()
                : new ArrayList<>();


        for (int i = 0; i < visitTypes.size(); i++) {
            itemsID[i] = Integer.parseInt(visitTypes.get(i).getID());
            items[i] = visitTypes.get(i).getName();
        }
        // With exactly one type, it is reported immediately with isConfirmed false, and no dialog
        // appears.
        if (items.length == 1) {
            if (resultListener != null) {
                Toast.makeText(context, context.getString(R.string.only_one_type_visit), Toast.LENGTH_SHORT).show();
                ArrayList<Integer> visitTypeIds = new ArrayList<>();
                visitTypeIds.add(Integer.parseInt(visitTypes.get(0).getID()));
                resultListener.onVisitTypeSelected(visitTypeIds, false);
            }
        } else {
            ArrayAdapter<String> listAdapter = new ArrayAdapter<>(context, R.layout.dialog_singlechoice, items);
            LayoutInflater inflat = LayoutInflater.from(context);
            LinearLayout ll = (LinearLayout) inflat.inflate(R.layout.dlglay, null);
            final ListView lv = ll.findViewById(R.id.lvMain);
            final CheckedTextView select_all = ll.findViewById(R.id.chekerss);
            // The pharma text is set here and again in approve mode, so outside approve mode
            // non-pharma users keep the layout's default text.
            if (LocalSettings.isUserStoreEmployeePharma()) {
                select_all.setText(context.getString(R.string.add_all_report_types));
            }
            if (isApproveMode) {
                if (LocalSettings.isUserStoreEmployeePharma()) {
                    select_all.setText(context.getString(R.string.add_all_report_types));
                } else {
                    select_all.setText(context.getString(R.string.add_all_vis_types));
                }
            }

            // Flips its own check, then copies it to every row. In approve mode only enabled rows
            // change, so the disabled rows of the current visit keep their state. There the change
            // goes through setItemChecked to keep the list's multiple-choice state in step.
            select_all.setOnClickListener(v -> {
                select_all.setChecked(!select_all.isChecked());
                for (int i = 0; i < countVT; i++) {
                    try {
                        android.widget.CheckedTextView checkedTextView = (android.widget.CheckedTextView) getViewByPosition(i, lv);
                        if (checkedTextView != null) {
                            if (!isApproveMode) {
                                checkedTextView.setChecked(select_all.isChecked());
                                choiceStatus[i] = select_all.isChecked();
                            } else {
                                if (checkedTextView.isEnabled()) {
                                    lv.setItemChecked(i, select_all.isChecked());
                                    choiceStatus[i] = select_all.isChecked();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // In approve mode the multiple-choice list has already toggled the row before this
            // runs, so its state is only copied. Otherwise the row is toggled by hand, and
            // unchecking also clears select-all. Without a listener, taps change nothing in
            // choiceStatus.
            lv.setOnItemClickListener((parent, view, position, id) -> {
                if (resultListener != null) {
                    if (isApproveMode) {
                        choiceStatus[position] = ((CheckedTextView) view).isChecked();
                        select_all.setChecked(false);
                    } else {
                        CheckedTextView checkedTextView = (CheckedTextView) view;
                        if (!checkedTextView.isChecked()) {
                            checkedTextView.setChecked(true);
                            choiceStatus[position] = true;
                        } else {
                            checkedTextView.setChecked(false);
                            choiceStatus[position] = false;
                            select_all.setChecked(false);
                        }
                    }
                }
            });
            lv.setAdapter(listAdapter);
            // Marks the current visit's types as checked both in the list and in choiceStatus.
            if (isApproveMode) {
                lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                for (int j = 0; j < visitTypes.size(); j++) {
                    if (ids.contains( itemsID[j])) {
                        try {
                            lv.setItemChecked(j, true);
                            choiceStatus[j] = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // A one-element array so the lambdas can set it. It becomes true only after a
            // successful Select, letting the dismiss listener tell a confirmed close from any
            // other.
            final boolean[] isVisitTypeClosed = new boolean[1];
            final MaterialDialog dlg = new MaterialDialog(context)
                    .setTitle(LocalSettings.isUserStoreEmployeePharma() ? R.string.report_select_report_type_title : R.string.visit_select_visit_type_title)
                    .setContentView(ll);
            MaterialDialog.setListViewHeightBasedOnChildren(lv);
            dlg.setPositiveButton(context.getResources().getString(R.string.select), v -> {
                ArrayList<Integer> selectedVisitTypesIDs = new ArrayList<>();

                boolean isAnyChoice = false;
                // Collects IDs in list order; for example, choiceStatus {true,false,true} with
                // itemsID {2,5,7} gives [2,7].
                for (int j = 0; j < choiceStatus.length; j++) {
                    if (choiceStatus[j]) {
                        selectedVisitTypesIDs.add(itemsID[j]);
                        isAnyChoice = true;
                    }
                }
                // An empty selection keeps the dialog open and shows a warning.
                if (!isAnyChoice) {
                    CustomDialog.show(
                            context,
                            context.getResources().getString(R.string.message_box_warning),
                            context
                                    .getResources()
                                    .getString(
                                            LocalSettings.isUserStoreEmployeePharma() ? R.string.visit_select_reason_type : R.string.visit_select_visit_type
                                    ));
                } else {
                    if (resultListener != null)
                        resultListener.onVisitTypeSelected(selectedVisitTypesIDs, true);
                    // Set before dismiss so the dismiss listener below does not also report
                    // onCancel.
                    isVisitTypeClosed[0] = true;
                    dlg.dismiss();
                }
            });
            // Any close other than a confirmed Select reports onCancel.
            dlg.setOnDismissListener(dialog -> {
                if (!isVisitTypeClosed[0] && resultListener != null) {
                    resultListener.onCancel();
                }
            });
            dlg.show();

            lv.setDividerHeight(0);
            lv.setVerticalScrollBarEnabled(false);
            // Runs 50 ms after show() on the main thread. Each preselected type's row is then
            // disabled and made unclickable, and the select-all handler checks exactly this
            // isEnabled state.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (isApproveMode) {
                    for (int j = 0; j < countVT; j++) {
                        if (ids.contains( itemsID[j])) {
                            try {
                                CheckedTextView checkedTextView = (android.widget.CheckedTextView) getViewByPosition(j, lv);
                                if (checkedTextView != null) {
                                    checkedTextView.setEnabled(false);
                                    checkedTextView.setClickable(false);
                                    checkedTextView.setOnClickListener(null);

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }, 50);
        }
    }

    /**
     * Rows on screen return their live child; others get a fresh adapter view. Example: first
     * visible 2 with 4 children covers positions 2 to 5, so position 4 is child 2.
     */
    private View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    /**
     * isConfirmed is true from the Select button and false when the single offered type was
     * reported automatically. onCancel fires only when a shown dialog closes without Select.
     */
    public interface VisitTypeSelectListener {
        void onVisitTypeSelected(ArrayList<Integer> selectedVisitTypesIDs, boolean isConfirmed);

        void onCancel();
    }
}
