/*
 * Two possible service locations: going to the garage, or at home.
 */
package claim.garage4

enum class ServicePlace {
    ToTheGarage,
    AtHome
}
