package oldcar

import androidx.annotation.StringRes
import app.ui.labels.LabelledItem

data class TorraTecViewState(
    @StringRes val title: Int,
    val items: List<LabelledItem> = emptyList(),
    val showInsuranceExtensionDialog: Boolean = false
) {
    /**
     * Prints under the name VSTorraTecViewState rather than the class name. The fields appear
     * in declaration order.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("VSTorraTecViewState").append("(")
            .append("title=").append(title).append(", ")
            .append("items=").append(items).append(", ")
            .append("showInsuranceExtensionDialog=").append(showInsuranceExtensionDialog)
            .append(")")
            .toString()
    }

}
