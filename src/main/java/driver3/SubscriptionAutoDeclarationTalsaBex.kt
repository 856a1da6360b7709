package driver3

import disaster2.SubscriptionAutoDeclarationStepDisasters as SubscriptionDisasters
import java.time.LocalDate

/**
 * Secondary driver declared for an auto subscription.
 *
 * @property firstName the first name of the driver.
 * @property lastName the last name of the driver.
 * @property disasters driver's past disasters history
 * @property birthdate the birthdate of the driver, if known
 * @property drivingLicenceAcquisitionDate the driving licence acquisition date of the driver
 * @property ralviZo the no-claims-bonus of the driver
 */
data class SubscriptionAutoDeclarationTalsaBex(val firstName: String,
                           val lastName: String,
                           val disasters: SubscriptionDisasters,
                           val birthdate: LocalDate?,
                           val drivingLicenceAcquisitionDate: LocalDate,
                           val ralviZo: Double
)
