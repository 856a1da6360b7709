package quote.exclusion4

import app.exclusion4.ExclusionHolder
import app.exclusion4.HQUnknownExclusionError
import app.resolver.Resolver
import quote.exclusion5.Exclusion

class ExclusionResolver(
    private val exclusion: ExclusionError,
) : Resolver {

    /**
     * Always wraps the given error as an insurance-history exclusion, whatever its code.
     */
    override fun resolve(): ExclusionHolder = Exclusion.TeltaVioExclusion(exclusion)

    /**
     * The error as the location screen's search flow takes it: its code, which names no typed kind.
     */
    fun snippetFlow(): app.exclusion4.Exclusion = app.exclusion4.Exclusion.Unknown(HQUnknownExclusionError(exclusion.text))
}
