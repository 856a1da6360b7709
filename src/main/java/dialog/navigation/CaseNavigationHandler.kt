/*
 * Maps a navigation case to a screen change. The only case, Fallback, shows an error dialog about
 * a failed case report through the inherited navigateTo.
 */
package dialog.navigation

import android.content.Context
import app.dialog2.DialogSpec
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper
import navigation3.NavigationController

class CaseNavigationHandler : NavigationHelper() {

    private fun showDialog(context: Context, navigationController: NavigationController) {
        val errorSpec = DialogSpec.ErrorSpec(
            context.getString(R.string.error_title_report_case_failed),
            context.getString(R.string.error_msg_report_case_failed))

        navigateTo(context, errorSpec, navigationController)
    }

    sealed class Case {
        object Fallback : Case()
    }

    /**
     * Each new Case subclass needs a branch here to lead anywhere.
     */
    fun navigate(context: Context, case: Case, navigationController: NavigationController) {
        when(case){
            is Case.Fallback -> { showDialog(context, navigationController) }
        }
    }
}
