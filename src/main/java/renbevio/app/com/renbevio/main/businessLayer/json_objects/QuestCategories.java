/*
 * Maps questionnaire categories between JSON (through Jackson), the QuestCategories table and
 * lists built for a quest header. The static readers run SQL through Db, walk the cursor row by
 * row into new objects and keep one object per ID, because equals and hashCode compare only iD.
 * The writers bind their values as parameters. Copies of a category are stored under IDs of the
 * form base++N, and the main category query splits these IDs again so each copy sorts right after
 * its base. Getters, setters and the Builder back the same fields.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.businessLayer.q_items.QItemsLogicSQL;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestCategories {
	/**
	 * Not bound to JSON or the table. Callers set it, and getCategoryIdsStrFromCategories reads it
	 * to choose which IDs go into its list.
	 */
	private boolean checked;
	@JsonProperty("id")
	private String iD;
	@JsonProperty("name")
	private String name;
	@JsonProperty("calcFlag")
	private int calcFlag;
	@JsonProperty("isRepeatingCategory")
	private boolean isRepeatingCategory;

	/**
	 * Not bound to JSON or read from the table; it is set only through its setter or the Builder's
	 * numSerial.
	 */
	private String idForOOS;

	public QuestCategories() {
	}

	// ////////////////
	// --- Static Methods ---
	// ////////////////

	public static class QuestCategoriesList extends ArrayList<QuestCategories> {
	}

	/**
	 * Same as the three-argument form with isEducation false, so the education table is still used
	 * when QItemsLogicSQL.isEducation() reports true.
	 */
	public static QuestCategoriesList getAllQuestCategoriesList(String qcByHeader, int groper) {
		return getAllQuestCategoriesList(qcByHeader, groper, false);
	}

	// groper: 0 - categories, 1 - grouped by brand, 2 - grouped by item category
	public static QuestCategoriesList getAllQuestCategoriesList(String qcByHeader, int groper, boolean isEducation) {

		QuestCategoriesList question_category = new QuestCategoriesList();
		String query = "";
		// Either the argument or the global QItemsLogicSQL.isEducation() flag switches all three
		// grouping queries to the education item table.
		String tableName = isEducation || QItemsLogicSQL.isEducation() ? "FieldEducationQuestItem" : "QuestItems";
		if (groper == 0) {
			// Categories are reached through the header's items, so one row comes back per item
			// and a category can repeat. clearCategoryId strips a ++N suffix and
			// numberCopiedCategory takes N, or 1 when there is no suffix. For 'C7++3' these are
			// 'C7' and 3; for 'C7' they are 'C7' and 1. Within one sortID, each copy therefore
			// follows its base in counter order.
			query = "SELECT qc.ID, " +
					"qc.Name, " +
					"qc.CalcFlag, " +
					"qc.IsRepeatingCategory, " +
					"qi.sortID, " +
					"CASE " +
					"WHEN INSTR(qc.ID,'++') > 0 " +
					"THEN SUBSTR(qc.ID, 1, INSTR(qc.ID,'++')-1) " +
					"ELSE qc.ID " +
					"END AS clearCategoryId, " +
					"CASE " +
					"WHEN INSTR(qc.ID,'++') > 0 " +
					"THEN CAST(SUBSTR(qc.ID, INSTR(qc.ID,'++')+2, LENGTH(qc.ID)) AS SIGNED) " +
					"ELSE 1 " +
					"END AS numberCopiedCategory " +
					"FROM QuestCategories qc JOIN " + tableName +
					" qi ON qc.ID = qi.questCategoryID " +
					"WHERE qi.questHeaderID =" + sqlLiteral(qcByHeader) + " " +
					"ORDER BY qi.sortID, clearCategoryId, numberCopiedCategory;";
		} else if (groper == 1) {
			// Brand takes the place of both ID and Name, so the entries here are the header's
			// brands. The text 'false' in IsRepeatingCategory reads as 0 through getInt, so the
			// flag stays false.
			query = "SELECT qi.brand as ID,  " +
					"qi.brand as Name, " +
					"0 as CalcFlag, " +
					"'false' as IsRepeatingCategory " +
					"FROM " + tableName + " qi  " +
					"WHERE qi.questHeaderID = " + sqlLiteral(qcByHeader) + " " +
					"ORDER BY qi.sortID;";
		} else if (groper == 2) {
			// Same shape as the brand branch but grouped by the item's category text. Any groper
			// other than 0, 1 or 2 leaves the query empty.
			query = "SELECT qi.category as ID,  " +
					"qi.category as Name, " +
					"0 as CalcFlag, " +
					"'false' as IsRepeatingCategory " +
					"FROM " + tableName + " qi  " +
					"WHERE qi.questHeaderID =" + sqlLiteral(qcByHeader) + "  " +
					"ORDER BY qi.sortID;";
		}

		try {
			Cursor dbCursor = Db.getInstance().selectSQL(query);
			// A null or empty cursor yields an empty list. An exception is only printed, so the
			// caller gets the rows read before it.
			if (dbCursor != null && dbCursor.getCount() > 0)
				for (int i = 0; i < dbCursor.getCount(); i++) {
					dbCursor.moveToPosition(i);

					QuestCategories qc = new QuestCategories();

					qc.setiD(dbCursor.getString(dbCursor.getColumnIndex("ID")));
					qc.setName(dbCursor.getString(dbCursor.getColumnIndex("Name")));
					qc.calcFlag = dbCursor.getInt(dbCursor.getColumnIndex("CalcFlag"));
					int isRepeatingCategoryInd = dbCursor.getColumnIndex("IsRepeatingCategory");
					// A missing column leaves isRepeatingCategory at its default false instead of
					// failing.
					if (isRepeatingCategoryInd != -1)
						qc.setIsRepeatingCategory(dbCursor.getInt(isRepeatingCategoryInd) > 0);
					// contains relies on equals, which compares iD only. The first row per ID wins
					// and keeps its sortID position, and later item rows for the same category,
					// brand or item category are dropped.
					if (!question_category.contains(qc))
						question_category.add(qc);
				}
			if (dbCursor != null)
				dbCursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return question_category;
	}

	/**
	 * Same row-to-object walk and ID deduplication as getAllQuestCategoriesList. This version
	 * always reads QuestItemsUrgent and orders by sortID alone, without the ++N split for copied
	 * categories.
	 */
	public static QuestCategoriesList getAllUrgentQuestCategoriesList(String qcByHeader, int groper) {

		QuestCategoriesList question_category = new QuestCategoriesList();
		String query = "";
		if (groper == 0) {
			query = "SELECT  qc.ID, qc.Name, qc.CalcFlag, qi.sortID, qc.IsRepeatingCategory FROM QuestCategories qc " +
					"JOIN QuestItemsUrgent qi ON qc.ID = qi.questCategoryID   WHERE qi.questHeaderID =" + sqlLiteral(qcByHeader) + " ORDER BY qi.sortID;";

		} else if (groper == 1) {
			query = "SELECT qi.brand as ID,  qi.brand as Name, 0 as CalcFlag, 0 as IsRepeatingCategory  FROM QuestItemsUrgent qi    WHERE qi.questHeaderID =" + sqlLiteral(qcByHeader) + "  ORDER BY qi.sortID;";

		} else if (groper == 2) {
			query = "SELECT qi.category as ID,  qi.category as Name, 0 as CalcFlag, 0 as IsRepeatingCategory  FROM QuestItemsUrgent qi    WHERE qi.questHeaderID =" + sqlLiteral(qcByHeader) + "  ORDER BY qi.sortID;";
		}

		try {
			Cursor dbCursor = Db.getInstance().selectSQL(query);
			if (dbCursor != null && dbCursor.getCount() > 0)
				for (int i = 0; i < dbCursor.getCount(); i++) {
					dbCursor.moveToPosition(i);

					QuestCategories qc = new QuestCategories();

					qc.setiD(dbCursor.getString(dbCursor.getColumnIndex("ID")));
					qc.setName(dbCursor.getString(dbCursor.getColumnIndex("Name")));
					qc.calcFlag = dbCursor.getInt(dbCursor.getColumnIndex("CalcFlag"));
					int isRepeatingCategoryInd = dbCursor.getColumnIndex("IsRepeatingCategory");
					if (isRepeatingCategoryInd != -1)
						qc.setIsRepeatingCategory(dbCursor.getInt(isRepeatingCategoryInd) > 0);
					if (!question_category.contains(qc))
						question_category.add(qc);

				}
			if (dbCursor != null)
				dbCursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return question_category;
	}

	/**
	 * Writes a copy of the item's category under ID questCategoryID++counter with CalcFlag 0. When
	 * ifPutSpaceBeforeNewCounter is true, the counter in the name is shifted down by one. For
	 * cat_Name 'Shelf', questCategoryID 'C7' and counter 2, the name is 'Shelf 1' (otherwise
	 * 'Shelf 2') and the ID is 'C7++2' either way.
	 */
	public static void insertNewCategory(QuestItems item, int counter, boolean ifPutSpaceBeforeNewCounter) {
		// IsRepeatingCategory is not in the column list, so the row takes the table's default for
		// it. OR REPLACE makes a row that clashes on a unique key be replaced instead of failing.
		String query = "INSERT OR REPLACE INTO QuestCategories (ID, Name, CalcFlag)  VALUES ( ?, ?, ?) ";
		try {
			String categoryId = item.questCategoryID + "++" + counter;
			String categoryName = ifPutSpaceBeforeNewCounter ? item.cat_Name + " " + (counter - 1) : item.cat_Name + " " + counter;
			Object[] args = new Object[]{
					categoryId,
					categoryName,
					0
			};

			Db.getInstance().execSQL(query, args);
		} catch (Exception e) {
			ErrorHandler.catchError(e);
		}
	}

	/**
	 * Writes every persisted field, storing the flag as 1 or 0, which the readers turn back into
	 * true through getInt > 0.
	 */
	public static void insertNewCategory(QuestCategories category) {
		String query = "INSERT OR REPLACE INTO QuestCategories (ID, Name, CalcFlag, IsRepeatingCategory)  VALUES ( ?, ?, ?, ?) ";
		try {
			Object[] args = new Object[]{
					category.getiD(),
					category.getName(),
					category.getCalcFlag(),
					category.isRepeatingCategory() ? 1 : 0
			};

			Db.getInstance().execSQL(query, args);
		} catch (Exception e) {
			ErrorHandler.catchError(e);
		}
	}

	/**
	 * Deletes by exact ID only; copies stored as ID++N are separate rows and stay in the table.
	 */
	public static void deleteInDb(String catId) {
		String query = "DELETE FROM QuestCategories WHERE ID = ?";

		try {
			Db.getInstance().execSQL(query, new Object[]{catId});
		} catch (Exception e) {
			ErrorHandler.catchError(e);
		}
	}

	/**
	 * Returns null when no row matches or reading fails, unlike getNameCategoriaByID, which
	 * returns an empty string.
	 */
	public static QuestCategories getQuestCategoriesByID(String questCategoryID) {
		QuestCategories qc = null;
		String query = "SELECT  * FROM QuestCategories WHERE ID =" + sqlLiteral(questCategoryID) + ";";

		try {
			Cursor dbCursor = Db.getInstance().selectSQL(query);
			if (dbCursor != null && dbCursor.getCount() > 0) {
				dbCursor.moveToPosition(0);
				qc = QuestCategories.builder()
						.iD(dbCursor.getString(dbCursor.getColumnIndex("ID")))
						.name(dbCursor.getString(dbCursor.getColumnIndex("Name")))
						.calcFlag(dbCursor.getInt(dbCursor.getColumnIndex("CalcFlag")))
						.isRepeatingCategory(dbCursor.getInt(dbCursor.getColumnIndex("IsRepeatingCategory")) > 0 || Boolean.parseBoolean(dbCursor.getString(dbCursor.getColumnIndex("IsRepeatingCategory"))))
						.build();

			}
			if (dbCursor != null)
				dbCursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return qc;
	}

	// ////////////////
	// --- Auto Methods ---
	// ////////////////

	public String getiD() {
		return iD;
	}

	/**
	 * Identity is the iD alone; name, calcFlag and the boolean fields are ignored. This is what
	 * lets the list readers drop repeated IDs.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof QuestCategories)) return false;
		QuestCategories that = (QuestCategories) o;
		// A null iD equals only another null iD.
		return iD == null ? that.iD == null : iD.equals(that.iD);
	}

	@Override
	public int hashCode() {
		// Kept consistent with equals: equal IDs give equal hashes, and a null iD hashes to 0.
		return iD == null ? 0 : iD.hashCode();

	}

	public int getCalcFlag() {
		return calcFlag;
	}

	public void setiD(String iD) {
		this.iD = iD;
	}

	/**
	 * Returns an empty string when no row matches. There is no try block, so a database exception
	 * reaches the caller.
	 */
	public static String getNameCategoriaByID(String ID) {
		String categoryName = "";
		String query = "SELECT Name FROM  QuestCategories WHERE ID = " + sqlLiteral(ID);
		Cursor dbCursor = Db.getInstance().selectSQL(query);
		if (dbCursor != null && dbCursor.getCount() > 0) {
			dbCursor.moveToPosition(0);

			categoryName = dbCursor.getString(dbCursor.getColumnIndex("Name"));
		}
		if (dbCursor != null)
			dbCursor.close();

		return categoryName;
	}

	/**
	 * Lists the distinct category ID and name pairs used by the header's items, reading QuestItems
	 * whatever the education setting. Because of the LEFT JOIN, an item whose category row is
	 * absent yields an entry with null ID and name. Rows come in database order because there is
	 * no ORDER BY, and exceptions reach the caller.
	 */
	public static LinkedList<QuestCategories> getCategoriesByQuestHeaderId(String gHeaderId) {
		LinkedList<QuestCategories> questCategories = new LinkedList<>();
		QuestCategories quest_category;
		String query = "SELECT DISTINCT qc.ID, qc.Name   " +
				"FROM QuestItems qi  " +
				"LEFT JOIN QuestCategories qc ON qi.questCategoryID = qc.ID " +
				"WHERE qi.questHeaderID = " + sqlLiteral(gHeaderId) + ";";

		Cursor dbCursor = Db.getInstance().selectSQL(query);
		if (dbCursor != null && dbCursor.getCount() > 0) {
			for (int y = 0; y < dbCursor.getCount(); y++) {
				dbCursor.moveToPosition(y);
				quest_category = new QuestCategories();

				quest_category.setiD(dbCursor.getString(dbCursor.getColumnIndex("ID")));
				quest_category.setName(dbCursor.getString(dbCursor.getColumnIndex("Name")));

				questCategories.addLast(quest_category);
			}
		}

		if (dbCursor != null) {
			dbCursor.close();
		}

		return questCategories;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdForOOS() {
		return idForOOS;
	}

	public void setIdForOOS(String idForOOS) {
		this.idForOOS = idForOOS;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isRepeatingCategory() {
		return isRepeatingCategory;
	}

	public void setIsRepeatingCategory(boolean isRepeatingCategory) {
		this.isRepeatingCategory = isRepeatingCategory;
	}

	// ////////////////
	// --- Builder Methods ---
	// ////////////////

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Collects values and copies them into a new QuestCategories on each build call; fields never
	 * set stay null, 0 or false.
	 */
	public static class Builder {
		private String iD;
		private String name;
		private int calcFlag;
		private boolean isRepeatingСategory;

		private String idForOOS;

		private boolean checked;


		public Builder iD(String iD) {
			this.iD = iD;
			return this;
		}

		public Builder name(String name) {
			this.name = name;
			return this;
		}


		public Builder calcFlag(int calcFlag) {
			this.calcFlag = calcFlag;
			return this;
		}

		public Builder isRepeatingCategory(boolean isRepeatingСategory) {
			this.isRepeatingСategory = isRepeatingСategory;
			return this;
		}

		/**
		 * The value passed here ends up in idForOOS.
		 */
		public Builder numSerial(String idForOOS) {
			this.idForOOS = idForOOS;
			return this;
		}

		public Builder checked(boolean checked) {
			this.checked = checked;
			return this;
		}

		public QuestCategories build() {
			QuestCategories object = new QuestCategories();
			object.iD = this.iD;
			object.name = this.name;
			object.calcFlag = this.calcFlag;
			object.isRepeatingCategory = isRepeatingСategory;
			object.idForOOS = idForOOS;
			object.checked = this.checked;

			return object;
		}
	}

	/**
	 * Joins the IDs of checked categories as quoted SQL literals separated by ', '. Unchecked
	 * entries are skipped, a null ID becomes '', and a null or all-unchecked list gives an empty
	 * string. For checked A, unchecked B and checked O'K, the result is 'A', 'O''K'.
	 */
	public static String getCategoryIdsStrFromCategories(List<QuestCategories> categoriesList){
		StringBuilder builder = new StringBuilder("");
		if (categoriesList != null) {
			for (QuestCategories questCategories : categoriesList) {
				if (questCategories.isChecked()) {
					if (builder.length() > 0) {
						builder.append(", ");
					}
					builder.append(DatabaseUtils.sqlEscapeString(questCategories.getiD() == null ? "" : questCategories.getiD()));
				}
			}
		}
		return builder.toString();
	}

	/**
	 * Quotes the value for direct placement in SQL text, doubling single quotes. A null value
	 * becomes the quoted text 'null', not SQL NULL.
	 */
	private static String sqlLiteral(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
}
