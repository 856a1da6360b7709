package app.offers.insurance

internal sealed class ResponseState {

    internal object YesResponse : ResponseState()

    /**
     * A No answer may have no duration yet; null is the default.
     */
    internal data class No(
        val duration: DurationOption? = null
    ) : ResponseState() {

        enum class DurationOption { LessThan3, MoreThan3 }
    }
}
