/*
 * Models a contract's adnState as singleton states plus a CustomState for any other label, each
 * printing its label through toString. fromLabel parses stored text, and isKnownState checks
 * membership in the companion's five-state list.
 */
package app.contract18

sealed class AdnState(private val label: String) {
    object NullityState : AdnState("NULLITE")
    object AnnulledState : AdnState("ANNULE")
    object WithoutEffectState : AdnState("SANSEFF")
    object SuspendedState : AdnState("SUSP")
    object TerminatedState : AdnState("RESIL")
    object InProgressState : AdnState("ENCOURS")

    object BlockedTermState : AdnState("BLOCTERM")
    object PreState : AdnState("PRE")
    class CustomState(value: String) : AdnState(value)

    companion object {
        /**
         * Only these five are listed: InProgress, BlockedTerm, Pre and every CustomState are left
         * out, so isKnownState returns false for them.
         */
        private val values = listOf(
            NullityState,
            AnnulledState,
            WithoutEffectState,
            SuspendedState,
            TerminatedState,
        )

        fun getAllStates(): List<AdnState> {
            return values
        }

        fun fromLabel(value: String): AdnState {
            // Both spellings of the blocked label give BlockedTermState, which prints as BLOCTERM,
            // so a stored "BLOC TERM" is written back as BLOCTERM. Unmatched text is kept verbatim
            // in a new CustomState.
            return when (value) {
                "ENCOURS" -> InProgressState
                "NULLITE" -> NullityState
                "ANNULE" -> AnnulledState
                "SANSEFF" -> WithoutEffectState
                "SUSP" -> SuspendedState
                "RESIL" -> TerminatedState
                "BLOCTERM", "BLOC TERM" -> BlockedTermState
                "PRE" -> PreState
                else -> CustomState(value)
            }
        }
    }

    fun isKnownState(): Boolean {
        return values.contains(this)
    }

    override fun toString(): String {
        return label
    }
}
