/*
 * Lists insurance kinds by car, housing, mobile and moto, with leasing variants.
 */
package insurance8

enum class InsuranceType {
    CarNormal,
    CarLeasing,
    HousingNormal,
    HousingNonOccupyingOwner,
    Mobile,
    MotoNormal,
    MotoLeasing
}
