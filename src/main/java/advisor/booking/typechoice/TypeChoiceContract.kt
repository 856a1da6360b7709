/*
 * Declares what a type-choice screen exposes: a stream of available appointment types, a handler
 * for a chosen type and a cleanup hook.
 */
package advisor.booking.typechoice

import app.booking.type2.AppointmentTypeInfo
import app.booking.type2.TypeChoicesViewData
import kotlinx.coroutines.flow.StateFlow

interface TypeChoiceContract {
    val availableTypes: StateFlow<TypeChoicesViewData>

    fun onCleared()

    fun onTypeSelected(baTypeChoiceViewData: AppointmentTypeInfo)
}
