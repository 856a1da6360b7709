/*
 * Contract for producing an ExclusionHolder without any input.
 */
package app.resolver

import app.exclusion4.ExclusionHolder

interface Resolver {

    fun resolve(): ExclusionHolder
}
