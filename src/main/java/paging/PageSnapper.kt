package paging

/**
 * Determines which page should be snapped to.
 */
fun interface PageSnapper {
    /**
     * Calculates the target page to snap to from the [startPage], the [suggestedTargetPage],
     * the [velocity], the [pageSize] and the [pageSpacing].
     */
    fun snapToPage(
        startPage: Int,
        suggestedTargetPage: Int,
        velocity: Float,
        pageSize: Int,
        pageSpacing: Int,
    ): Int

    companion object Factory {
        /**
         * Creates a snapper that skips at most [pages] pages from the start page.
         */
        fun createLimited(pages: Int): PageSnapper {
            // A negative limit would put the lower bound above the upper one, so coerceIn would
            // throw.
            require(pages >= 0) { "pages should be greater than or equal to 0. You have used $pages." }
            // A limit of zero keeps every snap on the start page.
            return LimitedPageSnapper(pages)
        }
    }
}
