/*
 * Turns a case kind into an error dialog. showCaseAlert picks the matching private method. That
 * method reads the shared title and a message for the case from resources. It wraps them in an
 * ErrorSpec and passes the spec to the inherited navigateTo with the given controller.
 */
package app.alerts

import android.content.Context
import app.dialog2.DialogSpec
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper
import navigation3.NavigationController

class CaseDialogPresenter : NavigationHelper() {

    /**
     * The sealed hierarchy has only these two objects, so the when in showCaseAlert covers every
     * case and needs no else branch.
     */
    sealed class CaseKind {
        object PrimaryCase : CaseKind()

        object SecondaryCase : CaseKind()
    }

    private fun showPrimaryCaseDialog(context: Context, navigationController: NavigationController) {
        // Both cases use this same title resource and differ only in the message string.
        val title = context.getString(R.string.casedialog_title)
        val caseExplicitInfo = context.getString(R.string.casedialog_primarycase)
        val spec = DialogSpec.ErrorSpec(title, caseExplicitInfo)
        this.navigateTo(context, spec, navigationController)
    }

    private fun showSecondaryCaseDialog(context: Context, navigationController: NavigationController) {
        val title = context.getString(R.string.casedialog_title)
        val caseExplicitInfo = context.getString(R.string.casedialog_secondarycase)
        val spec = DialogSpec.ErrorSpec(title, caseExplicitInfo)
        this.navigateTo(context, spec, navigationController)
    }

    fun showCaseAlert(context: Context, case: CaseKind, navigationController: NavigationController) {
        when (case) {
            is CaseKind.PrimaryCase -> {
                this.showPrimaryCaseDialog(context, navigationController)
            }
            is CaseKind.SecondaryCase -> {
                this.showSecondaryCaseDialog(context, navigationController)
            }
        }
    }
}
