package app.housing2

/**
 * Types of insurance coverage options.
 * - `BrokenGlass` : Broken glass
 * - `Accident` : Accidental damage
 * - `ClimaticEvent` : Natural or weather-related damage
 * - `TheftAndVandalism` : Theft or vandalism damage
 * - `Fire` : Fire damage
 * - `WaterDamage` : Water damage
 * - `Explosion` : Explosion damage
 * - `PersonalAccident` : Personal accident coverage
 * - `Flood` : Flood damage
 * - `Landslide` : Landslide damage
 * - `ThirdPartyLiabilityBodilyInjury` : Liability for bodily injury to third parties
 * - `ThirdPartyLiabilityPropertyMaterial` : Liability for property damage to third parties
 * - `Drought` : Drought damage
 * - `Storm` : Storm damage
 * - `Theft` : Theft damage
 */
enum class CoveredPeril(val value: String) {
    /**
     * These strings are UPPER_SNAKE_CASE, while DamageCause sends PascalCase for the same causes,
     * so a string from one never matches the other.
     */
    BrokenGlass("BROKEN_GLASS"),
    Accident("ACCIDENT"),
    ClimaticEvent("CLIMATIC_EVENT"),
    TheftAndVandalism("THEFT_AND_VANDALISM"),
    Fire("FIRE"),
    WaterDamage("WATER_DAMAGE"),
    Explosion("EXPLOSION"),
    PersonalAccident("PERSONAL_ACCIDENT"),
    Flood("FLOOD"),
    Landslide("LANDSLIDE"),
    ThirdPartyLiabilityBodilyInjury("THIRD_PARTY_LIABILITY_BODILY_INJURY"),
    /**
     * The string ends in PROPERTY_DAMAGE, not PROPERTY_MATERIAL, so look this value up by string,
     * not by name.
     */
    ThirdPartyLiabilityPropertyMaterial("THIRD_PARTY_LIABILITY_PROPERTY_DAMAGE"),
    Drought("DROUGHT"),
    Storm("STORM"),
    Theft("THEFT")
}
