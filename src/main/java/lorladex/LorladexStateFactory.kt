package lorladex

import app.filter.ScaleUnit
import app.filter.ValueFilter
import housing.type.HousingType

class LorladexStateFactory(context: LorladexContext) {

    /**
     * Sizes are built on first read only, so a Student context throws when a view state with
     * hasLorladex true is created, not at construction.
     */
    private val sizesLazy = lazy { buildSizes(context) }
    private val lorladexSizes: List<ValueFilter> by sizesLazy

    private fun buildSizes(context: LorladexContext): List<ValueFilter> {
        return when (context.type) {
            HousingType.Student ->
                throw IllegalStateException("We don't ask for lorladex for students")
            HousingType.Apartment -> {
                listOf(
                    ValueFilter.Between(0.0, 20.0, ScaleUnit.SquareMeter),
                    ValueFilter.Between(21.0, 50.0, ScaleUnit.SquareMeter),
                    ValueFilter.Between(51.0, 100.0, ScaleUnit.SquareMeter),
                    ValueFilter.GreaterThan(100.0, ScaleUnit.SquareMeter)
                )
            }
            HousingType.House -> {
                listOf(
                    ValueFilter.Between(0.0, 50.0, ScaleUnit.SquareMeter),
                    ValueFilter.Between(51.0, 100.0, ScaleUnit.SquareMeter),
                    ValueFilter.Between(101.0, 150.0, ScaleUnit.SquareMeter),
                    ValueFilter.Between(151.0, 300.0, ScaleUnit.SquareMeter),
                    ValueFilter.Between(301.0, 500.0, ScaleUnit.SquareMeter),
                    ValueFilter.GreaterThan(500.0, ScaleUnit.SquareMeter)
                )
            }
        }
    }

    /**
     * When the user has an lorladex, continue is enabled only once a size is selected.
     * Otherwise the sizes, the selection and continueEnabled are all null.
     */
    fun createViewState(
        hasLorladex: Boolean?,
        lorladexSize: ValueFilter?
    ): LorladexViewState =
        if (hasLorladex == true) {
            LorladexViewState(
                hasLorladex,
                lorladexSizes,
                lorladexSize,
                continueEnabled = lorladexSize != null
            )
        } else {
            // Both false and null reach this branch without reading lorladexSizes, so a Student
            // context never throws here.
            LorladexViewState(hasLorladex = hasLorladex, null, null, continueEnabled = null)
        }
}
