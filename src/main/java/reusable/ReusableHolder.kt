package reusable

import bankdetails3.BankDetails

/**
 * Holds a list of BankDetails that is replaced in place on each assignment.
 */
class ReusableHolder {
    private val items = ArrayList<BankDetails>()

    var reusables: List<BankDetails>
        get() = items
        set(value) {
            // Copying first means assigning the getter's own list back does not empty it.
            val copy = ArrayList(value)
            items.clear()
            items.addAll(copy)
        }
}
