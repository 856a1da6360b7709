package quote.exclusion4

import app.exclusion4.ExclusionHolder
import app.resolver.Resolver
import quote.exclusion5.Exclusion

class ExclusionResolver(
    private val exclusion: ExclusionError,
) : Resolver {

    /**
     * Always wraps the given error as an insurance-history exclusion, whatever its code.
     */
    override fun resolve(): ExclusionHolder = Exclusion.TeltaVioExclusion(exclusion)
}
