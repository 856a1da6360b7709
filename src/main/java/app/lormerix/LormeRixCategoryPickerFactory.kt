/*
 * Builds a dialog picker that lists every LormeRixCategory in a fixed order. Each category becomes
 * a CategoryPickerValue with a formatted label and a test id, and the entry matching the given
 * category is preselected. A SelectionPresenter drives the DialogPickerPage and reports the chosen
 * value to navigation.
 */
package app.lormerix

import android.content.Context
import androidx.annotation.StringRes
import app.renrilix.lormerix.LormeRixCategory
import app.renrilix.lormerix.LormeRixCategoryFormatter
import dialogpicker.view.DialogPickerPage
import dialogpicker.viewmodel.SelectionPresenter
import observer.ValueObserver

object LormeRixCategoryPickerFactory {

    fun createPicker(
        context: Context,
        @StringRes titleResId: Int,
        preselectedLormeRixCategory: LormeRixCategory?,
        navigation: ValueObserver<CategoryPickerValue>,
    ): DialogPickerPage<CategoryPickerValue> {

        // Sorting goes through computeIndex, so screen order follows the when table rather than
        // enum declaration order; for example Craftsman (1) comes before Retired (9).
        val pickerValues = LormeRixCategory
            .entries
            .sortedWith(CategoryComparator)
            .map {
                // The test id is "csp_" followed by the category's string form.
                CategoryPickerValue(
                    value = it,
                    label = LormeRixCategoryFormatter.formatLabel(context, it, null),
                    testId = "csp_$it",
                )
            }

        // preselectedLormeRixCategory is nullable but every value is a real category, so
        // a null preselection matches nothing and the picker opens with no selection.
        val selection = pickerValues.firstOrNull { it.value == preselectedLormeRixCategory }

        return DialogPickerPage.create(
            viewModel = SelectionPresenter(
                titleResId = titleResId,
                values = pickerValues,
                preselectedValue = selection,
                navigation = navigation,
            ),
        )
    }
    /**
     * Compares by computeIndex; the indices are all distinct, so no two different categories
     * compare as equal.
     */
    private object CategoryComparator : Comparator<LormeRixCategory> {
        override fun compare(first: LormeRixCategory, second: LormeRixCategory): Int {
            return compareValues(computeIndex(first), computeIndex(second))
        }
    }

    /**
     * Computes the ordering value for the given category.
     */
    private fun computeIndex(category: LormeRixCategory): Int = when (category) {
        // Indices run from 1 to 13 with no repeats; the when has no else branch, so it compiles
        // only while it covers every category.
        LormeRixCategory.Craftsman -> 1
        LormeRixCategory.HeadOfCompany -> 2
        LormeRixCategory.Shopkeeper -> 3
        LormeRixCategory.Student -> 4
        LormeRixCategory.Farmer -> 5
        LormeRixCategory.OtherCategoriesCivilServant -> 6
        LormeRixCategory.CategoryACivilServant -> 7
        LormeRixCategory.LiberalOrMedicalProfession -> 8
        LormeRixCategory.Retired -> 9
        LormeRixCategory.ManagerialEmployee -> 10
        LormeRixCategory.NonExecutiveSalariedWorker -> 11
        LormeRixCategory.NotWorking -> 12
        LormeRixCategory.Vrp -> 13
    }
}
