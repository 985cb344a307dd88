/*
 * Checks a questionnaire answer against an input mask by turning the mask into a regular
 * expression that must match the whole answer. Text outside square brackets is matched in the form
 * produced by ConvertUtils.convertCharToUnicode. Inside brackets, ? stands for any character, L
 * for a letter and N for a digit, and runs of the same code merge into one counted class. The
 * translation keeps its progress in three instance fields, which generateRegexByMask resets at the
 * start and makeRegexByType reads and updates.
 */
package renbevio.app.com.renbevio.main.businessLayer

import renbevio.app.com.renbevio.main.clean.utils.ConvertUtils

import java.util.regex.Pattern

class QuestAnswerMaskValidator {

    private val RULE_ALL_SYMBOLS: Int = 1
    private val RULE_LETTER_SYMBOLS: Int = 2
    private val RULE_DIGIT_SYMBOLS: Int = 3

    private val regexAll: String = "."
    private val regexLetters: String = "[\\p{L}]"
    private val regexDigits: String = "[0-9]"
    private val regexCount: String = "{%s}"

    private var isInRules: Boolean = false
    private var countType: Int = 0
    private var previousType: Int = 0

    /**
     * A null or empty mask accepts any answer. The mask "[NNN]-[LL]" accepts three digits, then
     * the converted dash, then two letters.
     */
    fun validate(answer: String, mask: String?): Boolean {
        if (mask.isNullOrEmpty()) {
            return true
        }
        val pattern: Pattern = Pattern.compile(generateRegexByMask(mask))
        return pattern.toRegex().matches(answer)
    }

    private fun generateRegexByMask(mask: String): String {
        var resultRegex: String = ""

        countType = 0;
        previousType = 0;
        isInRules = false

        for (symbol in mask.toCharArray()) {
            // Inside brackets, any character other than ?, L, N and ] adds nothing to the pattern.
            if (isInRules) {
                when (symbol) {
                    ']' -> {
                        isInRules = false
                        countType = 0
                        previousType = 0
                    }
                    '?' -> resultRegex = makeRegexByType(resultRegex, RULE_ALL_SYMBOLS)
                    'L' -> resultRegex = makeRegexByType(resultRegex, RULE_LETTER_SYMBOLS)
                    'N' -> resultRegex = makeRegexByType(resultRegex, RULE_DIGIT_SYMBOLS)
                }
            } else {
                if (symbol == '[') {
                    isInRules = true
                    countType = 0
                    previousType = 0
                } else {
                    resultRegex += ConvertUtils.convertCharToUnicode(symbol)
                }
            }
        }

        return resultRegex
    }

    /**
     * A repeat of the same code rewrites the last count, so NNN yields [0-9]{3}. A different code
     * or a closing bracket starts a new class, so [NLN] gives [0-9]{1}[\p{L}]{1}[0-9]{1}.
     */
    private fun makeRegexByType(baseRegex: String, ruleType: Int): String {
        var resultRegex: String = baseRegex

        if (previousType == ruleType) {
            countType++
            resultRegex = resultRegex.substring(0, resultRegex.lastIndexOf('{'))
            resultRegex += String.format(regexCount, countType)
        } else {
            previousType = ruleType
            countType = 1

            when (ruleType) {
                RULE_ALL_SYMBOLS -> resultRegex += regexAll + String.format(regexCount, countType)
                RULE_LETTER_SYMBOLS -> resultRegex += regexLetters + String.format(regexCount, countType)
                RULE_DIGIT_SYMBOLS -> resultRegex += regexDigits + String.format(regexCount, countType)
            }
        }
        return resultRegex
    }
}
