/*
 * Lists the two housing kinds, Apartment and Bedroom.
 */
package app.venue

    enum class HousingType {
        Apartment,
        Bedroom
    }
