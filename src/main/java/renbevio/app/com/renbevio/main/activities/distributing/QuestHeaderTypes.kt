/*
 * Lists questionnaire header kinds, each pairing a numeric id with readable text. The ids are
 * sparse (8, 16, 21, 22), so look entries up by id, not by ordinal.
 */
package renbevio.app.com.renbevio.main.activities.distributing

enum class QuestHeaderTypes(val id: Int, val typeDesc: String) {
    QUESTIONNAIRE_EQUIPMENT_INVENTORY(8, "Questionnaire Equipment inventory"),
    QUESTIONNAIRE_EQUIPMENT_CHECK(16, "Questionnaire Equipment check"),

    QUESTIONNAIRE_CTPR_BEFORE(21, "CTPR Questionnaire(Price control before discount)"),
    QUESTIONNAIRE_CTPR_AFTER(22, "Questionnaire after CTPR (Price control after discount)"),
}
