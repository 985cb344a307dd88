/*
 * Starts the urgent-activity sync unless LoadActivity is current, handing the network token from
 * EncryptedPreferences to the StartActivity held in RenbevioContext and sending any failure to
 * ErrorHandler.
 */
package renbevio.app.com.renbevio.main.activities.urgent.sync;

import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

public class UrgSyncGet {
    public static void getObjectsUrgAndInsertInDb(boolean setProtResult){
        try
        {
            boolean isLoadActivity = (App.getCurrentActivity() instanceof LoadActivity);
            // The cast below assumes the held context is a StartActivity; any exception it throws
            // is caught below.
            if (!isLoadActivity)
            {
                ((StartActivity)RenbevioContext.getInstance().getContext()).syncUrgentActivities(EncryptedPreferences.INSTANCE.getNetworkToken());
            }
        }
        catch (Exception ex)
        {
            ErrorHandler.catchError(ex);
        }
    }
}
