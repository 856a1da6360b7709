/*
 * Draws the new-contract choice screen: a title, a markdown subtitle and then one clickable card
 * per subscription state in the view state. Each card maps its state to a label and an icon and
 * reports the choice through an optional callback.
 */
package ui.contract.choice

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.contract.choice.SubscriptionState
import app.theme.Dimens
import app.theme.Typography
import app.ui.alert.Card
import contract.choice.NCBCNewContractChoiceViewState as ContractChoiceViewState
import fr.melrovik.app.R

@Composable
fun ChoiceContent(viewState: ContractChoiceViewState, onChoiceClick: ((SubscriptionState) -> Unit)? = null) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        titleText(topPadding = 0.dp, text = stringResource(id = R.string.label_material_do_you_have_filter))
        Spacer(modifier = Modifier.height(20.dp))
        markdownLabel(
            text = stringResource(id = R.string.label_material_like_yourself),
            style = Typography.titleMedium
        )
        Spacer(modifier = Modifier.height(28.dp))
        // Cards follow the order of viewState.reasons; an empty list shows only the header texts.
        for (choice in viewState.reasons) {
            // This when has no else branch, so a new SubscriptionState value will not compile
            // until it gets a label here and an icon below.
            val textId = when (choice) {
                SubscriptionState.AlreadySubscribed -> R.string.label_already_subscribed
                SubscriptionState.NotYetSubscribed -> R.string.label_not_yet_subscribed
            }
            val iconId = when (choice) {
                SubscriptionState.AlreadySubscribed -> R.drawable.ic_save_red
                SubscriptionState.NotYetSubscribed -> R.drawable.ic_done_red
            }
            // The icon is placed in the subtitle slot, under the label, at 56 dp square with no
            // content description.
            Card(
                modifier = Modifier.heightIn(min = 90.dp),
                onClick = { onChoiceClick?.invoke(choice) },
                title = {
                    Text(text = stringResource(id = textId), style = Typography.headlineLarge)
                },
                subtitle = {
                    Image(
                        painter = painterResource(id = iconId),
                        contentDescription = null,
                        modifier = Modifier.size(56.dp)
                    )
                },
                horizontalPadding = 16.dp, verticalPadding = 16.dp
            )
            // The spacer follows every card, including the last, so the column always ends with 16
            // dp of space.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
