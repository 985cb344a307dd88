/*
 * Declares the PointsOfSale column names and builds one migration object for that table. The
 * object is given three values: the real table name, a comma-separated list of 27 columns, and a
 * CREATE TABLE statement whose table name comes from createTempTableStr applied to the real name.
 * The list and the statement name the same 27 columns in the same order, ExtID through Banner.
 * Adding a column therefore means a new constant plus an entry in both the list and the statement,
 * kept in the same position in each. Top-level const vals like these are public, so other files in
 * the package can use them.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

/**
 * The real table name. It is passed to the migration directly, and through createTempTableStr to
 * name the table that the statement creates.
 */
const val pointsOfSaleTable = "PointsOfSale"
const val fieldPointsOfSaleExtID = "ExtID"
const val fieldPointsOfSaleName = "Name"
const val fieldPointsOfSaleLegalAddress = "LegalAddress"
const val fieldPointsOfSaleStreetAddress = "StreetAddress"
const val fieldPointsOfSaleAddress_1 = "Address_1"
const val fieldPointsOfSaleAddress_2 = "Address_2"
const val fieldPointsOfSaleAddress_3 = "Address_3"
const val fieldPointsOfSaleAddress_4 = "Address_4"
const val fieldPointsOfSaleCustomer_ISIS = "Customer_ISIS"
const val fieldPointsOfSaleTimeInTT = "TimeInTT"
const val fieldPointsOfSaleRecTimeBeg = "RecTimeBeg"
const val fieldPointsOfSaleRecTimeEnd = "RecTimeEnd"
const val fieldPointsOfSaleLatitude = "Latitude"
const val fieldPointsOfSaleLongitude = "Longitude"
const val fieldPointsOfSaleRetailerId = "RetailerId"
const val fieldPointsOfSaleAssortFormat = "Assortformat"
const val fieldPointsOfSaleBranchID = "BranchID"
const val fieldPointsOfSaleBranchName = "BranchName"
const val fieldPointsOfSaleCustomer = "Customer"
const val fieldPointsOfSaleRD = "RD"
const val fieldPointsOfSaleRD_ISIS = "RD_ISIS"
const val fieldPointsOfSaleSegment = "Segment"
const val fieldPointsOfSaleRecDays = "RecDays"
const val fieldPointsOfSaleRecurrence = "Recurrence"
const val fieldPointsOfSaleChannelSaleID = "ChannelSaleID"
const val fieldPointsOfSaleWasVisitThisMonth = "wasVisitThisMonth"
const val fieldPointsOfSaleBanner = "Banner"

const val fieldPointsOfSaleObjectId = "objectId"
const val fieldPointsOfSaleFormatId = "formatId"
const val fieldPointsOfSalePhotoUrl = "PhotoUrl"
const val fieldPointsOfSaleTerritorialFeatureId = "TerritorialFeatureId"
const val fieldPointsOfSaleRegionId = "regionId"
const val fieldPointsOfSaleSyncChannelSaleName = "ChannelSaleName"
const val fieldPointsOfSaleSyncRetailerName = "RetailerName"
const val fieldPointsOfSaleSyncWithoutRoute = "SyncWithoutRoute"

/**
 * Built only from const string templates, so it is itself a compile-time constant. Entries are
 * separated by ", " and the last entry, Banner, has no separator after it. A column appended after
 * Banner therefore also needs ", " added to the Banner entry.
 */
private const val pointsOfSaleFieldsEnumeration = "$fieldPointsOfSaleExtID, " +
        "$fieldPointsOfSaleName, " +
        "$fieldPointsOfSaleLegalAddress, " +
        "$fieldPointsOfSaleStreetAddress, " +
        "$fieldPointsOfSaleAddress_1, " +
        "$fieldPointsOfSaleAddress_2, " +
        "$fieldPointsOfSaleAddress_3, " +
        "$fieldPointsOfSaleAddress_4, " +
        "$fieldPointsOfSaleCustomer_ISIS, " +
        "$fieldPointsOfSaleTimeInTT, " +
        "$fieldPointsOfSaleRecTimeBeg, " +
        "$fieldPointsOfSaleRecTimeEnd, " +
        "$fieldPointsOfSaleLatitude, " +
        "$fieldPointsOfSaleLongitude, " +
        "$fieldPointsOfSaleRetailerId, " +
        "$fieldPointsOfSaleAssortFormat, " +
        "$fieldPointsOfSaleBranchID, " +
        "$fieldPointsOfSaleBranchName, " +
        "$fieldPointsOfSaleCustomer, " +
        "$fieldPointsOfSaleRD, " +
        "$fieldPointsOfSaleRD_ISIS, " +
        "$fieldPointsOfSaleSegment, " +
        "$fieldPointsOfSaleRecDays, " +
        "$fieldPointsOfSaleRecurrence, " +
        "$fieldPointsOfSaleChannelSaleID, " +
        "$fieldPointsOfSaleWasVisitThisMonth, " +
        "$fieldPointsOfSaleBanner"


/**
 * An anonymous subclass with an empty body overrides nothing, so all behaviour comes from
 * RoomEntityMigration and these three constructor arguments. The statement string is built once,
 * when this top-level val is initialised. It uses the temporary name, not the function's default.
 */
val pointOfSaleRoomMigration = object : RoomEntityMigration(
    pointsOfSaleTable,
    pointsOfSaleFieldsEnumeration,
    createPointOfSaleTable(createTempTableStr(pointsOfSaleTable))
) {}

/**
 * Square brackets quote each column name; SQLite accepts this quoting. The table name is inserted
 * without brackets. ExtID is the only NOT NULL column and the primary key, so every other column
 * accepts NULL. Recurrence defaults to 2 when an insert leaves it out. The stray tab, doubled
 * spaces and missing leading spaces are only whitespace to SQL and do not change the schema. The
 * only call shown passes a name, so the default is not used there.
 */
private fun createPointOfSaleTable(
    tableName: String = pointsOfSaleTable
) = "CREATE TABLE $tableName" +
        " ( [$fieldPointsOfSaleExtID] TEXT PRIMARY KEY NOT NULL," +
        " [$fieldPointsOfSaleName] TEXT," +
        " [$fieldPointsOfSaleLegalAddress]\tTEXT," +
        " [$fieldPointsOfSaleStreetAddress] TEXT," +
        "[$fieldPointsOfSaleAddress_1] TEXT," +
        " [$fieldPointsOfSaleAddress_2] TEXT," +
        " [$fieldPointsOfSaleAddress_3] TEXT," +
        " [$fieldPointsOfSaleAddress_4] TEXT," +
        " [$fieldPointsOfSaleCustomer_ISIS] TEXT," +
        " [$fieldPointsOfSaleTimeInTT] INTEGER," +
        " [$fieldPointsOfSaleRecTimeBeg] TEXT, " +
        " [$fieldPointsOfSaleRecTimeEnd] TEXT," +
        "[$fieldPointsOfSaleLatitude] REAL," +
        " [$fieldPointsOfSaleLongitude] REAL," +
        " [$fieldPointsOfSaleRetailerId]  TEXT," +
        " [$fieldPointsOfSaleAssortFormat]  TEXT," +
        " [$fieldPointsOfSaleBranchID]  TEXT," +
        " [$fieldPointsOfSaleBranchName] TEXT," +
        " [$fieldPointsOfSaleCustomer] TEXT," +
        " [$fieldPointsOfSaleRD] TEXT," +
        " [$fieldPointsOfSaleRD_ISIS] TEXT, " +
        " [$fieldPointsOfSaleSegment] TEXT," +
        " [$fieldPointsOfSaleRecDays] INTEGER," +
        " [$fieldPointsOfSaleRecurrence] INTEGER DEFAULT(2)," +
        " [$fieldPointsOfSaleChannelSaleID] TEXT," +
        " [$fieldPointsOfSaleWasVisitThisMonth] INTEGER," +
        " [$fieldPointsOfSaleBanner] TEXT" +
        ");"
