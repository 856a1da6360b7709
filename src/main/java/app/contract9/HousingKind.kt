/*
 * Lists the three kinds that ContractType2.Housing carries in its type field.
 */
package app.contract9

enum class HousingKind {
    House,
    Apartment,
    Student
}
