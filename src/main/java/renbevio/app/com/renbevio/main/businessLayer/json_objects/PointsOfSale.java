/*
 * Keeps points of sale from the local SQLite database as plain objects, together with their region
 * and format names and, where asked, one day's route data. Objects are filled either by the
 * constructors, which load one point into this through refreshProps or create, or by the static
 * list methods. Those build an SQL string, run it through Db's selectSQL, resolve column indexes
 * once and copy each row into a new object through the setters. The list and search methods also
 * share one pattern. A caller-supplied FILTERS fragment is spliced into the SQL, search words are
 * matched in Java against a lowered concatenation of text columns, and each further word prunes a
 * copy of the result. Objects travel between Android components as Parcelables.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.clean.data.local.dto.ManufacturerTimeLimitDto;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.enums.SalePointVisitPeriods;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.joda.time.LocalDate;

public class PointsOfSale implements Parcelable {

    /**
     * A named, non-generic subtype of ArrayList holding points; it adds no members of its own.
     */
    public static class PointsOfSaleList extends ArrayList<PointsOfSale> { }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String legalAddress;

    public String getLegalAddress() {
        return legalAddress;
    }

    public void setLegalAddress(String legalAddress) {
        this.legalAddress = legalAddress;
    }

    private String streetAddress;

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    private Double latitude;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    private Double longitude;

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Text copied from the ChannelSaleID column of PointsOfSale by every loader in this class; it
     * is never parsed here.
     */
    private String ChannelSaleID;

    public String getChannelSaleID() {
        return ChannelSaleID;
    }

    public void setChannelSaleID(String channelSaleID) {
        ChannelSaleID = channelSaleID;
    }

    /**
     * Key of the point. Every query in this class matches PointsOfSale.ExtID or
     * SalerRoutes.TTExtID against it, and equals compares only this field.
     */
    private String extID;

    public String getExtID() {
        return extID;
    }

    public void setExtID(String extID) {
        this.extID = extID;
    }

    /**
     * Filled from SalerRoutes by refreshProps and by the route branches of fillDataRoute and
     * getAllPointsFind. The all-points branches set it to an empty string.
     */
    private String ArrivalTime;

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    /**
     * Comes from the same sources as ArrivalTime and is set to an empty string in the same
     * all-points cases.
     */
    private String DepartureTime;

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    /**
     * Boxed, but every loader sets it through Cursor.getInt, so it holds a number after any
     * database load. It is 0 in the all-points branches, and writeToParcel writes null as 0.
     */
    private Integer TimeOnPoint;

    public Integer getTimeOnPoint() {
        return TimeOnPoint;
    }

    public void setTimeOnPoint(Integer timeOnPoint) {
        TimeOnPoint = timeOnPoint;
    }

    private String Address_1;

    public String getAddress_1() {
        return Address_1;
    }

    public void setAddress_1(String address_1) {
        Address_1 = address_1;
    }

    private String Address_2;

    public String getAddress_2() {
        return Address_2;
    }

    public void setAddress_2(String address_2) {
        Address_2 = address_2;
    }

    private String Address_3;

    public String getAddress_3() {
        return Address_3;
    }

    public void setAddress_3(String address_3) {
        Address_3 = address_3;
    }

    private String Address_4;

    public String getAddress_4() {
        return Address_4;
    }

    public void setAddress_4(String address_4) {
        Address_4 = address_4;
    }

    /**
     * RecTimeBeg and RecTimeEnd are kept as the text stored in PointsOfSale; nothing in this class
     * parses or compares them.
     */
    private String RecTimeBeg;

    public String getRecTimeBeg() {
        return RecTimeBeg;
    }

    public void setRecTimeBeg(String recTimeBeg) {
        RecTimeBeg = recTimeBeg;
    }

    private String RecTimeEnd;

    public String getRecTimeEnd() {
        return RecTimeEnd;
    }

    public void setRecTimeEnd(String recTimeEnd) {
        RecTimeEnd = recTimeEnd;
    }

    /**
     * Read from PointsOfSale.TimeInTT through getInt by every loader except getPointById and
     * create, which leave it null.
     */
    private Integer TimeInTT;

    public Integer getTimeInTT() {
        return TimeInTT;
    }

    public void setTimeInTT(Integer timeInTT) {
        TimeInTT = timeInTT;
    }

    /**
     * getPointById, refreshProps and create replace a null value with an empty string. The list
     * loaders store it exactly as read, so points from those lists may hold null here.
     */
    private String Customer_ISIS;

    public String getCustomer_ISIS() {
        return Customer_ISIS;
    }

    public void setCustomer_ISIS(String customer_ISIS) {
        Customer_ISIS = customer_ISIS;
    }

    /**
     * After a load this holds the SalerRoutes row ID for route-based points, the caller's argument
     * (including -1) for constructor-loaded points, or the row position in the all-points
     * branches. It stays null on objects built with the no-argument constructor or create.
     */
    public Integer getIdInRoute() {
        return idInRoute;
    }

    /**
     * Private, so only the loaders in this class can assign route identities.
     */
    private void setIdInRoute(Integer idInRoute) {
        this.idInRoute = idInRoute;
    }

    private Integer idInRoute;

    public PointsOfSale() {

    }
    /**
     * Reads the values in exactly the order writeToParcel writes them. Parcel values carry no
     * names, so adding, removing or moving a field on only one side shifts every later read.
     * Integers come back as plain ints, so a field that was null when written arrives as 0.
     */
    protected PointsOfSale(Parcel in) {
        extID = in.readString();
        name = in.readString();
        legalAddress = in.readString();
        streetAddress = in.readString();
        ChannelSaleID = in.readString();
        TimeOnPoint = in.readInt();
        Address_1 = in.readString();
        Address_2 = in.readString();
        Address_3 = in.readString();
        Address_4 = in.readString();
        Customer_ISIS = in.readString();
        RecTimeBeg = in.readString();
        RecTimeEnd = in.readString();
        TimeInTT = in.readInt();
        this.idInRoute = in.readInt();
            this.wasVisitThisMonth = in.readInt();
        this.photoUrl = in.readString();
        this.objectId = in.readString();
        this.regionId = in.readString();
        this.regionName = in.readString();
        this.formatId = in.readString();
        this.formatName = in.readString();
    }

    /**
     * Android's Parcel machinery looks up this static field by its name to rebuild objects;
     * newArray lets it allocate typed arrays when a PointsOfSale[] is unparcelled.
     */
    public static final Creator<PointsOfSale> CREATOR = new Creator<PointsOfSale>() {
        @Override
        public PointsOfSale createFromParcel(Parcel in) {
            return new PointsOfSale(in);
        }

        @Override
        public PointsOfSale[] newArray(int size) {
            return new PointsOfSale[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below is the contract for the Parcel constructor and must be changed in
        // both places together.
        dest.writeString(extID);
        dest.writeString(name);
        dest.writeString(legalAddress);
        dest.writeString(streetAddress);
        dest.writeString(ChannelSaleID);
        // writeInt takes a primitive, so null boxed fields are written as 0. For example,
        // TimeOnPoint null and TimeInTT 15 write 0 and then 15 into their slots.
        dest.writeInt(TimeOnPoint == null ? 0 : TimeOnPoint);
        dest.writeString(Address_1);
        dest.writeString(Address_2);
        dest.writeString(Address_3);
        dest.writeString(Address_4);
        dest.writeString(Customer_ISIS);
        dest.writeString(RecTimeBeg);
        dest.writeString(RecTimeEnd);
        dest.writeInt(TimeInTT == null ? 0 : TimeInTT);
        dest.writeInt(idInRoute == null ? 0 : idInRoute);
        dest.writeInt(wasVisitThisMonth == null ? 0 : wasVisitThisMonth);
        dest.writeString(photoUrl);
        dest.writeString(objectId);
        dest.writeString(regionId);
        dest.writeString(regionName);
        dest.writeString(formatId);
        dest.writeString(formatName);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened object contains no file descriptors.
        return 0;
    }

    // Экранирует одинарные кавычки для подстановки значения в SQL-строку
    private static String escapeSql(String value) {
        // Doubling each quote keeps the value inside the surrounding SQL literal: it's becomes
        // it''s, which SQLite reads back as it's. Null is returned unchanged and then concatenates
        // into the query as the text null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * In-memory flag only: no query or Parcel method in this class reads or writes it.
     */
    private boolean selected;
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Copied from SalerRoutes.Sync by updateSync and by the route branches of the list loaders.
     * The all-points branches set it to 1.
     */
    private Integer sync;

    public Integer getSync() {
        return sync;
    }

    /**
     * Sets the field to 1 and returns that value. Only this object changes; nothing is written to
     * the database.
     */
    public Integer setEducationSync() {return sync = 1;}

    private void setSync(Integer sync) {
        this.sync = sync;
    }

    /**
     * Обновляет информацию о торговой точке из DataBase
     */
    public boolean updateSync(Date selectedDate) {
        // Refreshes only sync and visited from the SalerRoutes row that matches this point's
        // extID, its idInRoute and the day of selectedDate. All other fields keep their current
        // values.
        try {
            // Without idInRoute there is no route row to match, so no query runs and the method
            // still returns true.
            if (idInRoute != null) {
                if (selectedDate == null) {
                    // A null date means now, taken from Calendar in the device's default time
                    // zone; Q then turns it into a whole-day range.
                    selectedDate = Calendar.getInstance().getTime();
                }

                try {

                    // The text from Q follows RouteDate directly and completes the date condition.
                    // If no row meets all three conditions, the cursor is empty and sync and
                    // visited keep their previous values.
                    String sqlQuery = "select ID, Sync, Visited\n" +
                            "from SalerRoutes sr \n" +
                            "where sr.RouteDate " + Q.getSqlBetweenDayStartAndEnd(selectedDate)
                            + " AND sr.TTExtID = '" + escapeSql(extID) + "'"
                            + " AND sr.ID = " + idInRoute + ";";

                    Cursor c = Db.getInstance().selectSQL(sqlQuery);

                    if ((c != null)&&(c.getCount() > 0))
                    {
                        // Only the first matching row is read. Columns are looked up by name, so
                        // the order of the SELECT list does not matter.
                        c.moveToPosition(0);
                        sync = c.getInt(c.getColumnIndex("Sync"));
                        visited = c.getInt(c.getColumnIndex("Visited"));
                    }

                    // The cursor is closed by hand here rather than with try-with-resources, so
                    // this close is skipped if a read above throws.
                    if (c != null) {
                        c.close();
                    }
                }
                catch (Exception ex)
                {
                    // Query and read errors are swallowed here and do not change the return value.
                    // Only a failure outside this inner block reaches the outer catch and gives
                    // false.
                    ex.printStackTrace();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Loads the point-level columns and the region and format names for one ExtID, without any
     * route data. It always returns an object. When no row matches or the query fails, every field
     * is null, including extID.
     */
    public static PointsOfSale getPointById(String String_extID) {

        PointsOfSale point = new PointsOfSale();

        // The LEFT JOINs keep the point even when its formatId or regionId has no matching lookup
        // row; formatName and regionName are then null.
        String sqlQuery = "SELECT pos.*, posf.name AS formatName, posr.name AS regionName \n" +
                "FROM PointsOfSale pos\n" +
                "LEFT JOIN PointOfSaleFormat posf ON posf.id = pos.formatId\n" +
                "LEFT JOIN PointOfSaleRegion posr ON posr.id = pos.regionId\n" +
                "WHERE ExtID = '" + escapeSql(String_extID) + "';";

        // try-with-resources closes the cursor on every path, and a null resource is simply not
        // closed, so the null check below is enough.
        try (Cursor c = Db.getInstance().selectSQL(sqlQuery)) {

            if (c != null) {
                if (c.getCount() > 0) {

                    c.moveToPosition(0);
                    int Name_position = c.getColumnIndex("Name");
                    int LegalAddress_position = c.getColumnIndex("LegalAddress");
                    int StreetAddress_position = c.getColumnIndex("StreetAddress");
                    int Latitude_position = c.getColumnIndex("Latitude");
                    int Longitude_position = c.getColumnIndex("Longitude");
                    int ChannelSaleID_position = c.getColumnIndex("ChannelSaleID");
                    int ExtID_position = c.getColumnIndex("ExtID");
                    int Address_1_position = c.getColumnIndex("Address_1");
                    int Address_2_position = c.getColumnIndex("Address_2");
                    int Address_3_position = c.getColumnIndex("Address_3");
                    int Address_4_position = c.getColumnIndex("Address_4");
                    int Customer_ISIS_position = c.getColumnIndex("Customer_ISIS");
                    int wasVisitThisMonthPosition = c.getColumnIndex("wasVisitThisMonth");
                    int regionIdPosition = c.getColumnIndex("regionId");
                    int regionNamePosition = c.getColumnIndex("regionName");
                    int formatIdPosition = c.getColumnIndex("formatId");
                    int formatNamePosition = c.getColumnIndex("formatName");

                    point.setName(c.getString(Name_position));
                    point.setLegalAddress(c.getString(LegalAddress_position));
                    point.setStreetAddress(c.getString(StreetAddress_position));
                    point.setLatitude(c.getDouble(Latitude_position));
                    point.setLongitude(c.getDouble(Longitude_position));
                    point.setChannelSaleID(c.getString(ChannelSaleID_position));
                    point.setExtID(c.getString(ExtID_position));
                    point.setAddress_1(c.getString(Address_1_position));
                    point.setAddress_2(c.getString(Address_2_position));
                    point.setAddress_3(c.getString(Address_3_position));
                    point.setAddress_4(c.getString(Address_4_position));
                    // getInt returns a primitive, so wasVisitThisMonth is non-null once a row has
                    // been read.
                    point.setWasVisitThisMonth(c.getInt(wasVisitThisMonthPosition));
                    point.setCustomer_ISIS(c.getString(Customer_ISIS_position));
                    // A missing Customer_ISIS is turned into an empty string, so after a
                    // successful lookup getCustomer_ISIS does not return null.
                    if (point.getCustomer_ISIS() == null) {
                        point.setCustomer_ISIS("");
                    }
                    point.setRegionId(c.getString(regionIdPosition));
                    point.setRegionName(c.getString(regionNamePosition));
                    point.setFormatId(c.getString(formatIdPosition));
                    point.setFormatName(c.getString(formatNamePosition));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return point;
    }

    /**
     * Primitive copy of SalerRoutes.Visited. It starts at 0 and stays 0 for points loaded without
     * route data.
     */
    private int visited;
    public int getVisited() {
        return visited;
    }
    public void setVisited(int visited) {
        this.visited = visited;
    }

    /**
     * Loads through create, which reads PointsOfSale and its lookup names only. Arrival and
     * departure times, TimeOnPoint, TimeInTT and idInRoute therefore stay null.
     */
    public PointsOfSale(String extID, boolean createNewPoint) {

        this.extID = extID;

        create();
    }

    /**
     * Loads through refreshProps with the route join limited to the SalerRoutes row whose ID
     * equals idInRoute; -1 removes that limit.
     */
    public PointsOfSale(String extID, int idInRoute) {

        this.extID = extID;

        refreshProps(idInRoute);
    }

    /**
     * Same as passing -1: the first joined route row for the point supplies the route fields, and
     * idInRoute is stored as -1.
     */
    public PointsOfSale(String _extID) {

        this.extID = _extID;

        refreshProps(-1);
    }

    /**
     * Fills this object from one row of PointsOfSale joined with SalerRoutes and the lookup
     * tables. Because the SalerRoutes join is an inner join, a point with no route row loads
     * nothing and keeps only the extID set by the constructor.
     */
    private void refreshProps(int idInRoute) {

        String sqlQuery = "SELECT pos.*, sr.*, posf.name AS formatName," +
                "\nposr.name AS regionName" +
                "\nFROM PointsOfSale pos" +
                "\nJOIN SalerRoutes sr ON pos.ExtID = sr.TTExtID" +
                "\nLEFT JOIN PointOfSaleFormat posf ON posf.id = pos.formatId" +
                "\nLEFT JOIN PointOfSaleRegion posr ON posr.id = pos.regionId" +
                "\nWHERE extID ='" + escapeSql(extID) + "'";

        // -1 is the sentinel for no route filter. For example, refreshProps(57) appends AND sr.ID
        // = 57, and refreshProps(-1) appends nothing.
        if (idInRoute != -1) {
            sqlQuery += " AND sr.ID = " + idInRoute;
        }

        try (Cursor c = Db.getInstance().selectSQL(sqlQuery)) {

            if (c != null) {
                if (c.getCount() > 0) {

                    // When the filter is -1 and the point has several route rows, only the first
                    // returned row is used, and no ORDER BY fixes which row that is.
                    c.moveToPosition(0);
                    int Name_position = c.getColumnIndex("Name");
                    int LegalAddress_position = c.getColumnIndex("LegalAddress");
                    int StreetAddress_position = c.getColumnIndex("StreetAddress");
                    int Latitude_position = c.getColumnIndex("Latitude");
                    int Longitude_position = c.getColumnIndex("Longitude");

                    int ChannelSaleID_position = c.getColumnIndex("ChannelSaleID");
                    int extID_position = c.getColumnIndex("ExtID");
                    int Address_1_position = c.getColumnIndex("Address_1");
                    int Address_2_position = c.getColumnIndex("Address_2");
                    int Address_3_position = c.getColumnIndex("Address_3");
                    int Address_4_position = c.getColumnIndex("Address_4");

                    int ArrivalTime_position = c.getColumnIndex("ArrivalTime");
                    int DepartureTime_position = c.getColumnIndex("DepartureTime");
                    int TimeOnPoint_position = c.getColumnIndex("TimeOnPoint");
                    int RecTimeBeg_position = c.getColumnIndex("RecTimeBeg");
                    int RecTimeEnd_position = c.getColumnIndex("RecTimeEnd");
                    int Customer_ISIS_position = c.getColumnIndex("Customer_ISIS");
                    int TimeInTT_position = c.getColumnIndex("TimeInTT");
                    int wasVisitThisMonthPosition = c.getColumnIndex("wasVisitThisMonth");
                    int photoUrlPosition = c.getColumnIndex("PhotoUrl");
                    int objectIdPosition = c.getColumnIndex("objectId");
                    int regionIdPosition = c.getColumnIndex("regionId");
                    int regionNamePosition = c.getColumnIndex("regionName");
                    int formatIdPosition = c.getColumnIndex("formatId");
                    int formatNamePosition = c.getColumnIndex("formatName");

                    this.setName(c.getString(Name_position));
                    this.setLegalAddress(c.getString(LegalAddress_position));
                    this.setStreetAddress(c.getString(StreetAddress_position));
                    this.setLatitude(c.getDouble(Latitude_position));
                    this.setLongitude(c.getDouble(Longitude_position));
                    this.setChannelSaleID(c.getString(ChannelSaleID_position));
                    // The key is overwritten with the value stored in the row that matched it.
                    this.setExtID(c.getString(extID_position));
                    this.setAddress_1(c.getString(Address_1_position));
                    this.setAddress_2(c.getString(Address_2_position));
                    this.setAddress_3(c.getString(Address_3_position));
                    this.setAddress_4(c.getString(Address_4_position));
                    this.setArrivalTime(c.getString(ArrivalTime_position));
                    this.setDepartureTime(c.getString(DepartureTime_position));
                    // getInt makes TimeOnPoint and TimeInTT non-null after a successful load, even
                    // when the route columns are empty.
                    this.setTimeOnPoint(c.getInt(TimeOnPoint_position));

                    this.setCustomer_ISIS(c.getString(Customer_ISIS_position));
                    if (this.getCustomer_ISIS() == null) this.setCustomer_ISIS("");
                    this.setRecTimeBeg(c.getString(RecTimeBeg_position));
                    this.setRecTimeEnd(c.getString(RecTimeEnd_position));
                    this.setTimeInTT(c.getInt(TimeInTT_position));
                    // The stored value is the method argument, not the row's ID column, so a load
                    // with -1 keeps -1 although a route row was read.
                    this.setIdInRoute(idInRoute);
                    this.setWasVisitThisMonth(c.getInt(wasVisitThisMonthPosition));
                    this.setPhotoUrl(c.getString(photoUrlPosition));
                    this.setObjectId(c.getString(objectIdPosition));
                    this.setFormatId(c.getString(formatIdPosition));
                    this.setFormatName(c.getString(formatNamePosition));
                    this.setRegionId(c.getString(regionIdPosition));
                    this.setRegionName(c.getString(regionNamePosition));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like refreshProps but without SalerRoutes, so it finds any point in PointsOfSale,
     * including points that are not on a route. It reads no time, visit, photo or objectId
     * columns.
     */
    private void create() {

        String sqlQuery = "SELECT pos.*, posf.name AS formatName, posr.name AS regionName \n" +
                "FROM PointsOfSale pos\n" +
                "LEFT JOIN PointOfSaleFormat posf ON posf.id = pos.formatId\n" +
                "LEFT JOIN PointOfSaleRegion posr ON posr.id = pos.regionId\n" +
                "WHERE extID ='" + escapeSql(extID) + "'";

        try (Cursor c = Db.getInstance().selectSQL(sqlQuery)) {

            if (c != null) {
                if (c.getCount() > 0) {

                    c.moveToPosition(0);
                    int Name_position = c.getColumnIndex("Name");
                    int LegalAddress_position = c.getColumnIndex("LegalAddress");
                    int StreetAddress_position = c.getColumnIndex("StreetAddress");
                    int Latitude_position = c.getColumnIndex("Latitude");
                    int Longitude_position = c.getColumnIndex("Longitude");

                    int ChannelSaleID_position = c.getColumnIndex("ChannelSaleID");
                    int extID_position = c.getColumnIndex("ExtID");
                    int Address_1_position = c.getColumnIndex("Address_1");
                    int Address_2_position = c.getColumnIndex("Address_2");
                    int Address_3_position = c.getColumnIndex("Address_3");
                    int Address_4_position = c.getColumnIndex("Address_4");
                    int Customer_ISIS_position = c.getColumnIndex("Customer_ISIS");
                    int regionIdPosition = c.getColumnIndex("regionId");
                    int regionNamePosition = c.getColumnIndex("regionName");
                    int formatIdPosition = c.getColumnIndex("formatId");
                    int formatNamePosition = c.getColumnIndex("formatName");

                    this.setName(c.getString(Name_position));
                    this.setLegalAddress(c.getString(LegalAddress_position));
                    this.setStreetAddress(c.getString(StreetAddress_position));
                    this.setLatitude(c.getDouble(Latitude_position));
                    this.setLongitude(c.getDouble(Longitude_position));
                    this.setChannelSaleID(c.getString(ChannelSaleID_position));
                    this.setExtID(c.getString(extID_position));
                    this.setAddress_1(c.getString(Address_1_position));
                    this.setAddress_2(c.getString(Address_2_position));
                    this.setAddress_3(c.getString(Address_3_position));
                    this.setAddress_4(c.getString(Address_4_position));
                    this.setCustomer_ISIS(c.getString(Customer_ISIS_position));
                    if (this.getCustomer_ISIS() == null) this.setCustomer_ISIS("");
                    this.setFormatId(c.getString(formatIdPosition));
                    this.setFormatName(c.getString(formatNamePosition));
                    this.setRegionId(c.getString(regionIdPosition));
                    this.setRegionName(c.getString(regionNamePosition));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In-memory flag: no query or Parcel method in this class touches it.
     */
    private boolean addRoute3;

    public boolean isAddRoute3() {
        return addRoute3;
    }

    public void setAddRoute3(boolean addRoute3) {
        this.addRoute3 = addRoute3;
    }

    public static LinkedList<PointsOfSale> fillDataRoute(Date selectedDate, int limit) {
        // Route list for one day with no filters. A limit of 0 or less returns every row.
        return fillDataRoute(selectedDate, "", false, limit);
    }

    public static LinkedList<PointsOfSale> fillDataRoute(Date selectedDate, String FILTERS, boolean findInAllPoints, int limit) {
        // Returns points in query order. The list is empty when Db has no instance, the cursor is
        // null or nothing matches. After an error, which is reported through ErrorHandler, it
        // holds the points built before the failure.
        LinkedList<PointsOfSale> pointsOfSales = new LinkedList<>();

        if (selectedDate == null) {
            // A null date means now, as in updateSync; the same date picks the route rows in both
            // branches.
            selectedDate = Calendar.getInstance().getTime();
        }

        String sqlQuery = "";
        // All-points mode lists every point linked through Twins to an existing client (inner
        // joins), one row per ExtID, ordered by name. The chosen day's SalerRoutes rows are joined
        // with the date inside the ON clause, so points off that day's route still appear, with a
        // null default client.
        if (findInAllPoints) {
            // No column from pa, etts, pm or m is selected, so those joins affect only conditions
            // in FILTERS. GROUP BY folds the extra rows they create back to one per point.
            sqlQuery = "SELECT ps.ExtID,ps.Name,ps.wasVisitThisMonth,ps.LegalAddress,\n" +
                    "ps.StreetAddress,ps.ChannelSaleID,ps.Latitude,ps.Longitude,\n" +
                    "ps.Address_1,ps.Address_2,ps.Address_3,ps.Address_4,ps.RecTimeBeg,\n" +
                    "ps.RecTimeEnd,ps.Customer_ISIS,ps.PhotoUrl,ps.objectId,ps.TimeInTT,\n" +
                    "t.ID AS TwinID, c.ExtID AS Client, 0 AS TTSortID,\n" +
                    "ps.regionId, posr.name AS regionName,\n" +
                    "ps.formatId, posf.name AS formatName,\n" +
                    "cl.Name AS defaultRouteClientName, \n" +
                    "cl.ExtID AS defaultRouteClientExtId \n" +
                    "FROM PointsOfSale ps\n" +
                    "JOIN Twins t ON ps.ExtID = t.TTExtID\n" +
                    "JOIN Clients c ON t.ClientExtID = c.ExtID\n" +
                    "LEFT JOIN PointOfSaleRegion posr ON posr.id = ps.regionId\n" +
                    "LEFT JOIN PointOfSaleFormat posf ON posf.id = ps.formatId\n" +
                    "LEFT JOIN PointsAttributes pa ON pa.salePointId = ps.ExtID LEFT JOIN EmployeeTTs etts ON etts.ttExtId = ps.ExtID \n" +
                    "LEFT JOIN PointsOfSaleManufacturers pm ON ps.ExtID = pm.salePointExtId \n" +
                    "LEFT JOIN Manufacturers m ON pm.manufacturerId = m.id \n" +
                    "LEFT JOIN SalerRoutes sr ON ps.ExtID = sr.TTExtID \n" +
                    "     AND sr.RouteDate " + Q.getSqlBetweenDayStartAndEnd(selectedDate) +
                    "LEFT JOIN Clients cl ON sr.clientExtId = cl.ExtID \n" +
                    FILTERS +
                    "GROUP by ps.ExtID\n" +
                    "ORDER BY ps.Name;";
        } else {
            // Route mode lists that day's SalerRoutes rows, one per route ID, so a point on the
            // route twice appears twice, ordered by TTSortID with empty values read as 0. FILTERS
            // must be empty or start with its own WHERE, because the date condition is added after
            // it with AND, or with WHERE when FILTERS is empty.
            sqlQuery = "SELECT sr.ID, ps.ExtID,ps.Name,ps.wasVisitThisMonth,ps.LegalAddress, " +
                    "ps.StreetAddress,ps.ChannelSaleID,ps.Latitude,ps.Longitude,ArrivalTime,Sync,Visited, " +
                    "DepartureTime,TimeOnPoint,Address_1,Address_2,Address_3,Address_4, " +
                    "RecTimeBeg,RecTimeEnd,Customer_ISIS,PhotoUrl,objectId,TimeInTT, " +
                    "CASE\n" +
                    "  WHEN TTSortID = '' THEN 0 " +
                    "  ELSE TTSortID " +
                    "  END TTSortID, " +
                    "ps.regionId, posr.name AS regionName, ps.formatId, posf.name AS formatName, " +
                    "c.Name AS defaultRouteClientName, " +
                    "c.ExtID AS defaultRouteClientExtId \n" +
                    "FROM SalerRoutes sr " +
                    "JOIN PointsOfSale ps ON sr.TTExtID = ps.ExtID " +
                    "LEFT JOIN PointOfSaleRegion posr ON posr.id = ps.regionId " +
                    "LEFT JOIN PointOfSaleFormat posf ON posf.id = ps.formatId " +
                    "LEFT JOIN PointsAttributes pa ON pa.salePointId = ps.ExtID LEFT JOIN EmployeeTTs etts ON etts.ttExtId = ps.ExtID \n" +
                    "LEFT JOIN PointsOfSaleManufacturers pm ON ps.ExtID = pm.salePointExtId \n" +
                    "LEFT JOIN Manufacturers m ON pm.manufacturerId = m.id \n" +
                    "LEFT JOIN Clients c ON sr.clientExtId = c.ExtID  \n" +
                    FILTERS +
                    (!FILTERS.isEmpty() ? " AND " : " WHERE ") +
                    " RouteDate " + Q.getSqlBetweenDayStartAndEnd(selectedDate) +
                    "  GROUP BY sr.ID ORDER BY TTSortID ";
        }

        // LIMIT is appended last, after ORDER BY, as SQLite requires. For example, a limit of 5
        // keeps the first five rows in TTSortID or name order.
        if (limit > 0)
            sqlQuery = sqlQuery + " LIMIT " + limit;

        if (Db.getInstance() != null) {
            // This cursor is closed in the finally block below, which runs after both a normal
            // read and a caught error.
            Cursor c = Db.getInstance().selectSQL(sqlQuery);

            if (c != null) {
                try {
                    if (c.getCount() > 0) {
                        // Indexes are resolved once before the loop. In all-points mode the query
                        // selects no ID, Sync, Visited, ArrivalTime, DepartureTime or TimeOnPoint,
                        // so those indexes are -1, and the branch below uses constants for those
                        // fields instead of reading them.
                        int ExtID_position = c.getColumnIndex("ExtID");
                        int Name_position = c.getColumnIndex("Name");
                        int LegalAddress_position = c.getColumnIndex("LegalAddress");
                        int StreetAddress_position = c.getColumnIndex("StreetAddress");
                        int ChannelSaleID_position = c.getColumnIndex("ChannelSaleID");
                        int Latitude_position = c.getColumnIndex("Latitude");
                        int Longitude_position = c.getColumnIndex("Longitude");

                        int ArrivalTime_position = c.getColumnIndex("ArrivalTime");
                        int DepartureTime_position = c.getColumnIndex("DepartureTime");
                        int TimeOnPoint_position = c.getColumnIndex("TimeOnPoint");
                        int Address_1_position = c.getColumnIndex("Address_1");
                        int Address_2_position = c.getColumnIndex("Address_2");
                        int Address_3_position = c.getColumnIndex("Address_3");
                        int Address_4_position = c.getColumnIndex("Address_4");
                        int RecTimeBeg_position = c.getColumnIndex("RecTimeBeg");
                        int RecTimeEnd_position = c.getColumnIndex("RecTimeEnd");
                        int Customer_ISIS_position = c.getColumnIndex("Customer_ISIS");
                        int TimeInTT_position = c.getColumnIndex("TimeInTT");
                        int ID_position = c.getColumnIndex("ID");
                        int Sync_position = c.getColumnIndex("Sync");
                        int Visited_position = c.getColumnIndex("Visited");
                        int wasVisitThisMonthPosition = c.getColumnIndex("wasVisitThisMonth");
                        int ttSortID_position = c.getColumnIndex("TTSortID");
                        int photoUrlPosition = c.getColumnIndex("PhotoUrl");
                        int objectIdPosition = c.getColumnIndex("objectId");
                        int regionIdPosition = c.getColumnIndex("regionId");
                        int regionNamePosition = c.getColumnIndex("regionName");
                        int formatIdPosition = c.getColumnIndex("formatId");
                        int formatNamePosition = c.getColumnIndex("formatName");
                        int defaultRouteClientNamePosition = c.getColumnIndex("defaultRouteClientName");
                        int defaultRouteClientExtIdPosition = c.getColumnIndex("defaultRouteClientExtId");

                        for (int i = 0; i < c.getCount(); i++) {

                            c.moveToPosition(i);

                            // Local variables named like the fields hold the required columns
                            // before the object is built; they shadow nothing, because this is a
                            // static method.
                            String _extID = c.getString(ExtID_position);
                            String Name = c.getString(Name_position);
                            String LegalAddress = c.getString(LegalAddress_position);
                            String StreetAddress = c.getString(StreetAddress_position);
                            String ChannelSaleID = c.getString(ChannelSaleID_position);
                            Double Latitude = c.getDouble(Latitude_position);
                            Double Longitude = c.getDouble(Longitude_position);

                            PointsOfSale point = new PointsOfSale();
                            //  *** Обязательные данные ***
                            point.setExtID(_extID);
                            point.setName(Name);
                            point.setLegalAddress(LegalAddress);
                            point.setStreetAddress(StreetAddress);
                            point.setChannelSaleID(ChannelSaleID);
                            point.setLatitude(Latitude);
                            point.setLongitude(Longitude);

                            // *** Данные из маршрута ***
                            if (findInAllPoints) {
                                point.setArrivalTime("");
                                point.setDepartureTime("");
                                point.setTimeOnPoint(0);

                                // Here idInRoute is the row position (0, 1, 2 …), which only
                                // numbers the list and is not a SalerRoutes ID. Sync 1 and visited
                                // 0 are fixed values for points that have no route row.
                                point.setIdInRoute(i);
                                point.setSync(1);
                                point.setVisited(0);
                            } else {
                                point.setArrivalTime(c.getString(ArrivalTime_position));
                                point.setDepartureTime(c.getString(DepartureTime_position));
                                point.setTimeOnPoint(c.getInt(TimeOnPoint_position));

                                // In route mode idInRoute is the real SalerRoutes ID, so
                                // updateSync and the (extID, idInRoute) constructor can find this
                                // row again.
                                point.setIdInRoute(c.getInt(ID_position));
                                point.setSync(c.getInt(Sync_position));
                                point.setVisited(c.getInt(Visited_position));
                            }

                            point.setAddress_1(c.getString(Address_1_position));
                            point.setAddress_2(c.getString(Address_2_position));
                            point.setAddress_3(c.getString(Address_3_position));
                            point.setAddress_4(c.getString(Address_4_position));
                            point.setRecTimeBeg(c.getString(RecTimeBeg_position));
                            point.setRecTimeEnd(c.getString(RecTimeEnd_position));
                            point.setCustomer_ISIS(c.getString(Customer_ISIS_position));
                            point.setTimeInTT(c.getInt(TimeInTT_position));
                            point.setWasVisitThisMonth(c.getInt(wasVisitThisMonthPosition));
                            // In all-points mode the query returns the literal 0 as TTSortID, so
                            // every point there gets 0.
                            point.setTtSortID(c.getInt(ttSortID_position));
                            point.setRegionId(c.getString(regionIdPosition));
                            point.setRegionName(c.getString(regionNamePosition));
                            point.setFormatId(c.getString(formatIdPosition));
                            point.setFormatName(c.getString(formatNamePosition));
                            point.setPhotoUrl(c.getString(photoUrlPosition));
                            point.setObjectId(c.getString(objectIdPosition));
                            // The client of the day's route row, from sr.clientExtId. It is null
                            // when the point has no route row that day.
                            point.setDefaultRouteClientName(c.getString(defaultRouteClientNamePosition));
                            point.setDefaultRouteClientExtId(c.getString(defaultRouteClientExtIdPosition));
                            pointsOfSales.addLast(point);
                        }
                    }
                } catch (Exception e) {
                    // Points already appended stay in the returned list; the error message text is
                    // only passed to ErrorHandler.
                    ErrorHandler.catchError("Exception in RouteFragment)", e);
                } finally {
                    c.close();
                }

            }
        }

        return pointsOfSales;
    }
    private String photoUrl;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    private String objectId;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Boxed, but every database loader fills it through getInt, so it is null only on objects that
     * were never loaded; writeToParcel sends null as 0.
     */
    private Integer wasVisitThisMonth;

    public Integer getWasVisitThisMonth() {
        return wasVisitThisMonth;
    }

    public void setWasVisitThisMonth(Integer wasVisitThisMonth) {
        this.wasVisitThisMonth = wasVisitThisMonth;
    }

    /**
     * Set only by getAllPoints, from its computed isVisitedInPeriod column. Any positive value
     * counts as visited.
     */
    private boolean isVisitedInPeriod;

    public boolean isVisitedInPeriod() {
        return isVisitedInPeriod;
    }

    public void setVisitedInPeriod(boolean visitedInPeriod) {
        isVisitedInPeriod = visitedInPeriod;
    }

    /**
     * No loader in this class fills this field; getBannerByTTID reads the Banner column directly
     * instead.
     */
    private String Banner;

    public String getBanner() {
        return Banner;
    }

    public void setBanner(String banner) {
        Banner = banner;
    }

    public static String getBannerByTTID(String tt_id) {

        // Returns the Banner of the first row with this ExtID. It returns an empty string when no
        // row matches or on error, and null when the stored Banner itself is null.
        String banner = "";
        try {
            String sqlQuery = "SELECT Banner FROM PointsOfSale WHERE ExtID ='" + escapeSql(tt_id) + "'";
            Cursor c = Db.getInstance().selectSQL(sqlQuery);

            if ((c != null) && (c.getCount() > 0)) {
                c.moveToPosition(0);
                banner = c.getString(c.getColumnIndex("Banner"));

                if (c != null) {
                    c.close();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return banner;
    }

    // Есть ли маршруты более чем на одну дату
    public static boolean getCountOfRoutesHaveDiffRoute() {
        // GROUP BY gives one result row per distinct RouteDate value, so a count above one means
        // routes exist for at least two different RouteDate values. An empty table gives zero rows
        // and false.
        String sqlQuery = "SELECT COUNT(*) FROM SalerRoutes GROUP BY RouteDate";
        Cursor c = Db.getInstance().selectSQL(sqlQuery);
        boolean isHave = false;
        if (c != null) {
            if (c.getCount() > 1){
                isHave = true;
            }
            c.close();
        }
        return isHave;
    }

    public static int isHavePointsOfYest() {
        // DATE('now') in SQLite is the current UTC date, and RouteDate is compared with it as
        // stored; the method returns 0 when the cursor is null.
        String sqlQuery = "SELECT COUNT(*) FROM SalerRoutes WHERE SalerRoutes.RouteDate< DATE('now')";
        Cursor c = Db.getInstance().selectSQL(sqlQuery);
        int count = 0;
        if (c != null) {
            count = c.getInt(0);
            c.close();
        }
        return count;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on extID, so two objects for the same point taken from different
        // route rows are equal. LinkedList.remove in the search methods relies on this to find the
        // element to drop.
        return extID.equals(((PointsOfSale) obj).extID);
    }

    /**
     * lastOrderDate and lastVisitDate are filled only by findPointsOfSaleWithOrder, as text from
     * LastOrderAndVisits.
     */
    private String lastOrderDate;

    private String lastVisitDate;

    /**
     * Lower-cased concatenation of a point's searchable columns. It is set only on points
     * collected while a search string is given, and the extra-word filtering reads it from them.
     */
    private String nameScreenForFind;

    /**
     * Set only by fillDataRoute; it keeps the row's TTSortID or, in all-points mode, 0.
     */
    private int ttSortID;

    /**
     * Returns all points matching FILTERS and findStr, one per ExtID, with last order and visit
     * dates, sorted as chosen. At step 8 with a current point, that point is left out. A null or
     * empty findStr applies no text match.
     */
    public static LinkedList<PointsOfSale> findPointsOfSaleWithOrder(String findStr, String FILTERS, int posFragmentSortBy) {

        LinkedList<PointsOfSale> pointsOfSales = new LinkedList<PointsOfSale>();

        String ORDER_BY = "";

        // Codes 0 to 3 sort by last order date or last visit date, ascending or descending. Any
        // other value adds no ORDER BY, so the order is whatever SQLite returns after GROUP BY.
        switch (posFragmentSortBy){
            case 0: ORDER_BY = "ORDER BY lo.lastOrderDate"; break;
            case 1: ORDER_BY = "ORDER BY lo.lastOrderDate DESC"; break;
            case 2: ORDER_BY = "ORDER BY lo.lastVisitDate"; break;
            case 3: ORDER_BY = "ORDER BY lo.lastVisitDate DESC"; break;
            default: ORDER_BY = "";
        }

        // The current point is left out only when both hold: the context reports step code 8 and
        // has a current point. In any other case the list includes it.
        boolean isStep8 = (RenbevioContext.getInstance().getCodeOfSteps() == 8);
        boolean hasCurrentPoint = (RenbevioContext.getInstance().getCurrentPointOfSale() != null);

        // На шаге 8 при выбранной ТТ исключаем текущую ТТ из списка
        String excludeCurrentPoint = "";
        if (isStep8 && hasCurrentPoint) {
            String current_tt_extId = RenbevioContext.getInstance().getCurrentPointOfSale().getExtID();
            // With a non-empty FILTERS the exclusion is joined with AND, so FILTERS must carry its
            // own WHERE. For example, FILTERS WHERE ps.regionId = 3 and current ExtID A1 give
            // WHERE ps.regionId = 3 AND ps.ExtID != 'A1'.
            String condition = " WHERE ";
            if (!FILTERS.isEmpty()) {
                condition = " AND ";
            }
            excludeCurrentPoint = condition + "ps.ExtID != '" + escapeSql(current_tt_extId) + "' ";
        }

        // Every join is a LEFT JOIN, so each point appears once (GROUP BY ps.ExtID) even without
        // twins, dates or a route today. ClientName from Twins is selected for searching only, and
        // the default route client comes from today's SalerRoutes.
        String sqlQuery = "SELECT ps.ExtID, ps.Name as Name, cl.Name as ClientName, ps.StreetAddress as StreetAddress,\n" +
                "ps.Latitude as Latitude,\n" +
                "ps.Longitude as Longitude,\n" +
                "ps.Address_1 as Address_1,\n" +
                "ps.Address_2 as Address_2,\n" +
                "ps.Address_3 as Address_3,\n" +
                "ps.Address_4 as Address_4,\n" +
                "lo.lastOrderDate as lastOrderDate,\n" +
                "lo.lastVisitDate as lastVisitDate,\n" +
                "ps.Customer_ISIS as Customer_ISIS,\n" +
                "ps.RecTimeBeg as RecTimeBeg,\n" +
                "ps.RecTimeEnd as RecTimeEnd,\n" +
                "ps.PhotoUrl,\n" +
                "ps.objectId,\n" +
                "ps.wasVisitThisMonth as wasVisitThisMonth,\n" +
                "ps.TimeInTT as TimeInTT,\n" +
                "ps.LegalAddress as LegalAddress, ps.ChannelSaleID as ChannelSaleID, \n" +
                "ps.regionId, posr.name AS regionName,\n" +
                "ps.formatId, posf.name AS formatName,\n" +
                "c.Name AS defaultRouteClientName, \n" +
                "c.ExtID AS defaultRouteClientExtId \n" +
                "FROM PointsOfSale ps \n" +
                "LEFT JOIN Twins tw ON tw.TTExtID = ps.ExtID \n" +
                "LEFT JOIN LastOrderAndVisits lo ON lo.extId = ps.ExtID \n" +
                "LEFT JOIN Clients cl ON cl.ExtID = tw.ClientExtID \n" +
                "LEFT JOIN PointOfSaleRegion posr ON posr.id = ps.regionId\n" +
                "LEFT JOIN PointOfSaleFormat posf ON posf.id = ps.formatId\n" +
                "LEFT JOIN PointsAttributes pa ON pa.salePointId = ps.ExtID LEFT JOIN EmployeeTTs etts ON etts.ttExtId = ps.ExtID " +
                " LEFT JOIN SalerRoutes sr ON ps.ExtID = sr.TTExtID \n" +
                "     AND sr.RouteDate " + Q.getSqlBetweenDayStartAndEnd(LocalDate.now().toDate()) +
                "LEFT JOIN Clients c ON sr.clientExtId = c.ExtID \n" +
                FILTERS + excludeCurrentPoint +
                " GROUP BY ps.ExtID " + ORDER_BY;

        // The cursor is closed in the finally block below. The early return for multi-word
        // searches also closes it first.
        Cursor c = Db.getInstance().selectSQL(sqlQuery);

        if (c != null) {
            try {
                if (c.getCount() > 0) {

                    int extId_pos = c.getColumnIndex("ExtID");
                    int name_pos = c.getColumnIndex("Name");
                    int popLegalAddressPos = c.getColumnIndex("LegalAddress");
                    int streetAddressPos = c.getColumnIndex("StreetAddress");
                    int chanelSaleIDPos = c.getColumnIndex("ChannelSaleID");
                    int Latitude_position = c.getColumnIndex("Latitude");
                    int Longitude_position = c.getColumnIndex("Longitude");
                    int Address_1_position = c.getColumnIndex("Address_1");
                    int Address_2_position = c.getColumnIndex("Address_2");
                    int Address_3_position = c.getColumnIndex("Address_3");
                    int Address_4_position = c.getColumnIndex("Address_4");
                    int clientPosition = c.getColumnIndex("ClientName");
                    int RecTimeBeg_position = c.getColumnIndex("RecTimeBeg");
                    int RecTimeEnd_position = c.getColumnIndex("RecTimeEnd");
                    int Customer_ISIS_position = c.getColumnIndex("Customer_ISIS");
                    int TimeInTT_position = c.getColumnIndex("TimeInTT");
                    int wasVisitThisMonthPosition = c.getColumnIndex("wasVisitThisMonth");
                    int lasOrderDatePosition = c.getColumnIndex("lastOrderDate");
                    int lasVisitDatePosition = c.getColumnIndex("lastVisitDate");
                    int photoUrlPosition = c.getColumnIndex("PhotoUrl");
                    int objectIdPosition = c.getColumnIndex("objectId");
                    int regionIdPosition = c.getColumnIndex("regionId");
                    int regionNamePosition = c.getColumnIndex("regionName");
                    int formatIdPosition = c.getColumnIndex("formatId");
                    int formatNamePosition = c.getColumnIndex("formatName");
                    int defaultRouteClientNamePosition = c.getColumnIndex("defaultRouteClientName");
                    int defaultRouteClientExtIdPosition = c.getColumnIndex("defaultRouteClientExtId");

                    // Stays null unless a search string was given; the pruning step after the loop
                    // runs only when it is non-null.
                    List<String> stringList = null;

                    for (int i = 0; i < c.getCount(); i++) {

                        c.moveToPosition(i);

                        // Search path: only rows whose text contains the first word are collected
                        // here, and the continue below skips the unconditional add.
                        if (findStr != null && !findStr.isEmpty()) {

                            // The client name from Twins is part of the searchable text, so a
                            // point can be found by its client's name although ClientName is not
                            // stored on the object.
                            String nameScreenForFind = c.getString(extId_pos) +
                                    c.getString(name_pos) +
                                    c.getString(popLegalAddressPos) +
                                    c.getString(streetAddressPos) +
                                    c.getString(clientPosition) +
                                    c.getString(Address_2_position) +
                                    c.getString(Address_3_position) +
                                    c.getString(Address_4_position) +
                                    c.getString(Address_1_position) +
                                    c.getString(Customer_ISIS_position);
                            // The string is split on single spaces. Only the first word is tested
                            // here; the others are applied after the loop to the points already
                            // collected.
                            stringList = Arrays.asList(findStr.split(" "));
                            if (nameScreenForFind.toLowerCase().contains(stringList.get(0).toLowerCase())) {

                                String extId = c.getString(extId_pos);
                                String pop_name = c.getString(name_pos);
                                String popLegalAddress = c.getString(popLegalAddressPos);
                                String straetAddress = c.getString(streetAddressPos);
                                String chanelSaleID = c.getString(chanelSaleIDPos);
                                Double popLatitude = c.getDouble(Latitude_position);
                                Double popLongitude = c.getDouble(Longitude_position);

                                PointsOfSale point = new PointsOfSale();
                                // The lowered text is kept on the point because the second pass
                                // checks each further word against it.
                                point.nameScreenForFind = nameScreenForFind.toLowerCase();
                                //  *** Обязательные данные ***

                                point.setExtID(extId);
                                point.setName(pop_name);
                                point.setLegalAddress(popLegalAddress);
                                point.setStreetAddress(straetAddress);
                                point.setChannelSaleID(chanelSaleID);
                                point.setLatitude(popLatitude);
                                point.setLongitude(popLongitude);

                                point.setRecTimeBeg(c.getString(RecTimeBeg_position));
                                point.setRecTimeEnd(c.getString(RecTimeEnd_position));
                                point.setCustomer_ISIS(c.getString(Customer_ISIS_position));
                                point.setTimeInTT(c.getInt(TimeInTT_position));
                                point.setWasVisitThisMonth(c.getInt(wasVisitThisMonthPosition));

                                point.setAddress_1(c.getString(Address_1_position));
                                point.setAddress_2(c.getString(Address_2_position));
                                point.setAddress_3(c.getString(Address_3_position));
                                point.setAddress_4(c.getString(Address_4_position));

                                point.setLastOrderDate(c.getString(lasOrderDatePosition));
                                point.setLastVisitDate(c.getString(lasVisitDatePosition));
                                point.setPhotoUrl(c.getString(photoUrlPosition));
                                point.setObjectId(c.getString(objectIdPosition));
                                point.setRegionId(c.getString(regionIdPosition));
                                point.setRegionName(c.getString(regionNamePosition));
                                point.setFormatId(c.getString(formatIdPosition));
                                point.setFormatName(c.getString(formatNamePosition));
                                point.setDefaultRouteClientName(c.getString(defaultRouteClientNamePosition));
                                point.setDefaultRouteClientExtId(c.getString(defaultRouteClientExtIdPosition));

                                pointsOfSales.addLast(point);
                            }
                            continue;
                        }

                        // Without a search string every row is turned into a point, with the same
                        // fields as on the search path.
                        String extId = c.getString(extId_pos);
                        String pop_name = c.getString(name_pos);
                        String popLegalAddress = c.getString(popLegalAddressPos);
                        String straetAddress = c.getString(streetAddressPos);
                        String chanelSaleID = c.getString(chanelSaleIDPos);
                        Double popLatitude = c.getDouble(Latitude_position);
                        Double popLongitude = c.getDouble(Longitude_position);

                        PointsOfSale point = new PointsOfSale();
                        //  *** Обязательные данные ***

                        point.setExtID(extId);
                        point.setName(pop_name);
                        point.setLegalAddress(popLegalAddress);
                        point.setStreetAddress(straetAddress);
                        point.setChannelSaleID(chanelSaleID);
                        point.setLatitude(popLatitude);
                        point.setLongitude(popLongitude);

                        point.setRecTimeBeg(c.getString(RecTimeBeg_position));
                        point.setRecTimeEnd(c.getString(RecTimeEnd_position));
                        point.setCustomer_ISIS(c.getString(Customer_ISIS_position));
                        point.setTimeInTT(c.getInt(TimeInTT_position));
                        point.setWasVisitThisMonth(c.getInt(wasVisitThisMonthPosition));

                        point.setAddress_1(c.getString(Address_1_position));
                        point.setAddress_2(c.getString(Address_2_position));
                        point.setAddress_3(c.getString(Address_3_position));
                        point.setAddress_4(c.getString(Address_4_position));

                        point.setLastOrderDate(c.getString(lasOrderDatePosition));
                        point.setLastVisitDate(c.getString(lasVisitDatePosition));
                        point.setPhotoUrl(c.getString(photoUrlPosition));
                        point.setObjectId(c.getString(objectIdPosition));
                        point.setRegionId(c.getString(regionIdPosition));
                        point.setRegionName(c.getString(regionNamePosition));
                        point.setFormatId(c.getString(formatIdPosition));
                        point.setFormatName(c.getString(formatNamePosition));
                        point.setDefaultRouteClientName(c.getString(defaultRouteClientNamePosition));
                        point.setDefaultRouteClientExtId(c.getString(defaultRouteClientExtIdPosition));

                        pointsOfSales.addLast(point);
                    }

                    // Each further word removes from a copy every point whose text lacks it, so
                    // all words must appear, in any order. For example, lenina 12 keeps a point
                    // only if its text contains both lenina and 12. With one word, or no search,
                    // the first-pass list is returned as is.
                    if (stringList != null) {
                        if (stringList.size() > 1) {
                            // Reading from the original list while removing from a copy keeps the
                            // index j valid during the loop.
                            LinkedList<PointsOfSale> findContacts = new LinkedList<>(pointsOfSales);

                            for (int i = 1; i < stringList.size(); i++) {
                                for (int j = 0; j < pointsOfSales.size(); j++)
                                    if (!pointsOfSales.get(j).nameScreenForFind.contains(stringList.get(i).toLowerCase())) {
                                        // remove drops the first element of the copy that is equal
                                        // by extID.
                                        findContacts.remove(pointsOfSales.get(j));
                                    }
                            }
                            try {
                                c.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return findContacts;
                        }
                    }
                }
            } catch (Exception ex) {
                // On error the method falls through to return the points collected so far, and the
                // finally block closes the cursor.
                ErrorHandler.catchError("Exception in select point)", ex);
            } finally {
                c.close();
            }
        }
        return pointsOfSales;
    }

    /**
     * Uses the same two-pass word search as findPointsOfSaleWithOrder, but selects every
     * PointsOfSale column and adds manufacturer names to the searchable text. It applies no
     * sorting or current-point exclusion and does not join last order or visit dates, so those
     * fields stay null.
     */
    public static LinkedList<PointsOfSale> findPointsOfSale(String findStr, String FILTERS) {

        LinkedList<PointsOfSale> pointsOfSales = new LinkedList<PointsOfSale>();

        // GROUP_CONCAT(DISTINCT m.name) gives one comma-separated string of the point's
        // manufacturers: two manufacturers give A,B and none give null. With GROUP BY ps.ExtID
        // this adds no extra rows.
        String sqlQuery = "SELECT ps.*, cl.Name as ClientName, \n" +
                "posr.name AS regionName,\n" +
                "posf.name AS formatName,\n" +
                "GROUP_CONCAT(DISTINCT m.name) AS manufacturersFind,\n" +
                "c.Name AS defaultRouteClientName, \n" +
                "c.ExtID AS defaultRouteClientExtId \n" +
                "FROM PointsOfSale ps \n" +
                "LEFT JOIN Twins tw ON tw.TTExtID = ps.ExtID \n" +
                "LEFT JOIN EmployeeTTs etts ON etts.ttExtId = ps.ExtID \n" +
                "LEFT JOIN Clients cl ON cl.ExtID = tw.ClientExtID \n" +
                "LEFT JOIN PointOfSaleRegion posr ON posr.id = ps.regionId\n" +
                "LEFT JOIN PointOfSaleFormat posf ON posf.id = ps.formatId\n" +
                "LEFT JOIN PointsAttributes pa ON pa.salePointId = ps.ExtID \n" +
                "LEFT JOIN PointsOfSaleManufacturers pm ON ps.ExtID = pm.salePointExtId \n" +
                "LEFT JOIN Manufacturers m ON pm.manufacturerId = m.id \n" +
                "LEFT JOIN SalerRoutes sr ON ps.ExtID = sr.TTExtID \n" +
                "     AND sr.RouteDate " + Q.getSqlBetweenDayStartAndEnd(LocalDate.now().toDate()) +
                "LEFT JOIN Clients c ON sr.clientExtId = c.ExtID \n" +
                FILTERS + " GROUP BY ps.ExtID ";

        Cursor c = Db.getInstance().selectSQL(sqlQuery);

        if (c != null) {
            try {
                if (c.getCount() > 0) {

                    int extId_pos = c.getColumnIndex("ExtID");
                    int name_pos = c.getColumnIndex("Name");
                    int popLegalAddressPos = c.getColumnIndex("LegalAddress");
                    int streetAddressPos = c.getColumnIndex("StreetAddress");
                    int chanelSaleIDPos = c.getColumnIndex("ChannelSaleID");
                    int Latitude_position = c.getColumnIndex("Latitude");
                    int Longitude_position = c.getColumnIndex("Longitude");
                    int Address_1_position = c.getColumnIndex("Address_1");
                    int Address_2_position = c.getColumnIndex("Address_2");
                    int Address_3_position = c.getColumnIndex("Address_3");
                    int Address_4_position = c.getColumnIndex("Address_4");
                    int clientPosition = c.getColumnIndex("ClientName");
                    int RecTimeBeg_position = c.getColumnIndex("RecTimeBeg");
                    int RecTimeEnd_position = c.getColumnIndex("RecTimeEnd");
                    int Customer_ISIS_position = c.getColumnIndex("Customer_ISIS");
                    int TimeInTT_position = c.getColumnIndex("TimeInTT");
                    int wasVisitThisMonthPosition = c.getColumnIndex("wasVisitThisMonth");
                    int regionIdPosition = c.getColumnIndex("regionId");
                    int regionNamePosition = c.getColumnIndex("regionName");
                    int formatIdPosition = c.getColumnIndex("formatId");
                    int formatNamePosition = c.getColumnIndex("formatName");
                    int manufacturersPosition = c.getColumnIndex("manufacturersFind");
                    int defaultRouteClientNamePosition = c.getColumnIndex("defaultRouteClientName");
                    int defaultRouteClientExtIdPosition = c.getColumnIndex("defaultRouteClientExtId");

                    List<String> stringArray =  null;

                    for (int i = 0; i < c.getCount(); i++) {

                        c.moveToPosition(i);

                        if (findStr != null && !findStr.isEmpty()) {
                            // ищет также по производителям
                            String nameScreenForFind = c.getString(extId_pos) +
                                    c.getString(name_pos) +
                                    c.getString(popLegalAddressPos) +
                                    c.getString(streetAddressPos) +
                                    c.getString(clientPosition) +
                                    c.getString(Address_2_position) +
                                    c.getString(Address_3_position) +
                                    c.getString(Address_4_position) +
                                    c.getString(Address_1_position) +
                                    c.getString(Customer_ISIS_position) +
                                    c.getString(manufacturersPosition) ;
                            // The words come from findStr, as in the ordered search. A point
                            // matches on the first word when any part of its text, manufacturers
                            // included, contains it.
                            stringArray = Arrays.asList(findStr.split(" "));
                            if (nameScreenForFind.toLowerCase().contains(stringArray.get(0).toLowerCase())) {

                                String extId = c.getString(extId_pos);
                                String pop_name = c.getString(name_pos);
                                String popLegalAddress = c.getString(popLegalAddressPos);
                                String straetAddress = c.getString(streetAddressPos);
                                String chanelSaleID = c.getString(chanelSaleIDPos);
                                Double popLatitude = c.getDouble(Latitude_position);
                                Double popLongitude = c.getDouble(Longitude_position);

                                PointsOfSale point = new PointsOfSale();
                                point.nameScreenForFind = nameScreenForFind.toLowerCase();
                                //  *** Обязательные данные ***

                                point.setExtID(extId);
                                point.setName(pop_name);
                                point.setLegalAddress(popLegalAddress);
                                point.setStreetAddress(straetAddress);
                                point.setChannelSaleID(chanelSaleID);
                                point.setLatitude(popLatitude);
                                point.setLongitude(popLongitude);

                                point.setRecTimeBeg(c.getString(RecTimeBeg_position));
                                point.setRecTimeEnd(c.getString(RecTimeEnd_position));
                                point.setCustomer_ISIS(c.getString(Customer_ISIS_position));
                                point.setTimeInTT(c.getInt(TimeInTT_position));
                                point.setWasVisitThisMonth(c.getInt(wasVisitThisMonthPosition));
                                point.setAddress_1(c.getString(Address_1_position));
                                point.setAddress_2(c.getString(Address_2_position));
                                point.setAddress_3(c.getString(Address_3_position));
                                point.setAddress_4(c.getString(Address_4_position));
                                point.setRegionId(c.getString(regionIdPosition));
                                point.setRegionName(c.getString(regionNamePosition));
                                point.setFormatId(c.getString(formatIdPosition));
                                point.setFormatName(c.getString(formatNamePosition));
                                point.setDefaultRouteClientName(c.getString(defaultRouteClientNamePosition));
                                point.setDefaultRouteClientExtId(c.getString(defaultRouteClientExtIdPosition));

                                pointsOfSales.addLast(point);
                            }
                            continue;
                        }

                        String extId = c.getString(extId_pos);
                        String pop_name = c.getString(name_pos);
                        String popLegalAddress = c.getString(popLegalAddressPos);
                        String straetAddress = c.getString(streetAddressPos);
                        String chanelSaleID = c.getString(chanelSaleIDPos);
                        Double popLatitude = c.getDouble(Latitude_position);
                        Double popLongitude = c.getDouble(Longitude_position);

                        PointsOfSale point = new PointsOfSale();
                        //  *** Обязательные данные ***

                        point.setExtID(extId);
                        point.setName(pop_name);
                        point.setLegalAddress(popLegalAddress);
                        point.setStreetAddress(straetAddress);
                        point.setChannelSaleID(chanelSaleID);
                        point.setLatitude(popLatitude);
                        point.setLongitude(popLongitude);

                        point.setRecTimeBeg(c.getString(RecTimeBeg_position));
                        point.setRecTimeEnd(c.getString(RecTimeEnd_position));
                        point.setCustomer_ISIS(c.getString(Customer_ISIS_position));
                        point.setTimeInTT(c.getInt(TimeInTT_position));
                        point.setWasVisitThisMonth(c.getInt(wasVisitThisMonthPosition));
                        point.setAddress_1(c.getString(Address_1_position));
                        point.setAddress_2(c.getString(Address_2_position));
                        point.setAddress_3(c.getString(Address_3_position));
                        point.setAddress_4(c.getString(Address_4_position));
                        point.setRegionId(c.getString(regionIdPosition));
                        point.setRegionName(c.getString(regionNamePosition));
                        point.setFormatId(c.getString(formatIdPosition));
                        point.setFormatName(c.getString(formatNamePosition));
                        point.setDefaultRouteClientName(c.getString(defaultRouteClientNamePosition));
                        point.setDefaultRouteClientExtId(c.getString(defaultRouteClientExtIdPosition));

                        pointsOfSales.addLast(point);
                    }

                    // Same pruning as in the ordered search: every word after the first must also
                    // appear in the lowered text, or the point is removed from the copy that is
                    // returned.
                    if (stringArray != null) {
                        if (stringArray.size() > 1) {
                            LinkedList<PointsOfSale> pointsOfSales2 = new LinkedList<>(pointsOfSales);

                            for (int i = 1; i < stringArray.size(); i++) {
                                for (int j = 0; j < pointsOfSales.size(); j++)
                                    if (!pointsOfSales.get(j).nameScreenForFind.contains(stringArray.get(i).toLowerCase())) {
                                        pointsOfSales2.remove(pointsOfSales.get(j));
                                    }

                            }
                            try {
                                c.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return pointsOfSales2;
                        }
                    }
                }
            } catch (Exception ex) {
                ErrorHandler.catchError("Exception in select point)", ex);
            } finally {
                c.close();
            }
        }

        return pointsOfSales;
    }

    // Список ТТ для поиска
    public static LinkedList<PointsOfSale> getAllPointsFind(String findStr, String FILTERS, boolean findInAllPoints, Date selectedDateFill) {

        // Unlike the two searches above, every row goes through the word match, so findStr must be
        // a string. An empty one splits into a single empty word, which every text contains, so
        // all rows are returned.
        LinkedList<PointsOfSale> listPoint = new LinkedList<>();

        if (selectedDateFill == null) {
            selectedDateFill = Calendar.getInstance().getTime();
        }

        String sqlQuery = "";
        // All-points mode lists every point, one per ExtID, sorted by name. It selects '' and 0
        // for the time columns so the reading code below works for both queries. Its route join
        // uses today's date, not selectedDateFill.
        if (findInAllPoints) {

            sqlQuery = "SELECT ps.ExtID, ps.Name as Name, cl.Name as ClientName, ps.StreetAddress as StreetAddress,\n" +
                    "ps.Latitude as Latitude,\n" +
                    "ps.Longitude as Longitude,\n" +
                    "'' as ArrivalTime,\n" +
                    "'' as DepartureTime,\n" +
                    "0 as TimeOnPoint,\n" +
                    "ps.Address_1 as Address_1,\n" +
                    "ps.Address_2 as Address_2,\n" +
                    "ps.Address_3 as Address_3,\n" +
                    "ps.Address_4 as Address_4,\n" +
                    "ps.Customer_ISIS as Customer_ISIS,\n" +
                    "ps.PhotoUrl,\n" +
                    "ps.objectId,\n" +
                    "ps.RecTimeBeg as RecTimeBeg,\n" +
                    "ps.RecTimeEnd as RecTimeEnd,\n" +
                    "ps.wasVisitThisMonth as wasVisitThisMonth,\n" +
                    "ps.TimeInTT as TimeInTT,\n" +
                    "ps.LegalAddress as LegalAddress, ps.ChannelSaleID as ChannelSaleID, \n" +
                    "ps.regionId, posr.name AS regionName,\n" +
                    "ps.formatId, posf.name AS formatName,\n" +
                    "GROUP_CONCAT(DISTINCT m.name) AS manufacturersFind,\n" +
                    "c.Name AS defaultRouteClientName, \n" +
                    "c.ExtID AS defaultRouteClientExtId \n" +
                    "FROM  PointsOfSale ps \n" +
                    "LEFT JOIN Twins tw ON tw.TTExtID = ps.ExtID \n" +
                    "LEFT JOIN Clients cl ON cl.ExtID = tw.ClientExtID \n"+
                    "LEFT JOIN EmployeeTTs etts ON etts.ttExtId = ps.ExtID \n" +
                    "LEFT JOIN PointsAttributes pa ON pa.salePointId = ps.ExtID " +
                    "LEFT JOIN PointOfSaleRegion posr ON posr.id = ps.regionId\n" +
                    "LEFT JOIN PointOfSaleFormat posf ON posf.id = ps.formatId\n" +
                    "LEFT JOIN PointsOfSaleManufacturers pm ON ps.ExtID = pm.salePointExtId \n" +
                    "LEFT JOIN Manufacturers m ON pm.manufacturerId = m.id \n" +
                    "LEFT JOIN SalerRoutes sr ON ps.ExtID = sr.TTExtID \n" +
                    "     AND sr.RouteDate " + Q.getSqlBetweenDayStartAndEnd(LocalDate.now().toDate()) +
                    "LEFT JOIN Clients c ON sr.clientExtId = c.ExtID \n" +
                    FILTERS +
                    " GROUP by ps.ExtID " +
                    "ORDER BY ps.Name";
        } else {

            // Route mode lists selectedDateFill's SalerRoutes rows, one per route ID, ordered by
            // TTSortID, with the real ID, Sync and times. FILTERS must be empty or begin with
            // WHERE, because the date condition is added after it with AND, or with WHERE when
            // FILTERS is empty.
            sqlQuery = "SELECT sl.ID as ID, ps.ExtID, ps.Name as Name, cl.Name as ClientName, ps.StreetAddress as StreetAddress,\n" +
                    "ps.Latitude as Latitude,\n" +
                    "ps.Longitude as Longitude,\n" +
                    "sl.ArrivalTime as ArrivalTime,\n" +
                    "sl.DepartureTime as DepartureTime,\n" +
                    "sl.TimeOnPoint as TimeOnPoint,\n" +
                    "ps.Address_1 as Address_1,\n" +
                    "ps.Address_2 as Address_2,\n" +
                    "ps.Address_3 as Address_3,\n" +
                    "ps.Address_4 as Address_4,\n" +
                    "ps.Customer_ISIS as Customer_ISIS,\n" +
                    "ps.RecTimeBeg as RecTimeBeg,\n" +
                    "ps.RecTimeEnd as RecTimeEnd,\n" +
                    "ps.PhotoUrl,\n" +
                    "ps.objectId,\n" +
                    "ps.wasVisitThisMonth as wasVisitThisMonth,\n" +
                    "sl.Sync as Sync,\n" +
                    "ps.TimeInTT as TimeInTT,\n" +
                    "ps.LegalAddress as LegalAddress, ps.ChannelSaleID as  ChannelSaleID, \n" +
                    "ps.regionId, posr.name AS regionName,\n" +
                    "ps.formatId, posf.name AS formatName,\n" +
                    "GROUP_CONCAT(DISTINCT m.name) AS manufacturersFind,\n" +
                    "c.Name AS defaultRouteClientName, c.ExtID AS defaultRouteClientExtId \n" +
                    "FROM SalerRoutes sl \n" +
                    "JOIN PointsOfSale ps ON sl.TTExtID = ps.ExtID \n" +
                    "LEFT JOIN Twins tw ON tw.TTExtID = ps.ExtID \n" +
                    "LEFT JOIN Clients cl ON cl.ExtID = tw.ClientExtID \n"+
                    "LEFT JOIN EmployeeTTs etts ON etts.ttExtId = ps.ExtID \n" +
                    "LEFT JOIN PointOfSaleRegion posr ON posr.id = ps.regionId\n" +
                    "LEFT JOIN PointOfSaleFormat posf ON posf.id = ps.formatId\n" +
                    "LEFT JOIN PointsAttributes pa ON pa.salePointId = ps.ExtID \n" +
                    "LEFT JOIN PointsOfSaleManufacturers pm ON ps.ExtID = pm.salePointExtId \n" +
                    "LEFT JOIN Manufacturers m ON pm.manufacturerId = m.id \n" +
                    "LEFT JOIN Clients c ON sl.clientExtId = c.ExtID \n" +
                    FILTERS + (FILTERS.isEmpty() ? " WHERE " : " AND ") + " sl.RouteDate " + Q.getSqlBetweenDayStartAndEnd(selectedDateFill) +
                    " \nGROUP BY sl.ID ORDER BY sl.TTSortID";
        }

        Cursor c = Db.getInstance().selectSQL(sqlQuery);

        if (c != null) {
            try {
                if (c.getCount() > 0) {

                    int extId_pos = c.getColumnIndex("ExtID");
                    int name_pos = c.getColumnIndex("Name");
                    int popLegalAddressPos = c.getColumnIndex("LegalAddress");
                    int streetAddressPos = c.getColumnIndex("StreetAddress");
                    int chanelSaleIDPos = c.getColumnIndex("ChannelSaleID");
                    int Latitude_position = c.getColumnIndex("Latitude");
                    int Longitude_position = c.getColumnIndex("Longitude");
                    int ArrivalTime_position = c.getColumnIndex("ArrivalTime");
                    int DepartureTime_position = c.getColumnIndex("DepartureTime");
                    int TimeOnPoint_position = c.getColumnIndex("TimeOnPoint");
                    int Address_1_position = c.getColumnIndex("Address_1");
                    int Address_2_position = c.getColumnIndex("Address_2");
                    int Address_3_position = c.getColumnIndex("Address_3");
                    int Address_4_position = c.getColumnIndex("Address_4");
                    int clientPosition = c.getColumnIndex("ClientName");
                    int RecTimeBeg_position = c.getColumnIndex("RecTimeBeg");
                    int RecTimeEnd_position = c.getColumnIndex("RecTimeEnd");
                    int Customer_ISIS_position = c.getColumnIndex("Customer_ISIS");
                    int TimeInTT_position = c.getColumnIndex("TimeInTT");
                    // ID and Sync exist only in route mode; in all-points mode their indexes are
                    // -1 and the branch further down does not read them.
                    int ID_position = c.getColumnIndex("ID");
                    int Sync_position = c.getColumnIndex("Sync");
                    int wasVisitThisMonthPosition = c.getColumnIndex("wasVisitThisMonth");
                    int photoUrlPosition = c.getColumnIndex("PhotoUrl");
                    int objectIdPosition = c.getColumnIndex("objectId");
                    int regionIdPosition = c.getColumnIndex("regionId");
                    int regionNamePosition = c.getColumnIndex("regionName");
                    int formatIdPosition = c.getColumnIndex("formatId");
                    int formatNamePosition = c.getColumnIndex("formatName");
                    int manufacturersFindPosition = c.getColumnIndex("manufacturersFind");
                    int defaultRouteClientNamePosition = c.getColumnIndex("defaultRouteClientName");
                    int defaultRouteClientExtIdPosition = c.getColumnIndex("defaultRouteClientExtId");

                    List<String> stringList = null;


                    for (int i = 0; i < c.getCount(); i++) {

                        c.moveToPosition(i);
                        // Manufacturer names from the GROUP_CONCAT column are included, so a point
                        // can be found by the name of a manufacturer it carries.
                        String nameScreenForFind = c.getString(extId_pos) +
                                c.getString(name_pos) +
                                c.getString(popLegalAddressPos) +
                                c.getString(streetAddressPos) +
                                c.getString(clientPosition) +
                                c.getString(Address_2_position) +
                                c.getString(Address_3_position) +
                                c.getString(Address_4_position) +
                                c.getString(Address_1_position) +
                                c.getString(Customer_ISIS_position) +
                                c.getString(manufacturersFindPosition);
                        stringList = Arrays.asList(findStr.split(" "));
                        if (nameScreenForFind.toLowerCase().contains(stringList.get(0).toLowerCase())) {

                            String extId = c.getString(extId_pos);
                            String pop_name = c.getString(name_pos);
                            String popLegalAddress = c.getString(popLegalAddressPos);
                            String straetAddress = c.getString(streetAddressPos);
                            String chanelSaleID = c.getString(chanelSaleIDPos);
                            Double popLatitude = c.getDouble(Latitude_position);
                            Double popLongitude = c.getDouble(Longitude_position);

                            PointsOfSale point = new PointsOfSale();
                            point.nameScreenForFind = nameScreenForFind.toLowerCase();
                            //  *** Обязательные данные ***
                            point.setExtID(extId);
                            point.setName(pop_name);
                            point.setLegalAddress(popLegalAddress);
                            point.setStreetAddress(straetAddress);
                            point.setChannelSaleID(chanelSaleID);
                            point.setLatitude(popLatitude);
                            point.setLongitude(popLongitude);
                            point.setArrivalTime(c.getString(ArrivalTime_position));
                            point.setDepartureTime(c.getString(DepartureTime_position));
                            point.setTimeOnPoint(c.getInt(TimeOnPoint_position));
                            point.setWasVisitThisMonth(c.getInt(wasVisitThisMonthPosition));
                            point.setRecTimeBeg(c.getString(RecTimeBeg_position));
                            point.setRecTimeEnd(c.getString(RecTimeEnd_position));
                            point.setCustomer_ISIS(c.getString(Customer_ISIS_position));
                            point.setTimeInTT(c.getInt(TimeInTT_position));
                            point.setPhotoUrl(c.getString(photoUrlPosition));
                            point.setObjectId(c.getString(objectIdPosition));

                            point.setAddress_1(c.getString(Address_1_position));
                            point.setAddress_2(c.getString(Address_2_position));
                            point.setAddress_3(c.getString(Address_3_position));
                            point.setAddress_4(c.getString(Address_4_position));
                            point.setRegionId(c.getString(regionIdPosition));
                            point.setRegionName(c.getString(regionNamePosition));
                            point.setFormatId(c.getString(formatIdPosition));
                            point.setFormatName(c.getString(formatNamePosition));
                            point.setDefaultRouteClientName(c.getString(defaultRouteClientNamePosition));
                            point.setDefaultRouteClientExtId(c.getString(defaultRouteClientExtIdPosition));

                            // In all-points mode idInRoute counts every cursor row, including rows
                            // that failed the match. If rows 0 to 3 are read and row 1 fails, the
                            // result holds idInRoute 0, 2 and 3.
                            if (findInAllPoints) {
                                point.setIdInRoute(i);
                                point.setSync(1);
                            } else {
                                point.setIdInRoute(c.getInt(ID_position));
                                point.setSync(c.getInt(Sync_position));
                            }
                            listPoint.addLast(point);
                        }
                    }
                    // Each further word must also appear in the point's lowered text; points
                    // lacking one are removed from the copy, which is returned instead of
                    // listPoint.
                    if ((stringList != null) && (stringList.size()>1))
                    {
                        LinkedList<PointsOfSale>  pointsOfSalesFind = new LinkedList<>(listPoint);

                        for (int i = 1; i <stringList.size() ; i++)
                        {
                            for (int j = 0; j < listPoint.size(); j++) {
                                if (!listPoint.get(j).nameScreenForFind.contains(stringList.get(i).toLowerCase()))
                                {
                                    pointsOfSalesFind.remove(listPoint.get(j));
                                }
                            }
                        }
                        try {
                            c.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return pointsOfSalesFind;
                    }
                }
            } catch (Exception e) {
                ErrorHandler.catchError("Exception in RouteFragment)", e);
            } finally {
                c.close();
            }
        }

        return listPoint;

    }

    // Все ТТ
    public static LinkedList<PointsOfSale> getAllPoints() {

        // Loads every point once, without filters or search, with today's default route client and
        // a computed isVisitedInPeriod flag.
        LinkedList<PointsOfSale> listPoint = new LinkedList<>();
        // The saved visit period chooses the value range that SalePointVisitPeriods turns into the
        // condition on attribute values below.
        int savedVisitPeriod = LocalSettings.getSalePointWithVisitPeriod();
        // Template with %s for an attribute's originalName. It is true when this point has a value
        // for that user attribute that lies in the range of the saved visit period.
        String additionCondition = " EXISTS(SELECT pa.attributeId FROM PointsAttributes pa " +
                "        JOIN PointAttributesForUser pafu ON pa.attributeId = pafu.attributeId " +
                "        WHERE pa.salePointId = ps.ExtID " +
                "           AND pafu.originalName = '%s' " +
                "           AND pa.value " + SalePointVisitPeriods.Companion.getBetweenQueryByVisitPeriod(savedVisitPeriod) +
                ") ";
        // Template that is true when any user attribute with the given originalName exists at all,
        // whatever the point.
        String conditionExistOriginalName = " EXISTS(SELECT pafu.attributeId FROM PointAttributesForUser pafu " +
                "        WHERE pafu.originalName = '%s') ";
        // LastVisitDateByGroup is checked first and DatetimeLastVisit second. The first attribute
        // that exists decides, even when this point has no value for it, which gives 0. Only when
        // neither exists does wasVisitThisMonth become the result.
        String additionWasVisitTemplate = "CASE WHEN " + String.format(conditionExistOriginalName, "LastVisitDateByGroup") + " \n" +
                "       THEN " + String.format(additionCondition, "LastVisitDateByGroup") + " \n" +
                "     WHEN " +  String.format(conditionExistOriginalName, "DatetimeLastVisit") + " \n" +
                "       THEN " + String.format(additionCondition, "DatetimeLastVisit") + " \n" +
                "     ELSE ps.wasVisitThisMonth \n" +
                "     END AS isVisitedInPeriod, \n";

        String sqlQuery = "SELECT ps.ExtID, ps.Name AS Name, ps.StreetAddress AS StreetAddress,\n" +
                "ps.Latitude AS Latitude,\n" +
                "ps.Longitude AS Longitude,\n" +
                "ps.Address_1 AS Address_1,\n" +
                "ps.Address_2 AS Address_2,\n" +
                "ps.Address_3 AS Address_3,\n" +
                "ps.Address_4 AS Address_4,\n" +
                "ps.Customer_ISIS AS Customer_ISIS,\n" +
                "ps.RecTimeBeg AS RecTimeBeg,\n" +
                "ps.wasVisitThisMonth AS wasVisitThisMonth,\n" +
                "ps.RecTimeEnd AS RecTimeEnd,\n" +
                "ps.TimeInTT AS TimeInTT,\n" +
                "ps.LegalAddress AS LegalAddress, ps.ChannelSaleID AS ChannelSaleID, \n" +
                "ps.regionId, posr.name AS regionName,\n" +
                "ps.formatId, posf.name AS formatName,\n" + additionWasVisitTemplate +
                "c.Name AS defaultRouteClientName, \n" +
                "c.ExtID AS defaultRouteClientExtId \n" +
                "FROM PointsOfSale ps \n" +
                "LEFT JOIN PointOfSaleRegion posr ON posr.id = ps.regionId\n" +
                "LEFT JOIN PointOfSaleFormat posf ON posf.id = ps.formatId\n" +
                "LEFT JOIN SalerRoutes sr ON ps.ExtID = sr.TTExtID \n" +
                "     AND sr.RouteDate " + Q.getSqlBetweenDayStartAndEnd(LocalDate.now().toDate()) +
                "LEFT JOIN Clients c ON sr.clientExtId = c.ExtID \n" +
                "GROUP BY ps.ExtID";

        // The cursor is closed in the finally block; an error leaves the list with the points
        // built so far.
        Cursor c = Db.getInstance().selectSQL(sqlQuery);

        if (c != null) {
            try {
                if (c.getCount() > 0) {

                    int extId_pos = c.getColumnIndex("ExtID");
                    int name_pos = c.getColumnIndex("Name");
                    int popLegalAddressPos = c.getColumnIndex("LegalAddress");
                    int streetAddressPos = c.getColumnIndex("StreetAddress");
                    int chanelSaleIDPos = c.getColumnIndex("ChannelSaleID");
                    int Latitude_position = c.getColumnIndex("Latitude");
                    int Longitude_position = c.getColumnIndex("Longitude");
                    int Address_1_position = c.getColumnIndex("Address_1");
                    int Address_2_position = c.getColumnIndex("Address_2");
                    int Address_3_position = c.getColumnIndex("Address_3");
                    int Address_4_position = c.getColumnIndex("Address_4");
                    int RecTimeBeg_position = c.getColumnIndex("RecTimeBeg");
                    int RecTimeEnd_position = c.getColumnIndex("RecTimeEnd");
                    int Customer_ISIS_position = c.getColumnIndex("Customer_ISIS");
                    int TimeInTT_position = c.getColumnIndex("TimeInTT");
                    int wasVisitThisMonthPosition = c.getColumnIndex("wasVisitThisMonth");
                    int isVisitedInPeriodPosition = c.getColumnIndex("isVisitedInPeriod");
                    int regionIdPosition = c.getColumnIndex("regionId");
                    int regionNamePosition = c.getColumnIndex("regionName");
                    int formatIdPosition = c.getColumnIndex("formatId");
                    int formatNamePosition = c.getColumnIndex("formatName");
                    int defaultRouteClientNamePosition = c.getColumnIndex("defaultRouteClientName");
                    int defaultRouteClientExtIdPosition = c.getColumnIndex("defaultRouteClientExtId");

                    for (int i = 0; i < c.getCount(); i++) {

                        c.moveToPosition(i);

                        String extID = c.getString(extId_pos);
                        String popLegalAddress = c.getString(popLegalAddressPos);
                        String straetAddress = c.getString(streetAddressPos);
                        String chanelSaleID = c.getString(chanelSaleIDPos);
                        Double popLatitude = c.getDouble(Latitude_position);
                        Double popLongitude = c.getDouble(Longitude_position);

                        PointsOfSale point = new PointsOfSale();
                        //  *** Обязательные данные ***

                        point.setExtID(extID);
                        point.setName(c.getString(name_pos));
                        point.setLegalAddress(popLegalAddress);
                        point.setStreetAddress(straetAddress);
                        point.setChannelSaleID(chanelSaleID);
                        point.setLatitude(popLatitude);
                        point.setLongitude(popLongitude);

                        point.setRecTimeBeg(c.getString(RecTimeBeg_position));
                        point.setRecTimeEnd(c.getString(RecTimeEnd_position));
                        point.setCustomer_ISIS(c.getString(Customer_ISIS_position));
                        point.setTimeInTT(c.getInt(TimeInTT_position));
                        point.setWasVisitThisMonth(c.getInt(wasVisitThisMonthPosition));
                        // The CASE yields 1 or 0 from EXISTS, or wasVisitThisMonth as stored, so
                        // any positive value counts as visited.
                        point.setVisitedInPeriod(c.getInt(isVisitedInPeriodPosition) > 0);
                        point.setAddress_1(c.getString(Address_1_position));
                        point.setAddress_2(c.getString(Address_2_position));
                        point.setAddress_3(c.getString(Address_3_position));
                        point.setAddress_4(c.getString(Address_4_position));
                        point.setRegionId(c.getString(regionIdPosition));
                        point.setRegionName(c.getString(regionNamePosition));
                        point.setFormatId(c.getString(formatIdPosition));
                        point.setFormatName(c.getString(formatNamePosition));
                        point.setDefaultRouteClientName(c.getString(defaultRouteClientNamePosition));
                        point.setDefaultRouteClientExtId(c.getString(defaultRouteClientExtIdPosition));

                        listPoint.addLast(point);
                    }
                }
            } catch (Exception e) {
                ErrorHandler.catchError("Exception in select point)", e);
            } finally {
                c.close();
            }
        }
        return listPoint;
    }

    public String getLastOrderDate() {
        return lastOrderDate;
    }

    public void setLastOrderDate(String lastOrderDate) {
        this.lastOrderDate = lastOrderDate;
    }

    public String getLastVisitDate() {
        return lastVisitDate;
    }

    public void setLastVisitDate(String lastVisitDate) {
        this.lastVisitDate = lastVisitDate;
    }

    public int getTtSortID() {
        return ttSortID;
    }

    public void setTtSortID(int ttSortID) {
        this.ttSortID = ttSortID;
    }

    private String regionId;

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionId() {
        return regionId;
    }

    private String regionName;

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionName() {
        return regionName;
    }

    private String formatId;
    public void setFormatId(String formatId) {
        this.formatId = formatId;
    }

    public String getFormatId() {
        return formatId;
    }

    private String formatName;
    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public String getFormatName() {
        return formatName;
    }

    /**
     * No query in this class fills this list; it is set only through the setter.
     */
    private List<ManufacturerTimeLimitDto> manufacturerTimeLimits;

    public List<ManufacturerTimeLimitDto> getManufacturerTimeLimits() {
        return manufacturerTimeLimits;
    }

    public void setManufacturerTimeLimits(List<ManufacturerTimeLimitDto> manufacturerTimeLimits) {
        this.manufacturerTimeLimits = manufacturerTimeLimits;
    }

    /**
     * Returns true when the point's SyncWithoutRoute value is 1. It returns false when no row has
     * this ExtID, when the value differs, or on an error reported through ErrorHandler.
     */
    public static boolean isTTSyncWithoutRoute(String ttExtID) {
        boolean isTTSyncWithoutRoute = false;
        try {
            String sqlQuery = "SELECT SyncWithoutRoute FROM PointsOfSale WHERE ExtID = '" + escapeSql(ttExtID) + "'";
            Cursor c = Db.getInstance().selectSQL(sqlQuery);

            if ((c != null) && (c.getCount() > 0)) {

                for (int i = 0; i < c.getCount(); i++) {

                    c.moveToPosition(i);

                    if (c.getInt(i) == 1) {
                        isTTSyncWithoutRoute = true;
                        break;
                    }
                }
            }

            if (c != null) {
                c.close();
            }
        } catch (Exception ex) {
            ErrorHandler.catchError("Exception isTTSyncWithoutRoute", ex);
        }
        return isTTSyncWithoutRoute;
    }

    /**
     * Writes the value 1 that isTTSyncWithoutRoute checks. The ExtID is placed escaped in the
     * where clause, so whereArgs is null. An unknown ExtID changes no row, and errors go to
     * ErrorHandler.
     */
    public static void setSyncWithoutRoute(String ttExtID) {
        try {
            ContentValues customerCV = new ContentValues();
            customerCV.put("SyncWithoutRoute", 1);

            Db.getInstance().getWritableDatabase().update("PointsOfSale", customerCV,
                    "ExtID = '" + escapeSql(ttExtID) + "'", null);
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Name and ExtID of the client on the point's SalerRoutes row for today, or in fillDataRoute
     * for the chosen day. Both are null when the point has no route row that day.
     */
    private String defaultRouteClientName;
    private String defaultRouteClientExtId;

    public String getDefaultRouteClientName() {
        return defaultRouteClientName;
    }

    public void setDefaultRouteClientName(String defaultRouteClientName) {
        this.defaultRouteClientName = defaultRouteClientName;
    }

    public String getDefaultRouteClientExtId() {
        return defaultRouteClientExtId;
    }

    public void setDefaultRouteClientExtId(String defaultRouteClientExtId) {
        this.defaultRouteClientExtId = defaultRouteClientExtId;
    }
}
