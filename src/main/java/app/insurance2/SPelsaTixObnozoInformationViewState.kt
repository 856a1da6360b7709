/*
 * Immutable screen state with two name text states, insurer strings and a nextEnabled flag.
 */
package app.insurance2

import app.domain.TextInfoState
import app.domain.TextIssueState

data class SPelsaTixObnozoInformationViewState(
    val firstname: TextIssueState,
    val lastname: TextInfoState,
    val insurerName: String,
    val contractNumber: String,
    val nextEnabled: Boolean,
)
