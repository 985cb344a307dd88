/*
 * Builds a read-only information screen for one point of sale, showing its name, address, sales
 * channel, non-empty custom attributes and each linked client with that client's contracts and
 * licenses. onCreateView first resolves the point and its clients from the arguments, then
 * fillData builds the text and list views, then updatePhotoIconStatus sets up the photo indicator.
 * Both later steps read the pointOfSale and clients fields set in the first step. The static
 * clientInfo builds one client card and can be called without a fragment instance.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.FragmentInfoTtBinding;
import renbevio.app.com.renbevio.databinding.ItemTtInfoClientBinding;
import renbevio.app.com.renbevio.databinding.ItemTtInfoClientContractBinding;
import renbevio.app.com.renbevio.databinding.ItemTtInfoClientLicenseBinding;
import renbevio.app.com.renbevio.databinding.ItemTtInfoCustomFieldBinding;
import renbevio.app.com.renbevio.main.businessLayer.helpers.ContractH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.LicenseH;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.AttributesForMK;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ContractHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Licenses;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao;
import renbevio.app.com.renbevio.main.clean.presentation.activity.photoatrributes.PointPhotoViewerActivity;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class PointInfoFragment extends Fragment {
    /**
     * Argument key holding the point's ext ID. It is read only when ARG_FROM_VISIT is false; the
     * same ID is used both to look up clients and to build the PointsOfSale.
     */
    private static final String ARG_ADDRESS = "addressID";

    /**
     * When true, the point comes from RenbevioContext's current point of sale and photo editing is
     * enabled in the viewer; otherwise ARG_ADDRESS supplies the point's ext ID.
     */
    public static final String ARG_FROM_VISIT = "FromVisit";
    private FragmentInfoTtBinding binding;
    /**
     * Also passed to the photo viewer as its edit flag, so photos can be edited only when the
     * screen is opened from a visit.
     */
    private Boolean fromVisit = false;
    private View rootView = null;
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private List<Clients> clients;
    private PointsOfSale pointOfSale;
    /**
     * Koin resolves each DAO lazily, on the first getValue() call inside updatePhotoIconStatus,
     * not when the fragment is constructed.
     */
    private final Lazy<PointsOfSalePhotoDao> pointsOfSalePhotoDao = KoinJavaComponent.inject(PointsOfSalePhotoDao.class);
    private final Lazy<PointAttributesForUserDao> pointsOfSalePhotoAttributesDao = KoinJavaComponent.inject(PointAttributesForUserDao.class);
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            binding = FragmentInfoTtBinding.inflate(inflater);
            rootView = binding.getRoot();

            // Without arguments, clients and pointOfSale stay null. The later steps then throw,
            // which either fillData's own catch or the catch below absorbs.
            if (getArguments() != null) {
                fromVisit = getArguments().getBoolean(ARG_FROM_VISIT);
                if(fromVisit){
                    clients = Clients.getAllClientsByTTExt(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
                    pointOfSale = RenbevioContext.getInstance().getCurrentPointOfSale();

                }else{
                    clients = Clients.getAllClientsByTTExt(getArguments().getString(ARG_ADDRESS));
                    pointOfSale = new PointsOfSale(getArguments().getString(ARG_ADDRESS));
                }
            }

            // fillData catches its own exceptions, so a failure there does not stop the photo
            // indicator setup that follows.
            fillData(inflater);
            updatePhotoIconStatus();
        } catch (Exception ex) {
            // Any failure while building the view shows an error dialog and is logged. The root
            // view is still returned, and it may be partly filled or, if inflation itself failed,
            // null.
            CustomDialog.show(getActivity(),
                    getResources().getString(R.string.title_client),
                    getResources().getString(R.string.client_addr_exceptionCreateForm));

            ErrorHandler.catchError("Exception in clientForm.onCreate", ex);
        }

        return rootView;
    }

    /**
     * Public so that it can be re-run to refresh the indicator. It decides visibility from the
     * point's photo URL and its stored photo attributes, then picks the icon colour from the
     * download state.
     */
    public void updatePhotoIconStatus() {
        boolean isSalePointHasAttributes = pointsOfSalePhotoAttributesDao.getValue().loadPhotoAttributesBySalePointId(pointOfSale.getExtID()).size() > 0;
        // The indicator is hidden only when the point has neither a photo URL nor any photo
        // attribute rows. This method never makes it visible again.
        if (pointOfSale.getPhotoUrl() == null && !isSalePointHasAttributes) {
            binding.ttPhotoIndicator.setVisibility(View.GONE);
        } else {
            binding.ttPhotoIndicator.setOnClickListener(v -> {
                Intent intent = new Intent(requireContext(), PointPhotoViewerActivity.class);
                intent.putExtra(PointPhotoViewerActivity.Companion.getIMAGE_VIEWER_TITLE(), getString(R.string.point_photo_title));
                intent.putExtra(PointPhotoViewerActivity.Companion.getPOINT_OF_SALE(), pointOfSale);
                intent.putExtra(PointPhotoViewerActivity.Companion.getIS_ENABLE_EDIT(), fromVisit);
                // The activity is started from the app's current activity with request code 777,
                // so the result is delivered to that activity, not to this fragment.
                App.getCurrentActivity().startActivityForResult(intent, 777);
            });
            int isPhotoDownloaded = pointsOfSalePhotoDao.getValue().getIsPhotoDownloaded(pointOfSale.getExtID());
            // A positive count from the DAO selects the coloured icon, while zero selects the grey
            // one. For example, 1 gives ic_point_photo_20dp.
            if (isPhotoDownloaded > 0) {
                binding.ttPhotoIndicator.setImageResource(R.drawable.ic_point_photo_20dp);
            } else {
                binding.ttPhotoIndicator.setImageResource(R.drawable.ic_point_photo_grey_20dp);
            }
        }
    }

    private void fillData(LayoutInflater inflater){
        try{
            binding.tvTtName.setText(pointOfSale.getName());
            binding.tvTtAddress.setText(pointOfSale.getStreetAddress());

            // The channel name is looked up by the point's channel ID. A null or empty result
            // hides the whole channel row instead of showing a blank value.
            String channel = Db.getInstance().getDataStringValue(String.format("select Name from ChannelSales where ID = '%s'", pointOfSale.getChannelSaleID()), null);
            if(!TextUtils.isEmpty(channel)) {
                binding.lloChannel.setVisibility(View.VISIBLE);
                binding.tvChannelValue.setText(channel);
            }else
                binding.lloChannel.setVisibility(View.GONE);

            List<AttributesForMK> attributesForMKS = AttributesForMK.getCustomAttributesForPointID(pointOfSale.getExtID());

            // Existing rows are cleared first, so calling fillData again rebuilds the list rather
            // than appending duplicates.
            binding.lloCustomFieldsList.removeAllViews();
            if(attributesForMKS.size() > 0){
                binding.lloCustomFieldsList.setVisibility(View.VISIBLE);
                for(AttributesForMK attr : attributesForMKS){
                    // Attributes with an empty value get no row. If every attribute is empty, the
                    // container stays visible but holds no rows.
                    if(TextUtils.isEmpty(attr.getValue())) continue;
                    ItemTtInfoCustomFieldBinding customField = ItemTtInfoCustomFieldBinding.inflate(inflater);
                    customField.tvCustomFieldLabel.setText(attr.getLocalizedName());
                    customField.tvCustomFieldValue.setText(attr.getValue());
                    binding.lloCustomFieldsList.addView(customField.getRoot());
                }
            }else
                binding.lloCustomFieldsList.setVisibility(View.GONE);

            binding.lloContragentsList.removeAllViews();
            if(clients.size() > 0){
                binding.tvContragentsTitle.setVisibility(View.VISIBLE);
                binding.lloContragentsList.setVisibility(View.VISIBLE);
                // Each client gets its own card from clientInfo, in the order the lookup returned
                // them.
                for(Clients c : clients)
                    binding.lloContragentsList.addView(clientInfo(inflater, c, pointOfSale).getRoot());
            }else {
                binding.tvContragentsTitle.setVisibility(View.GONE);
                binding.lloContragentsList.setVisibility(View.GONE);
            }
        }
        catch (Exception e){
            // Errors here are only printed, so the screen keeps whatever fields were filled before
            // the failure.
            e.printStackTrace();
        }
    }

    /** One client of the point with its contracts and licenses, as the point information and the visit's contracts step show it. */
    static ItemTtInfoClientBinding clientInfo(LayoutInflater inflater, Clients c, PointsOfSale pointOfSale) {
        // Each call inflates a fresh binding, so cards built for different clients share no views.
        ItemTtInfoClientBinding client = ItemTtInfoClientBinding.inflate(inflater);
        client.tvContragentTitle.setText(c.getName());
        if(!TextUtils.isEmpty(c.getStreetAddress())){
            client.tvContragentAddress.setText(c.getStreetAddress());
            client.tvContragentAddress.setVisibility(View.VISIBLE);
        }
        else
            client.tvContragentAddress.setVisibility(View.GONE);

        // The registration number is shown unconditionally, unlike the address, which is hidden
        // when empty.
        client.tvEDRPOUValue.setText(c.getRegNumb());

        List<ContractHeaders> contractHeaders = ContractH.getContractsForClient(c);
        // Visibility is set here from the contract count, but the items container is forced
        // visible again near the end of this method. With zero contracts, only the title stays
        // hidden, which leaves the empty list untoggleable.
        if(contractHeaders.size() > 0){
            client.lloContractsTitle.setVisibility(View.VISIBLE);
            client.lloContractsItems.setVisibility(View.VISIBLE);
        }else {
            client.lloContractsTitle.setVisibility(View.GONE);
            client.lloContractsItems.setVisibility(View.GONE);
        }
        client.lloContractsItems.removeAllViews();

        for(ContractHeaders header : contractHeaders){
            ItemTtInfoClientContractBinding contract = ItemTtInfoClientContractBinding.inflate(inflater);
            contract.tvContragentContractTitle.setText(inflater.getContext().getString(R.string.contract_prefix) + " " + header.getCode());

            // Each detail row is shown only when its field has a value. The text is still set on
            // hidden rows, which has no visible effect.
            contract.lloName.setVisibility(!TextUtils.isEmpty(header.getName()) ? View.VISIBLE : View.GONE);
            contract.tvNameValue.setText(header.getName());
            contract.lloCode.setVisibility(!TextUtils.isEmpty(header.getCode()) ? View.VISIBLE : View.GONE);
            contract.tvCodeValue.setText(header.getCode());
            contract.lloBeginDate.setVisibility(!TextUtils.isEmpty(header.getValidFrom()) ? View.VISIBLE : View.GONE);
            contract.tvBeginDateValue.setText(header.getValidFrom());
            contract.lloEndDate.setVisibility(!TextUtils.isEmpty(header.getValidTo()) ? View.VISIBLE : View.GONE);
            contract.tvEndDateValue.setText(header.getValidTo());
            contract.lloForm.setVisibility(header.getForm() != null ? View.VISIBLE : View.GONE);
            // A form of 1 shows form_first, and any other non-null value, such as 2, shows
            // form_second. When the form is null, the row above is hidden, so the form_second text
            // is not seen.
            contract.tvFormValue.setText(header.getForm() != null && header.getForm() == 1 ? inflater.getContext().getString(R.string.form_first) : inflater.getContext().getString(R.string.form_second));
            contract.lloPaymentDelay.setVisibility(header.getPaymentDelay() != null ? View.VISIBLE : View.GONE);
            // Concatenation with "" turns a null delay into the text "null", but in that case the
            // row is already hidden.
            contract.tvPaymentDelayValue.setText(header.getPaymentDelay() + "");
            contract.lloCreditLimit.setVisibility(header.getCreditLimit() != null ? View.VISIBLE : View.GONE);
            contract.tvCreditLimitValue.setText(header.getCreditLimit() + "");

            client.lloContractsItems.addView(contract.getRoot());
        }

        // Licenses are filtered by both the client and the point, whereas contracts above depend
        // on the client alone.
        List<Licenses> licenses = LicenseH.getLicensesForClient(c, pointOfSale);
        if(licenses.size() > 0){
            client.lloLicensesTitle.setVisibility(View.VISIBLE);
            client.lloLicensesItems.setVisibility(View.VISIBLE);
        }else {
            client.lloLicensesTitle.setVisibility(View.GONE);
            client.lloLicensesItems.setVisibility(View.GONE);
        }
        client.lloLicensesItems.removeAllViews();

        for(Licenses license : licenses){
            ItemTtInfoClientLicenseBinding _license = ItemTtInfoClientLicenseBinding.inflate(inflater);
            _license.tvContragentLicenseTitle.setText(inflater.getContext().getString(R.string.license_prefix) + " " + license.extId);
            _license.lloDescription.setVisibility(!TextUtils.isEmpty(license.descript) ? View.VISIBLE : View.GONE);
            _license.tvDescriptionValue.setText(license.descript);
            _license.lloBeginDate.setVisibility(!TextUtils.isEmpty(license.validFrom) ? View.VISIBLE : View.GONE);
            _license.tvBeginDateValue.setText(license.validFrom);
            _license.lloEndDate.setVisibility(!TextUtils.isEmpty(license.validTill) ? View.VISIBLE : View.GONE);
            _license.tvEndDateValue.setText(license.validTill);

            client.lloLicensesItems.addView(_license.getRoot());
        }

        // Tapping the title toggles the contract list and rotates the arrow between 180 (expanded)
        // and 0 (collapsed). From the initial expanded state, the first tap hides the list and
        // sets 0.
        client.lloContractsTitle.setOnClickListener(v -> {
            if(client.lloContractsItems.getVisibility() == View.VISIBLE){
                client.lloContractsItems.setVisibility(View.GONE);
                client.ivContragentArrow.setRotation(0);
            } else {
                client.lloContractsItems.setVisibility(View.VISIBLE);
                client.ivContragentArrow.setRotation(180);
            }
        });

        // This works the same way as the contracts toggle, but for the license list and its own
        // arrow.
        client.lloLicensesTitle.setOnClickListener(v -> {
            if(client.lloLicensesItems.getVisibility() == View.VISIBLE){
                client.lloLicensesItems.setVisibility(View.GONE);
                client.ivLicensesArrow.setRotation(0);
            } else {
                client.lloLicensesItems.setVisibility(View.VISIBLE);
                client.ivLicensesArrow.setRotation(180);
            }
        });

        // Every card starts expanded, with both arrows at 180, so that the toggle listeners' first
        // tap collapses each list.
        client.lloContractsItems.setVisibility(View.VISIBLE);
        client.lloLicensesItems.setVisibility(View.VISIBLE);
        client.ivContragentArrow.setRotation(180);
        client.ivLicensesArrow.setRotation(180);

        return client;
    }

}
