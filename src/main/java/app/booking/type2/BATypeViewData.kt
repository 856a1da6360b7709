/*
 * Wraps the list of selectable appointment types in a Result for the view.
 */
package app.booking.type2

import app.core.Result

data class TypeChoicesViewData(val typeChoices: Result<List<AppointmentTypeInfo>>)
