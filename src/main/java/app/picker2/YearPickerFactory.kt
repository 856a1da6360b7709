/*
 * Builds the claim-free-years picker page from YearOptions. One overload fixes the title and turns
 * close and select callbacks into a ValueObserver. The other overload takes any title and observer
 * and assembles the SelectionPresenter, so the first overload delegates to it.
 */
package app.picker2

import android.content.Context
import app.bonus.QRalviZoPickerForHowManyYearsValue as NoClaimsYearsPickerValue
import app.bonus.YearsClaimsState
import dialogpicker.view.DialogPickerPage
import fr.melrovik.app.R
import dialogpicker.viewmodel.SelectionPresenter
import observer.ValueObserver

object YearPickerFactory {

    /** The years picker of a 50% bonus, as a quote's steps open it: any answer closes it, and a choice with years is passed on. */
    fun createYearPicker(
        context: Context,
        preselectedValue: YearsClaimsState?,
        maxYears: Int,
        loweredMaxYears: Int,
        onClosed: () -> Unit,
        onSelected: (YearsClaimsState) -> Unit
    ) = createYearPicker(context, R.string.bonus_page_declarationCarStep_example, preselectedValue, object : ValueObserver<NoClaimsYearsPickerValue> {
        // A change that carries no value only closes the picker and never calls onSelected.
        override fun onChange(from: SelectionPresenter<NoClaimsYearsPickerValue>) = onClosed()

        override fun onChangeTo(from: SelectionPresenter<NoClaimsYearsPickerValue>, value: NoClaimsYearsPickerValue) {
            // onClosed always runs before onSelected, so the picker is dismissed before the caller
            // reacts to the choice.
            onClosed()
            // An entry whose value is null skips onSelected entirely.
            value.value?.let(onSelected)
        }
    }, maxYears, loweredMaxYears)

    fun createYearPicker(
        context: Context,
        titleResId: Int,
        preselectedValue: YearsClaimsState?,
        navigation: ValueObserver<NoClaimsYearsPickerValue>,
        maxYears: Int,
        loweredMaxYears: Int
    ): DialogPickerPage<NoClaimsYearsPickerValue> {

        val options = YearOptions.yearOptions(
            context = context,
            maxYears = maxYears,
            loweredMaxYears = loweredMaxYears
        )

        // The preselected entry is built directly from preselectedValue and is not taken from
        // options. Its label is always the one yearLabel returns for null, whatever
        // preselectedValue holds.
        val preselected = NoClaimsYearsPickerValue(
            value = preselectedValue,
            label = YearOptions.yearLabel(
                value = null,
                context = context,
                maxYears = maxYears
            ),
            testId = ""
        )

        // The presenter receives options for display and the separately built preselected entry,
        // and sends close or selection events to navigation.
        return DialogPickerPage.create(
            SelectionPresenter(
                titleResId = titleResId,
                values = options,
                preselectedValue = preselected,
                navigation = navigation
            )
        )
    }
}
