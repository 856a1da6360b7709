/*
 * Fixed set of car and motorcycle brands used in registration.
 */
package vehicle.registration

enum class VehicleBrand {
    TESLA, MERCEDES, AUDI, RENAULT, PEUGEOT,
    CITROEN, VOLKSWAGEN, BMW, YAMAHA, HONDA, KTM,
    SUZUKI, TRIUMPH, KAWASAKI, PIAGGIO
}
