/*
 * Renders claim screen content in Compose: a general record card and a garage section that lays
 * such cards out in a horizontally scrolling row. The section maps each actor in its view data
 * onto the card's parameters. It forwards the actor's list index to onItemClick, but only for
 * actors marked clickable. Card width comes from the parent's measured width through
 * BoxWithConstraints, and none of the functions hold any state of their own.
 */
package app.claims.ui4

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.appointments.AppointmentDateTime
import claim.dashboard.actor.ValteToDetailActorSectionViewData as ActorSectionViewData
import app.search.SearchButton
import app.theme.AppColors
import app.theme.Dimens as AppDimens
import app.theme.Typography as AppTypography
import app.theme.AppTheme
import app.ui.cardselect.ContentWidgets.card as AppCard
import java.time.LocalDateTime

/**
 * Builds a card with up to five parts: an optional date header, a title with an optional badge,
 * and an icon beside one or two optional text lines, plus an optional trailing icon. Each nullable
 * argument drops its element from the layout instead of leaving blank space, and onClick is handed
 * to AppCard unchanged.
 */
@Composable
fun drawRecordCard(
    modifier: Modifier = Modifier,
    titleRes: Int,
    iconRes: Int,
    line1: String?,
    line2: String?,
    subtitleRes: Int?,
    trailingIconRes: Int? = null,
    time: LocalDateTime? = null,
    onClick: (() -> Unit)? = null
) {
    AppCard(
        modifier = modifier,
        onClick = onClick
    ) {
        Column {
            // The header sits outside the padded inner Column, so its background reaches the
            // card's edges, while the rest of the content is inset by 20dp.
            if (time != null) {
                AppointmentDateTime(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = AppTheme.colors.headerBackground),
                    appointment = time
                )
            }
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 16.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // Compose measures weighted children last, so the badge gets its full width
                    // first and the title fills what is left. A long title wraps rather than
                    // pushing the badge out of the row.
                    Text(
                        text = stringResource(titleRes),
                        modifier = Modifier.weight(1f),
                        style = AppTypography.titleMedium
                    )
                    if (subtitleRes != null) {
                        // Modifier order matters here. The clip comes before the background so the
                        // colour gets rounded corners, and the padding comes after it so the
                        // padding falls inside the coloured area.
                        Text(
                            text = stringResource(subtitleRes),
                            modifier = Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .background(AppColors.palette13)
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            style = AppTypography.bodyMedium
                        )
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(54.dp)
                    )
                    // This weighted column fills the space between the 54dp icon and the 16dp
                    // trailing icon, if there is one. It still takes that width when both lines
                    // are null.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // line1 and line2 are shown independently, so either one can appear
                        // without the other, in different styles.
                        if (line1 != null) {
                            Text(
                                text = line1,
                                style = AppTypography.plainBaseStyle
                            )
                        }
                        if (line2 != null) {
                            Text(
                                text = line2,
                                style = AppTypography.brandBaseStyle
                            )
                        }
                    }
                    if (trailingIconRes != null) {
                        Image(
                            painter = painterResource(trailingIconRes),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lists every actor as a fixed-width card with no date header and no trailing icon, then adds the
 * garage button if the view data allows it.
 */
@Composable
fun drawGarageSection(
    viewData: ActorSectionViewData,
    onItemClick: (Int) -> Unit = {},
    onAddGarageClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        showTitleRes(
            modifier = Modifier.padding(horizontal = AppDimens.paddingLarge, vertical = 0.dp),
            titleRes = viewData.title
        )

        // When the list is empty, both the row and the 20dp spacer after it are skipped, so the
        // button sits directly under the title.
        if (viewData.actors.isNotEmpty()) {
            BoxWithConstraints {
                val horizontalPadding = AppDimens.paddingLarge
                // Cards take 90% of the width left after the side padding.
                val calculatedWidth = (maxWidth - horizontalPadding * 2) * 0.9f
                // Worked example, assuming paddingLarge is 16dp and maxWidth is 400dp: a card is
                // (400 − 32) × 0.9 = 331.2dp wide. The first card spans 16 to 347.2, and after the
                // 16dp gap the next card shows its first 36.8dp. Using contentPadding instead of a
                // padding modifier lets the cards scroll through the side margins.
                LazyRow(
                    modifier = Modifier.animateContentSize(),
                    contentPadding = PaddingValues(horizontal = horizontalPadding),
                    horizontalArrangement = Arrangement.spacedBy(horizontalPadding),
                    verticalAlignment = Alignment.Top
                ) {
                    // index is the position in viewData.actors at composition time. Non-clickable
                    // actors get a null onClick, so no handler is attached and onItemClick is
                    // never called for them.
                    itemsIndexed(viewData.actors) { index, actor ->
                        drawRecordCard(
                            modifier = Modifier.width(calculatedWidth),
                            titleRes = actor.actorType,
                            iconRes = actor.actorImage,
                            line1 = actor.actorName,
                            line2 = actor.description,
                            subtitleRes = actor.flag,
                            trailingIconRes = null,
                            time = null,
                            onClick = if (actor.isClickable) {
                                { onItemClick(index) }
                            } else null
                        )
                    }
                }
            }
            Spacer(Modifier.height(20.dp))
        }

        // Button visibility depends only on the flag, not on whether there are any actors.
        if (viewData.isAddGarageButtonVisible) {
            SearchButton(
                modifier = Modifier.padding(horizontal = AppDimens.paddingLarge, vertical = 0.dp),
                title = stringResource(2131952313),
                testId = "claim_select_garage_button",
                onClick = onAddGarageClick
            )
        }
    }
}
