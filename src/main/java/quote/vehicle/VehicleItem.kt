package quote.vehicle

import app.quote.car.VehicleDetails
import app.quote.registration.PartialRegistrationDate

/**
 * A null vehicle gives null year and month; the date is picked without a day.
 */
class VehicleItem(
    vehicle: VehicleDetails?,
) : PartialRegistrationDate(
        registrationYear = vehicle?.lastRegistrationYear,
        registrationMonth = vehicle?.modelYear,
        withDay = false,
    )
