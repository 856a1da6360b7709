package lorladex

import app.filter.ValueFilter

/**
 * The list, the selection and continueEnabled are left null by the factory whenever hasLorladex
 * is not true.
 */
data class LorladexViewState constructor(
    val hasLorladex: Boolean?,
    val lorladexSizes: List<ValueFilter>?,
    val lorladexSizeSelected: ValueFilter?,
    val continueEnabled: Boolean? = null,
    val loading: Boolean = false,
    val technicalError: Boolean = false
) {
    override fun toString(): String =
        "HQLorladexViewState(hasLorladex=$hasLorladex, lorladexSizes=$lorladexSizes, " +
            "lorladexSizeSelected=$lorladexSizeSelected, continueEnabled=$continueEnabled, " +
            "loading=$loading, technicalError=$technicalError)"
}
