package navigation.source

/**
 * Marks what can ask a navigation listener to navigate; it passes itself as the source.
 */
interface NavigationSource
