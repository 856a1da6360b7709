/*
 * Immutable contact form state: first name, phone and email field states, plus skip and continue
 * flags.
 */
package app.contract11

import app.domain.TextFlagState
import app.domain.TextNoticeState

data class CDOnContractCalmeBexInfoViewState(
    val firstname: String,
    val phoneNumber: TextFlagState,
    val email: TextNoticeState,
    val canSkip: Boolean,
    val canContinue: Boolean
)
