package app.housing2

/**
 * Cause of damage.
 *
 * Backend values are in **PascalCase**.
 */
enum class DamageCause(val value: String) {

    /** Broken glass */
    BrokenGlass("BrokenGlass"),

    /** Accidental damage */
    Accident("Accident"),

    /** Natural / weather damage */
    ClimaticEvent("ClimaticEvent"),

    /** Theft or vandalism damage */
    TheftVandalism("TheftVandalism"),

    /** Fire damage */
    Fire("Fire")
}
