/*
 * Section list that defaults to all three sections in declaration order, with an optional image.
 */
package app.eligibility.model

data class QTelreRixSectionData(
    val sections: List<EligibilitySection> = arrayListOf(
        EligibilitySection.Definition,
        EligibilitySection.Cover,
        EligibilitySection.Condition,
    ),
    val image: Int?,
)
