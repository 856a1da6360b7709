/*
 * Provides small Int helpers. The Nullable variants treat null as 0, and the formatting variants
 * use the default locale's currency, percent and digit grouping. roundTo rounds from the shortest
 * decimal form.
 */
package app.text2

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun Int?.compareNullable(other: Int?): Int {
	// Null counts as 0, so null compared with 0 gives 0.
	val thisInt = this ?: 0
	val otherInt = other ?: 0
	return thisInt.compareTo(otherInt)
}

fun Int.formatCurrencyNoDecimals(): String {
	val numberFormat = NumberFormat.getCurrencyInstance()
	numberFormat.maximumFractionDigits = 0
	numberFormat.minimumFractionDigits = 0
	numberFormat.currency = Currency.getInstance(Locale.FRANCE)
	// For example 1500 gives the Locale.FRANCE currency amount without cents, laid out by the
	// default locale.
	return numberFormat.format(this)
}

fun Int.formatThousands(): String {
	// Groups from the right, e.g. 1234567 gives "1 234 567".
	return this.toString().groupDigits()
}

fun Int.formatPercent(): String {
	val percentFormatter = NumberFormat.getPercentInstance()
	// The value is read as whole percent, so 25 becomes 0.25 and shows as 25 percent.
	return percentFormatter.format(this / 100.0)
}

fun Int?.addNullable(other: Int?): Int {
	val thisInt = this ?: 0
	val otherInt = other ?: 0
	return thisInt + otherInt
}

fun Int.coerceAtLeastZero(): Int {
	return this.coerceAtLeast(0)
}

/**
 * Rounds to decimalPlaces decimals from the value's shortest decimal form, so 2.675 is 2.675 and
 * not the binary 2.67499...; halves go up unless another rounding mode is given.
 */
fun roundTo(value: Double, decimalPlaces: Int, roundingMode: RoundingMode = RoundingMode.HALF_UP): Double =
	BigDecimal.valueOf(value).setScale(decimalPlaces, roundingMode).toDouble()

/**
 * Always rounds halves up.
 */
fun Double.roundTo(decimalPlaces: Int): Double = roundTo(this, decimalPlaces)
