package landing.screen

/**
 * Holds one [LandingAnimationState] per page.
 */
internal class LandingAnimationsState(pages: Int) {
    /**
     * One state per page index. Zero pages gives an empty list, and a negative count throws.
     */
    val states: List<LandingAnimationState> = MutableList(pages) { LandingAnimationState() }
}
