/*
 * Requests a SAS token for the "persassign-photo" folder from the tokens server through the
 * StartActivity's spice manager. On success it stores the first returned token in RenbevioContext,
 * where the blob download task reads it. The call is asynchronous, so the token is not yet
 * available when the method returns; code that needs it must wait for the success callback.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GenerateSasTokens;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

/**
 * Fetches the SAS token used for personal-assignment photo blobs and stores it in RenbevioContext.
 */
public class AssignmentsAzureKeysUtils {

    /**
     * Requires RenbevioContext's context to be a StartActivity, because the cast throws
     * ClassCastException otherwise.
     */
    public static void refreshAssignmentAzurePhotoKey(){
        List<String> folders = new ArrayList<>();
        folders.add("persassign-photo");
        // POSTs the one-element folder list as JSON through Jackson; the cache key is the string
        // form of Convert.getLongTimeWithSettingsTrueTime().
        SuperRequest<GenerateSasTokens.GenerateSasTokensList> request =
                new SuperRequest<>
                        (null, HttpMethod.POST,
                                GenerateSasTokens.GenerateSasTokensList.class,
                                ServiceSearcherForURL.getTokensServer(),
                                new MappingJacksonHttpMessageConverter(), folders);
        ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().execute(
                request,
                String.valueOf(Convert.getLongTimeWithSettingsTrueTime()),
                -1L,
                new SpiceResponse<GenerateSasTokens.GenerateSasTokensList>() {
                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        // Failures are only logged, and the stored token keeps its previous value.
                        super.onRequestFailure(spiceException);
                        Log.e("Error Request", spiceException.toString());
                    }

                    @Override
                    public void onRequestSuccess(final GenerateSasTokens.GenerateSasTokensList result) {
                        // An empty result list makes get(0) throw; the exception is printed and
                        // the old token is kept.
                        try {
                            RenbevioContext.getInstance().setTokenForAzureAssignForBlob(result.get(0).getSasToken());
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

}
