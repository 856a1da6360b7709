/*
 * Shows a room-type picker made of a heading, one card per room type except Other, a button that
 * reports Other, and a closing line of text. Every choice goes to the single onClickType callback,
 * and the screen keeps no state of its own. From the view state it reads only hasError, which
 * drives a toast in the footer.
 */
package app.roomtype

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ErrorToastMessage
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.ShowToastEffect
import app.checkbox.titleText as TitleText
import app.housing.ui.RequiredFieldButton
import app.theme.AppColors
import app.theme.Typography
import app.ui.alert.LeoItemRectangle

@Composable
fun studentTypeScreen(
    viewState: StudentTypeViewState,
    onClickType: (RoomType) -> Unit,
    onErrorDisplayed: () -> Unit
) {

    ScrollWithFooter(
        footer = {
            ShowToastEffect(
                visible = viewState.hasError,
                onDisplayed = onErrorDisplayed,
                content = { ErrorToastMessage() }
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
        modifier = Modifier.fillMaxWidth()
    ) {

        TitleText(
            text = stringResource(R.string.e_f_add_property_type_heading),
            horizontalPadding = 0.dp
        )

        Spacer(modifier = Modifier.height(20.dp))

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Cards cover Apartment and Bedroom only, and Other is reached through the button
            // below.
            showTypeSelector(onTypeClick = onClickType)
            RequiredFieldButton(
                onClick = { onClickType(RoomType.Other) }
            )
        }

        Spacer(modifier = Modifier.height(32.dp))
        // The weighted spacer takes any leftover height, pushing the closing text toward the
        // bottom on short content, while the 32dp spacer keeps a minimum gap.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = stringResource(R.string.e_f_add_property_stay_work_expenses),
            style = Typography.bodyLarge,
            color = AppColors.palette10
        )
    }
}

/**
 * Stacks the cards 16dp apart, and by default a click does nothing.
 */
@Composable
private fun showTypeSelector(
    onTypeClick: (RoomType) -> Unit = { _ ->
    },
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Other is filtered out here, so the throwing Other branches below are never reached. Both
        // when blocks are expressions over an enum and must cover every value, so a new RoomType
        // fails to compile until it gets an image and a label.
        RoomType.entries.filter { it != RoomType.Other }.forEach { type ->
            val imageId = when (type) {
                RoomType.Apartment -> R.drawable.ic_check_illustration
                RoomType.Bedroom -> R.drawable.ic_lightbulb_illustration
                RoomType.Other -> error("Not supported")
            }
            val textId = when (type) {
                RoomType.Apartment -> R.string.e_f_add_property_type_private
                RoomType.Bedroom -> R.string.e_f_add_property_type_shared
                RoomType.Other -> error("Not supported")
            }
            // Each card's lambda captures its own type.
            typeOption(imageId, textId) { onTypeClick(type) }
        }
    }
}

/**
 * A null contentDescription marks the 56dp illustration as decorative, leaving the label to
 * describe the option.
 */
@Composable
private fun typeOption(@DrawableRes imageId: Int, @StringRes textId: Int, onClick: () -> Unit) {
    LeoItemRectangle(
        onClick = onClick,
        title = {
            Text(text = stringResource(textId))
        },
        icon = {
            Image(
                painter = painterResource(imageId),
                contentDescription = null,
                modifier = Modifier.size(56.dp)
            )
        }
    )
}
