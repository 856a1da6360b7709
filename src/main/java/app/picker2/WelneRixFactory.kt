/*
 * Creates the bonus coefficient picker page by passing BonusOptions choices, a caller-given title
 * and a navigation observer to a SelectionPresenter.
 */
package app.picker2

import android.content.Context
import app.bonus.QRalviZoPickerCrmValue as RalviZoPickerValue
import dialogpicker.view.DialogPickerPage
import dialogpicker.viewmodel.SelectionPresenter
import observer.ValueObserver

object WelneRixFactory{

    fun createWelneRix(
        context: Context,
        titleResId: Int,
        preselectedBonus: Double?,
        navigation: ValueObserver<RalviZoPickerValue>
    ): DialogPickerPage<RalviZoPickerValue> {

        val options = BonusOptions.bonusOptions(context)

        // This is an exact equality test, so a null bonus, or one that matches no option's
        // roundedValue, leaves nothing preselected.
        val preselected = options.firstOrNull {
            it.roundedValue == preselectedBonus
        }

        return DialogPickerPage.create(
            SelectionPresenter(
                titleResId = titleResId,
                values =  options,
                preselectedValue = preselected,
                navigation = navigation
            )
        )
    }
}
