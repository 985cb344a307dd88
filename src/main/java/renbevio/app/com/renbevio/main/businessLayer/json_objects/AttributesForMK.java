/*
 * Collects the attributes shown for a sale point and renders them as bulleted text.
 * getAttribsByPointID and getCustomAttributesForPointID each query the point's attributes joined
 * with PointAttributesForUser, preferring edited values from PointsOfSaleUpdatedInfo. Each then
 * appends the SalePoint region and format entries from tryLoadFormatAndRegionAttrs and sorts
 * everything by sortId. getAttribsByPointIDFormatted passes the first list through
 * pointAttributeFormat to produce one line per attribute. Instances are filled only by these
 * static loaders and read through getters.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AttributesForMK {
    private String attributeId;
    private String originalName;
    private String localizedName;
    private String value;
    private String salePointId;
    /**
     * Ordering key for the merged lists; entries built without a sort id keep 0 and sort ahead of
     * entries with positive ids.
     */
    private int sortId;

    /**
     * Appends one "• key: value;" line to the builder
     */
    public static void pointAttributeFormat(StringBuilder sb, String key, String value) {
        // The newline goes before every entry except the first, so the result has no leading or
        // trailing break; for example, keys A and B give "•A: 1;\n•B: 2;".
        if (sb.length() > 0) {
            sb.append("\n");
        }
        sb.append("•");
        sb.append(key);
        sb.append(": ");
        sb.append(value);
        sb.append(";");
    }

    /**
     * Returns one attribute for every PointAttributesForUser row whose originalName starts with
     * SalePoint. Only the region and format names get a value, looked up through the point's
     * regionId and formatId with twinID matched against PointsOfSale.ExtID; other SalePoint
     * attributes keep a null value. On failure, the entries built so far are returned.
     */
    private static ArrayList<AttributesForMK> tryLoadFormatAndRegionAttrs(String twinID) {
        ArrayList<AttributesForMK> attributes = new ArrayList<>();

        try (Cursor attrsData = Db.getInstance().selectSQL("SELECT * FROM PointAttributesForUser " +
                "WHERE originalName LIKE 'SalePoint%'")) {

            if (attrsData != null && attrsData.getCount() > 0) {
                final int attrIdCol = attrsData.getColumnIndex("attributeId");
                final int localizedNameCol = attrsData.getColumnIndex("localizedName");
                final int originalNameCol = attrsData.getColumnIndex("originalName");
                final int sortIdCol = attrsData.getColumnIndex("sortId");

                do {
                    String originalName = attrsData.getString(originalNameCol);

                    AttributesForMK attribute = new AttributesForMK();
                    attribute.attributeId = attrsData.getString(attrIdCol);
                    attribute.originalName = originalName;
                    attribute.localizedName = attrsData.getString(localizedNameCol);
                    attribute.salePointId = twinID;
                    attribute.sortId = attrsData.getInt(sortIdCol);

                    if (originalName.equalsIgnoreCase("SalePointRegionName")) {
                        String sql = "SELECT posr.name\n" +
                                "FROM PointsOfSale pos\n" +
                                "JOIN PointOfSaleRegion posr ON posr.id = pos.regionId\n" +
                                "WHERE pos.ExtID = \"" + twinID + "\"; ";
                        attribute.value = Db.getInstance().getDataStringValue(sql, "");
                    } else if (originalName.equalsIgnoreCase("SalePointFormatName")) {
                        String sql = "SELECT posf.name\n" +
                                "FROM PointsOfSale pos\n" +
                                "JOIN PointOfSaleFormat posf ON posf.id = pos.formatId\n" +
                                "WHERE pos.ExtID = \"" + twinID + "\" ";
                        attribute.value = Db.getInstance().getDataStringValue(sql, "");
                    }

                    attributes.add(attribute);
                } while (attrsData.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return attributes;
    }

    public static ArrayList<AttributesForMK> getAttribsByPointID(String pointID) {
        ArrayList<AttributesForMK> attributes = new ArrayList<>();

        // OpenAssignmentsQty becomes the count of NEW assignments for the point, and
        // ObligatoryQuestionsQty becomes the count of obligatory quest items. Every other
        // attribute takes the edited value when one exists, else the stored value. Rows with an
        // empty salePointId also match, answer format 10 is excluded, and GROUP BY originalName
        // keeps one row per attribute name.
        String pointOfSaleAttr = "SELECT DISTINCT pafu.originalName, pafu.localizedName," +
                "\n CASE WHEN pafu.originalName = 'OpenAssignmentsQty'" +
                "\n   THEN (SELECT count(1)" +
                "\n         FROM PersonalAssignments pa" +
                "\n         WHERE pattr.salePointId = pa.tradePointId AND pa.status = 'NEW')" +
                "\n   WHEN pafu.originalName = 'ObligatoryQuestionsQty'" +
                "\n   THEN (SELECT count(1)" +
                "\n         FROM QuestItems qi" +
                "\n         WHERE pattr.salePointId = qi.tTExtID AND qi.obligatoryFlag = 1)" +
                "\n    ELSE coalesce(pofi.value, pattr.Value)\n" +
                "    END AS value," +
                "\n  pattr.salePointId," +
                "\n  pafu.sortId," +
                "\n  pafu.attributeId" +
                "\nFROM PointAttributesForUser pafu" +
                "\nJOIN PointsAttributes pattr ON pafu.attributeId = pattr.attributeId" +
                "\nLEFT JOIN PointsOfSaleUpdatedInfo pofi ON pofi.pointOfSaleExtId = pattr.salePointId" +
                "\n  AND pofi.propertyName = pafu.originalName" +
                "\nWHERE (pattr.salePointId = '%s' OR pattr.salePointId = '')  AND pafu.answerFormatId != 10" +
                "\nGROUP BY originalName" +
                "\nORDER BY sortId;";
        String query = String.format(pointOfSaleAttr, pointID);

        try (Cursor data = Db.getInstance().selectSQL(query)) {
            if (data != null && data.getCount() > 0) {
                final int attrIdCol = data.getColumnIndex("attributeId");
                final int salePIdCol = data.getColumnIndex("salePointId");
                final int localizedNameCol = data.getColumnIndex("localizedName");
                final int originalNameCol = data.getColumnIndex("originalName");
                final int valueCol = data.getColumnIndex("value");
                final int sortIdCol = data.getColumnIndex("sortId");

                for (int i = 0; i < data.getCount(); i++) {
                    data.moveToPosition(i);
                    String spId = data.getString(salePIdCol);
                    AttributesForMK attribute = new AttributesForMK();
                    if (!spId.isEmpty()) {
                        attribute.attributeId = data.getString(attrIdCol);
                        attribute.originalName = data.getString(originalNameCol);
                        attribute.localizedName = data.getString(localizedNameCol);
                        attribute.salePointId = spId;
                        attribute.sortId = data.getInt(sortIdCol);
                        attribute.value = data.getString(valueCol);
                        attributes.add(attribute);
                    } else {
                        try {
                            String attributeValue = Db.getInstance().selectValue("SELECT originalName " +
                                    "\nFROM PointsOfSale WHERE ExtID = '" + pointID + "'");
                            attribute.localizedName = data.getString(localizedNameCol);
                            attribute.value = attributeValue;
                            attributes.add(attribute);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Collections.sort is stable, so entries with equal sort ids keep their query order, and
        // the appended SalePoint entries come last among them.
        attributes.addAll(tryLoadFormatAndRegionAttrs(pointID));
        Collections.sort(attributes, (mk1, mk2) -> Integer.compare(mk1.sortId, mk2.sortId));
        return attributes;
    }

    /**
     * Returns an empty string when the point has no attributes.
     */
    public static String getAttribsByPointIDFormatted(String pointID) {
        StringBuilder sb = new StringBuilder();
        ArrayList<AttributesForMK> attributes = AttributesForMK.getAttribsByPointID(pointID);

        for (AttributesForMK mk : attributes) {
            pointAttributeFormat(sb, mk.localizedName, mk.value);
        }

        return sb.toString();
    }

    /**
     * Unlike getAttribsByPointID, this reads only rows tied to this point, has no computed counts,
     * and orders by sortId and then localizedName.
     */
    public static List<AttributesForMK> getCustomAttributesForPointID(String pointID) {
        List<AttributesForMK> attributesForMKList = new AttributesForMKList();

        String query = String.format("SELECT pafu.attributeId, pafu.originalName,\n" +
                "pafu.localizedName, pa.salePointId, pafu.sortId, coalesce(pofi.value, pa.Value) AS value \n" +
                " FROM PointAttributesForUser pafu\n" +
                " JOIN PointsAttributes pa ON pafu.attributeId = pa.attributeId\n" +
                "LEFT JOIN PointsOfSaleUpdatedInfo pofi ON pofi.pointOfSaleExtId = pa.salePointId\n" +
                "  AND pofi.propertyName = pafu.originalName\n" +
                " WHERE pa.salePointId = '%s' \n" +
                "   AND pafu.answerFormatId != 10\n" +
                "GROUP BY originalName\n" +
                "ORDER BY sortId, localizedName;", pointID);

        try (Cursor data = Db.getInstance().selectSQL(query)) {
            if (data != null && data.moveToFirst()) {
                int attrIdCol = data.getColumnIndex("attributeId");
                int originalNameCol = data.getColumnIndex("originalName");
                int localizedNameCol = data.getColumnIndex("localizedName");
                int salePointIdCol = data.getColumnIndex("salePointId");
                int sortIdCol = data.getColumnIndex("sortId");
                int valCol = data.getColumnIndex("value");

                do {
                    AttributesForMK attributesForMK = new AttributesForMK();
                    attributesForMK.attributeId = data.getString(attrIdCol);
                    attributesForMK.originalName = data.getString(originalNameCol);
                    attributesForMK.localizedName = data.getString(localizedNameCol);
                    attributesForMK.salePointId = data.getString(salePointIdCol);
                    attributesForMK.sortId = data.getInt(sortIdCol);
                    attributesForMK.value = data.getString(valCol);

                    attributesForMKList.add(attributesForMK);
                } while (data.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        attributesForMKList.addAll(tryLoadFormatAndRegionAttrs(pointID));
        // The re-sort compares sortId only; because it is stable, entries with equal sort ids keep
        // the name order from the query.
        Collections.sort(attributesForMKList, (mk1, mk2) -> Integer.compare(mk1.sortId, mk2.sortId));
        return attributesForMKList;
    }

    /**
     * Reads the BankQR value for the point from the AttributesForMK table, with an empty string as
     * the fallback argument.
     */
    public static String getPointQrBankAttributeValue(String pointId) {
        Db db = Db.getInstance();
        String query = "SELECT value \n" +
                "FROM AttributesForMK \n" +
                "WHERE salePointId = '" + pointId + "' AND originalName = 'BankQR'\n" +
                "LIMIT 1";

        return db.getDataStringValue(query, "");
    }

    public String getAttributeId() {
        return attributeId;
    }

    public int getSortId() {
        return sortId;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getValue() {
        return value;
    }

    public String getSalePointId() {
        return salePointId;
    }

    public String getOriginalName() {
        return originalName;
    }

    public static class AttributesForMKList extends ArrayList<AttributesForMK> {
    }
}
