/*
 * Gathers the unsent answers of one urgent activity as upload objects for UrgentActivityResults.
 * One query joins QuestAnswers with the urgent quest items, their headers and, where present,
 * their categories; each row becomes an answer tagged with the caller's result id. Values are
 * normalized before sending: yes/no answers of format 1 become 1 or 0, and percent signs are
 * dropped for every format but 4 and 8. Photo file names come from the list of unsent files,
 * matched on the answer id.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class UrgentAnswers {
	@JsonProperty("id")
	public String id;

	@JsonProperty("urgentActivityResultId")
	public String urgentActivityResultId;

	@JsonProperty("questItemId")
	public String questItemId;

	@JsonProperty("questItemName")
	public String questItemName;

	@JsonProperty("answer")
	public String answer;

	@JsonProperty("questHeaderName")
	public String questHeaderName;

	@JsonProperty("questHeaderId")
	public String questHeaderId;

	@JsonProperty("answerRecommend")
	public String answerRecommend;

	@JsonProperty("questCategoryName")
	public String questCategoryName;

	@JsonProperty("questCategoryId")
	public String questCategoryId;

	@JsonProperty("comments")
	public String comments;

	@JsonProperty("category")
	public String category;

	@JsonProperty("brand")
	public String brand;

	@JsonProperty("photos")
	public List<String> photos = null;

	/**
	 * Carries the item's answerFormatId, which decides how the answer text is normalized below.
	 */
	public String answerFormatID;


	public static class UrgentAnswersList extends ArrayList<UrgentAnswers> {
	}


	static UrgentAnswersList getAllUrgentAnswersResults(final String idUrgAct, final String urgActResultId) {
		UrgentAnswersList ansList = new UrgentAnswersList();

		// Fetched once for the whole call; every answer then scans this full list for its photos.
		ArrayList<Files> allFiles = Files.getAllNotSendFilesForUrg(null);

		// Only answers with Sent = 0, VisitID '-1' and the given urg_id are read. The LEFT JOIN
		// keeps answers whose item has no category, and GROUP BY qa.Id leaves one row per answer
		// even if the joins repeat it.
		String sql =
			"SELECT DISTINCT qa.*, qi.category, qi.brand, qi.name , qi.questCategoryId,  qi.answerFormatId, qi.answerRecommend, qh.Id as QuestHeaderID,  qh.Name as QuestHeader, qcat.Name as QuestCategory,  qh.questHeaderTypeId as QuestHeaderTypeID "
				+ " FROM QuestAnswers qa "
				+ "      JOIN  QuestItemsUrgent qi ON qi.id = qa.QuestItemID "
				+ "      LEFT JOIN QuestCategories qcat ON qi.questCategoryID = qcat.ID "
				+ "      JOIN  QuestHeaders qh ON qi.questHeaderId = qh.Id "
				+ " WHERE Sent = 0 AND qa.VisitID ='-1' AND qa.urg_id = ? GROUP BY qa.Id;";

		Cursor c = Db.getInstance().getWritableDatabase().rawQuery(sql, new String[] { idUrgAct });

		if ((c != null) && c.getCount() > 0) {

			for (int i = 0; i < c.getCount(); i++) {
				c.moveToPosition(i);

				UrgentAnswers uResAns = new UrgentAnswers();

				uResAns.id = c.getString(c.getColumnIndex("ID"));
				uResAns.urgentActivityResultId = urgActResultId;
				uResAns.questItemId = c.getString(c.getColumnIndex("QuestItemID"));
				uResAns.questItemName = c.getString(c.getColumnIndex("name"));
				uResAns.answerFormatID = c.getString(c.getColumnIndex("answerFormatId"));
				uResAns.answer = c.getString(c.getColumnIndex("Answer"));
				uResAns.questHeaderName = c.getString(c.getColumnIndex("QuestHeader"));
				uResAns.questHeaderId = c.getString(c.getColumnIndex("QuestHeaderID"));
				uResAns.answerRecommend = c.getString(c.getColumnIndex("answerRecommend"));
				uResAns.questCategoryName = c.getString(c.getColumnIndex("QuestCategory"));
				uResAns.questCategoryId = c.getString(c.getColumnIndex("questCategoryId"));

				// Empty strings become null so the upload carries no empty category.
				if (uResAns.questCategoryId != null && uResAns.questCategoryId.isEmpty()) {
					uResAns.questCategoryId = null;
				}
				if (uResAns.questCategoryName != null && uResAns.questCategoryName.isEmpty()) {
					uResAns.questCategoryName = null;
				}

				uResAns.comments = c.getString(c.getColumnIndex("Comments"));
				uResAns.category = c.getString(c.getColumnIndex("category"));
				uResAns.brand = c.getString(c.getColumnIndex("brand"));

				// преобразуем ответ
				if (uResAns.answerFormatID.equals("1")) {
					// Text that Convert recognizes as yes or no is replaced by 1 or 0; anything
					// else passes through as typed.
					if (Convert.isYesAnswer(uResAns.answer))
						uResAns.answer = "1";

					if (Convert.isNoAnswer(uResAns.answer))
						uResAns.answer = "0";
				}

				// remove % label
				if (!uResAns.answerFormatID.equals("8") && !uResAns.answerFormatID.equals("4"))
					uResAns.answer = uResAns.answer.replace("%", "");
				// The answer is added before its photos; the list holds the same object, so photos
				// attached next still appear in it.
				ansList.add(uResAns);
				// photos stays null when no file belongs to this answer.
				for (Files f : allFiles) {
					if (uResAns.id.equals(f.getQuestionAnswerID())) {
						if (uResAns.photos == null)
							uResAns.photos = new ArrayList<>();
						// Keeps only the name after the last slash and swaps .enc for .jpg, so
						// dir/sub/abc.enc becomes abc.jpg. A path without a slash is kept whole,
						// since lastIndexOf returns -1.
						String filePath = f.getFilePath().substring(f.getFilePath().lastIndexOf("/") + 1);
						if (filePath.endsWith(".enc"))
							filePath = filePath.replace(".enc", ".jpg");
						uResAns.photos.add(filePath);
					}
				}
			}
		}

		if (c != null) {
			c.close();
		}

		return ansList;

	}
}
