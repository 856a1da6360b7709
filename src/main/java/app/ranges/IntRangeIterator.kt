package app.ranges

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
class IntRangeIterator(first: Int, last: Int, private val step: Int) : IntIterator() {
    /**
     * From 1 to 5 with step 2 yields 1, 3, 5. From 5 to 1 with step 1 yields nothing.
     */
    private var hasRemaining = if (step > 0) first <= last else first >= last
    private val end = last
    private var next = if (hasRemaining) first else end

    override fun hasNext(): Boolean = hasRemaining

    override fun nextInt(): Int {
        val value = next
        // Checking end before adding step avoids overflow when last is Int.MAX_VALUE.
        if (value == end) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        }
        else next += step
        return value

    }
}
