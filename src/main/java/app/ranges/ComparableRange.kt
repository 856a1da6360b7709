/*
 * Closed range over comparable values that adds an isInRange check on two values and redeclares
 * isEmpty.
 */
package app.ranges

import kotlin.ranges.ClosedRange

interface ComparableRange<T: Comparable<T>>: ClosedRange<T> {
	fun isInRange(a: T, b: T): Boolean
	override fun isEmpty(): Boolean
}
