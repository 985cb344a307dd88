/*
 * Rewrites rows of the GridColumns table to set flag bits, widths and deletion marks from fixed
 * values and local settings. setDefaultValue needs a Context because it scales widths by screen
 * density. Its statements run in order, and later ones override earlier ones on the rows they
 * share.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.content.Context;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.LocalSettings;

public class GridColumnsH {

    // Устанавливаем значения по умолчанию для флагов и ширины колонок гридов
    public static void setDefaultValue(Context context) {
        // In SQLite, & and | share one precedence and group left to right, so this is (Flags | 1)
        // & ~512: Flags 512 becomes 1. The next statement does the reverse, (Flags & ~1) | 512,
        // turning 1 into 512.
        Db.getInstance().execSQL("update GridColumns set Flags = Flags |  1 & ~512 where SetID = 2 AND ID NOT IN (7, 8, 15,17, 13,14, 18,19, 179, 183) and lower(DbField) != lower('group_F34A26D1-9724-41E7-89EB-EB241880B093');");
        Db.getInstance().execSQL("update GridColumns set Flags = Flags & ~1 |  512 where SetID = 2 AND ID     IN (7, 8, 15,17, 13,14, 18,19, 179, 183) and lower(DbField) = lower('group_F34A26D1-9724-41E7-89EB-EB241880B093');");

// устанавливаем ширину колонок с учётом плотности экрана
        Db.getInstance().execSQL("update GridColumns set Width = " + context.getResources().getDisplayMetrics().density * 183.33333f + " where ID = 7;");
        Db.getInstance().execSQL("update GridColumns set Width = " + context.getResources().getDisplayMetrics().density * 33.333332f +  " where ID = 8;");
        Db.getInstance().execSQL("update GridColumns set Width = " + context.getResources().getDisplayMetrics().density * 33.333332f +  " where ID IN (15, 17);");
        Db.getInstance().execSQL("update GridColumns set Width = " + context.getResources().getDisplayMetrics().density * 21.666666f + " where ID IN (13, 14);");
        Db.getInstance().execSQL("update GridColumns set Width = " + context.getResources().getDisplayMetrics().density * 45.000000f + " where ID IN (18, 19);");
        Db.getInstance().execSQL("update GridColumns set Width = " + context.getResources().getDisplayMetrics().density * 28.333334f + " where ID = 179;");

// убираем все группы с экрана
        Db.getInstance().execSQL("UPDATE GridColumns SET Flags = Flags & ~1 | 512 WHERE lower(DbField) LIKE 'group_%';");

        if (LocalSettings.isEnableMultiWarehousesInOrder()) {
            // Column 184 is written only while multi-warehouse ordering is on; when the setting is
            // off, this method leaves any existing row 184 as it is.
            Db.getInstance().execSQL("INSERT OR REPLACE INTO GridColumns (ID, SetID, Header, DbField, Description, DataType, Ordinal, Width, Flags, Linked, Sent, isDeleted) VALUES (184,  2, 'header_warehouse_name', 'warehouseName', 'description_warehouse_name', 8, -15, 150, 512, -1, 0, 0);");
        }
    }

    public static void deleteAssortListsColumns() {
        // Sets a mark instead of removing rows, so every ID of 1000 or more stays in the table
        // with isDeleted = 1.
        Db.getInstance().execSQL("UPDATE GridColumns SET isDeleted = 1 WHERE ID >= 1000");
    }

    public static void setIsEnableEditingOrderPrice() {
        if (LocalSettings.isEnableEditingOrderPrice()) {
            // 515 is 512 + 2 + 1 and 517 is 512 + 4 + 1, so the two branches differ in bit 2
            // versus bit 4 as well as in DataType. Discount flags become 67 (64 + 2 + 1) only in
            // this branch and are left unchanged otherwise.
            Db.getInstance().execSQL("UPDATE GridColumns SET Flags = 515, DataType = 8 WHERE Header IN ('header_pricei', 'header_priceii')");
            Db.getInstance().execSQL("UPDATE GridColumns SET Flags = 67 WHERE Header IN ('header_discounti', 'header_discountii')");
        } else {
            Db.getInstance().execSQL("UPDATE GridColumns SET Flags = 517, DataType = 999 WHERE Header IN ('header_pricei', 'header_priceii')");
        }
    }
}
