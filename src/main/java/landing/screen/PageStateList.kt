package landing.screen

/**
 * Holds one [PlaybackState] per page.
 */
internal class PageStateList(pages: Int) {
    /**
     * One state per page index. Zero pages gives an empty list, and a negative count throws.
     */
    val pageStates: List<PlaybackState> = MutableList(pages) { PlaybackState() }
}
