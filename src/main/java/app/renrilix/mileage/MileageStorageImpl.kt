/*
 * A mutable data-class MileageStorage: maxPerYear starts null, and equality compares only that
 * field.
 */
package app.renrilix.mileage

data class CQMileageStorage(override var maxPerYear: Int? = null) : MileageStorage
