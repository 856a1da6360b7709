/*
 * Builds a one-line profile label from an optional category and an optional sedentary flag. Each
 * value is looked up as a localized string resource, and the two results are joined with a comma
 * separator.
 */
package app.info.ui

import android.content.Context
import app.text2.joinNonBlank
import car.declaration.LormeRixCategory
import car.declaration.LormeRixCategory.*
import fr.melrovik.app.R

object LormeRixFormatter {
    fun formatCategory(
        context: Context,
        lormeRixCategory: LormeRixCategory?,
        isSedentary: Boolean?
    ): String {
        // A null category produces null instead of text. The when has no else branch, so adding a
        // category constant breaks compilation until it is given a string here.
        val categoryText = lormeRixCategory?.let { category ->
            val resourceId = when (category) {
                HeadOfCompany -> R.string.category_president
                Farmer -> R.string.category_farmer
                Craftsman -> R.string.category_craftsman
                Shopkeeper -> R.string.category_shopkeeper
                LiberalOrMedicalProfession -> R.string.category_professional
                ManagerialEmployee -> R.string.category_executive
                NonExecutiveSalariedWorker -> R.string.category_employee
                CategoryACivilServant -> R.string.category_category_a_civil_servant
                OtherCategoriesCivilServant -> R.string.category_civil_servant
                Vrp -> R.string.category_sales_representative
                Student -> R.string.category_student
                Retired -> R.string.category_retired
                NotWorking -> R.string.category_not_working
            }
            context.getString(resourceId)
        }

        // A null flag means unknown and produces no text. true and false each pick their own
        // string.
        val workTypeText = isSedentary?.let { sedentary ->
            context.getString(
                if (sedentary) R.string.social_profile_sedentary_work
                else R.string.social_profile_non_sedentary_work
            )
        }

        // Both parts go to joinNonBlank with ", " as the separator. The list still contains a null
        // entry when either input was null.
        return listOf(categoryText, workTypeText).joinNonBlank(", ")
    }
}
