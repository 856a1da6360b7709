/*
 * Adds sign and rounding extensions to the numeric types. Every rounding function throws
 * IllegalArgumentException on NaN, where plain Math.round would return zero.
 */
package app.math

public val Int.sign: Int
    get() {
        return Integer.signum(this)
    }


public val Long.sign: Int
    get() {
        return java.lang.Long.signum(this)
    }


public fun Double.roundToInt(): Int {
    if (this.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    else if (this > 2147483647.0) {
        // Values above the Int range are clamped rather than wrapped. For example, 3e9 returns
        // 2147483647 and -3e9 returns Int.MIN_VALUE, so the toInt call below cannot overflow.
        return Int.MAX_VALUE
    }
    else {
        return if (this < -2.147483648E9) Int.MIN_VALUE else Math.round(this).toInt()
    }
}

public fun Float.roundFloatToInt(): Int {
    return if (this.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    else {
        Math.round(this)
    }
}

public fun Double.roundToLong(): Long {
    return if (this.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    else {
        Math.round(this)
    }
}

public fun Float.roundFloatToLong(): Long {
    // Widening a Float to a Double is exact, so a NaN still reaches the NaN check in roundToLong.
    return this.toDouble().roundToLong()
}
