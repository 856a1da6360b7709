/*
 * Renders a vertically scrolling screen with up to two beneficiary sections from the view state:
 * the main section first, then the child section. Each section is either empty, showing a prompt
 * with an add link, or filled, showing a header, an optional add link, one card per beneficiary
 * and an optional footer note. Only the child section receives the screen's callbacks. In the main
 * section, taps on its add link or cards invoke nothing and its cards show no arrow. The index
 * reported on selection is the item's position within the child section's list.
 */
package app.beneficiaries2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ButtonSize
import app.checkbox.LetterAvatar
import app.checkbox.ButtonWithIcon as StatusIndicator
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.cardWithDefaults
import app.ui.cardselect.ContentWidgets.surface
import beneficiary.list.BeneficiariesListViewState
import beneficiary.list.BeneficiariesSection
import beneficiary.list.BeneficiaryItem
import clickable.zones.testTag

/**
 * Both callbacks default to no-ops, so the screen can be shown without wiring any actions.
 */
@Composable
fun ChildrenScreen(
    viewState: BeneficiariesListViewState,
    onClick: () -> Unit = {},
    onBeneficiarySelected: (Int, BeneficiaryItem) -> Unit = { _, _ -> }
) {
    // verticalScroll comes before padding, so the padding sits inside the scrolled content and
    // scrolls with it rather than staying fixed at the edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(Dimens.contentPadding)
    ) {
        // No callbacks are passed here, so they arrive as null and every onClick?.invoke or
        // onSelected?.invoke in this section does nothing.
        viewState.mainBeneficiarySection?.let {
            ChildrenSection(viewData = it)
        }
        // A missing section is simply skipped, so the screen may show one, both or neither
        // section.
        viewState.childBeneficiariesSection?.let {
            ChildrenSection(
                viewData = it,
                onClick = onClick,
                onBeneficiarySelected = onBeneficiarySelected
            )
        }
    }
}

@Composable
private fun ChildrenSection(
    viewData: BeneficiariesSection,
    onClick: (() -> Unit)? = null,
    onBeneficiarySelected: ((Int, BeneficiaryItem) -> Unit)? = null
) {
    // The empty prompt receives only onClick, because it has no beneficiary rows to select.
    when (viewData) {
        is BeneficiariesSection.Empty -> AddChildRow(viewData, onClick)
        is BeneficiariesSection.Filled -> ChildrenListBlock(
            viewData = viewData,
            onClick = onClick,
            onBeneficiarySelected = onBeneficiarySelected
        )
    }
}

@Composable
private fun AddChildRow(viewData: BeneficiariesSection.Empty, onClick: (() -> Unit)?) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(viewData.title),
            style = Typography.titleSmall,
        )
        // Empty information
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(AppColors.palette14)
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(viewData.infoText),
                textAlign = TextAlign.Center,
                style = Typography.bodyLarge,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Tapping invokes onClick only when it is non-null; the filled header's add link uses
            // the same "add_child_button" test tag.
            Text(
                text = stringResource(viewData.addButtonText),
                style = Typography.titleSmall,
                modifier = Modifier
                    .clickable(
                        onClickLabel = stringResource(viewData.addButtonText),
                        role = Role.Button
                    ) { onClick?.invoke() }
                    .testTag("add_child_button"),
                color = AppColors.palette02
            )
        }
    }
}

@Composable
private fun ChildrenListBlock(
    viewData: BeneficiariesSection.Filled,
    onClick: (() -> Unit)? = null,
    onBeneficiarySelected: ((Int, BeneficiaryItem) -> Unit)? = null
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the title all remaining row width, which pushes the optional add
            // link to the right end.
            Text(
                text = stringResource(viewData.title),
                style = Typography.titleSmall,
                modifier = Modifier.weight(1f)
            )

            // The add link appears only when canAdd is true. Unlike the empty prompt's link, it
            // declares no Role.Button.
            if (viewData.canAdd) {
                Text(
                    text = stringResource(R.string.cashout_add),
                    style = Typography.titleSmall.copy(color = AppColors.palette02),
                    modifier = Modifier
                        .clickable(onClickLabel = stringResource(R.string.cashout_add)) { onClick?.invoke() }
                        .testTag("add_child_button"),
                    textAlign = TextAlign.Right,
                )
            }
        }
        // The index drives both the test tag and the value sent back on selection. For example,
        // the third item gets the tag "child_2_button" and reports (2, item) when tapped.
        viewData.beneficiaries.forEachIndexed { index, item ->
            BeneficiaryRow(
                modifier = Modifier.testTag("child_${index}_button"),
                index = index,
                viewData = item,
                onSelected = onBeneficiarySelected,
            )
        }
        // The footer is a string resource id, rendered by PlaceholderContent.
        viewData.footer?.let { PlaceholderContent(number = it) }
        // Because of spacedBy(16.dp), this spacer adds 16 + 24 = 40dp between the last row or
        // footer and the column's bottom edge.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
private fun BeneficiaryRow(
    modifier: Modifier = Modifier,
    index: Int,
    viewData: BeneficiaryItem,
    onSelected: ((Int, BeneficiaryItem) -> Unit)? = null,
) {
    // The whole card is the tap target; with a null onSelected a tap is accepted but does nothing.
    cardWithDefaults(
        modifier = modifier.fillMaxWidth(),
        containerColor = Color.LightGray,
        onClick = { onSelected?.invoke(index, viewData) }
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // fullName must be non-empty, because first() throws on an empty string. For example,
            // "anna" yields the avatar letter "A".
            val initial = viewData.fullName.first().uppercase()
            LetterAvatar(
                text = initial,
                color = viewData.avatarColor
            )

            Column(
                modifier = Modifier.align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = viewData.fullName,
                    style = Typography.titleMedium
                )

                // Only the Subscriber subtype gets the subscription badge; other items show just
                // their name.
                if (viewData is BeneficiaryItem.Subscriber) {
                    StatusIndicator(
                        containerColor = AppColors.palette01,
                        contentColor = AppColors.palette03,
                        icon = R.drawable.ic_check,
                        iconColor = AppColors.palette03,
                        label = stringResource(R.string.menu_subscription),
                        size = ButtonSize.Small()
                    )
                }
            }

            // The arrow is shown only when a selection callback exists. The weighted spacer pushes
            // it to the row's right end.
            if (onSelected != null) {
                Spacer(modifier = Modifier.weight(1f))
                // Icon indicating clickable action
                Image(
                    painter = painterResource(R.drawable.ic_right_arrow),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
        }
    }
}

/**
 * number is a string resource id, not a numeric value to display.
 */
@Composable
private fun PlaceholderContent(number: Int) {
    surface(
        modifier = Modifier.fillMaxWidth(),
        containerColor = AppColors.palette01
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // contentDescription is null, so accessibility services treat the icon as decorative
            // and read only the text beside it.
            Image(
                painter = painterResource(R.drawable.ic_blind),
                contentDescription = null
            )
            Text(
                text = stringResource(number),
                style = Typography.bodyLarge
            )
        }
    }
}
