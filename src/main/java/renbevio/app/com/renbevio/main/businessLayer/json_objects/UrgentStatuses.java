/*
 * Keeps the queue of urgent activity status changes that still have to reach the server.
 * getStatuses reads every UrgentActivity row with isStatSent = 0 as id, status and the current
 * user's guid, splitting a stored VIEWED plus FINISHED sum into two entries. sendUrgStatuses stops
 * when guide mode is on, nothing is pending or there is no network; otherwise it hands the upload
 * to StartActivity.sendAllUrgentStatuses with the network token. markStatusesSend then sets
 * isStatSent to 1 only for rows whose status is still the one sent. Both are synchronized on the
 * class.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.activities.urgent.sync.UrgentActivitiesStatus;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;

import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UrgentStatuses {
	@JsonProperty("id")
	public String id;

	@JsonProperty("status")
	public int status;

	@JsonProperty("userguid")
	public String userguid;


	public static class UrgentActivityStatusesList extends ArrayList<UrgentStatuses> {
	}

	public static UrgentActivityStatusesList getStatuses() {
		UrgentActivityStatusesList statList = new UrgentActivityStatusesList();

		Cursor c = null;

		try {
			c = Db.getInstance().selectSQL("SELECT id, status FROM UrgentActivity where isStatSent = 0");

			if ((c != null) && c.getCount() > 0) {

				for (int i = 0; i < c.getCount(); i++) {
					c.moveToPosition(i);
					UrgentStatuses uAct = new UrgentStatuses();

					uAct.id = c.getString(c.getColumnIndex("id"));
					uAct.status = c.getInt(c.getColumnIndex("status"));
					uAct.userguid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
					// Equals the combined value written by UrgentActivities.updateStatusInDB when
					// FINISHED arrives while an earlier status is unsent.
					if(uAct.status ==	UrgentActivitiesStatus.STATUS_VIEWED.getId() +UrgentActivitiesStatus.STATUS_FINISHED.getId()){
						//  если статус просмотрено + завершено значит надо вставить два статуса
						UrgentStatuses uActView = new UrgentStatuses();

						uActView.id = c.getString(c.getColumnIndex("id"));
						uActView.status = UrgentActivitiesStatus.STATUS_VIEWED.getId();
						uActView.userguid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();

						// VIEWED is added first, so it precedes FINISHED in the list.
						statList.add(uActView);


						UrgentStatuses uActFinish = new UrgentStatuses();

						uActFinish.id = c.getString(c.getColumnIndex("id"));
						uActFinish.status = UrgentActivitiesStatus.STATUS_FINISHED.getId();
						uActFinish.userguid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();

						statList.add(uActFinish);

					}else{
						//   в остальном просто статус
						statList.add(uAct);
					}
				}
			}

			if (c != null)
				c.close();

		} catch (Exception e) {
			// An error returns the entries collected so far, possibly none.
			e.printStackTrace();
		}
		return statList;
	}

	public static void updateStatusInDBByID(String activId, int status) {
		try {

			ContentValues cv = new ContentValues();
			// Only the status changes; isStatSent keeps its value, so a row still queued goes out
			// with this new status.
			cv.put("status", status);


			SQLiteDatabase db = Db.getInstance().getWritableDatabase();
			db.update("UrgentActivity", cv, "id" + " = ?", new String[] { activId });


		} catch (Exception ex) {
			ErrorHandler.catchError(ex);
		}
	}


	public static synchronized void sendUrgStatuses() {
		try {
			// Returning early changes no flag, so pending statuses stay queued for a later call.
			if(new SharedStorageKt(App.getApp()).isGuideModeEnabled()) return;
			// The list is built only to check for pending rows and then dropped.
			if (getStatuses().isEmpty()) return;

			// Needs the current context to be a StartActivity; otherwise the cast throws, the
			// exception is printed and nothing is sent.
			StartActivity activity = (StartActivity)RenbevioContext.getInstance().getContext();
			if(!NetworkUtilsKt.isNetworkAvailable(activity)) return;

			activity.sendAllUrgentStatuses(EncryptedPreferences.INSTANCE.getNetworkToken());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public static synchronized void markStatusesSend(UrgentActivityStatusesList sentStatuses) {
		try {
			// Marks only the rows of the list that was sent, and only while they still hold the
			// status sent, so a row written after that getStatuses call stays unsent. The VIEWED
			// and FINISHED entries of one row add up to its stored combined value.
			HashMap<String, Integer> sentStatusById = new HashMap<>();
			for (UrgentStatuses sent : sentStatuses) {
				Integer before = sentStatusById.get(sent.id);
				// Entries for one id are summed, not replaced; an id sent once keeps its value
				// unchanged.
				sentStatusById.put(sent.id, before == null ? sent.status : before + sent.status);
			}
			for (String id : sentStatusById.keySet()) {
				Db.getInstance().execSQL("update UrgentActivity SET isStatSent = 1 where isStatSent = 0 and id = ? and status = ?",
						new Object[]{id, sentStatusById.get(id)});
			}
		}catch (Exception e) {
			// Rows not yet updated keep isStatSent = 0 and are picked up by the next getStatuses.
			ErrorHandler.catchError("Exception in markEntitiesSent", e);
		}
	}

}
