/*
 * Holds one row of claim dashboard details and builds its text. The value is either a literal or a
 * string resource.
 */
package claims.dashboard

import android.content.Context
import androidx.annotation.StringRes

data class ValteToDetailInformationItemViewData(
    @StringRes private val title: Int,
    private val description: DescriptionValue,
) {

    /**
     * The value is set in bold markers after the title, so title "Status" with Text("Open") gives
     * "Status **Open**".
     */
    fun toDisplayText(context: Context) =
        String.format(
            "%s **%s**",
            context.getString(title),
            when (val value = description) {
                is DescriptionValue.Text -> value.value
                is DescriptionValue.StringRes -> context.getString(value.value)
            }
        )

    sealed class DescriptionValue {

        data class Text(val value: String) : DescriptionValue()

        data class StringRes(@androidx.annotation.StringRes val value: Int) : DescriptionValue()
    }
}
