/*
 * Callback contract through which an AssistanceView reports what happened to an agreement; only
 * the shown event also carries the AssistanceAgreement itself.
 */
package app.agreement.listener

import app.assistance11.AssistanceAgreement
import quaveren.AssistanceView

interface AgreementListener {
    fun onAgreementAccepted(from: AssistanceView)

    fun onAgreementDeclined(from: AssistanceView)

    fun onAgreementShown(agreement: AssistanceAgreement, from: AssistanceView)

    fun onAgreementDismissed(from: AssistanceView)
}
