package app.ranges

import kotlin.ranges.e_2

/**
 * Ranges over comparable values. Implementers must define isEmpty themselves.
 */
interface ComparableRange<T: Comparable<T>>: e_2<T> {
	fun isInRange(a: T, b: T): Boolean
	override fun isEmpty(): Boolean
}
