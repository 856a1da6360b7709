package app.noclaim.model

/**
 * The kinds of claim that the no-claim bonus details count.
 */
enum class Contract {
    MaterialDamageResponsible,
    MaterialDamageNotResponsible,
    BodilyInjuryResponsible,
    BodilyInjuryNotResponsible,
    BrokenGlass,
    Theft,
    Fire,
    OtherDamages,
}
