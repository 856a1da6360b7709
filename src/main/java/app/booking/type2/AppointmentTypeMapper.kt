package app.booking.type2

import appointment2.AppointmentType

class AppointmentTypeMapper {
    fun infoFor(bookAppointmentType: AppointmentType) : AppointmentTypeInfo = when(bookAppointmentType){
        AppointmentType.Business -> AppointmentTypeInfo.Business
        AppointmentType.Claim -> AppointmentTypeInfo.Claim
        // MitaTra reuses the Claim entry, and Contract reuses the Business one.
        AppointmentType.MitaTra -> AppointmentTypeInfo.Claim
        AppointmentType.Contract -> AppointmentTypeInfo.Business
    }
}
