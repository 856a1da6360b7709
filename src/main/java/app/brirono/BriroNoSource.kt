package app.brirono

/**
 * Hides where the formula and variability storages are read from.
 */
interface BriroNoSource {
    fun getChangeStorages(): BriroNoStorages
}
