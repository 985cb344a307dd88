/*
 * Describes the PersonalAssignments table, thirty-three columns keyed by a text id. It builds a
 * RoomEntityMigration from the table name, a comma-separated list of all thirty-three names and a
 * CREATE TABLE statement for the name createTempTableStr(personalAssignmentsTable) returns. The
 * list and the statement give the columns in the same order. The object body is empty, so the
 * migration's behaviour rests entirely on RoomEntityMigration and these three strings.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val personalAssignmentsTable = "PersonalAssignments"
const val fieldPersonalAssignmentsiD = "id"
const val fieldPersonalAssignmentsquesclientId = "clientId"
const val fieldPersonalAssignmentsquesttradePointId = "tradePointId"
const val fieldPersonalAssignmenttitle = "title"
const val fieldPersonalAssignmentdescription = "description"
const val fieldPersonalAssignmentsstartDate = "startDate"
const val fieldPersonalAssignmentsendDate = "endDate"
const val fieldPersonalAssignmentscreatedBy = "createdBy"
const val fieldPersonalAssignmentsassignedTo = "assignedTo"
const val fieldPersonalAssignmentscreatedAt = "createdAt"
const val fieldPersonalAssignmentsstatus = "status"
const val fieldPersonalAssignmentscreatedByFio = "createdByFio"
const val fieldPersonalAssignmentscomment = "comment"
const val fieldPersonalAssignmentsexecutedTime = "executedTime"
const val fieldPersonalAssignmentssent = "sent"
const val fieldPersonalAssignmentscreateFilesList = "createFilesList"
const val fieldPersonalAssignmentsexecFilesList = "execFilesList"
const val fieldPersonalAssignmentseditable = "editable"
const val fieldPersonalAssignmentsneedPhotoReport = "needPhotoReport"
const val fieldPersonalAssignmentstype = "type"
const val fieldPersonalAssignmentsparentId = "parentId"
const val fieldPersonalAssignmentstoExec = "toExec"
const val fieldPersonalAssignmentsexecUserFIO = "execUserFIO"
const val fieldPersonalAssignmentswebRoleId = "webRoleId"
const val fieldPersonalAssignmentsexecUserId = "execUserId"
const val fieldPersonalAssignmentsquestAnswerId = "questAnswerId"
const val fieldPersonalAssignmentsextID = "extID"
const val fieldPersonalAssignmentsvisitId = "visitId"
const val fieldPersonalAssignmentssource = "source"
const val fieldPersonalAssignmentsexecFileLog = "execFileLog"
const val fieldPersonalAssignmentsvalidateTime = "validateTime"
const val fieldPersonalAssignmentssubjectId = "subjectId"
const val fieldPersonalAssignmentsquestItemId = "questItemId"

/**
 * The list is built from seven string pieces joined with +. Each piece except the last ends in ",
 * ", which keeps names from neighbouring pieces separated. If that trailing separator is dropped
 * while editing, two names merge into one, for example execFilesListeditable. Any column added to
 * createPersonalAssignmentsTable needs its name here as well, at the matching position.
 */
private val personalAssignmentsFieldsEnumeration =
    "$fieldPersonalAssignmentsiD, $fieldPersonalAssignmentsquesclientId, $fieldPersonalAssignmentsquesttradePointId, " +
    "$fieldPersonalAssignmenttitle, $fieldPersonalAssignmentdescription, $fieldPersonalAssignmentsstartDate, $fieldPersonalAssignmentsendDate, $fieldPersonalAssignmentscreatedBy, " +
    "$fieldPersonalAssignmentsassignedTo, $fieldPersonalAssignmentscreatedAt, $fieldPersonalAssignmentsstatus, $fieldPersonalAssignmentscreatedByFio, $fieldPersonalAssignmentscomment, " +
    "$fieldPersonalAssignmentsexecutedTime, $fieldPersonalAssignmentssent, $fieldPersonalAssignmentscreateFilesList, $fieldPersonalAssignmentsexecFilesList, " +
    "$fieldPersonalAssignmentseditable, $fieldPersonalAssignmentsneedPhotoReport, $fieldPersonalAssignmentstype, $fieldPersonalAssignmentsparentId, $fieldPersonalAssignmentstoExec, " +
    "$fieldPersonalAssignmentsexecUserFIO, $fieldPersonalAssignmentswebRoleId, $fieldPersonalAssignmentsexecUserId, $fieldPersonalAssignmentsquestAnswerId, $fieldPersonalAssignmentsextID, " +
    "$fieldPersonalAssignmentsvisitId, $fieldPersonalAssignmentssource, $fieldPersonalAssignmentsexecFileLog, $fieldPersonalAssignmentsvalidateTime, $fieldPersonalAssignmentssubjectId, $fieldPersonalAssignmentsquestItemId"

/**
 * This is built once as a top-level value. Its three string arguments are computed at that moment
 * and, being strings, cannot change afterwards.
 */
val personalAssignmentsMigration = object : RoomEntityMigration(
    personalAssignmentsTable,
    personalAssignmentsFieldsEnumeration,
    createTempTableStr(personalAssignmentsTable).createPersonalAssignmentsTable()
){
}


/**
 * id, tradePointId, title, startDate and endDate are NOT NULL with no default, so an insert
 * lacking any of them fails; clientId, unlike tradePointId, may be NULL. sent, editable,
 * needPhotoReport and toExec are NOT NULL integers with defaults. Only sent defaults to 1, while
 * the other three default to 0, so a row inserted without sent is stored with 1.
 */
private fun String.createPersonalAssignmentsTable(): String {
    // Columns with DEFAULT '' receive empty text only when an insert leaves them out. An insert
    // that names them with NULL still stores NULL, because none of them is NOT NULL. status,
    // source, execFileLog and the other TEXT columns without a default hold NULL when omitted.
    return "CREATE TABLE $this (" +
            "[$fieldPersonalAssignmentsiD]                    TEXT PRIMARY KEY NOT NULL ," +
            " [$fieldPersonalAssignmentsquesclientId]              TEXT," +
            "  [$fieldPersonalAssignmentsquesttradePointId]          TEXT NOT NULL," +
            " [$fieldPersonalAssignmenttitle]                 TEXT NOT NULL," +
            " [$fieldPersonalAssignmentdescription]           TEXT," +
            " [$fieldPersonalAssignmentsstartDate]             TEXT  NOT NULL," +
            " [$fieldPersonalAssignmentsendDate]               TEXT  NOT NULL," +
            "[$fieldPersonalAssignmentscreatedBy]             TEXT," +
            " [$fieldPersonalAssignmentsassignedTo]            TEXT," +
            " [$fieldPersonalAssignmentscreatedAt]             TEXT," +
            " [$fieldPersonalAssignmentsstatus]                TEXT ," +
            "[$fieldPersonalAssignmentscreatedByFio]          TEXT," +
            " [$fieldPersonalAssignmentscomment]               TEXT," +
            " [$fieldPersonalAssignmentsexecutedTime]          TEXT," +
            "[$fieldPersonalAssignmentssent]                  INTEGER NOT NULL DEFAULT(1)," +
            "[$fieldPersonalAssignmentscreateFilesList]       TEXT DEFAULT ''," +
            " [$fieldPersonalAssignmentsexecFilesList]         TEXT DEFAULT ''," +
            "[$fieldPersonalAssignmentseditable]              INTEGER NOT NULL DEFAULT(0)," +
            " [$fieldPersonalAssignmentsneedPhotoReport]       INTEGER NOT NULL DEFAULT(0)," +
            " [$fieldPersonalAssignmentstype]                  TEXT DEFAULT '' ," +
            " [$fieldPersonalAssignmentsparentId]              TEXT DEFAULT '' ," +
            "[$fieldPersonalAssignmentstoExec]                INTEGER NOT NULL DEFAULT(0)," +
            "[$fieldPersonalAssignmentsexecUserFIO]           TEXT DEFAULT ''," +
            " [$fieldPersonalAssignmentswebRoleId]             TEXT DEFAULT ''," +
            " [$fieldPersonalAssignmentsexecUserId]            TEXT DEFAULT '' ," +
            "[$fieldPersonalAssignmentsquestAnswerId]         TEXT," +
            " [$fieldPersonalAssignmentsextID]                 TEXT," +
            " [$fieldPersonalAssignmentsvisitId]               TEXT," +
            "[$fieldPersonalAssignmentssource]                TEXT ," +
            "[$fieldPersonalAssignmentsexecFileLog]           TEXT ," +
            "[$fieldPersonalAssignmentsvalidateTime]          TEXT DEFAULT ''," +
            " [$fieldPersonalAssignmentssubjectId]             TEXT DEFAULT ''," +
            "[$fieldPersonalAssignmentsquestItemId]           TEXT DEFAULT '');" }
