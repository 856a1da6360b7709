/*
 * Insurers offered for selection; the fragment tracks only Allianz by name.
 */
package app.insurance.termination

enum class InsurerChoice {
    Allianz,
    Groupama,
    Macif,
    LorlaVia
}
