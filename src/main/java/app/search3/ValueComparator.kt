package app.search3

import app.quote.car.Month2

/**
 * Orders by month value ascending. Each compared item must be a Month2.
 */
class ValueComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues((o1 as Month2).value, (o2 as Month2).value)
    }
}
