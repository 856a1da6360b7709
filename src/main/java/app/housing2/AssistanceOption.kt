package app.housing2

/**
 * Assistance options.
 *
 * - `Emergency`      : Emergency assistance service
 * - `EReport`        : Electronic report feature
 * - `Sponsorship`    : Sponsorship program
 * - `CareCar`        : CareCar service
 * - `LibertyRider`   : Liberty Rider benefits
 * - `WeatherService` : Weather service
 */
enum class AssistanceOption(val value: String) {

    /** Emergency assistance */
    Emergency("emergency"),

    /** Electronic report */
    EReport("ereport"),

    /** Sponsorship service */
    Sponsorship("sponsorship"),

    /** CareCar assistance */
    CareCar("carecar"),

    /** Liberty Rider benefits */
    LibertyRider("libertyRider"),

    /** Weather service */
    WeatherService("weather_service")
}
