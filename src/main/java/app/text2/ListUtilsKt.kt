/*
 * Returns the first index of element, or 0 when it is absent.
 */
package app.text2

fun <T> List<T>.indexOfOrZero(element: T): Int {
	val result = this.indexOf(element)
	return if (result < 0) 0 else result
}
