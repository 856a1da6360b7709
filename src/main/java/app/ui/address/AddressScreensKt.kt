/*
 * Builds a Compose address screen as a scrollable page with titles, address input fields, an
 * optional list of address proposal cards and an optional footer action button. addressScreen is
 * the entry point. It hands the input fields to personInfoContent and the proposals to
 * addressListContent, which draws each proposal with addressCard. Each card's icon and heading
 * come from its GarageAddressType, and its last line is built by cityAndZipCode. User input leaves
 * only through callbacks: focusing a field calls onSearch, tapping a card calls onAddressSelect,
 * and the footer button calls onAction. Each callback has a no-op default, so callers can leave
 * out the ones they don't need.
 */
package app.ui.address

import android.text.InputType
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.titleText
import app.R as DesignSystemRes
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.domain.ValueErrorHolder
import app.domain.requiredTextField
import app.domain.zipCityFields
import app.garage.location2.GarageAddressType
import app.garage.location2.DalroLioAction
import app.garage.location2.GSDalroLioViewData as DalroLioViewData
import app.garage.location2.GSGarageSearchLocationProposalViewData as GarageSearchLocationProposalViewData
import app.subscription.search2.SearchViewContext
import app.text2.joinNonBlank
import app.theme.Dimens
import app.theme.SurfaceDefaults
import app.theme.Typography
import app.ui.cardselect.ContentWidgets

/**
 * Each callback parameter defaults to a private no-op function, so a caller that omits one gets a
 * screen where that interaction does nothing.
 */
@Composable
fun addressScreen(
    viewData: DalroLioViewData,
    onSearch: (SearchViewContext) -> Unit = ::ignoreSearch,
    onAddressSelect: (GarageSearchLocationProposalViewData) -> Unit = ::ignoreAddressItem,
    onAction: (DalroLioAction) -> Unit = ::ignoreAction,
) {
    // When viewData.action is not a DalroLioAction, the else branch draws nothing, so the page has
    // no footer button.
    LeoScrollableContentPage(
        modifier = Modifier.fillMaxWidth(),
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        footer = {
            val buttonData = viewData.action
            when (buttonData) {
                is DalroLioAction -> {
                    // These when expressions produce values, so the compiler requires every
                    // DalroLioAction case. A new action must get both a label here and colors in
                    // the next when.
                    val buttonText = when (buttonData) {
                        DalroLioAction.Continue -> stringResource(R.string.action_continue)
                        DalroLioAction.ChooseLater -> stringResource(R.string.action_choose_later)
                    }

                    // Continue is drawn with iconColors and ChooseLater with indicatorColors. Both
                    // use the same loadingButtonPrimary.
                    val style = when (buttonData) {
                        DalroLioAction.Continue -> ButtonDefaults.iconColors()
                        DalroLioAction.ChooseLater -> ButtonDefaults.indicatorColors()
                    }

                    // The click passes the action it was drawn for back to onAction, so the caller
                    // can tell Continue from ChooseLater.
                    loadingButtonPrimary(
                        modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                        text = buttonText,
                        colors = style,
                        onClick = { onAction(buttonData) }
                    )
                }

                else -> {
                    /* noop*/
                }
            }
        }
    ) {
        // All three paddings are set to 0.dp here. The second titleText call below keeps its
        // default paddings.
        titleText(
            horizontalPadding = 0.dp,
            topPadding = 0.dp,
            bottomPadding = 0.dp,
            text = stringResource(R.string.garage_location_title)
        )
        Spacer(modifier = Modifier.height(24.dp))
        titleText(text = stringResource(R.string.enter_personal_data), style = Typography.titleMedium)
        Spacer(modifier = Modifier.height(20.dp))

        // The trailing lambda is the field-change callback. Here it accepts both arguments and
        // does nothing with them.
        personInfoContent(
            modifier = Modifier.padding(bottom = 32.dp),
            viewData = viewData,
            onSearch = onSearch
        ) { _, _ -> }

        // The heading and cards are drawn only when hasSelectableProposals is true. The input
        // fields above are shown either way.
        if (viewData.hasSelectableProposals) {
            addressListContent(
                modifier = Modifier.padding(bottom = 32.dp),
                viewData = viewData,
                onAddressSelect = onAddressSelect
            )
        }
    }
}

private fun ignoreAction(it: DalroLioAction) {}

/**
 * Draws one proposal as a row of at least 88.dp: a 56.dp icon, then a column with a heading, an
 * optional address line and an optional city/zip line. Each text is cut to two lines with an
 * ellipsis. onClick is passed to ContentWidgets.surface unchanged and defaults to null.
 */
@Composable
private fun addressCard(
    modifier: Modifier = Modifier,
    viewData: GarageSearchLocationProposalViewData,
    onClick: (() -> Unit)? = null
) {
    val cardSize = 88.dp
    ContentWidgets.surface(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = cardSize),
        onClick = onClick,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(10.dp)
        ) {
            val iconRes = resolveAddressIcon(viewData.type)

            Image(
                modifier = Modifier.height(56.dp).width(56.dp),
                painter = painterResource(id = iconRes),
                contentDescription = null,
            )

            Column(
                modifier = Modifier.padding(start = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                val titleRes = resolveAddressTitle(viewData.type)

                Text(
                    text = stringResource(titleRes),
                    style = Typography.titleSmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // The address line is drawn only when viewData.address is non-null.
                viewData.address?.let {
                    Text(
                        text = it,
                        color = SurfaceDefaults.trailingColor(androidx.compose.material.MaterialTheme.colors),
                        style = Typography.bodyLarge,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }

                // This line is drawn only when cityAndZipCode returns non-null, which needs both
                // city and zip code to be present.
                cityAndZipCode(viewData)?.let { address ->
                    Text(
                        text = address,
                        color = SurfaceDefaults.trailingColor(androidx.compose.material.MaterialTheme.colors),
                        style = Typography.bodyLarge,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }
        }
    }
}

/**
 * This when is exhaustive over GarageAddressType. A new type needs a branch here and another in
 * resolveAddressTitle, or neither compiles.
 */
@DrawableRes
private fun resolveAddressIcon(type: GarageAddressType): Int = when (type) {
    GarageAddressType.ParkingAddress -> DesignSystemRes.drawable.icon2_car_16

    GarageAddressType.HomeAddress -> DesignSystemRes.drawable.icon2_home_16
}

@StringRes
private fun resolveAddressTitle(type: GarageAddressType): Int = when (type) {
    GarageAddressType.ParkingAddress -> DesignSystemRes.string.parking_address
    GarageAddressType.HomeAddress -> DesignSystemRes.string.your_address
}

/**
 * Returns null as soon as city or zip code is null. For example, city "Bern" with a null zip code
 * gives null, and the card hides the line even though the city is known. Otherwise it joins city
 * and then zip code, in that order, with joinNonBlank.
 */
private fun cityAndZipCode(viewData: GarageSearchLocationProposalViewData): String? {
    val cityText = viewData.city ?: return null
    val zipText = viewData.zipCode ?: return null

    val cityWithZipText = listOf(
        cityText,
        zipText
    ).joinNonBlank()

    return cityWithZipText
}

/**
 * Draws a heading, then one addressCard per entry in addressProposals, in list order and with
 * 24.dp spacing. An empty list leaves only the heading.
 */
@Composable
private fun addressListContent(
    modifier: Modifier = Modifier,
    viewData: DalroLioViewData,
    onAddressSelect: (GarageSearchLocationProposalViewData) -> Unit = ::ignoreAddress,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        titleText(
            text = stringResource(id = R.string.select_your_address),
            style = Typography.displayMedium
        )

        // Each click lambda captures its own proposal, so onAddressSelect receives the tapped
        // entry.
        viewData.addressProposals.forEach { addressProposal ->
            addressCard(
                viewData = addressProposal,
                onClick = { onAddressSelect(addressProposal) }
            )
        }
    }
}

private fun ignoreAddress(it: GarageSearchLocationProposalViewData) {}
private fun ignoreAddressItem(it: GarageSearchLocationProposalViewData) {}
private fun ignoreSearch(it: SearchViewContext) {}
private fun ignorePersonSearch(it: SearchViewContext) {}

/**
 * Shows the required address field and, when hasCityEntered is true, the zip and city fields. All
 * fields report edits through onChangePersonInfoField.
 */
@Composable
private fun personInfoContent(
    modifier: Modifier = Modifier,
    viewData: DalroLioViewData,
    onSearch: (SearchViewContext) -> Unit = ::ignorePersonSearch,
    onChangePersonInfoField: (ValueErrorHolder<*, *>, Any?) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        val fieldTitle = stringResource(R.string.address)
        val fieldHint = stringResource(R.string.enter_your_address)
        // The SearchViewContext carries the address label, a plain-text input type and the hint. A
        // new one is built on each recomposition.
        val searchViewContext = SearchViewContext(fieldTitle, InputType.TYPE_CLASS_TEXT, fieldHint, "")

        // The focus listener sits on the wrapping Box. hasFocus is also true when the inner text
        // field holds focus, so focusing the field calls onSearch. Losing focus does not call it.
        Box(Modifier.onFocusChanged { if (it.hasFocus) onSearch(searchViewContext) }) {
            requiredTextField(
                state = viewData.addressViewData.address,
                onValueChange = onChangePersonInfoField,
                imeAction = ImeAction.Default,
            )
        }

        // The zip and city fields reuse the same searchViewContext, so focusing either one sends
        // onSearch the address label and hint, not zip- or city-specific values.
        if (viewData.hasCityEntered) {
            Column(Modifier.onFocusChanged { if (it.hasFocus) onSearch(searchViewContext) }) {
                zipCityFields(
                    zipCodeState = viewData.addressViewData.zipCode,
                    onZipCodeChange = onChangePersonInfoField,
                    cityState = viewData.addressViewData.city,
                    onCityChange = onChangePersonInfoField,
                )
            }
        }
    }
}
