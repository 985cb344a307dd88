/*
 * Reads and rewrites the urgent quest items stored in the local QuestItemsUrgent table for one
 * quest header. questItemsUrgent turns the rows, joined with their category name, into QuestItems
 * objects, optionally filtered by free text. questItemsReshuffle gives each row a random sortId
 * and, for answer format 8, shuffles its semicolon-separated recommended answers, writing both
 * back through two private update helpers. Because the reader orders by sortId, running the
 * reshuffle changes the order the next read returns. The class also carries Jackson-mapped fields
 * for the same record shape.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

//Extra URGENT
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestItemsUrgent {
    /**
     * A named subclass keeps the element type visible at runtime, so a JSON array can be read into
     * it as a plain class.
     */
    public static class QuestItemsUrgentList extends ArrayList<QuestItemsUrgent> {}

    /**
     * Each field is bound to the JSON key named in its annotation; keys not listed here are
     * skipped because of the class-level annotation.
     */
    @JsonProperty("brand")
    private String brand;
    @JsonProperty("category")
    private String category;
    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("questCategoryId")
    private String questCategoryId;
    @JsonProperty("questHeaderId")
    private String questHeaderId;
    @JsonProperty("startDate")
    private String startDate;

    @JsonProperty("endDate")
    private String endDate;

    @JsonProperty("sortId")
    private Integer sortId;

    @JsonProperty("obligatoryFlag")
    private Integer obligatoryFlag;

    @JsonProperty("photoReport")
    private Boolean photoReport;

    @JsonProperty("answerFormatId")
    private String answerFormatId;

    @JsonProperty("answerRecommend")
    private String answerRecommend;

    @JsonProperty("planCo")
    private String planCo;

    /**
     * This JSON key starts with a capital I, unlike the others, and must match the incoming
     * payload exactly.
     */
    @JsonProperty("IsLimitPhotoNumber")
    public boolean isLimitPhotoNumber;

    @JsonProperty("hideSkipPhoto")
    public boolean hideSkipPhoto;

    /**
     * Returns the items of one header in sortId order, built from the cursor columns rather than
     * from the JSON fields above. A positive limit adds a LIMIT clause, while zero or a negative
     * value returns all rows. With searchText null every row is kept; otherwise a row is kept only
     * when its uppercased name, category, brand and category name, joined with no separator,
     * contain the uppercased search text. Errors go to ErrorHandler, and the list collected so far
     * is returned, never null.
     */
    public static QuestItems.QuestItemsList questItemsUrgent(String questHeaderId, String searchText, int limit) {

        QuestItems.QuestItemsList questItemsList = new QuestItems.QuestItemsList();
        String sqlLimit = "";
        Cursor cur = null;
        try {
            String sql = "";

            // LIMIT is applied in SQL before the text filter below. With a search text and a limit
            // of 10, the result can hold fewer than 10 items even when more rows would match.
            if (limit > 0) {
                sqlLimit = " LIMIT  " + limit;
            }

            // The LEFT JOIN keeps items whose category row is missing; cName is then null.
            sql = "SELECT qi.*, qc.Name as cName " +
                    "FROM QuestItemsUrgent qi " +
                    "   LEFT JOIN QuestCategories qc  ON qc.ID = qi.questCategoryId " +
                    " WHERE (questHeaderId =  " + DatabaseUtils.sqlEscapeString(String.valueOf(questHeaderId)) + ") " +
                    "ORDER BY sortID" + sqlLimit + ";";

            cur = Db.getInstance().selectSQL(sql);
            String cName = "";
            if (cur != null && cur.getCount() > 0) {
                for (int i = 0; i < cur.getCount(); i++) {
                    cur.moveToPosition(i);
                    // A null searchText means no filtering. An empty string also keeps every row,
                    // since any string contains "".
                    if (searchText == null) {
                        QuestItems qi = new QuestItems();
                        qi.iD = cur.getString(cur.getColumnIndex("id"));
                        qi.name = cur.getString(cur.getColumnIndex("name"));
                        qi.questCategoryID = cur.getString(cur.getColumnIndex("questCategoryId"));
                        qi.questHeaderID = cur.getString(cur.getColumnIndex("questHeaderId"));
                        qi.startDate = Convert.getDateFromStringWithTime(cur.getString(cur.getColumnIndex("startDate")));
                        qi.endDate = Convert.getDateFromStringWithTime(cur.getString(cur.getColumnIndex("endDate")));
                        qi.obligatoryFlag = cur.getInt(cur.getColumnIndex("obligatoryFlag"));
                        qi.category = cur.getString(cur.getColumnIndex("category"));
                        qi.brand = cur.getString(cur.getColumnIndex("brand"));
                        qi.photoReport = cur.getInt(cur.getColumnIndex("photoReport"));
                        qi.answerFormatID = cur.getString(cur.getColumnIndex("answerFormatId"));
                        qi.answerRecommend = cur.getString(cur.getColumnIndex("answerRecommend"));
                        qi.sortID = cur.getInt(cur.getColumnIndex("sortId"));
                        // Every loaded urgent item is marked enabled.
                        qi.isEnabled = 1;
                        // Flags stored as integers become true for any value above zero: 1 gives
                        // true and 0 gives false.
                        qi.isLimitPhotoNumber = (cur.getInt(cur.getColumnIndex("isLimitPhotoNumber"))) > 0;
                        qi.hideSkipPhoto = (cur.getInt(cur.getColumnIndex("hideSkipPhoto")) > 0);
                        questItemsList.add(qi);
                    } else {

                        cName = cur.getString(cur.getColumnIndex("cName"));

                        if (cName != null) {
                            cName = cName.toUpperCase();
                        }
                        // The four fields are joined without a separator, so a match can span a
                        // boundary: name "AB" and category "CD" give "ABCD", which contains "BC".
                        if ((upperOrEmpty(cur.getString(cur.getColumnIndex("name")))
                                + upperOrEmpty(cur.getString(cur.getColumnIndex("category")))
                                + upperOrEmpty(cur.getString(cur.getColumnIndex("brand")))
                                + (cName != null ? cName : "")
                        ).contains(searchText.toUpperCase())) {
                            QuestItems qi = new QuestItems();
                            qi.iD = cur.getString(cur.getColumnIndex("id"));
                            qi.name = cur.getString(cur.getColumnIndex("name"));
                            qi.questCategoryID = cur.getString(cur.getColumnIndex("questCategoryId"));
                            qi.questHeaderID = cur.getString(cur.getColumnIndex("questHeaderId"));
                            qi.startDate = Convert.getDateFromStringWithTime(cur.getString(cur.getColumnIndex("startDate")));
                            qi.endDate = Convert.getDateFromStringWithTime(cur.getString(cur.getColumnIndex("endDate")));
                            qi.obligatoryFlag = cur.getInt(cur.getColumnIndex("obligatoryFlag"));
                            qi.category = cur.getString(cur.getColumnIndex("category"));
                            qi.brand = cur.getString(cur.getColumnIndex("brand"));
                            qi.photoReport = cur.getInt(cur.getColumnIndex("photoReport"));
                            qi.answerFormatID = cur.getString(cur.getColumnIndex("answerFormatId"));
                            qi.answerRecommend = cur.getString(cur.getColumnIndex("answerRecommend"));
                            qi.sortID = cur.getInt(cur.getColumnIndex("sortId"));
                            qi.isEnabled = 1;
                            qi.isLimitPhotoNumber = (cur.getInt(cur.getColumnIndex("isLimitPhotoNumber"))) > 0;
                            qi.hideSkipPhoto = (cur.getInt(cur.getColumnIndex("hideSkipPhoto"))) > 0;
                            questItemsList.add(qi);
                        }
                    }
                }
            }
            if (cur != null) {
                cur.close();
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return questItemsList;
    }

    /**
     * Randomizes the order of all items of header qhID and, for answer format 8, the order of
     * their recommended answers, writing both into QuestItemsUrgent. All rows are read and the
     * cursor is closed before any update runs. A failure in one item's answer shuffle is printed
     * and the loop continues; any other exception goes to ErrorHandler and ends the remaining
     * updates.
     */
    public static void questItemsReshuffle(String qhID) {

        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        String[] itemsAnswTypeStr = null;
        int size;
        int max;
        try {
            // GROUP BY qi.id yields one row per item id even if the header join matched several
            // rows.
            String sql = " SELECT qi.id, qi.answerRecommend, qi.answerFormatId " +
                    " FROM QuestItemsUrgent qi " +
                    "LEFT JOIN QuestHeaders gh ON gh.ID = qi.questHeaderId " +
                    " WHERE qi.questHeaderId =" + DatabaseUtils.sqlEscapeString(String.valueOf(qhID)) + " " +
                    "GROUP BY qi.id ORDER BY sortID;";

            Cursor cur = Db.getInstance().selectSQL(sql);
            if (cur != null && cur.getCount() > 0) {
                for (int i = 0; i < cur.getCount(); i++) {
                    cur.moveToPosition(i);
                    QuestItems qi = new QuestItems();
                    qi.iD = cur.getString(cur.getColumnIndex("id"));
                    qi.answerFormatID = cur.getString(cur.getColumnIndex("answerFormatId"));
                    qi.answerRecommend = cur.getString(cur.getColumnIndex("answerRecommend"));
                    list.add(qi);
                }
            }
            if (cur != null) {
                cur.close();
            }

            // max is size + 1, so each position is drawn from 0 to size inclusive: with 3 items,
            // each gets 0, 1, 2 or 3. The draws are independent, so two items can share a
            // position, and their relative order then follows however the database orders equal
            // sortId values.
            max = list.size();
            max = max + 1;
            for (int i = 0; i < list.size(); i++) {
                // each item gets a random sort position
                int randomnum = (int) (max * Math.random());
                QuestItems item = list.get(i);
                updateItemUrOrder(randomnum, item);
                // answer format 8: shuffle the recommended answer options
                if (item.getAnswerFormatID().equals("8")) {
                    try {
                        // split drops trailing empty strings, so "A;B;C;" gives [A, B, C]; the
                        // trailing separator is restored further down.
                        itemsAnswTypeStr = item.answerRecommend.split(";");
                        if (itemsAnswTypeStr.length > 0) {
                            // Arrays.asList is fixed-size but writes through to the array, which
                            // is all that shuffle needs.
                            List answerOptions = Arrays.asList(itemsAnswTypeStr);

                            Collections.shuffle(answerOptions);
                            size = answerOptions.size();

                            // The options are rejoined with ";", so a shuffled [C, A, B] becomes
                            // "C;A;B".
                            StringBuilder sb = new StringBuilder((String) answerOptions.get(0));
                            for (int enumIterator = 1; enumIterator < size; enumIterator++) {
                                sb.append(";");
                                sb.append((String) answerOptions.get(enumIterator));
                            }

                            // This puts back the trailing ";" that split removed, so "A;B;C;" may
                            // come out as "C;A;B;".
                            if (item.getAnswerRecommend().endsWith(";")) {
                                sb.append(";");
                            }

                            updateItemOrderRecAnswerUrg(sb.toString(), item);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }

    }

    /**
     * Uppercases null-tolerantly to build the search text, turning null into "".
     */
    private static String upperOrEmpty(String s) {
        return s != null ? s.toUpperCase() : "";
    }

    /**
     * Stores the reshuffled answer list for one item with bound parameters. A failure is only
     * printed, and the caller carries on.
     */
    private static void updateItemOrderRecAnswerUrg(String answRec, QuestItems item) {
        try {
            String sql = "UPDATE QuestItemsUrgent SET answerRecommend = ? " +
                    "WHERE id = ?";
            Object[] args = new Object[]{answRec, String.valueOf(item.getiD())};
            Db.getInstance().execSQL(sql, args);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes the new sort position for one item. A failure is printed, and the reshuffle goes on
     * with the next item.
     */
    private static void updateItemUrOrder(int pos, QuestItems qi) {

        try {

            String sql = "UPDATE QuestItemsUrgent SET sortId =? " +
                    "WHERE id = ?";

            Object[] args = new Object[]{pos, String.valueOf(qi.getiD())};
            Db.getInstance().execSQL(sql, args);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
