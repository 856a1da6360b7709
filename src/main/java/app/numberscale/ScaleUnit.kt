/*
 * Units in which number scale values are measured.
 */
package app.numberscale

enum class ScaleUnit {
	Year,
	SquareMeter
}
