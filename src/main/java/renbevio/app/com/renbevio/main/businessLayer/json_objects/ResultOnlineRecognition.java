/*
 * Holds one online image-recognition hit and moves such hits through a local SQLite table keyed by
 * photo. Gson reads the annotated fields from the service's JSON, and the two nested types wrap
 * the upload reply and the list of hits. Rows are written by insertNewResultOnlineRecognition with
 * isNew set to 1. The two read methods see only rows still flagged new.
 * updateRecognitionProductsNewState clears that flag for given product ids, and
 * deleteNewRecognitionProducts drops rows that still carry it. The product hierarchy fields are
 * not in the JSON; they are filled only by the grouped read, from a join with Products.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class ResultOnlineRecognition {
    @Expose
    @SerializedName("ExtId")
    private int ExtId;

    @Expose
    @SerializedName("Name")
    private String Name;

    @Expose
    @SerializedName("IRProductId")
    private String IRProductId;

    @Expose
    @SerializedName("ProductId")
    private String ProductId;

    @Expose
    @SerializedName("ColorCode")
    private String ColorCode;

    @Expose
    @SerializedName("TopLeftX")
    private int TopLeftX;

    @Expose
    @SerializedName("TopLeftY")
    private int TopLeftY;

    @Expose
    @SerializedName("BottomRightX")
    private int BottomRightX;

    @Expose
    @SerializedName("BottomRightY")
    private int BottomRightY;

    @Expose
    @SerializedName("Probability")
    private double Probability;

    /**
     * Outline of the detected object as a list of integer lists, kept exactly as the JSON gives
     * it.
     */
    @Expose
    @SerializedName("Polygon")
    private List<List<Integer>> Polygon;

    @Expose
    @SerializedName("Quantity")
    private int Quantity;

    @Expose
    @SerializedName("photoId")
    private String photoId;

    /**
     * These public ids have no Expose or SerializedName, so Gson does not map them;
     * getAllProductsWithQuantityByRec copies them from the Products row, and they stay null when
     * no product matches.
     */
    public String manufacturerId;
    public String brandId;
    public String subBrandId;
    public String categoryId;
    public String groupId;
    public String subCategoryId;
    public String subCategoryLineId;

    /**
     * Full form for a recognition hit with its box, score and outline; it leaves quantity at 0 and
     * photoId null.
     */
    public ResultOnlineRecognition(int ExtId, String Name, String IRProductId, String productId, String ColorCode, int TopLeftX, int TopLeftY, int BottomRightX, int BottomRightY, double Probability, List<List<Integer>> Polygon) {

        this.ExtId = ExtId;
        this.Name = Name;
        this.IRProductId = IRProductId;
        this.ProductId = productId;
        this.ColorCode = ColorCode;
        this.TopLeftX = TopLeftX;
        this.TopLeftY = TopLeftY;
        this.BottomRightX = BottomRightX;
        this.BottomRightY = BottomRightY;
        this.Probability = Probability;
        this.Polygon = Polygon;
    }

    /**
     * Minimal form used when rows are read back; photoId must be set afterwards with setPhotoId.
     */
    public ResultOnlineRecognition(String productId, int quantity) {
        ProductId = productId;
        Quantity = quantity;
    }

    public ResultOnlineRecognition(String photoId, String productId, String irProductId, int quantity) {
        this.photoId = photoId;
        IRProductId = irProductId;
        ProductId = productId;
        Quantity = quantity;
    }

    /**
     * The photoId argument is stored, not the object's own photoId, so the caller decides which
     * photo a hit belongs to. Each call adds a new row under a fresh random UUID, so inserting the
     * same hit twice gives two rows. Any database error is passed to ErrorHandler and not
     * rethrown.
     */
    public static void insertNewResultOnlineRecognition(String photoId, ResultOnlineRecognition resultOnlineRecognition) {

        try {
            Object[] objects = {
                    UUID.randomUUID().toString(),
                    photoId,
                    resultOnlineRecognition.getProductId(),
                    resultOnlineRecognition.getName(),
                    resultOnlineRecognition.getIRProductId(),
                    1,
                    resultOnlineRecognition.getQuantity()
            };
            String sql = "INSERT INTO ResultOnlineRecognition (id, photoId, productId, name, irProductId, isNew, quantity)  VALUES (?, ?, ?, ?, ?, ?, ?) ";
            Db.getInstance().execSQL(sql, objects);
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * GROUP BY returns each productId once, even when several new rows share it. The result is an
     * empty list when the cursor is null or has no rows. The cursor is closed in finally on every
     * path.
     */
    public static LinkedList<String> getAllProductsByRec() {
        LinkedList<String> rclProducts = new LinkedList<>();

        Cursor cursorRecProducts = Db.getInstance().selectSQL("SELECT productId FROM ResultOnlineRecognition WHERE isNew = '1' group by productId ;");

        try {
            if (cursorRecProducts != null) {
                if (cursorRecProducts.getCount() > 0) {

                    for (int i = 0; i < cursorRecProducts.getCount(); i++) {
                        cursorRecProducts.moveToPosition(i);
                        rclProducts.add(cursorRecProducts.getString(cursorRecProducts.getColumnIndex("productId")));
                    }
                }
            }

        } catch (Exception e) {
            ErrorHandler.catchError("Exception", e);
        } finally {
            if (cursorRecProducts != null)
                cursorRecProducts.close();
        }
        return rclProducts;
    }

    /**
     * Builds one group per distinct photoId, in the order each photo first appears in the rows.
     * For example, rows (A, p1), (B, p2), (A, p3) give two groups: A holding p1 and p3, then B
     * holding p2. Each lookup scans the groups built so far, so the cost grows with rows times
     * photos.
     */
    public static List<ResultOnlineRecognitionByPhotos> getAllProductsWithQuantityByRec() {

        List<ResultOnlineRecognitionByPhotos> rclProducts = new ArrayList<>();
        String selectQuery =
                "SELECT " +
                        "ror.productId, " +
                        "ror.quantity, " +
                        "ror.photoId, " +
                        " p.ManufacturerId, " +
                        "p.BrandId, " +
                        "p.SubBrandId, " +
                        "p.CategoryId, " +
                        "p.GroupId, " +
                        " p.SubCategoryId, " +
                        "p.SubCategoryLineId " +
                        " FROM ResultOnlineRecognition ror " +
                        " LEFT JOIN Products p " +
                        "ON p.ProductId = ror.productId " +
                        " WHERE ror.isNew = '1';";

        Cursor cursorRecProducts = Db.getInstance().selectSQL(selectQuery);
        try {
            if (cursorRecProducts != null) {
                if (cursorRecProducts.getCount() > 0) {

                    for (int i = 0; i < cursorRecProducts.getCount(); i++) {
                        cursorRecProducts.moveToPosition(i);

                        String currentPhotoId = cursorRecProducts.getString(cursorRecProducts.getColumnIndex("photoId"));

                        // Rows without a photo id cannot be grouped, so they are dropped from the
                        // result rather than put into an empty-keyed group.
                        if(currentPhotoId == null || currentPhotoId.length() == 0) continue;

                        ResultOnlineRecognitionByPhotos currentPhotoInList = ResultOnlineRecognitionByPhotos.checkPhotoIdInList(rclProducts, currentPhotoId);

                        if(currentPhotoInList == null) {
                            currentPhotoInList = new ResultOnlineRecognitionByPhotos();
                            currentPhotoInList.photoId = currentPhotoId;
                            currentPhotoInList.results = new ArrayList<>();
                            rclProducts.add(currentPhotoInList);
                        }

                        ResultOnlineRecognition currentResult = new ResultOnlineRecognition(cursorRecProducts.getString(cursorRecProducts.getColumnIndex("productId")), cursorRecProducts.getInt(cursorRecProducts.getColumnIndex("quantity")));
                        // The two-argument constructor leaves photoId unset, so it is filled here
                        // from the same column that chose the group.
                        currentResult.setPhotoId(cursorRecProducts.getString(cursorRecProducts.getColumnIndex("photoId")));
                        currentResult.manufacturerId = cursorRecProducts.getString(cursorRecProducts.getColumnIndex("ManufacturerId"));
                        currentResult.brandId = cursorRecProducts.getString(cursorRecProducts.getColumnIndex("BrandId"));
                        currentResult.subBrandId = cursorRecProducts.getString(cursorRecProducts.getColumnIndex("SubBrandId"));
                        currentResult.categoryId = cursorRecProducts.getString(cursorRecProducts.getColumnIndex("CategoryId"));
                        currentResult.groupId = cursorRecProducts.getString(cursorRecProducts.getColumnIndex("GroupId"));
                        currentResult.subCategoryId = cursorRecProducts.getString(cursorRecProducts.getColumnIndex("SubCategoryId"));
                        currentResult.subCategoryLineId = cursorRecProducts.getString(cursorRecProducts.getColumnIndex("SubCategoryLineId"));
                        currentPhotoInList.results.add(currentResult);
                    }
                }
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception", e);
        } finally {
            if (cursorRecProducts != null)
                cursorRecProducts.close();
        }

        return rclProducts;
    }

    /**
     * One placeholder is built per id and the ids are bound as arguments, not spliced into the
     * SQL. For example, three ids give "IN (?, ?, ?)" with three bound values. Every row with a
     * listed productId is cleared, whatever its photo. Errors are only printed, so callers get no
     * sign of failure.
     */
    public static void updateRecognitionProductsNewState(LinkedList<String> resultOnlineRecognitions) {
        try {
            StringBuilder productForUpdateAsString = new StringBuilder();
            List<Object> productIdArgs = new ArrayList<>();

            for (String productForUpdate : resultOnlineRecognitions) {
                if (productForUpdateAsString.length() > 0) {
                    productForUpdateAsString.append(", ");
                }
                productForUpdateAsString.append("?");
                productIdArgs.add(productForUpdate);
            }

            String sql_query = "UPDATE ResultOnlineRecognition SET isNew = 0 WHERE productId IN (" + productForUpdateAsString.toString() + ")";
            Db.getInstance().execSQL(sql_query, productIdArgs.toArray());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes only rows still flagged new; rows already cleared by
     * updateRecognitionProductsNewState survive.
     */
    public static void deleteNewRecognitionProducts() {
        try {
            String delete_query = "DELETE FROM ResultOnlineRecognition WHERE isNew = '1' ";
            Db.getInstance().execSQL(delete_query);
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

   /**
    * Reply to a photo upload: the photo id as the service knows it and the address where results
    * can be fetched.
    */
   public static class ResponseOnlineRecognition {
        @Expose
        @SerializedName("QuestPhotoId")
        private String questPhotoId;

        @Expose
        @SerializedName("ResultUrl")
        private String resultUrl;

        public String getQuestPhotoId() {
            return questPhotoId;
        }

        public String getResultUrl() {
            return resultUrl;
        }
    }

    /**
     * Wraps the JSON "result" array, each element mapped onto a ResultOnlineRecognition by its
     * SerializedName fields.
     */
    public static class ResponseOnlineRecognitionContent {
        @Expose
        @SerializedName("result")
        private List<ResultOnlineRecognition> resultList;

        public ResponseOnlineRecognitionContent(List<ResultOnlineRecognition> resultList) {
            this.resultList = resultList;
        }

        public List<ResultOnlineRecognition> getResultList() {
            return resultList;
        }
    }


    public int getExtId() {
        return ExtId;
    }

    public String getName() {
        return Name;
    }

    public String getIRProductId() {
        return IRProductId;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getColorCode() {
        return ColorCode;
    }

    public int getTopLeftX() {
        return TopLeftX;
    }

    public int getTopLeftY() {
        return TopLeftY;
    }

    public int getBottomRightX() {
        return BottomRightX;
    }

    public int getBottomRightY() {
        return BottomRightY;
    }

    public double getProbability() {
        return Probability;
    }

    public List<List<Integer>> getPolygon() {
        return Polygon;
    }

    public int getQuantity() {
        return Quantity;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }
}
