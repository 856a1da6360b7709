package booleanholder

/**
 * Starts null until assigned; null can also be stored again later.
 */
class BooleanHolder(override var value: Boolean? = null) : MutableBooleanValue
