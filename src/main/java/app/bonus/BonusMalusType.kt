/*
 * Marks a value as either a bonus or a malus, each with an integer percent.
 */
package app.bonus

sealed class BonusMalusType(private val percent: Int) {

    data class Bonus(val percent: Int) : BonusMalusType(percent)

    data class Malus(val percent: Int) : BonusMalusType(percent)
}
