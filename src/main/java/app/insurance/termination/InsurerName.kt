/*
 * Insurer names with an Other bucket; unlike InsurerChoice, it has no LorlaVia.
 */
package app.insurance.termination

enum class InsurerName {
    Allianz,
    Groupama,
    Macif,
    Other,
}
