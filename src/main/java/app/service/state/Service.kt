/*
 * Fixed set of menu services, each pairing a string resource title with a test id and a Priority
 * that defaults to Low. Only EmergencyService is High.
 */
package app.service.state

import app.R

sealed class Service(val title: Int, val testId: String, val level: Priority = Priority.Low) {

    object EmergencyService : Service(
        R.string.menu_option_emergency,
        "emergency",
        Priority.High
    )

    object WeatherAlertService :
        Service(R.string.menu_option_weather_alert, "weatheralert")

    object SponsorshipService :
        Service(R.string.menu_option_sponsorship, "sponsorship")

    object CarCareService :
        Service(R.string.menu_option_car_care, "carecar")

    object EReportService :
        Service(R.string.menu_option_ereport, "ereport")

    /**
     * This shares the test id sponsorship with SponsorshipService, so testId alone cannot tell the
     * two apart.
     */
    object SponsorshipLegacyService :
        Service(R.string.menu_option_legacy_sponsorship, "sponsorship")
}
