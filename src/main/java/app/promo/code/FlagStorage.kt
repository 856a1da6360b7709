package app.promo.code

/**
 * The deal flow's validation storage, held beside the code storage; nothing reads a member of it yet.
 */
interface FlagStorage
