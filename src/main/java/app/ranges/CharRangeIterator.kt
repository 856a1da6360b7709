/*
 * Steps through chars from first toward last by a signed step, working on their integer codes; a
 * range that is empty for the step's sign yields nothing.
 */
package app.ranges

import java.util.NoSuchElementException

class CharRangeIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
    private var hasRemaining = if (step > 0) first <= last else first >= last
    private val end = last.code
    private var next = if (hasRemaining) first.code else end

    override fun hasNext(): Boolean = hasRemaining

    override fun nextChar(): Char {
        val value = next
        // Reaching last's code returns it and ends iteration, so any further call throws.
        if (value == end) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        }
        else next += step
        return value.toChar()

    }
}
