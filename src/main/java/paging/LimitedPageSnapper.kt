/*
 * Clamps a suggested snap target to within pagesLimit pages of the start page, ignoring velocity,
 * page size and spacing.
 */
package paging

/**
 * Limits the snap target to at most [pagesLimit] pages away from the start page.
 */
class LimitedPageSnapper(
    private val pagesLimit: Int,
) : PageSnapper {

    override fun snapToPage(
        startPage: Int,
        suggestedTargetPage: Int,
        velocity: Float,
        pageSize: Int,
        pageSpacing: Int,
    ): Int {
        // Widening to Long keeps startPage plus or minus pagesLimit from overflowing Int before
        // the bounds are clamped.
        val implicitTargetPage = startPage.toLong()
        // With startPage 5 and pagesLimit 2, a suggestion of 9 becomes 7, and a suggestion of 1
        // becomes 3.
        return suggestedTargetPage.coerceIn(
            (implicitTargetPage - pagesLimit).coerceAtLeast(0).toInt(),
            (implicitTargetPage + pagesLimit).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        )
    }

    /**
     * Equality and hash use only pagesLimit, so snappers with the same limit count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is LimitedPageSnapper &&
                pagesLimit == other.pagesLimit
    }

    override fun hashCode(): Int {
        var result = pagesLimit
        return result
    }
}
