package app.enums

/**
 * Represents a sealed and type-safe list of Enum constants.
 */
sealed interface EnumEntries<E : Enum<E>> : List<E>
