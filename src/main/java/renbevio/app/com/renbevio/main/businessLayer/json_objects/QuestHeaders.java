/*
 * Holds questionnaire header data bound from JSON through Jackson, ignoring unknown keys, and
 * reads header rows from the QuestHeaders table. Each lookup by header ID puts the ID into its
 * query as an escaped literal and reads the result through Db. When no row matches, it falls back
 * to a default: 0, an empty string, null, or an object with unset fields. getVisitTypesExists
 * instead walks the Steps table and gathers visit type numbers from JSON arrays stored there.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dialogs.QuestionnaireHelpDialog;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.json.JSONArray;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestHeaders {
	@JsonProperty("ID")
	private String iD;
	@JsonProperty("Name")
	private String Name;
	@JsonProperty("questionnairePurpose")
	public String questionnairePurpose;
	@JsonProperty("answerGuide")
	public String answerGuide;
	@JsonProperty("answerRecommendDetails")
	public String answerRecommendDetails;
	@JsonProperty("commentGuide")
	public String commentGuide;
	@JsonProperty("photoGuide")
	public String photoGuide;
	@JsonProperty("autofillAnswerId")
	public Integer autofillAnswerId; //NULL if not autofill
	@JsonProperty("questFilter")
	public int questFilter;
	@JsonProperty("questHeaderTypeId")
	public int questHeaderTypeId;
	@JsonProperty("IsMaster")
	public int IsMaster;
	@JsonProperty("MasterQuestHeaderId")
	public String MasterQuestHeaderId;
	@JsonProperty("withLinkQuestItem")
	public boolean withLinkQuestItem;
	@JsonProperty("onlineRecognitionCalculationTypeId")
	public Integer onlineRecognitionCalculationTypeId;

	// ////////////////
	// --- Static Methods ---
	// ////////////////

	public static class QuestHeadersList extends ArrayList<QuestHeaders> {
	}

	/**
	 * Returns 0 when no row matches or an exception is thrown; the exception is only printed.
	 */
	public static int getDefFilterByHeader(String qh_id) {
		int mAnsverType = 0;
		String query;
		try {

			query = "SELECT questFilter FROM QuestHeaders WHERE ID =" + sqlLiteral(qh_id);
			Cursor dbCursor = Db.getInstance().selectSQL(query);
			if (dbCursor != null)
				if (dbCursor.getCount() > 0) {
					mAnsverType = dbCursor.getInt(0);
					dbCursor.close();
				}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return mAnsverType;
	}

	/**
	 * Returns an empty string in the same no-row and exception cases.
	 */
	public static String getGHnameByID(String qh_id) {
		String mAnsverType = "";
		String query;
		try {

			query = "SELECT Name FROM QuestHeaders WHERE ID =" + sqlLiteral(qh_id);
			Cursor dbCursor = Db.getInstance().selectSQL(query);
			if (dbCursor != null)
				if (dbCursor.getCount() > 0) {
					mAnsverType = dbCursor.getString(0);
					dbCursor.close();
				}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return mAnsverType;
	}

	/**
	 * Never returns null. With no matching row or after an exception the object keeps its
	 * defaults, so a null getiD() is how a caller tells a miss. The help-text fields are not
	 * filled here; getHelpDialogDataByQGId reads them.
	 */
	public static QuestHeaders getGhById(String qh_id) {
		QuestHeaders object = new QuestHeaders();
		String query;
		try {

			query = "SELECT * FROM QuestHeaders WHERE ID =" + sqlLiteral(qh_id);
			Cursor dbCursor = Db.getInstance().selectSQL(query);
			if (dbCursor != null)
				if (dbCursor.getCount() > 0) {
					object.iD = dbCursor.getString(dbCursor.getColumnIndex("ID"));
					object.Name = dbCursor.getString(dbCursor.getColumnIndex("Name"));
					// A NULL column stays null here, as in getQuestHeaderAutofillAnswerTypeId.
					object.autofillAnswerId = dbCursor.isNull(dbCursor.getColumnIndex("autofillAnswerId")) ? null : dbCursor.getInt(dbCursor.getColumnIndex("autofillAnswerId"));
					object.questFilter = dbCursor.getInt(dbCursor.getColumnIndex("questFilter"));
					object.questHeaderTypeId = dbCursor.getInt(dbCursor.getColumnIndex("questHeaderTypeId"));
					object.IsMaster = dbCursor.getInt(dbCursor.getColumnIndex("IsMaster"));
					object.MasterQuestHeaderId = dbCursor.getString(dbCursor.getColumnIndex("MasterQuestHeaderId"));
					// Stored as a number; any value above 0 counts as true.
					object.withLinkQuestItem = dbCursor.getInt(dbCursor.getColumnIndex("withLinkQuestItem")) > 0;
					object.onlineRecognitionCalculationTypeId = dbCursor.getInt(dbCursor.getColumnIndex("OnlineRecognitionCalculationTypeId"));
					dbCursor.close();
				}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

	/**
	 * Returns 0 when no row matches or reading fails.
	 */
	public static int getHeaderTypeID(String qh_id) {
		int mAnsverType = 0;
		String query;
		try {

			query = "SELECT questHeaderTypeId FROM QuestHeaders WHERE ID =" + sqlLiteral(qh_id);
			Cursor dbCursor = Db.getInstance().selectSQL(query);
			if (dbCursor != null)
				if (dbCursor.getCount() > 0) {
					mAnsverType = dbCursor.getInt(0);
					dbCursor.close();
				}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return mAnsverType;
	}

	/**
	 * Returns null both when no row matches and when the column is NULL. There is no try block, so
	 * database exceptions reach the caller, and the cursor is closed whenever one is returned.
	 */
	public static Integer getQuestHeaderAutofillAnswerTypeId(String qh_id) {
		Integer autofillAnswerId = null;
		String query;
		query = "SELECT autofillAnswerId FROM QuestHeaders WHERE ID =" + sqlLiteral(qh_id);
		Cursor dbCursor = Db.getInstance().selectSQL(query);
		if (dbCursor != null) {
			if (dbCursor.getCount() > 0 && !dbCursor.isNull(0)) {
				autofillAnswerId = dbCursor.getInt(0);
			}
			dbCursor.close();
		}
		return autofillAnswerId;
	}

	/**
	 * Collects the distinct visit type numbers of steps in first-seen order.
	 */
	public static ArrayList<Integer> getVisitTypesExists(PointsOfSale mPos) {
		ArrayList<Integer> mVisitTypeExists = new ArrayList<>();
		Cursor dbCursor;

		// With the manufacturer setting on and a point of sale given, a step passes if its header
		// has no row (the LEFT JOIN gives qh.ID NULL) or if the header's manufacturer is linked to
		// that point's route entry.
		String query = LocalSettings.isShowManufacturersOnVisitsBySalepoint() && mPos != null ?
				"SELECT st.visitTypesIds, st.QuestHeaderID FROM Steps st " +
						"LEFT JOIN QuestHeaders qh ON st.QuestHeaderID = qh.ID  " +
						"WHERE qh.ID IS NULL OR qh.manufacturerId IN  " +
						"(SELECT srm.manufacturerId FROM SalerRoutesManufacturers srm  " +
						"WHERE srm.salerRouteId = " + sqlLiteral(mPos.getIdInRoute()) + ")"
				: "SELECT st.visitTypesIds, st.QuestHeaderID FROM Steps st";

		dbCursor = Db.getInstance().selectSQL(query);
		if (dbCursor != null && dbCursor.getCount() > 0) {
			for (int i = 0; i < dbCursor.getCount(); i++) {
				dbCursor.moveToPosition(i);
				int visitTypesIdsIndex = dbCursor.getColumnIndex("visitTypesIds");
				int questHeaderIdIndex = dbCursor.getColumnIndex("QuestHeaderID");
				String visytType = dbCursor.getString(visitTypesIdsIndex);
				String questHeaderId = dbCursor.getString(questHeaderIdIndex);
				// visitTypesIds holds JSON array text; a null or empty value skips the step.
				if (visytType != null && !visytType.isEmpty()) {

					JSONArray typeArray;
					try {
						typeArray = new JSONArray(visytType);
						// A step counts only when a point of sale is given and its header either
						// has quests for that point or is empty. With a null mPos nothing is added
						// and the result is empty.
						if (mPos != null && (QuestItems.getCountOfQuestByHeaderAndPointOfSale(questHeaderId, mPos) != 0 || TextUtils.isEmpty(questHeaderId))) {
							for (int a = 0; a < typeArray.length(); a++) {
								// Each element goes through its string form into an Integer, so 3
								// and "3" both give 3. For steps holding [1,3] and [3,5] the
								// result is [1, 3, 5].
								Integer type = Integer.parseInt(typeArray.get(a).toString());
								if (!mVisitTypeExists.contains(type)) {
									mVisitTypeExists.add(type);
								}
							}
						}

					} catch (Exception e) {
						// A malformed array or a non-numeric element ends only this step. Types
						// already added from it stay in the list.
						e.printStackTrace();
					}

				}
			}
		}
		if (dbCursor != null)
			dbCursor.close();
		return mVisitTypeExists;
	}

	/**
	 * Returns null when no row matches or reading fails. Otherwise returns a model filled with the
	 * five help texts as stored, any of which may be null.
	 */
	public static QuestionnaireHelpDialog.DialogModel getHelpDialogDataByQGId(String qh_id) {
		QuestionnaireHelpDialog.DialogModel model = null;
		String query;
		try {

			query = "SELECT questionnairePurpose, answerGuide, answerRecommendDetails, commentGuide, photoGuide FROM QuestHeaders WHERE ID =" + sqlLiteral(qh_id);
			Cursor dbCursor = Db.getInstance().selectSQL(query);
			if (dbCursor != null && dbCursor.getCount() > 0) {
				dbCursor.moveToPosition(0);
				model = new QuestionnaireHelpDialog.DialogModel();

				model.setQuestionnairePurpose(dbCursor.getString(dbCursor.getColumnIndex("questionnairePurpose")));
				model.setAnswerGuide(dbCursor.getString(dbCursor.getColumnIndex("answerGuide")));
				model.setAnswerRecommendDetails(dbCursor.getString(dbCursor.getColumnIndex("answerRecommendDetails")));
				model.setCommentGuide(dbCursor.getString(dbCursor.getColumnIndex("commentGuide")));
				model.setPhotoGuide(dbCursor.getString(dbCursor.getColumnIndex("photoGuide")));
				dbCursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

	// ////////////////
	// --- Auto Methods ---
	// ////////////////

	public String getiD() {
		return iD;
	}

	public void setiD(String iD) {
		this.iD = iD;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getQuestHeaderTypeId() {
		return questHeaderTypeId;
	}

	public void setQuestHeaderTypeId(int questHeaderTypeId) {
		this.questHeaderTypeId = questHeaderTypeId;
	}

	/**
	 * Object version of the quoting helper: String.valueOf turns null into the text 'null', which
	 * is then quoted like any other value.
	 */
	private static String sqlLiteral(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
}
