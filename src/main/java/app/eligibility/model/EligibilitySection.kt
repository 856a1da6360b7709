/*
 * Lists the three sections of the eligibility screen. Each section maps to a title string resource
 * and to rows that pair an icon with a text resource. Both values are computed in getters, so
 * nothing is stored per constant.
 */
package app.eligibility.model

import androidx.annotation.StringRes
import app.R

enum class EligibilitySection {
    Definition,
    Cover,
    Condition;

    /**
     * Resolved with a when over all constants, so adding a constant fails to compile until it gets
     * a title here.
     */
    @get:StringRes
    val titleRes: Int
        get() = when (this) {
            Definition -> R.string.age
            Cover -> R.string.coverage
            Condition -> R.string.incorruption
        }

    /**
     * Each access builds a new ArrayList, so a caller changing one list does not affect later
     * reads. Definition and Cover give three rows, Condition gives two that share the same icon.
     */
    val rows: List<QTelreRixRow>
        get() = when (this) {
            Definition -> arrayListOf(
                QTelreRixRow(
                    image = R.drawable.ic_checked,
                    text = R.string.a_minimum_age_of_15_years_18_years
                ),
                QTelreRixRow(
                    image = R.drawable.ic_smartphone,
                    text = R.string.the_phone_line_of_the_insured_person_must_be_french
                ),
                QTelreRixRow(
                    image = R.drawable.ic_b2b,
                    text = R.string.the_phone_is_or_will_be_used_auprincipal_mont
                ),
            )
            Cover -> arrayListOf(
                QTelreRixRow(
                    image = R.drawable.ic_brooken,
                    text = R.string.loss_or_theft
                ),
                QTelreRixRow(
                    image = R.drawable.ic_smartphone_damage,
                    text = R.string.material_Damage
                ),
                QTelreRixRow(
                    image = R.drawable.ic_out_of_date,
                    text = R.string.end_of_guarantee
                ),
            )
            Condition -> arrayListOf(
                QTelreRixRow(
                    image = R.drawable.ic_trash,
                    text = R.string.never_externally_stripped_part_or_not
                ),
                QTelreRixRow(
                    image = R.drawable.ic_trash,
                    text = R.string.the_original_box_will_be_required_if_it_is_still_ouatu
                ),
            )
        }
}
