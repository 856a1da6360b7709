/*
 * Builds the offer header: a title, a monthly/yearly tab row, a horizontal pager of offer cards
 * and a bottom bar with a details arrow. NewOfferHeader picks the backdrop. NewOfferHeaderContent
 * then lays out the parts, drawing each pager page with optionSection, which places an optional
 * recommended tag over optionCardContent; that card hands its price block to priceItem. No
 * selection state is held here: the selected levy and each option's selected flag come in through
 * viewData, and taps go back out through callbacks. Swiping the pager also reports a selection,
 * through OptionSelectCollector, using the id of the option on the current page.
 */
package newoffer

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog5.loadingButtonPrimary as PrimaryButton
import cards.BorderCard
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import components.IconTag
import app.checkbox.PagerIndicator
import components.TagStyle
import components.TextTag
import app.text2.formatCurrency as toPriceString
import clickable.zones.testTag as withTestTag
import app.theme.AppColors
import app.theme.Typography as AppTypography
import fr.melrovik.app.R

// Covers the lower half of its bounds
val shape: Shape = GenericShape { size, _ ->
    moveTo(0f, size.height / 2)
    // With 100 by 40 bounds the path runs from (0,20) across to (100,20), down to (100,40) and
    // back to (0,40), which gives the lower half as a rectangle.
    lineTo(size.width, size.height / 2)
    lineTo(size.width, size.height)
    lineTo(0f, size.height)
}

/**
 * Draws one offer card whose border, title, badge, guarantee icons and labels change colour when
 * option.selected flips, each through its own animateColorAsState. The bottom button follows the
 * same flag: a selected card shows see-details and calls onSeeDetailsClick, while an unselected
 * card shows select-offer and passes option.id to onSelectClick.
 */
@Composable
private fun optionCardContent(
    modifier: Modifier,
    option: NewOfferHeaderOption,
    onSeeDetailsClick: () -> Unit,
    onSelectClick: (String) -> Unit,
) {
    // The colour is animated rather than switched, so the border fades when the selected option
    // changes; the unselected border is grey at half alpha.
    val borderColor by animateColorAsState(
        targetValue = if (option.selected) AppColors.primary else AppColors.grey.copy(alpha = 0.5f),
        label = "",
    )
    BorderCard(
        modifier = modifier.fillMaxWidth(),
        borderColor = borderColor,
    ) {
        Column(
            modifier = Modifier
                .padding(top = 24.dp, bottom = 16.dp)
                .padding(horizontal = 16.dp),
        ) {
            val titleColor by animateColorAsState(
                targetValue = if (option.selected) AppColors.accent else AppColors.primary,
                label = "",
            )
            Text(
                text = option.title,
                modifier = Modifier.fillMaxWidth(),
                color = titleColor,
                textAlign = TextAlign.Center,
                style = AppTypography.title,
            )
            // The best-offer badge appears only for low-mileage options. When the card is not
            // selected, the badge background drops to half alpha and fades along with the
            // selection.
            if (option.isLowMileageDriver) {
                val badgeColor by animateColorAsState(
                    targetValue = AppColors.badgeBackground.copy(alpha = if (option.selected) 1f else 0.5f),
                    label = "",
                )
                IconTag(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 4.dp),
                    backgroundColor = badgeColor,
                    contentColor = AppColors.badgeContent,
                    leadingIcon = {
                        Icon(imageVector = Icons.Default.Star, contentDescription = null)
                    },
                    style = TagStyle.Icon(),
                    content = {
                        Text(text = stringResource(id = R.string.best_offer))
                    },
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            priceItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp),
                price = option.price,
                isSelected = option.selected,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Each guarantee becomes one row: a 12 dp check or cross icon, then its label.
            option.guarantees.forEachIndexed { index, guarantee ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (guarantee.included) {
                        // animateColorAsState is called separately inside each branch, so flipping
                        // included on a guarantee leaves one animation state and starts the other
                        // fresh.
                        val iconColor by animateColorAsState(
                            targetValue = if (option.selected) AppColors.white else AppColors.surface,
                            label = "",
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.ic_check),
                            contentDescription = stringResource(id = R.string.guarantee_included),
                            modifier = Modifier.size(12.dp),
                            tint = iconColor,
                        )
                    } else {
                        val iconColor by animateColorAsState(
                            targetValue = (if (option.selected) AppColors.accent else AppColors.surface)
                                .copy(alpha = 0.5f),
                            label = "",
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.ic_cross),
                            contentDescription = stringResource(id = R.string.guarantee_not_included),
                            modifier = Modifier.size(12.dp),
                            tint = iconColor,
                        )
                    }
                    // The label colour combines both flags. Selection picks accent or primary, and
                    // included picks full or half alpha, so an excluded guarantee on a selected
                    // card is accent at 0.5.
                    val labelColor by animateColorAsState(
                        targetValue = (if (option.selected) AppColors.accent else AppColors.primary)
                            .copy(alpha = if (guarantee.included) 1f else 0.5f),
                        label = "",
                    )
                    Text(
                        text = guarantee.label,
                        color = labelColor,
                        style = AppTypography.body,
                    )
                }
                // Adds a spacer only between rows. With three guarantees, indices 0 and 1 get one
                // and index 2 does not, so no gap trails the last row.
                if (index < option.guarantees.size - 1) {
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
            // A selected card gets 40 dp above its button instead of 24 dp.
            Spacer(modifier = Modifier.height(if (option.selected) 40.dp else 24.dp))
            if (option.selected) {
                // Only the see-details button is given a test tag; the select-offer button has
                // none.
                PrimaryButton(
                    text = stringResource(id = R.string.see_details),
                    testTag = "clickable_details",
                    onClick = onSeeDetailsClick,
                )
            } else {
                PrimaryButton(
                    text = stringResource(id = R.string.select_offer),
                    onClick = {
                        onSelectClick(option.id)
                    },
                )
            }
        }
    }
}

/**
 * Shows the price block, or a looping loader when the price is EmptyOfferPrice. For a real price,
 * whether it is Monthly or Yearly decides the period text and which note is shown. Selection
 * switches the colours and highlights the savings amount.
 */
@Composable
private fun priceItem(
    modifier: Modifier,
    price: OfferPrice,
    isSelected: Boolean,
) {
    // The loader Box takes the caller's modifier, so it keeps the full width and the 48 dp minimum
    // height that the price column also gets.
    if (price is OfferPrice.EmptyOfferPrice) {
        Box(
            modifier = modifier
        ) {
            // Lottie loads summary_loader.json from the app's assets. Until loading finishes the
            // composition is null and nothing is drawn.
            val composition by rememberLottieComposition(LottieCompositionSpec.Asset("summary_loader.json"))
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(20.dp),
                iterations = LottieConstants.IterateForever,
                contentScale = ContentScale.Fit,
            )
        }
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Any price that is not Monthly, Yearly included, gets the per-year period label.
            val isMonthly = price is OfferPrice.Monthly
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                Text(
                    price.amount.toPriceString(),
                    color = if (isSelected) AppColors.white else AppColors.primary,
                    style = AppTypography.price,
                )
                Text(
                    stringResource(id = if (isMonthly) R.string.price_per_month else R.string.price_per_year),
                    color = if (isSelected) AppColors.accent else AppColors.primary,
                    style = AppTypography.pricePeriod,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A Monthly price puts its note before the savings amount and a Yearly price puts
                // its note after it; a price of neither subtype shows the amount with no note.
                if (isMonthly) {
                    Text(
                        stringResource(id = R.string.price_monthly_note),
                        color = if (isSelected) AppColors.accentLight else AppColors.primary.copy(alpha = 0.5f),
                        style = AppTypography.note,
                    )
                }
                // Only a selected card puts a small rounded highlight behind the savings amount.
                val amountModifier = if (isSelected) {
                    Modifier
                        .background(AppColors.highlight, RoundedCornerShape(2.dp))
                        .padding(horizontal = 2.dp)
                } else {
                    Modifier
                }
                Text(
                    price.yearlySavings.toPriceString(),
                    modifier = amountModifier,
                    color = if (isSelected) AppColors.accent else AppColors.primary.copy(alpha = 0.5f),
                    style = AppTypography.secondaryPrice,
                )
                if (price is OfferPrice.Yearly) {
                    Text(
                        stringResource(id = R.string.price_yearly_note),
                        color = if (isSelected) AppColors.accentLight else AppColors.primary.copy(alpha = 0.5f),
                        style = AppTypography.note,
                    )
                }
            }
        }
    }
}

/**
 * Stacks the card and, for recommended options, a tag aligned to the top centre inside one Box.
 * The tag is emitted after the card, so it is drawn on top of it.
 */
@Composable
private fun optionSection(
    option: NewOfferHeaderOption,
    onSeeDetailsClick: () -> Unit,
    onSelectClick: (String) -> Unit,
) {
    Box {
        // Leaves room for the half of the tag that overlaps the card
        optionCardContent(
            modifier = Modifier.padding(top = TagStyle.Text().height / 2),
            option = option,
            onSeeDetailsClick = onSeeDetailsClick,
            onSelectClick = onSelectClick,
        )
        if (option.recommended) {
            TextTag(
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = AppColors.highlight,
                text = stringResource(id = R.string.recommended),
                style = TagStyle.Text(),
            )
        }
    }
}

/**
 * Two-tab switch for payment frequency: the tab equal to selectedTab is filled. A tap only passes
 * that tab's PaymentFrequency to onTabClick, so the highlight moves once the caller supplies a new
 * selectedTab.
 */
@Composable
internal fun tabRow(
    selectedTab: PaymentFrequency,
    onTabClick: (PaymentFrequency) -> Unit,
) {
    // Clipping before the background turns the translucent track into a pill behind both tabs.
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(AppColors.primary.copy(alpha = 0.3f)),
    ) {
        tabButton(
            text = stringResource(id = R.string.monthly),
            isSelected = selectedTab == PaymentFrequency.Monthly,
            testTag = "clickable_monthly",
            onClick = { onTabClick(PaymentFrequency.Monthly) },
        )
        // Only the yearly tab carries the star icon.
        tabButton(
            text = stringResource(id = R.string.yearly),
            isSelected = selectedTab == PaymentFrequency.Yearly,
            testTag = "clickable_yearly",
            onClick = { onTabClick(PaymentFrequency.Yearly) },
            icon = {
                Icon(imageVector = Icons.Default.Star, contentDescription = null)
            },
        )
    }
}

/**
 * Draws one tab: a check icon appears only when the tab is selected, then the label, then the
 * optional icon, dimmed to half alpha when not selected.
 */
@Composable
private fun tabButton(
    text: String,
    isSelected: Boolean,
    testTag: String,
    onClick: () -> Unit,
    icon: @Composable (() -> Unit)? = null,
) {
    // The click role is Tab and the semantics block sets the selected state, so accessibility
    // services announce these as tabs and report which one is selected.
    Row(
        modifier = Modifier
            .clickable(enabled = true, role = Role.Tab, onClick = onClick)
            .semantics {
                selected = isSelected
            }
            .clip(CircleShape)
            .background(if (isSelected) AppColors.primary else Color.Transparent)
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .heightIn(min = 20.dp)
            .withTestTag(testTag),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isSelected) {
            Icon(
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = AppColors.white,
            )
        }
        Text(
            text = text,
            color = if (isSelected) AppColors.white else AppColors.primary,
            style = AppTypography.tab,
        )
        if (icon != null) {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .alpha(if (isSelected) 1f else 0.5f),
            ) {
                icon()
            }
        }
    }
}

/**
 * Public entry point. Low-mileage drivers get the header drawn over a stretched background image;
 * everyone else gets a plain white background. The backdrop uses this isLowMileageDriver argument,
 * while the decorations inside NewOfferHeaderContent read viewData.isLowMileageDriver.
 */
@Composable
fun NewOfferHeader(
    modifier: Modifier = Modifier,
    viewData: OfferHeaderViewData,
    isLowMileageDriver: Boolean,
    onLevyChanged: (PaymentFrequency) -> Unit,
    onSeeDetailsClick: (isExpanded: Boolean) -> Unit,
    onSelectOptionClick: (String) -> Unit,
) {
    if (isLowMileageDriver) {
        Box(modifier = modifier) {
            // matchParentSize sizes the image to the Box without the image affecting the Box size,
            // so the header height comes from NewOfferHeaderContent alone.
            Image(
                painter = painterResource(id = R.drawable.offer_header_background),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds,
            )
            NewOfferHeaderContent(
                viewData = viewData,
                onLevyChanged = onLevyChanged,
                onSeeDetailsClick = onSeeDetailsClick,
                onSelectOptionClick = onSelectOptionClick,
            )
        }
    } else {
        NewOfferHeaderContent(
            modifier = modifier.background(AppColors.white),
            viewData = viewData,
            onLevyChanged = onLevyChanged,
            onSeeDetailsClick = onSeeDetailsClick,
            onSelectOptionClick = onSelectOptionClick,
        )
    }
}

/**
 * Lays out the title, the tabs, the pager and the bottom bar. The pager starts on the option whose
 * selected flag is set.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun NewOfferHeaderContent(
    modifier: Modifier = Modifier,
    viewData: OfferHeaderViewData,
    onLevyChanged: (PaymentFrequency) -> Unit,
    onSeeDetailsClick: (isExpanded: Boolean) -> Unit,
    onSelectOptionClick: (String) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.offer_title),
            modifier = Modifier.padding(top = 8.dp),
            color = AppColors.primary,
            textAlign = TextAlign.Center,
            style = AppTypography.title,
        )
        Spacer(modifier = Modifier.height(24.dp))
        tabRow(
            selectedTab = viewData.selectedLevy,
            onTabClick = onLevyChanged,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Index of the selected option, or -1 if none is selected
        val initialPage = viewData.options.indexOfFirst { it.selected }
        // pageCount is a lambda, so the pager reads it again if the option list changes size.
        val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { viewData.options.size })
        // The effect is keyed on pagerState only. snapshotFlow emits the current page when
        // collection starts and again whenever the page changes. As a result, onSelectOptionClick
        // fires for the starting page on first composition and again after each page change.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }
                .collect(OptionSelectCollector(onSelectOptionClick, viewData))
        }
        // The 60 dp side padding lets the neighbouring cards show at both edges, with 16 dp
        // between pages.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 60.dp),
            pageSpacing = 16.dp,
            verticalAlignment = Alignment.Top,
        ) { page ->
            val option = viewData.options[page]
            // The card's see-details button reports true and the bottom arrow reports false, so
            // the caller can tell the two apart by the flag.
            optionSection(
                option = option,
                onSeeDetailsClick = {
                    onSeeDetailsClick(true)
                },
                onSelectClick = onSelectOptionClick,
            )
        }
        // The bottom area has a fixed 100 dp height. BottomStart alignment pins the decorations
        // and the indicator-and-button column to its bottom. Because they are emitted in that
        // order, the column is drawn on top.
        Box(
            modifier = Modifier.height(100.dp),
            contentAlignment = Alignment.BottomStart,
        ) {
            if (viewData.isLowMileageDriver) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 26.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // weight with fill = false lets each image take up to half the row width but
                    // no more than it needs, and SpaceBetween pushes the two images to the edges.
                    Image(
                        painter = painterResource(id = R.drawable.offer_header_decoration_left),
                        contentDescription = null,
                        modifier = Modifier.weight(1f, fill = false),
                        contentScale = ContentScale.Fit,
                    )
                    Image(
                        painter = painterResource(id = R.drawable.offer_header_decoration_right),
                        contentDescription = null,
                        modifier = Modifier.weight(1f, fill = false),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The page indicator is hidden when there is at most one option.
                if (viewData.options.size > 1) {
                    PagerIndicator(
                        modifier = Modifier.padding(vertical = 20.dp),
                        pagerState = pagerState,
                    )
                }
                // The shape paints only the lower half of this row, so the round arrow button
                // appears to sit on the top edge of the surface-coloured band.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.surface, shape),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    IconButton(
                        onClick = { onSeeDetailsClick(false) },
                        modifier = Modifier
                            .size(56.dp)
                            .background(AppColors.white, CircleShape),
                    ) {
                        Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null)
                    }
                }
            }
        }
    }
}
