/*
 * Describes the Visits table for a Room migration. Twenty-four column constants are joined into a
 * column list and used by a CREATE TABLE builder. The builder gets the name from
 * createTempTableStr. The anonymous RoomEntityMigration receives the real name, that list and the
 * generated SQL when visitsMigration is initialized.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

/*
*
* таблица Visits хранит визиты
* */

const val visitsTable = "Visits"


/**
 * This is the primary key. The CREATE statement writes the key as the literal ID, which equals
 * this value, so the two change together.
 */
const val fieldVisitsID = "ID"
const val fieldVisitTTExtID = "TTExtID"
const val fieldVisitEmployeeExtID = "EmployeeExtID"
const val fieldVisitsBegDate = "BegDate"
const val fieldVisitEndDate = "EndDate"
const val fieldVisitEndReasonID = "VisitEndReasonID"
const val fieldVisitTypeMS = "VisitTypeMS"
const val fieldVisitUploadDate = "UploadDate"
const val fieldVisitSessionID = "SessionID"
/**
 * GPSMatched is NOT NULL with a default of 0.
 */
const val fieldVisitGPSMatched = "GPSMatched"
/**
 * The four coordinate columns are nullable REAL.
 */
const val fieldVisitStart_latitude = "Start_latitude"
const val fieldVisitStart_longitude = "Start_longitude"
const val fieldVisitFinish_latitude = "Finish_latitude"
const val fieldVisitFinish_longitude = "Finish_longitude"
/**
 * Active is NOT NULL with a default of 0.
 */
const val fieldVisitActive = "Active"

/**
 * Both battery levels are nullable REAL.
 */
const val fieldVisitStartBatteryLevel = "StartBatteryLevel"
const val fieldVisitEndBatteryLevel = "EndBatteryLevel"
const val fieldVisitResCopy = "resCopy"
const val fieldVisitUpdateSalePointCoordinates = "updateSalePointCoordinates"
const val fieldVisitSent = "Sent"
/**
 * VisitTypeIds is TEXT, NOT NULL, and defaults to the two-character string [].
 */
const val fieldVisitTypeIds = "VisitTypeIds"
const val fieldVisitEnabledInternetOnGpsStep = "EnabledInternetOnGpsStep"
const val fieldVisitEnabledInternetOnEndGpsVisit = "EnabledInternetOnEndGpsVisit"
/**
 * TimeInRoad is a nullable INTEGER. It sits between Finish_latitude and Finish_longitude in both
 * the list and the CREATE statement.
 */
const val fieldVisitTimeInRoad = "TimeInRoad"

/**
 * Lists all 24 columns. Its order follows the CREATE statement, not the order in which the
 * constants are declared, for example TimeInRoad comes right after Finish_latitude.
 */
private const val visitsFieldsEnumeration = "${fieldVisitsID}, $fieldVisitTTExtID, $fieldVisitEmployeeExtID, $fieldVisitsBegDate, $fieldVisitEndDate, $fieldVisitEndReasonID, " +
        "${fieldVisitTypeMS}, $fieldVisitUploadDate, $fieldVisitSessionID, $fieldVisitGPSMatched, $fieldVisitStart_latitude, $fieldVisitStart_longitude, $fieldVisitFinish_latitude, $fieldVisitTimeInRoad, $fieldVisitFinish_longitude, $fieldVisitActive, $fieldVisitStartBatteryLevel, $fieldVisitEndBatteryLevel, $fieldVisitResCopy, $fieldVisitUpdateSalePointCoordinates, $fieldVisitSent, $fieldVisitTypeIds, $fieldVisitEnabledInternetOnGpsStep, $fieldVisitEnabledInternetOnEndGpsVisit"


// Создание новой таблицы Visits
private fun createVisitsTable(tableName: String = visitsTable): String {
    // ID, TTExtID, BegDate and EndDate are NOT NULL without a default, so they must be supplied.
    // The flags GPSMatched, Active, resCopy, updateSalePointCoordinates and Sent default to 0. The
    // statement ends with a semicolon.
    return "CREATE TABLE " + tableName +
            " ([$fieldVisitsID]                            TEXT NOT NULL, [$fieldVisitTTExtID]                       TEXT NOT NULL, [$fieldVisitEmployeeExtID]                 TEXT, " +
            "[$fieldVisitsBegDate]                       TEXT NOT NULL, [$fieldVisitEndDate]                       TEXT NOT NULL, [$fieldVisitEndReasonID]              TEXT, [$fieldVisitTypeMS]                   INTEGER, [$fieldVisitUploadDate]                    TEXT, [$fieldVisitSessionID]                     TEXT, [$fieldVisitGPSMatched]                    INTEGER DEFAULT(0) NOT NULL, " +
            "[$fieldVisitStart_latitude]                REAL," +
            "[$fieldVisitStart_longitude]               REAL," +
            "[$fieldVisitFinish_latitude]               REAL," +
            "[$fieldVisitTimeInRoad]                    INTEGER, " +
            "[$fieldVisitFinish_longitude]              REAL, [$fieldVisitActive]                        INTEGER DEFAULT(0) NOT NULL, [$fieldVisitStartBatteryLevel]             REAL, [$fieldVisitEndBatteryLevel]               REAL, [$fieldVisitResCopy]                       INTEGER DEFAULT(0) NOT NULL," +
            " [$fieldVisitUpdateSalePointCoordinates]    INTEGER DEFAULT(0) NOT NULL, [$fieldVisitSent]                          INTEGER DEFAULT(0) NOT NULL," +
            " [$fieldVisitTypeIds]                  TEXT DEFAULT('[]') NOT NULL," +
            " [$fieldVisitEnabledInternetOnGpsStep]      INTEGER," +
            " [$fieldVisitEnabledInternetOnEndGpsVisit]  INTEGER, " +
            "                                PRIMARY KEY (ID));"
}


/**
 * Its SQL targets the name from createTempTableStr, while tableName stays Visits.
 */
val visitsMigration: RoomEntityMigration =
    object : RoomEntityMigration(
        tableName = visitsTable,
        tableFieldsEnumerationStr = visitsFieldsEnumeration,
        createTableStr = createVisitsTable(createTempTableStr(visitsTable))
    ) {}
