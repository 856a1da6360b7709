/*
 * Maps each contract-flow context type to the need-help context of string resources shown for it,
 * building a new object on every call.
 */
package quote.context

import app.needhelp.PSNeedHelpContext as NeedHelpContext
import fr.melrovik.app.R as commonR
import contract.flow.ContractScreenFactory.ContextType

object ContextTypeConfigs {

    private fun contractConfig() = NeedHelpContext(
        title = commonR.string.need_help_context_title_for_email_contract,
        primaryButton = commonR.string.need_help_context_body_for_contract,
        secondaryButton = commonR.string.need_help_context_subject_for_contract,
    )

    // The upload context also passes a fourth string resource.
    private fun uploadConfig() = NeedHelpContext(
        commonR.string.need_help_context_title_for_email_to_go_further,
        commonR.string.need_help_context_body_for_upload_document,
        commonR.string.need_help_context_subject_for_upload_document,
        2131955072,
    )

    fun configFor(contextType: ContextType): NeedHelpContext {
        // The when is an expression with no else branch, so it must cover every ContextType value;
        // adding a value makes this fail to compile until it gets a config.
        return when (contextType) {
            ContextType.Upload -> uploadConfig()
            ContextType.Contract -> contractConfig()
        }
    }
}
