/*
 * Builds the picker choices for bonus-malus coefficients from 0.50 to 3.50 in steps of 0.01. Each
 * choice is classed as a bonus or a malus by its distance from 1.00 and gets a localized label.
 * When rankOf yields a rank, a plural rank line is added to the label.
 */
package app.picker2

import android.content.Context
import app.bonus.BonusMalusType
import app.bonus.QRalviZoPickerCrmValue as RalviZoPickerValue
import rank.rankOf

object BonusOptions {

    fun bonusOptions(context: Context): List<RalviZoPickerValue> {

        // The integer range 50..350 gives 301 entries, and each is divided by 100 so the
        // coefficient has two decimals.
        return (50..350).map { p ->

            val rounded = p / 100.0f

            // For example, p = 125 gives 1.25 as Malus(25), p = 80 gives 0.80 as Bonus(20), and p
            // = 100 falls into the else branch as Bonus(0).
            val type = if (p > 100) {
                BonusMalusType.Malus(percent = p - 100)
            } else {
                BonusMalusType.Bonus(percent = 100 - p)
            }

            var title = when (type) {
                is BonusMalusType.Bonus -> {
                    context.getString(
                        2131953599,
                        "%.2f".format(rounded),
                        type.percent
                    )
                }

                is BonusMalusType.Malus -> {
                    context.getString(
                        2131953600,
                        "%.2f".format(rounded),
                        type.percent
                    )
                }
            }

            // The rank line is appended only when rankOf returns a rank for this value.
            rounded.rankOf()?.let { rank ->
                title += "\n" + context.resources.getQuantityString(
                    2131820562,
                    rank,
                    rank
                )
            }

            // The testId uses the integer p, for example crm_125, so each id is unique in the
            // list.
            RalviZoPickerValue(
                value = rounded,
                type = type,
                label = title,
                testId = "crm_$p"
            )
        }
    }
}
