/*
 * Builds the garage-selection section of a lazy list: one tappable card per garage, followed by at
 * most one footer chosen by the view state's action type. showTalmeLin appends items to the
 * caller's LazyListScope, and each card is drawn by GarageItemRow, which passes the garage id to
 * the click callback. The ManualTalmeLin footer adds a lead text and a tappable "other garage"
 * text, CannotFindMyGarage adds a tappable "not found" text, and any other action type adds no
 * footer. No state is kept here; the callbacks run only on user taps.
 */
package app.garage4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import garage2.BookingMode
import app.checkbox.ButtonSize
import app.checkbox.ButtonWithIcon as drawIconLabel
import app.ui.cardselect.ContentWidgets.surfaceWithDefaults
import talmelin.GarageActionType
import talmelin.GSTalmeLinItemViewData as TalmeLinItemViewData
import talmelin.GSTalmeLinViewData as TalmeLinViewData
import app.map.LeoMapView as LocationMapView
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.theme.SurfaceDefaults.trailingColor

/**
 * As a LazyListScope extension, this must be called inside a lazy list's content lambda. It adds
 * the garage cards first, then at most one footer item, so the footer always comes after the last
 * card.
 */
fun LazyListScope.showTalmeLin(
    viewState: TalmeLinViewData,
    onGarageClick: (String) -> Unit,
    onOtherGarageClick: () -> Unit,
    onNotFoundClick: () -> Unit,
) {
    // Items are created by index with no key, so the list tells cards apart only by their
    // position. The index `it` is read again from garages inside each item.
    items(viewState.garages.size) {
        // Each card has top padding but no bottom padding, so adjacent cards are separated once by
        // contentPadding. The footer supplies its own top spacing.
        GarageItemRow(
            modifier =
                Modifier.padding(
                    start = Dimens.contentPadding,
                    top = Dimens.contentPadding,
                    end = Dimens.contentPadding,
                    bottom = 0.dp,
                ),
            garage = viewState.garages[it],
            onClick = onGarageClick,
        )
    }
    // The else branch also covers a missing action type, so a null value shows only the cards.
    when (viewState.actionType) {
        GarageActionType.ManualTalmeLin -> {
            item {
                Column(
                    modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                ) {
                    // This 30dp gap separates the footer from the last card, which has no bottom
                    // padding.
                    Spacer(modifier = Modifier.height(30.dp))
                    Text(
                        text = stringResource(R.string.Garage_NotFoundLead),
                        color = AppColors.palette18,
                        style = Typography.bodyMedium,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Spacer(modifier = Modifier.height(10.dp))

                    // Role.Button and onClickLabel make accessibility services announce this text
                    // as a button with its own action label. onOtherGarageClick receives no garage
                    // id.
                    Text(
                        text = stringResource(R.string.Garage_OtherGarage),
                        modifier =
                            Modifier.fillMaxWidth().clickable(
                                onClickLabel = stringResource(R.string.Garage_OtherGarage_ClickLabel),
                                role = Role.Button,
                                onClick = onOtherGarageClick,
                            ),
                        style = Typography.bodyMedium,
                        textAlign = TextAlign.Center,
                        color = AppColors.palette19,
                    )
                }
            }
        }

        GarageActionType.CannotFindMyGarage -> {
            item {
                Column(
                    modifier =
                        Modifier
                            .padding(horizontal = Dimens.contentPadding)
                            .padding(vertical = 20.dp),
                ) {
                    // Here clickable comes before the 10dp vertical padding, so the padding sits
                    // inside the touch area. This gives a taller tap target than the text alone.
                    Text(
                        text = stringResource(R.string.Garage_NotFound),
                        color = AppColors.palette19,
                        style = Typography.bodyMedium,
                        textAlign = TextAlign.Center,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clickable(
                                    onClickLabel = stringResource(R.string.Garage_NotFound_ClickLabel),
                                    role = Role.Button,
                                    onClick = onNotFoundClick,
                                ).padding(vertical = 10.dp),
                    )
                }
            }
        }

        else -> {
            // nothing to show for other or missing action types
        }
    }
}

/**
 * Renders a single selectable garage item.
 */
@Composable
private fun GarageItemRow(
    modifier: Modifier = Modifier,
    garage: TalmeLinItemViewData,
    onClick: (String) -> Unit = {},
) {
    // Clipping before background and clickable rounds both the fill and the press ripple to the
    // small shape. When garage.id is null, a tap does nothing.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.small)
                .background(AppColors.palette13)
                .clickable { garage.id?.let { onClick(it) } },
        horizontalAlignment = Alignment.Start,
    ) {
        // The 90dp box is always laid out. A garage with no location therefore still shows a 90dp
        // blank strip in the card colour.
        Box(
            modifier = Modifier.fillMaxWidth().height(90.dp),
        ) {
            // The map is kept static: scrolling is off and the user's location is hidden. A map
            // tap forwards the same id as the card, so tapping the map acts like tapping the card.
            garage.location?.let { location ->
                LocationMapView(
                    modifier = Modifier.fillMaxSize(),
                    latitude = location.latitude,
                    longitude = location.longitude,
                    showUserLocation = false,
                    scrollEnabled = false,
                    onMapClick = {
                        garage.id?.let { onClick(it) }
                    }
                )
            }
        }

        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 14.dp)) {
            // Garage name followed by an inline icon
            Text(
                text =
                    buildAnnotatedString {
                        append(garage.description)
                        // The "icon" key must match the inlineContent map key below. It inserts a
                        // 20sp by 20sp placeholder after the name, centred on the text line, and
                        // the arrow icon is drawn in that slot.
                        appendInlineContent("icon")
                    },
                style = Typography.titleMedium,
                color = AppColors.palette18,
                textAlign = TextAlign.Start,
                inlineContent =
                    mapOf(
                        "icon" to
                            InlineTextContent(
                                Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.TextCenter),
                            ) {
                                // A null contentDescription marks the arrow as decorative, so
                                // screen readers skip it.
                                Icon(
                                    imageVector = Icons.Filled.KeyboardArrowRight,
                                    contentDescription = null,
                                )
                            },
                    ),
            )

            // The address takes weight(1f), so it gets the width left after the distance panel is
            // measured, with 10dp between them. With no distance, the address fills the whole row.
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Address (below map)
                Text(
                    text = garage.completeAddress,
                    modifier = Modifier.padding(vertical = 4.dp).weight(1f),
                    style = Typography.bodySmall,
                    color = AppColors.palette02,
                    textAlign = TextAlign.Start,
                )

                // Distance panel
                garage.distanceFromAddress?.let { distance ->
                    Column(horizontalAlignment = Alignment.End) {
                        // The distance panel appears only when distanceFromAddress is non-null.
                        Text(
                            text = stringResource(R.string.CheckApp_Garage_DistanceFromYourAddress),
                            style = Typography.bodyMedium,
                            color = AppColors.palette18,
                            textAlign = TextAlign.Start,
                        )
                        // String.format uses the default locale, so the decimal separator follows
                        // the device. For example, 3.456 becomes "3.46", or "3,46" under a
                        // comma-decimal locale, and this text fills the kilometre string's
                        // placeholder.
                        val formattedDistance = String.format("%.2f", distance.toDouble())
                        Text(
                            text =
                                stringResource(
                                    R.string.CheckApp_Garage_DistanceInKilometers,
                                    formattedDistance,
                                ),
                            style = Typography.bodySmall,
                            color = AppColors.palette02,
                            textAlign = TextAlign.Start,
                            modifier = Modifier.padding(vertical = 4.dp),
                        )
                    }
                }
            }

            // Booking status row (icon + label)

            garage.categoryViewData?.let {
                // The category chip is drawn only when categoryViewData is present. Its colour,
                // icon and label resource all come from that object.
                drawIconLabel(
                    containerColor = it.color,
                    icon = it.icon,
                    label = stringResource(it.labelRes),
                    size = ButtonSize.Medium(),
                    modifier = Modifier.padding(top = 8.dp),
                )
            }

            // The booking panel is shown for every garage, unlike the optional map, distance and
            // category parts.
            surfaceWithDefaults(
                modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
            ) {
                Row(
                    modifier = Modifier.padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The walking image is decorative, so it has no content description.
                    Image(
                        painter = painterResource(R.drawable.ic_walking),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                    )
                    // As an expression, this when must be exhaustive. Adding a BookingMode value
                    // means adding a branch here before the code compiles.
                    val bookingModeText =
                        when (garage.appointmentWay) {
                            // Online and ByPhone each map to their own booking-instruction string
                            // resource.
                            BookingMode.Online -> stringResource(R.string.CheckApp_BookAppointment_BookInGarageOnline)
                            BookingMode.ByPhone -> stringResource(R.string.CheckApp_BookAppointment_BookInPhone)
                        }

                    // The label colour comes from trailingColor applied to the current
                    // MaterialTheme colours, so it follows the active theme rather than a fixed
                    // palette entry.
                    Text(
                        text = bookingModeText,
                        style = Typography.bodySmall,
                        color = trailingColor(MaterialTheme.colors),
                    )
                }
            }
        }
    }
}
