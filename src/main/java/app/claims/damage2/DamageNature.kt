/*
 * Lists the five damage kinds that a DamageItem can carry as its value.
 */
package app.claims.damage2

enum class DamageNature {
    Broken,
    Impact,
    Crack,
    Scratch,
    Other
}
