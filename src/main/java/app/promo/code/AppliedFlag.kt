package app.promo.code

/**
 * The validation storage of one deal flow.
 */
class AppliedFlag : FlagStorage
