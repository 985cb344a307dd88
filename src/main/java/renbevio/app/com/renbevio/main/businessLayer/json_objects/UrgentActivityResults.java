/*
 * Builds the upload payload for urgent activity results and counts rows still waiting for it.
 * getAllUrgentResults first calls QuestAnswers.deleteEmptyAnswersNoPhoto. It then turns each
 * UrgentActivity row with isResultsSent = 0 into a result with a new random id, the current user's
 * guid and the work times stored by UrgentActivities.updateWorkTimeEvent, and attaches that row's
 * answers from UrgentAnswers under the new id. Rows with no answers are left out.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.activities.urgent.sync.UrgentActivitiesStatus;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.codehaus.jackson.annotate.JsonProperty;

public class UrgentActivityResults {
	@JsonProperty("id")
	public String id;

	@JsonProperty("urgentActivityId")
	public String urgentActivityId;

	@JsonProperty("employeeId")
	public String employeeId;

	@JsonProperty("latitude")
	public float latitude;

	@JsonProperty("longitude")
	public float longitude;

	@JsonProperty("begDate")
	public String begDate;

	@JsonProperty("endDateTime")
	public String endDateTime;

	@JsonProperty("answers")
	public List<UrgentAnswers> answers = null;

	public static class UrgentActivityResultsList extends ArrayList<UrgentActivityResults> {
	}



	//  сколько есть не отправленых результатов внеплпновых
	public static int getCountOfNotUrgSent() {

		int cnt = 0;
		Cursor c = null;
		String sql = "SELECT COUNT(*) FROM UrgentActivity WHERE isResultsSent = 0;";

		c = Db.getInstance().selectSQL(sql);

		if (c != null) {
			cnt = c.getInt(0);
			c.close();
		}
		return cnt;
	}

	//  сколько есть не отправленых и не обработанных результатов
	public static int getCountOfNotSentAndHandleUrgent() {

		int cnt = 0;
		Cursor c = null;
		// Same count as above, except rows still in STATUS_RECEIVED are not counted.
		String sql = "SELECT COUNT(*) FROM UrgentActivity WHERE isResultsSent = 0 "
			+ "           AND status != " + UrgentActivitiesStatus.STATUS_RECEIVED.getId() + ";";

		c = Db.getInstance().selectSQL(sql);

		if (c != null) {
			cnt = c.getInt(0);
			c.close();
		}
		return cnt;
	}


	public static UrgentActivityResultsList getAllUrgentResults() {

		QuestAnswers.deleteEmptyAnswersNoPhoto();

		UrgentActivityResultsList urgResultsList = new UrgentActivityResultsList();


		String sql = "SELECT * FROM  UrgentActivity where isResultsSent = 0";

		Cursor c = Db.getInstance().selectSQL(sql);

		if ((c != null) && c.getCount() > 0) {

			for (int i = 0; i < c.getCount(); i++) {

				c.moveToPosition(i);

				UrgentActivityResults uActRes = new UrgentActivityResults();

				// A fresh UUID on each call. It is passed to the answers as their
				// urgentActivityResultId, so building the list twice gives two different ids for
				// the same activity.
				uActRes.id = UUID.randomUUID().toString();
				uActRes.urgentActivityId = c.getString(c.getColumnIndex("id"));
				uActRes.employeeId = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
				// No position is read here; both coordinates are always sent as 0.
				uActRes.latitude = 0;
				uActRes.longitude = 0;
				uActRes.begDate = c.getString(c.getColumnIndex("beginDateTimeWork"));
				uActRes.endDateTime = c.getString(c.getColumnIndex("endDateTimeWork"));
				UrgentAnswers.UrgentAnswersList answersList = UrgentAnswers.getAllUrgentAnswersResults(uActRes.urgentActivityId, uActRes.id);

				// An activity with no unsent answers produces no entry, so the list can hold fewer
				// results than there were rows.
				if (answersList.size() > 0) {
					uActRes.answers = answersList;
					urgResultsList.add(uActRes);
				}
			}
		}

		if (c != null) {
			c.close();
		}

		return urgResultsList;
	}

}
