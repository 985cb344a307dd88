/*
 * Offers two sources of recommended orders and, when one is picked, opens a RecomendedOrderDialog
 * of the matching type. That dialog gets every value this one was built with, unchanged. Every
 * click, including OK and Cancel, closes this chooser.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.DocSale;
import renbevio.app.com.renbevio.main.controlls.DataGrid;

public class RecomendedOrdersChoiceDialog extends DialogFragment implements View.OnClickListener {
    private String twinId;
    private String posId;
    private DataGrid mGrid;
    private DocSale mDocSale;
    private Cursor mCursor;
    private int itemIdIdx;
    private int columnToSet;
    /**
     * Not called here; it is only handed on to whichever RecomendedOrderDialog gets opened.
     */
    RecomendedOrderDialog.IClearFilterCallBack clearFilterCallBack;

    public RecomendedOrdersChoiceDialog() {
    }

    /**
     * Stores each argument as given without checks; none is used here except to forward it in
     * onClick.
     */
    public RecomendedOrdersChoiceDialog(String twinId, final String posId, int columnToSet, int itemIdIdx,
                                        final Cursor cursor, final DataGrid grid, final DocSale docSale, RecomendedOrderDialog.IClearFilterCallBack clearFilterCallBack) {
        this.twinId = twinId;
        this.posId = posId;
        this.columnToSet = columnToSet;
        this.itemIdIdx = itemIdIdx;
        this.mCursor = cursor;
        this.mGrid = grid;
        this.mDocSale = docSale;
        this.clearFilterCallBack = clearFilterCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All four clickable views inflated here are routed to onClick on this same instance.
        View view = inflater.inflate(R.layout.dialog_recomended_orders_choice, null);
        view.findViewById(R.id.lloRecOrderFromBusiness).setOnClickListener(this);
        view.findViewById(R.id.lloRecOrderFrom1_5).setOnClickListener(this);
        view.findViewById(R.id.tvButtonCancel).setOnClickListener(this);
        view.findViewById(R.id.tvButtonOk).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // OK and Cancel match no case, so for them the switch does nothing. The two source rows
        // first show the order dialog on this fragment's manager.
        switch (v.getId()) {
            case R.id.lloRecOrderFromBusiness:
                new RecomendedOrderDialog(RecomendedOrderDialog.RecomendedOrderType.FROM_BUSSINES_SYSTEM, twinId, posId, columnToSet, itemIdIdx, mCursor, mGrid, mDocSale, clearFilterCallBack).show(getFragmentManager());
                break;
            case R.id.lloRecOrderFrom1_5:
                new RecomendedOrderDialog(RecomendedOrderDialog.RecomendedOrderType.FROM_RULES_1_5, twinId, posId, columnToSet, itemIdIdx, mCursor, mGrid, mDocSale, clearFilterCallBack).show(getFragmentManager());
                break;
        }
        // Runs after the switch for every click, so the chooser closes whether or not a follow-up
        // dialog was opened.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    public void show(FragmentManager fr) {
        // Uses the simple class name as the fragment tag.
        show(fr, getClass().getSimpleName());
    }

}
