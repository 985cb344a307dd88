/*
 * Enumerates the question filter choices, with ids 0 to 7 and display text for each.
 */
package renbevio.app.com.renbevio.main.activities.distributing

enum class QuestionFilter(val id: Int, val description: String) {
    NO_FILTER(0, "All questions"),
    OBLIGATORY(1, "Obligatory questions"),
    WITH_LAST_ANSWERS(2, "Questions with last answers"),
    WITH_ANSWERS(3, "Questions with answers"),
    NO_ANSWERS(4, "Questions without answers"),
    NOT_IN_AIM(5, "Questions not in aim"),
    NO_ANSWER_BUT_PHOTO_OR_COMMENT(6, "No answer but photo or comment"),
    WITHOUT_ANSWER_OR_NOT_IN_AIM(7, "Questions without answer or not in aim");

    /**
     * Returning the description means string conversion shows, for example, All questions instead
     * of NO_FILTER.
     */
    override fun toString(): String {
        return description
    }

    companion object {
        /**
         * Scans every entry in order, and an unknown id such as 9 yields null, so callers must
         * handle the missing case.
         */
        fun fromId(id: Int): QuestionFilter? {
            return values().find { it.id == id }
        }
    }
}
