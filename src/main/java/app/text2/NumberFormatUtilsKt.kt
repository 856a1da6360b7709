/*
 * Formats and rounds Double amounts for display. The text helpers use the default locale's
 * formats, and formatCurrency always uses the currency of Locale.FRANCE. The rounding helpers give
 * different results for the same input. round works on the exact binary value, roundToTwoDecimals
 * and splitIntegerAndCents build on it, and truncateDecimals always cuts toward negative infinity.
 */
package app.text2

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.floor

/**
 * The default CEILING rounds up, so 1.231 with "0.00" gives "1.24".
 */
fun Double.formatWithPattern(decimalFormat: String = "0.00", roundingMode: RoundingMode = RoundingMode.CEILING): String {
	val decimalFormat = DecimalFormat(decimalFormat)
	decimalFormat.roundingMode = roundingMode
	return decimalFormat.format(this)
}

fun Double.formatDecimal(decimalSeparator: Char? = null): String {
	val numberFormat = NumberFormat.getNumberInstance() as DecimalFormat
	numberFormat.minimumIntegerDigits = 1
	numberFormat.maximumFractionDigits = 2
	numberFormat.minimumFractionDigits = 2
	// The new symbols come from the default locale with only the decimal separator replaced, so
	// 1.5 with ',' gives "1,50".
	if (decimalSeparator != null) {
		val symbols = DecimalFormatSymbols()
		symbols.decimalSeparator = decimalSeparator
		numberFormat.decimalFormatSymbols = symbols
	}
	return numberFormat.format(this)
}

fun Double.formatCurrency(maximumFractionDigits: Int = 2, minimumFractionDigits: Int = 2): String {
	val numberFormat = NumberFormat.getCurrencyInstance()
	numberFormat.currency = Currency.getInstance(Locale.FRANCE)
	numberFormat.maximumFractionDigits = maximumFractionDigits
	numberFormat.minimumFractionDigits = minimumFractionDigits
	return numberFormat.format(this)
}

// Rounds to 2 decimals with HALF_EVEN, e.g. 0.95065 becomes 0.95
fun Double.roundToTwoDecimals() = round(2, RoundingMode.HALF_EVEN)

fun Double.round(decimals: Int = 2, roundeType: RoundingMode = RoundingMode.HALF_EVEN): Double {
	// BigDecimal(this) keeps the exact binary value, so 2.675 with HALF_UP gives 2.67, while
	// roundTo gives 2.68.
	return BigDecimal(this).setScale(decimals, roundeType).toDouble()
}

fun Double.splitIntegerAndCents(): Pair<Int, Int> {
	val roundedValue = this.roundToTwoDecimals()
	val integerPart = roundedValue.toInt()
	val decimalPart = roundedValue - integerPart
	// Both parts keep the sign, so -1.25 gives (-1, -25).
	val decimalPartInCents = Math.round(decimalPart * 100).toInt()
	return Pair(integerPart, decimalPartInCents)
}

fun Double.truncateDecimals(decimals: Int): Double {
	var decPow = 1
	for (i in 1..decimals) {
		decPow *= 10
	}
	val factor = decPow.toDouble()
	// With 2 decimals the factor is 100, so 1.239 gives 1.23 and -1.231 gives -1.24. With 0
	// decimals the loop does not run and the factor stays 1.
	return BigDecimal.valueOf(this).multiply(BigDecimal.valueOf(factor)).setScale(0, RoundingMode.FLOOR).toDouble() / factor
}
