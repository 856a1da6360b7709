package app.claims.damages

/**
 * Keeps the answer only in this instance's property.
 */
class HasDamagesHolder(
    override var hasDamages: Boolean?
) : HasDamagesStorage
