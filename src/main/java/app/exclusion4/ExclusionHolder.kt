/*
 * Gives read access to any exclusion's text source without knowing its variant.
 */
package app.exclusion4

import app.disaster8.TextSource

interface ExclusionHolder {
    val exclusion: TextSource
}
