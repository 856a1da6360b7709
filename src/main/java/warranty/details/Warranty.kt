/*
 * Enumerates the thirteen warranty kinds that availableWarranties can list.
 */
package warranty.details

enum class Warranty {
    CivilLiability,
    LegalDefense,
    DriverProtection,
    Assistance,
    GlassBreakage,
    FireAndExplosion,
    Theft,
    AllAccidentDamage,
    EnhancedCompensation,
    NaturalAndTechnologicalDisasters,
    PersonalEffects,
    Terrorism,
    ClimaticEvents
}
