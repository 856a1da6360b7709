/*
 * Lists the motorbike categories with the labels the dto uses, and maps a dto label back to its
 * entry.
 */
package app.garnemex.vehicle

/**
 * This enum contains the name of the motorbike categories for the app
 */
enum class MotorbikeCategory (val label: String) {
    Tricycle("Tricycle"),
    Road("Routi\u00e8re"),
    Sport("Sportive"),
    Trail("Trail"),
    Cyclo("Cyclo"),
    SideCar("SideCar"),
    Scooter("Scooter"),
    Roadster("Roadster"),
    Basic("Basique"),
    Quad("Quad"),
    Enduro("Enduro"),
    GrandTourism("GTO"),
    Custom("Custom"),
    Cross("Cross"),
    Trial("Trial");

    var displayLabel: String = label

    companion object CategoryFactory {
        fun fromLabel(fromValue: String): MotorbikeCategory {
            // Matching is exact and case-sensitive; an unknown or empty label gives Roadster.
            return entries.firstOrNull { value -> value.label == fromValue } ?: Roadster
        }
    }
}
