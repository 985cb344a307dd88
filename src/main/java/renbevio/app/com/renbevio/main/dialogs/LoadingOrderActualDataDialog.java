/*
 * Fetches fresh stock remains and then promotions and discounts for the open order, showing
 * progress while requests run and an error state with retry when they fail. Each step attaches a
 * one-shot observer to the base dialog's view model and then starts the matching sync call. The
 * observer's callback picks the next step, so when both are enabled, remains finish before the
 * promo step starts. Settings choose which steps run and which promo route is used. A failed step
 * sets a shared error flag that picks the closing toast, and onDismiss reports the outcome to
 * onClosed.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.DialogGetOrderActualDataBinding;
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.presentation.fragment.SyncOrderActualDataDialog;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.List;

/**
 * Диалог загрузки остатков, акций и скидок для заказа
 */
public class LoadingOrderActualDataDialog extends SyncOrderActualDataDialog implements View.OnClickListener {

    /**
     * Set by any step whose result is not ok; showResultMessage uses it to choose between the
     * success and the partial toast.
     */
    private boolean isErrorWasFound = false;
    /**
     * Reported as the second argument of onClosed when the dialog closes. startSync clears it, and
     * each finishing path sets it, including the remains failure with no promo step.
     */
    private boolean isSyncCompleted = false;

    private final String stockId;
    /**
     * Null or empty sends the remains sync by stock. A non-null list also changes the offline and
     * failure texts, and when offline it shows the don't-show button.
     */
    public List<String> productIds;
    private List<String> twinIds;

    private String pointOfSaleExtId;

    private DialogGetOrderActualDataBinding binding;
    /**
     * Taken from the view in onViewCreated; message building and toasts read it, so none of them
     * may run before that.
     */
    private Context context;

    /**
     * Set by the caller; it is nulled after its first call, so one close reports once.
     */
    public OnClosed onClosed;


    public LoadingOrderActualDataDialog(String stockId, List<String> productIds, List<String> twinIds, String pointOfSaleExtId) {
        this.stockId = stockId;
        this.productIds = productIds;
        this.twinIds = twinIds;
        this.pointOfSaleExtId = pointOfSaleExtId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogGetOrderActualDataBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();

        binding.textDialogTitle.setText(context.getString(R.string.data_sync_title));

        setAction();

        // Starts after the listeners are set, so retry and OK already work if it fails at once.
        startSync();
    }

    private void startSync() {

        Db.getInstance().saveLog("LoadingOrderActualDataDialog","startSync", "before_LoadingOrderActualDataDialog.startSync docId: "+
                OrderDocActivity.getDocSale().docId+ Db.getInstance().getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1));

        // Retry enters here again, so the flag and the views go back to the loading state first.
        isSyncCompleted = false;
        showLoadState();

        // When offline, no request is sent and the error state offers retry.
        if (!NetworkUtilsKt.isNetworkAvailable(App.getApp())) {
            showError();
            return;
        }

        // The observer is attached before syncRemains starts the request. There are four branches:
        // ok with promo goes on to promo; ok without promo toasts and closes; failure with promo
        // flags the error and still loads promo; failure without promo shows an error and waits
        // for retry or OK.
        if (LocalSettings.isNeedCheckRemains()) {
            getSyncOrderActualDataViewModel().observeOnce(getSyncOrderActualDataViewModel().getOnSyncReady(), info -> {
                if (info.isOk() && LocalSettings.isNeedCheckPromoAndDiscount()) {
                    loadPromo();
                } else if (info.isOk() && !LocalSettings.isNeedCheckPromoAndDiscount()) {
                    showResultMessage();
                    isSyncCompleted = true;
                    // dismissAllowingStateLoss lets the dialog close even when the result arrives
                    // after the host saved its state, where plain dismiss would throw.
                    dismissAllowingStateLoss();
                } else if (!info.isOk() && LocalSettings.isNeedCheckPromoAndDiscount()) {
                    isErrorWasFound = true;
                    loadPromo();
                } else {
                    isSyncCompleted = true;

                    if (productIds != null) {
                        showErrorState(context.getString(R.string.sync_product_returns_failure));
                    } else {
                        showErrorState(context.getString(R.string.dlg_last_remnants_error));
                    }
                }
            });

            syncRemains();
        } else if (LocalSettings.isNeedCheckPromoAndDiscount()) {
            loadPromo();
        } else {
            // Neither step is enabled, so the dialog closes at once and onDismiss reports
            // isSyncCompleted as false.
            dismiss();
        }
    }

    /**
     * New promo logic syncs by point of sale in one step. Otherwise discount programs and then
     * promo actions are synced by twin ids in two chained steps.
     */
    private void loadPromo() {
        if (LocalSettings.isEnableNewPromoLogic()) {
            loadPromoByConstructor();
        } else {
            loadDiscountPrograms();
        }
    }

    /**
     * A failed discount step only flags the error; promo actions still run, and that step closes
     * the dialog.
     */
    private void loadDiscountPrograms() {
        getSyncOrderActualDataViewModel().observeOnce(getSyncOrderActualDataViewModel().getSyncDiscountProgramReady(), info -> {
            if (!info.isOk()) {
                isErrorWasFound = true;
            }
            loadPromoActions();
        });

        syncDiscountProgramsByTwins(twinIds);
    }

    private void loadPromoActions() {
        getSyncOrderActualDataViewModel().observeOnce(getSyncOrderActualDataViewModel().getSyncPromoActionsReady(), info -> {
            if (!info.isOk()) {
                isErrorWasFound = true;
            }
            showResultMessage();
            isSyncCompleted = true;
            dismissAllowingStateLoss();
        });

        syncPromoActionsByTwins(twinIds);
    }

    /**
     * This is a single promo step: whatever its result, it toasts, marks the sync completed and
     * closes.
     */
    private void loadPromoByConstructor() {
        getSyncOrderActualDataViewModel().observeOnce(getSyncOrderActualDataViewModel().getSyncPromoByConstructorReady(), info -> {
            if (!info.isOk()) {
                isErrorWasFound = true;
            }
            showResultMessage();
            isSyncCompleted = true;
            dismissAllowingStateLoss();
        });

        syncPromoActionsByConstructor(pointOfSaleExtId);
    }

    private void setAction() {

        binding.tvButtonRetry.setOnClickListener(this);
        binding.tvButtonOk.setOnClickListener(this);
        binding.tvBtnDontShow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tvButtonOk:
                // Marks completion before closing, so onDismiss reports true even after an error.
                isSyncCompleted = true;
                dismiss();
                break;

            case R.id.tvButtonRetry:
                startSync();
                break;

            case R.id.tvBtnDontShow:
                // Reports the don't-show choice itself and clears the callback, so the onDismiss
                // that follows does not report a second time.
                onClosed.onClosed(true, true);
                onClosed = null;
                dismiss();
                break;
        }
    }

    /**
     * Shows the offline message. With a product list it adds the returns failure text and shows
     * the don't-show button.
     */
    private void showError() {
        if (productIds == null) {
            showErrorState(context.getString(R.string.dlg_last_remnants_offline));
        } else {
            binding.tvBtnDontShow.setVisibility(View.VISIBLE);
            showErrorState(context.getString(R.string.dlg_last_remnants_offline) + "\n\n" + context.getString(R.string.sync_product_returns_failure));
        }
    }

    private void showLoadState() {
        binding.tvError.setVisibility(View.GONE);
        binding.pbProgress.setVisibility(View.VISIBLE);
        binding.tvButtonRetry.setVisibility(View.GONE);
        binding.tvButtonOk.setVisibility(View.GONE);
    }

    /**
     * Swaps the spinner for the message and both buttons; the dialog stays open until the user
     * picks one.
     */
    private void showErrorState(String error) {
        binding.tvError.setText(error);
        binding.tvError.setVisibility(View.VISIBLE);
        binding.pbProgress.setVisibility(View.GONE);
        binding.tvButtonRetry.setVisibility(View.VISIBLE);
        binding.tvButtonOk.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Logs the order's document id followed directly by the TempOrderPromo row count, with -1
        // passed as the query's fallback value.
        Db.getInstance().saveLog("LoadingOrderActualDataDialog","startSync", "onDismiss_LoadingOrderActualDataDialog docId: "+
               OrderDocActivity.getDocSale().docId+ Db.getInstance().getDataIntValue("SELECT COUNT(*) FROM TempOrderPromo", -1));


        if (onClosed != null) {
            onClosed.onClosed(false, isSyncCompleted);
            onClosed = null;
        }
    }

    public interface OnClosed {
        void onClosed(boolean isDontShowChecked, boolean isSyncCompletedSuccess);
    }


    /**
     * Uses the class's simple name as the fragment tag.
     */
    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    private void syncRemains() {

        // An empty list falls to the stock route, yet it still counts as present in showError and
        // in the failure branch, which test only for null.
        if (productIds != null && !productIds.isEmpty()) {
            syncRemainsByProducts();
        } else {
            syncRemainsByStockIdAndOtherWarehouses(stockId);
        }
    }

    private void syncRemainsByProducts() {
        syncRemainsByProductIds(EncryptedPreferences.INSTANCE.getNetworkToken(),
                RenbevioContext.getInstance().getUserRenbevio().getUserGuid(),
                productIds,
                ServiceSearcherForURL.getRemainsURL()
        );
    }

    /**
     * Called when the last step of a run ends; it picks the partial text if any step failed.
     */
    private void showResultMessage() {
        String titleSuccess = context.getString(R.string.data_sync_result_title);
        String titleDontAll = context.getString(R.string.data_dont_sync_result_title);

        String resultMessage = isErrorWasFound ? titleDontAll : titleSuccess;
        Toast.makeText(context, resultMessage, Toast.LENGTH_SHORT).show();
    }
}
