package quote.vehicle

import app.quote.car.VehicleDetails
import app.quote.registration.PartialRegistrationDate

/**
 * A null vehicle gives null year and month; foreign registration is always false.
 */
class VehicleItem(
    vehicle: VehicleDetails?,
) : PartialRegistrationDate(
        year = vehicle?.registrationYear,
        month = vehicle?.registrationMonth,
        hasForeignRegistration = false,
    )
