/*
 * Lays out a centred, padded column: a title, a markdown subtitle, then one clickable card for
 * each entry in viewState.choices, in list order. Each choice is mapped to a label string and an
 * icon drawable. The card shows these as its title and as a 56 dp image in its subtitle slot. A
 * tap passes that choice to onChoice, and does nothing when onChoice is null, which is the
 * default.
 */
package lorlavia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import choice.ReasonChoice
import app.ui.alert.Card as ChoiceCard
import app.checkbox.titleText as FlowTitle
import app.checkbox.markdownLabel
import theme.AppTextStyles
import app.theme.Dimens
import viewstate.ReasonViewState
import fr.melrovik.app.R

@Composable
fun ReasonChoiceList(
    viewState: ReasonViewState,
    onChoice: ((ReasonChoice) -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FlowTitle(text = stringResource(id = R.string.flow_choice_reason_title), topPadding = 0.dp)
        // The fixed gaps are 20 dp between the title and subtitle, and 28 dp before the first
        // card.
        Spacer(modifier = Modifier.height(20.dp))
        markdownLabel(text = stringResource(id = R.string.flow_choice_reason_subtitle), style = AppTextStyles.body)
        Spacer(modifier = Modifier.height(28.dp))
        // An empty choices list leaves only the title and subtitle, and a repeated entry produces
        // a repeated card.
        viewState.choices.forEach { reasonChoice ->
            val label: Int
            val icon: Int
            // Every branch must assign both label and icon, because Kotlin's definite-assignment
            // check rejects these vals otherwise.
            when (reasonChoice) {
                ReasonChoice.Price -> {
                    label = R.string.flow_choice_reason_price
                    icon = R.drawable.vd_reasons_price
                }
                ReasonChoice.Dissatisfaction -> {
                    label = R.string.flow_choice_reason_satisfaction
                    icon = R.drawable.logo_ic_f_canceledclaim
                }
                ReasonChoice.OtherProduct -> {
                    label = R.string.flow_choice_reason_product
                    icon = R.drawable.vd_reasons_product
                }
                ReasonChoice.Other -> {
                    label = R.string.common_other
                    icon = R.drawable.logo_ic_f_speechbubble
                }
            }
            // Shared by the card and the space below it
            val spacing = 16
            // heightIn keeps each card at least 90 dp tall while still letting a longer label make
            // it taller.
            ChoiceCard(
                modifier = Modifier.heightIn(min = 90.dp),
                onClick = { onChoice?.invoke(reasonChoice) },
                title = {
                    Text(text = stringResource(label), style = AppTextStyles.label)
                },
                subtitle = {
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier.size(56.dp),
                    )
                },
                spacing = spacing.dp
            )

            // With spacing at 16, cards are 16 dp apart, and the last card also has 16 dp below
            // it.
            Spacer(modifier = Modifier.height(spacing.dp))
        }
    }
}
