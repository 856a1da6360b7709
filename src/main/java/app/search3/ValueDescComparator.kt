/*
 * Orders Year items descending by value by swapping the compared operands.
 */
package app.search3

import app.quote.car.Year

class ValueDescComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues((o2 as Year).value, (o1 as Year).value)
    }
}
