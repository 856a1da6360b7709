/*
 * Orders Version items ascending by value; any other type fails the cast.
 */
package app.search3

import app.quote.car.Version

class NameComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues((o1 as Version).value, (o2 as Version).value)
    }
}
