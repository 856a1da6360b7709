/*
 * Parses unsigned integers from strings: a, d, g and j pass failures to numberFormatError, b, e, h
 * and k return null, and c, f, i and l take a radix. f and i hold the digit loop, and c and l
 * narrow the UInt result of f.
 */
@file:JvmName("x_2")

package kotlin.text

public fun String.a(): UByte = b() ?: numberFormatError(this)

public fun String.b(): UByte? = c(radix = 10)

public fun String.c(radix: Int): UByte? {
    val uint = f(radix) ?: return null
    // Range check before narrowing, e.g. "256" gives 256 > 255, so null.
    if (uint > UByte.MAX_VALUE.toUInt()) return null
    return uint.toByte().toUByte()
}

public fun String.d(): UInt = e() ?: numberFormatError(this)

public fun String.e(): UInt? = f(radix = 10)

public fun String.f(radix: Int): UInt? {
    checkRadix(radix)

    val length = length
    if (length == 0) return null

    var start = 0
    val firstChar = get(start)

    // Any first char below '0', such as '-', rejects the string unless it is '+' followed by more
    // characters.
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null

        start++
    }

    val uradix = radix.toUInt()
    // largest value that can be multiplied by the highest radix (36) without overflow
    val limitForMaxRadix = 119304647u
    var limitBeforeMul = limitForMaxRadix

    var result = 0u
    for (i in start until length) {
        val digit = digitOf(get(i), radix)
        if (digit < 0) return null
        // The cheap test comes first; on the first overshoot the limit becomes the exact
        // UInt.MAX_VALUE / radix, and a later overshoot returns null. Example "4294967296": after
        // nine digits, result 429496729 passes the new limit, then 4294967290 + 6 wraps.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = UInt.MAX_VALUE / uradix
            if (result > limitBeforeMul) return null
        }

        val beforeAdding = result * uradix
        result = beforeAdding + digit.toUInt()
        // Wrapped addition shows up as a smaller result; the example above wraps to 0 and returns
        // null.
        if (result < beforeAdding) return null
    }
    return result
}

public fun String.g(): ULong = h() ?: numberFormatError(this)

public fun String.h(): ULong? = i(radix = 10)

public fun String.i(radix: Int): ULong? {
    checkRadix(radix)

    val length = length
    if (length == 0) return null

    var start = 0
    val firstChar = get(start)

    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null

        start++
    }

    val uradix = radix.toULong()
    // largest value that can be multiplied by the highest radix (36) without overflow
    val limitForMaxRadix = 512409557603043100uL
    var limitBeforeMul = limitForMaxRadix

    var result = 0uL
    for (i in start until length) {
        val digit = digitOf(get(i), radix)
        if (digit < 0) return null
        // Same two-stage overflow guard as f, with ULong bounds.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = ULong.MAX_VALUE / uradix
            if (result > limitBeforeMul) return null
        }

        val beforeAdding = result * uradix
        result = beforeAdding + digit.toUInt().toULong()
        if (result < beforeAdding) return null
    }
    return result
}

public fun String.j(): UShort = k() ?: numberFormatError(this)

public fun String.k(): UShort? = l(radix = 10)

public fun String.l(radix: Int): UShort? {
    val uint = f(radix) ?: return null
    // Values above 65535 return null, as in c.
    if (uint > UShort.MAX_VALUE.toUInt()) return null
    return uint.toShort().toUShort()
}
