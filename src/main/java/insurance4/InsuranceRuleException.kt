/*
 * Lists the fixed set of age and SRA rule failures that InsuranceRater returns, each carrying a
 * code exposed through TextSource.text.
 */
package insurance4

import app.disaster8.TextSource

/**
 * Each case is a singleton tied to one fixed code, which text returns as the text.
 */
sealed class InsuranceRuleException(private val code: String) : Throwable(), TextSource {
    /**
     * Returns the raw code; the Throwable base is built with no message or cause.
     */
    override val text get() = code

    object YoungSportError : InsuranceRuleException("E0306001")
    object UnderEighteenError : InsuranceRuleException("E0306002")
    object SportUnder25Error : InsuranceRuleException("E0306003")
    object CustomUnderEighteenError : InsuranceRuleException("E0306004")
    object UnderNineteenError : InsuranceRuleException("E0306005")
    object SportCategoryError : InsuranceRuleException("E0306006")
    object RoadUnder25Error : InsuranceRuleException("E0306007")
    object RoadsterUnder25Error : InsuranceRuleException("E0306008")
    object Under20Error : InsuranceRuleException("E0306009")
    object SportError : InsuranceRuleException("E0306010")
    object CustomAgeUnder20Error : InsuranceRuleException("E0306011")
    object AgeUnder25Error : InsuranceRuleException("E0306012")
    /**
     * These last three cases come from the SRA age gates; the others come from the displacement
     * and category table.
     */
    object Age18To19SraError : InsuranceRuleException("E0306013")
    object Age20SraError : InsuranceRuleException("E0306014")
    object Age21To24SraError : InsuranceRuleException("E0306015")
}
