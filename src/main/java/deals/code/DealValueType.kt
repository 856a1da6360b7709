/*
 * How a deal's numeric value is read: as an amount, a percentage or months.
 */
package deals.code

enum class DealValueType {
   AMOUNT,
   PERCENTAGE,
   MONTH
}
