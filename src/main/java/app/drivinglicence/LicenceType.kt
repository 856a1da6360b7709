/*
 * Lists the licence kinds that LicenceTypeItem maps to question strings.
 */
package app.drivinglicence

enum class LicenceType {
    B,
    MotoBFormation,
    MotoA1,
    MotoA2,
    MotoA,
    MotoB1,
    MotoA2BridgeA
}
