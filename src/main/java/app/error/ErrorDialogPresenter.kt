/*
 * Turns an ErrorCase into a dialog spec and hands it to navigateTo along with the given
 * NavigationController. present is the only public entry point. It sends Error to a titled text
 * error dialog and NotEligibility to an info dialog whose body is a centered cross-circle image.
 * The optional completion listener travels unchanged from the case into the spec.
 */
package app.error

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import app.text2.dpToPx
import fr.melrovik.app.R
import fr.melrovik.app.base.NavigationHelper
import navigation3.NavigationController

class ErrorDialogPresenter : NavigationHelper() {
    /**
     * Because the class is sealed, the when in present must cover both subclasses and needs no
     * else branch.
     */
    sealed class ErrorCase {
        data class Error(
            val message: String,
            val completion: ButtonSpec.ButtonClickListener? = null
        ) : ErrorCase()

        data class NotEligibility(
            val completion: ButtonSpec.ButtonClickListener? = null
        ) : ErrorCase()
    }

    private fun showMessage(context : Context, navigationController : NavigationController, message : String, completion: ButtonSpec.ButtonClickListener?) {
        // No dialog style is given; a null completion is passed through unchanged.
        val spec = DialogSpec.ErrorSpec(
            title = context.getString(R.string.error_title),
            message = message,
            dialogStyle = null,
            completion = completion
        )
        navigateTo(context, spec, navigationController)
    }

    private fun showImageError(context : Context, navigationController : NavigationController, completion : ButtonSpec.ButtonClickListener?) {
        val image = ImageView(context).apply {
            // Both width and height are 150 dp converted to pixels, so the icon stays square.
            layoutParams = ViewGroup.LayoutParams(150f.dpToPx(), 150f.dpToPx())
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(R.drawable.cross_circle)
        }

        val view = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            addView(image)
        }

        // The message is left empty, so the custom view supplies the body. The positive button
        // takes the contact-us string resource.
        val spec = DialogSpec.InfoCustomViewSpec(
            title = context.getString(R.string.no_insurance_available),
            message = "",
            view = view,
            completion = completion,
            positiveButtonTitle = R.string.not_available_contact_us
        )

        navigateTo(context, spec, navigationController)
    }

    /**
     * Nothing is returned; the dialog itself is left to navigateTo in each branch.
     */
    fun present(context : Context, case : ErrorCase, navigationController : NavigationController) {
        when(case) {
            is ErrorCase.Error -> showMessage(context, navigationController, case.message, case.completion)
            is ErrorCase.NotEligibility -> showImageError(context, navigationController, case.completion)
        }
    }
}
