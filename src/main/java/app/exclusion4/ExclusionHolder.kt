package app.exclusion4

import app.disaster8.TextSource

/**
 * Being sealed, this interface can only be implemented inside its own module and package.
 */
sealed interface ExclusionHolder {
    val exclusion: TextSource
}
