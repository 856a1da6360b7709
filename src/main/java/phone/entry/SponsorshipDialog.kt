/*
 * Shows an error dialog telling the user they are not eligible for sponsorship. It builds the
 * dialog from two string resources and opens it through the inherited navigateTo with the given
 * controller, passing the caller's listener as the dialog's completion.
 */
package phone.entry

import android.content.Context
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper
import navigation3.NavigationController

class SponsorshipDialog : NavigationHelper() {

    fun show(context: Context, navigationController: NavigationController, completion: ButtonSpec.ButtonClickListener?) {
        val title = context.getString(R.string.phone_iban_error)
        val message = context.getString(R.string.sponsorship_non_eligible_warning)
        // The third argument is left at its default value
        return navigateTo(context, DialogSpec.ErrorSpec(title, message, completion = completion), navigationController)
    }
}
