/*
 * Builds the one-line summary shown for the category step. It turns an optional category and an
 * optional sedentary flag into localized labels and joins the two into one string separated by a
 * comma.
 */
package app.renrilix.lormerix

import android.content.Context
import app.text2.joinNonBlank
import fr.melrovik.app.R

object LormeRixCategoryFormatter {
    /**
     * Used to convert driver information into a readable text
     */
    fun formatLabel(context: Context, lormeRixCategory: LormeRixCategory?, isSedentary: Boolean?): String {
        val mainStatusLabel = lormeRixCategory?.let { category ->
            context.getString(
                when(category) {
                    // This `when` is used as a value, so it must cover every enum entry; adding a
                    // category without a string here stops compilation.
                    LormeRixCategory.NonExecutiveSalariedWorker -> R.string.ai_value_salary_not_executive
                    LormeRixCategory.ManagerialEmployee -> R.string.ai_value_salary_executive
                    LormeRixCategory.CategoryACivilServant -> R.string.ai_value_civilservant_a
                    LormeRixCategory.OtherCategoriesCivilServant -> R.string.ai_value_civilservant_other_than_a
                    LormeRixCategory.LiberalOrMedicalProfession -> R.string.ai_value_liberal_or_doctor
                    LormeRixCategory.Craftsman -> R.string.ai_value_craftsman
                    LormeRixCategory.Farmer -> R.string.ai_value_farmer
                    LormeRixCategory.Shopkeeper -> R.string.ai_value_shopkeeper
                    LormeRixCategory.Retired -> R.string.ai_value_retired
                    LormeRixCategory.Student -> R.string.ai_value_student
                    LormeRixCategory.Vrp -> R.string.ai_value_vrp
                    LormeRixCategory.NotWorking -> R.string.ai_value_without_professional_activity
                    LormeRixCategory.HeadOfCompany -> R.string.ai_value_head_of_company
                }
            )
        }

        // True gives the individual-use label and false the business-use label; null leaves this
        // part null.
        val sedentaryLabel = isSedentary?.let {
            return@let if (isSedentary) {
                context.getString(R.string.ai_value_use_individual)
            } else {
                context.getString(R.string.ai_value_use_business)
            }
        }

        // Example: ManagerialEmployee with false gives the executive label, then ", ", then the
        // business label. Null parts are left to joinNonBlank to handle.
        return listOf(mainStatusLabel, sedentaryLabel).joinNonBlank(", ")
    }
}
