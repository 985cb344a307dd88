/*
 * Adapts a MaterialDialog button callback to ReportingActivityGrid. The constructor captures the
 * categories text view, the category list, a checked flag, a dialog and the option strings. Each
 * button press forwards them, with the pressed dialog and action, to
 * grid.onCategoriesDialogButton.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.widget.AutoCompleteTextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;

public final class ReportingActivityGridCategoriesClickListener implements MaterialDialog.SingleButtonCallback {
    public final ReportingActivityGrid grid;
    public final AutoCompleteTextView view;
    public final QuestCategories.QuestCategoriesList list;
    public final boolean checked;
    public final MaterialDialog materialDialog;
    public final String[] options;

    public ReportingActivityGridCategoriesClickListener(ReportingActivityGrid grid, AutoCompleteTextView view, QuestCategories.QuestCategoriesList list, boolean checked, MaterialDialog materialDialog, String[] options) {
        this.grid = grid;
        this.view = view;
        this.list = list;
        this.checked = checked;
        this.materialDialog = materialDialog;
        this.options = options;
    }

    /**
     * Adds no logic of its own: any handling of the action is in onCategoriesDialogButton, which
     * gets both the captured materialDialog and the dialog passed by the callback.
     */
    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        this.grid.onCategoriesDialogButton(this.view, this.list, this.checked, this.materialDialog, this.options, dialog, action);
    }
}
