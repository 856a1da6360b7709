/*
 * Builds a Compose panel of six tappable insurance cards, each opening a quote flow through a
 * callback from HomePageNewQuoteEvents. insuranceContent stacks four rows that use four card
 * layouts, and every layout goes through insuranceCard, which adds the test tag, the button role
 * and the click handler. Inside each card, showWrappedText draws the title, showPercentageText
 * draws a label followed by a highlighted percentage, and drawBackgroundIcon draws a faint
 * trailing icon next to an image. The tracking event is sent from the whenVisible action on the
 * outer column and is skipped when handler is null.
 */
package app.quote.ui2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import analytics.EventHandler
import app.markdown.MarkdownRenderer as Contract
import app.markdown.MarkdownToken
import app.modifiers.whenVisible
import app.text2.formatCurrency
import app.theme.Typography as AppTypography
import app.theme.SurfaceDefaults
import app.tracking2.TrackerView
import app.ui.cardselect.ContentWidgets.card
import app.checkbox.markdownLabel as LeoTextMarkdown
import clickable.zones.testTag

/**
 * A fixed 12dp icon with no content description, so accessibility services skip it. Its tint is
 * the current content color at 20% alpha, so it follows the contentColor that insuranceCard sets.
 */
@Composable
private fun drawBackgroundIcon() {
    Icon(
        painter = painterResource(2131230948),
        contentDescription = null,
        modifier = Modifier.height(12.dp),
        tint = LocalContentColor.current.copy(alpha = .2f)
    )
}


/**
 * Joins a label string, a separator and the formatted value into one markdown string. isSmall
 * picks a newline instead of a space, which puts the value on its own line. For 6.63 the result is
 * the label, a space, then a backtick span holding the formatted 6.63 followed by the suffix
 * string.
 */
@Composable
private fun showPercentageText(savingsPercentage: Double, isSmall: Boolean) {
    // Read here, in composable scope, so the configure lambda below can capture it.
    val highlightColor = MaterialTheme.colorScheme.secondary
    // The value is wrapped in a code span so that the markdown options below style it
    val text = stringResource(2131953176)
        .plus(if (isSmall) "\n" else " ")
        .plus("`${savingsPercentage.formatCurrency().plus(stringResource(2131953109))}`")

    // Both options are keyed to MarkdownToken.Code, one for color and one for font, so only the
    // backtick span gets them. The rest of the text keeps labelMedium and onSurface.
    LeoTextMarkdown(
        text = text,
        style = AppTypography.labelMedium,
        color = MaterialTheme.colorScheme.onSurface,
        configure = {
            this.addOption(
                MarkdownToken.Code,
                Contract.TextOption.TextOptionColor(
                    highlightColor
                )
            )
            this.addOption(
                MarkdownToken.Code,
                Contract.TextOption.TextOptionFont(
                    FontFamily(Font(2131296259))
                )
            )
        }
    )

}

/**
 * When vertical, every single space becomes a newline, so each word gets its own line. maxLines =
 * 2 then limits what is drawn: a three-word title shows only its first two words.
 */
@Composable
private fun showWrappedText(@StringRes resource: Int, vertical: Boolean) {
    val text = stringResource(resource).let {
        if (vertical) {
            it.split(" ").joinToString(separator = "\n")
        } else it
    }
    Text(
        text = text,
        maxLines = 2,
        style = AppTypography.bodyMedium
    )
}

/**
 * The percentages, titles and images are literals passed in here, so changing an offer means
 * editing this call list. Each card's identifier doubles as its test tag.
 */
@Composable
internal fun insuranceContent(modifier: Modifier = Modifier, handler: EventHandler?, newQuoteEvents: HomePageNewQuoteEvents) {
    Column(
        modifier = modifier.whenVisible(
            action = {
                handler?.track(TrackerView.FACTORY.trackingEvent())
            }
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Both compact cards get weight(1f), so they split the width left after the 8dp gap
        // equally.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            compactInsuranceCard(
                Modifier.weight(1f),
                newQuoteEvents.onCarClick,
                2131952916,
                6.63,
                2131231565,
                "car_insurance"
            )
            compactInsuranceCard(
                Modifier.weight(1f),
                newQuoteEvents.onHousingClick,
                2131953029,
                4.48,
                2131231566,
                "housing_insurance"
            )
        }

        insuranceRow(
            imageResource = 2131231567,
            onClick = newQuoteEvents.onMotoClick,
            titleId = 2131953072,
            percentage = 11.25,
            identifier = "moto_insurance"
        )

        // IntrinsicSize.Min, combined with fillMaxHeight on each child, makes both featured cards
        // as tall as the taller one. Without it, titles of different lengths would give cards of
        // unequal height.
        Row(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            featuredInsuranceCard(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                onClick = newQuoteEvents.onSmartphoneClick,
                titleId = 2131953172,
                percentage = 1.30,
                imageResource = 2131231569,
                identifier = "smartphone_insurance"
            )
            featuredInsuranceCard(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                onClick = newQuoteEvents.onBikeClick,
                titleId = 2131952905,
                percentage = 3.50,
                imageResource = 2131231563,
                identifier = "bike_insurance"
            )
        }
        insuranceDetailCard(
            imageResource = 2131231568,
            onClick = newQuoteEvents.onPetsClick,
            titleId = 2131953114,
            percentage = 15.99,
            identifier = "pets_insurance"
        )
    }
}

/**
 * Shared wrapper for every card. The container color comes from SurfaceDefaults fed with the
 * androidx.compose.material (Material 2) colors, while the content color comes from the Material3
 * scheme. Because content color is set here, the text and the icon tint inside follow onSurface.
 */
@Composable
private fun insuranceCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    identifier: String,
    content: @Composable () -> Unit
) {
    // The modifier passed in by the caller, such as a weight, is applied first, and the tag and
    // semantics are chained after it.
    card(
        modifier.testTag(identifier).semantics { role = Role.Button },
        containerColor = SurfaceDefaults.contentColor(androidx.compose.material.MaterialTheme.colors),
        contentColor = MaterialTheme.colorScheme.onSurface,
        onClick = onClick
    ) {
        content()
    }
}

/**
 * An 82dp-high card with the text block on the left and the image on the right.
 * ContentScale.FillHeight makes the image fill the full 82dp height.
 */
@Composable
private fun insuranceRow(
    modifier: Modifier = Modifier,
    @DrawableRes imageResource: Int,
    onClick: () -> Unit,
    @StringRes titleId: Int,
    percentage: Double,
    identifier: String
) {
    insuranceCard(modifier, onClick, identifier) {
        Row(
            Modifier.height(82.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(16.dp))
            Box(Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f, false) lets the text take only the width it needs, up to the
                    // remaining space. The icon therefore sits right after the text instead of
                    // being pushed to the row's end.
                    Box(Modifier.weight(1f, false)) {
                        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            showWrappedText(titleId, false)
                            showPercentageText(percentage, false)
                        }
                    }
                    Spacer(Modifier.width(16.dp))
                    drawBackgroundIcon()
                }
            }
            Spacer(Modifier.width(16.dp))
            Image(
                painter = painterResource(imageResource),
                contentDescription = null,
                modifier = Modifier.height(82.dp),
                contentScale = ContentScale.FillHeight
            )
        }
    }
}

/**
 * The same parts as insuranceRow, but with the image first. Here the text column uses a filling
 * weight(1f), so the icon is pinned near the right edge with a 12dp trailing gap.
 */
@Composable
private fun insuranceDetailCard(
    modifier: Modifier = Modifier,
    @DrawableRes imageResource: Int,
    onClick: () -> Unit,
    @StringRes titleId: Int,
    percentage: Double,
    identifier: String
) {
    insuranceCard(modifier, onClick, identifier) {
        Row(
            Modifier.height(82.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(imageResource),
                contentDescription = null,
                modifier = Modifier.height(82.dp),
                contentScale = ContentScale.FillHeight
            )
            Spacer(Modifier.width(24.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(
                    Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    showWrappedText(titleId, false)
                    showPercentageText(percentage, false)
                }
                Spacer(Modifier.width(16.dp))
                drawBackgroundIcon()
                Spacer(Modifier.width(12.dp))
            }
        }
    }
}

/**
 * A fixed 157dp box. The 64dp image is anchored at the bottom end, and the text column is anchored
 * at the top start. The column is declared after the image, so where they overlap the text is
 * drawn on top.
 */
@Composable
private fun compactInsuranceCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @StringRes titleId: Int,
    percentage: Double,
    @DrawableRes imageResource: Int,
    identifier: String
) {
    insuranceCard(modifier, onClick, identifier) {
        Box(Modifier.height(157.dp)) {
            Image(
                painter = painterResource(imageResource),
                contentDescription = null,
                modifier = Modifier
                    .height(64.dp)
                    .align(Alignment.BottomEnd)
            )
            Column(
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp)
                    .align(Alignment.TopStart)
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Passing true puts each title word on its own line to fit the narrow
                    // half-width card.
                    showWrappedText(titleId, true)
                    showPercentageText(percentage, false)
                }
                Spacer(Modifier.height(16.dp))
                drawBackgroundIcon()
            }
        }
    }
}

/**
 * At least 94dp high, with children aligned to the bottom so the image rests on the card's lower
 * edge. Passing isSmall = true puts the percentage value on its own line under its label.
 */
@Composable
private fun featuredInsuranceCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @StringRes titleId: Int,
    percentage: Double,
    @DrawableRes imageResource: Int,
    identifier: String
) {
    insuranceCard(modifier, onClick, identifier) {
        Row(
            Modifier.heightIn(min = 94.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            Column(
                Modifier
                    .weight(1f)
                    .padding(start = 16.dp)
                    .padding(vertical = 12.dp)
            ) {
                showWrappedText(titleId, true)
                Spacer(Modifier.height(4.dp))
                // weight(1f) inside the column takes all the height left under the title, and
                // BottomStart pushes the percentage and icon to the bottom. This holds even when
                // IntrinsicSize.Min in the parent row stretches the card.
                Box(
                    Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    contentAlignment = Alignment.BottomStart
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.weight(1f, false)) {
                            showPercentageText(percentage, true)
                        }
                        Spacer(Modifier.width(16.dp))
                        drawBackgroundIcon()
                    }
                }
            }

            Spacer(Modifier.width(8.dp))

            // No contentScale is given here, unlike the other layouts, so the image uses the Image
            // default within its 94dp height.
            Image(
                painter = painterResource(imageResource),
                contentDescription = null,
                modifier = Modifier.height(94.dp)
            )
        }
    }
}
