/*
 * Loads unit-of-measure records from the ProductUnits table into a lazily built singleton,
 * replacing the labels of known ids with localized string resources. Static helpers look up a unit
 * by id and fall back to the piece unit (id 4) or to an empty string. A separate helper reads a
 * short label in a given locale by switching the resource configuration for the lookup. UnitType
 * holds the labels and can travel through a Parcel.
 */
package renbevio.app.com.renbevio.main.enums;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;
import java.util.Locale;

// Единицы измерения
public class UnitsType {

    // Шт
    public final static int UNIT_TYPE_ID_PCS = 4;

    /**
     * Filled only by the constructor, in query row order; getUnitsTypes returns this same list.
     */
    private ArrayList<UnitType> unitsTypes = new ArrayList<>();
    /**
     * Once built, the instance keeps the labels of the locale that was active at the first get()
     * call.
     */
    private static UnitsType unitsType;

    private UnitsType(Context context) {

        RenbevioCursorWrapper cursor = null;

        try {

            cursor = new RenbevioCursorWrapper("select * from ProductUnits pu;");

            if (cursor.moveToFirst()) {

                do {

                    int id = cursor.getInt("id");

                    String fullLabel = cursor.getString("name");
                    String shortLabel = cursor.getString("shortName");
                    // Rows whose ids have no case below keep the database name and shortName, and
                    // reuse the name as their case label.
                    String caseLabel = fullLabel;

                    // Ids 1 to 6 and 8 take all three labels from string resources, so the
                    // database text for them is ignored; id 7 has no case here.
                    switch (id) {

                        case 8: {

                            fullLabel = context.getString(R.string.dekalitr_full);
                            shortLabel = context.getString(R.string.dekalitr_short);
                            caseLabel = context.getString(R.string.dekalitr_case);

                            break;
                        }
                        case 6: {

                            fullLabel = context.getString(R.string.gram_full);
                            shortLabel = context.getString(R.string.gram_short);
                            caseLabel = context.getString(R.string.gram_case);

                            break;
                        }
                        case 5: {

                            fullLabel = context.getString(R.string.liter_full);
                            shortLabel = context.getString(R.string.liter_short);
                            caseLabel = context.getString(R.string.liter_case);

                            break;
                        }
                        case 4: {

                            fullLabel = context.getString(R.string.item_full);
                            shortLabel = context.getString(R.string.item_short);
                            caseLabel = context.getString(R.string.item_case);

                            break;
                        }
                        case 3: {

                            fullLabel  = context.getString(R.string.kilogram_full);
                            shortLabel = context.getString(R.string.kilogram_short);
                            caseLabel  = context.getString(R.string.kilogram_case);

                            break;
                        }
                        case 2: {

                            fullLabel  = context.getString(R.string.centimeter_full);
                            shortLabel = context.getString(R.string.centimeter_short);
                            caseLabel  = context.getString(R.string.centimeter_case);

                            break;
                        }
                        case 1: {

                            fullLabel  = context.getString(R.string.meter_full);
                            shortLabel = context.getString(R.string.meter_short);
                            caseLabel  = context.getString(R.string.meter_case);

                            break;
                        }
                    }

                    unitsTypes.add(new UnitType(id, fullLabel, shortLabel, caseLabel));

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            // On failure, the units read so far stay, and the singleton is still created, possibly
            // with fewer units than the table holds.
            e.printStackTrace();
        } finally {

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * The first call builds the instance from the context held by RenbevioContext; later calls
     * return the cached one.
     */
    public static UnitsType get() {

        if (unitsType == null) {
            unitsType = new UnitsType(RenbevioContext.getInstance().getContext());
        }

        return unitsType;
    }

    public UnitType getById(int id) {

        for (UnitType item : unitsTypes) {

            if (item.id == id) {
                return item;
            }
        }

        // Null for an id absent from the table; the OrDefault helpers turn this into a fallback.
        return null;
    }

    public ArrayList<UnitType> getUnitsTypes() {
        return unitsTypes;
    }

    public static String getUnitShortLabel(int unitId) {

        UnitType unitType = UnitsType.get().getById(unitId);
        return unitType != null ? unitType.shortLabel : null;
    }

    public static String getUnitShortLabelOrDefault(int unitId) {

        UnitType unitType = get().getById(unitId);
        // Example: unknown id 99 yields the piece unit's short label; if id 4 is also missing, the
        // result is an empty string.
        return unitType != null ? unitType.shortLabel : (get().getById(UNIT_TYPE_ID_PCS) != null ? get().getById(UNIT_TYPE_ID_PCS).shortLabel : "");
    }

    public static String getUnitFullLabelOrDefault(int unitId) {

        UnitsType.UnitType unitType = get().getById(unitId);
        // Uses the same fallback chain as the short-label helper, but returns fullLabel.
        return unitType != null ? unitType.fullLabel : (get().getById(UNIT_TYPE_ID_PCS) != null ? get().getById(UNIT_TYPE_ID_PCS).fullLabel : "");
    }

    /**
     * Reads only string resources, not the loaded units, so unmapped ids such as 7 return an empty
     * string.
     */
    public static String getUnitShortLabelByCurrentLocale(Context context, String locale, int unitId)
    {
        Locale currentLocale;

        // On API 24 and up, the first entry of the locale list is the active locale; it is saved
        // here so it can be restored afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            currentLocale = context.getResources().getConfiguration().getLocales().get(0);
        } else{
            //noinspection deprecation
            currentLocale = context.getResources().getConfiguration().locale;
        }

        Locale newLocale = new Locale(locale);

        Configuration config = new Configuration();
        config.locale = newLocale;
        // From here until the restore below, strings come from the requested locale; for example,
        // unitId 5 with "en" resolves liter_short for "en".
        context.getResources().updateConfiguration(config, null);

        String shortName = "";

        switch (unitId)
        {
            case 6: // Грамм

                shortName = context.getString(R.string.gram_short);

                break;

            case 8: // Декалитр

                shortName = context.getResources().getString(R.string.dekalitr_short);

                break;

            case 5: // Литр

                shortName = context.getResources().getString(R.string.liter_short);

                break;

            case 4: // Штука

                shortName = context.getResources().getString(R.string.item_short);

                break;

            case 3: // Килограмм

                shortName = context.getResources().getString(R.string.kilogram_short);

                break;

            case 2: // Сантиметр

                shortName = context.getResources().getString(R.string.centimeter_short);

                break;

            case 1: // Метр

                shortName = context.getResources().getString(R.string.meter_short);

                break;
        }

        // Restoring the saved locale keeps the rest of the context from staying in the requested
        // language.
        config.locale = currentLocale;
        context.getResources().updateConfiguration(config, null);

        return shortName;
    }

    public static class UnitType implements Parcelable {

        public int id;
        public String fullLabel;
        public String shortLabel;
        public String caseLabel;

        public UnitType(int id, String fullLabel, String shortLabel, String caseLabel) {
            this.id = id;
            this.fullLabel = fullLabel;
            this.shortLabel = shortLabel;
            this.caseLabel = caseLabel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // This write order (id, full, short, case) must match the read order in
            // createFromParcel.
            parcel.writeInt(this.id);
            parcel.writeString(this.fullLabel);
            parcel.writeString(this.shortLabel);
            parcel.writeString(this.caseLabel);
        }

        public static final Parcelable.Creator<UnitType> CREATOR = new Parcelable.Creator<UnitType>() {

            public UnitType createFromParcel(Parcel in) {
                // Java evaluates arguments left to right, so the three reads fill fullLabel,
                // shortLabel and caseLabel in the order they were written.
                return new UnitType(in.readInt(), in.readString(), in.readString(), in.readString());
            }

            public UnitType[] newArray(int size) {
                return new UnitType[size];
            }
        };
    }


}
