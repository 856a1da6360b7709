/*
 * Enum with three cases: less than one year, more than one year, or not insured.
 */
package insurance5

enum class RenvoNix {
  LessThanOneYear,
  MoreThanOneYear,
  NotInsured
}
