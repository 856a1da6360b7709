package app.promo.code

/**
 * Whether the deal code held beside it was applied; false until a validation says so.
 */
interface FlagStorage {
    var isApplied: Boolean
}
