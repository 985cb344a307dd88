/*
 * Obligation rules for quest items, each pairing an integer id with a text label.
 */
package renbevio.app.com.renbevio.main.enums

enum class QuestItemsObligatoryFormats(val id: Int, val label: String) {
    OBLIGATORY(1,"Obligatory"),
    NOT_OBLIGATORY(2,"Not_obligatory"),
    OBLIGATORY_IF_EQUAL_GOAL(3,"Obligatory_if_equal_goal"),
    OBLIGATORY_IF_NOT_EQUAL_GOAL(4,"Obligatory_if_not_equal_goal")
}
