/*
 * Draws the effect-date page as a scrollable page with a single primary button in its footer. The
 * body holds a title and a date spinner limited to the view data's min and max dates. The spinner
 * reports each change through onDateSelected, and the button calls onReset. Both callbacks default
 * to no-ops, so the panel can be rendered without handlers.
 */
package app.effectdate3

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.amendment5.AMDTEffectDateEditionViewData as EffectDateViewData
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.titleText
import app.dialog5.displayButtons as dialogButtons
import app.map.DateSpinner
import app.theme.AppTheme
import fr.melrovik.patronum.pickers.date.DatePickerView
import java.time.LocalDate
import fr.melrovik.app.R

/** Render the effect date selection panel */
@Suppress("EmptyFunctionBlock")
@Composable
internal fun render(
    viewData: EffectDateViewData,
    onReset: () -> Unit = {},
    onDateSelected: (LocalDate) -> Unit = {}
) {
    LeoScrollableContentPage(
        modifier = Modifier
            .background(AppTheme.colors.background),
        footer = {
            dialogButtons(
                primaryText = stringResource(id = R.string.front_accueil_bouton_spl_text),
                onPrimaryClick = onReset,
            )
        },
        scrollMode = ScrollMode.SCROLLABLE,
    ) {
        // The title is a string resource id from the view data, resolved here, with its top
        // padding set to zero.
        titleText(text = stringResource(id = viewData.title), topPadding = 0.dp)
        DateSpinner(
            mode = DatePickerView.Mode.Enhanced,
            date = viewData.effectDate,
            minDate = viewData.minDate,
            maxDate = viewData.maxDate,
            onDateChanged = onDateSelected
        )
    }
}
