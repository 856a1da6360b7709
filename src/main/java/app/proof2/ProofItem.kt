/*
 * Renders rows for a proof list on a shared full-width card surface, with the content laid out
 * horizontally. The clickable row shows only a chevron. The proof row shows a square thumbnail,
 * then a title block, then a trailing icon chosen by the status type. The status colours, icon,
 * tag and clickability all come from one ProofStatusItem. That value drives the thumbnail
 * background, the status indicator and the trailing icon together. The state-based entry point
 * copies fields from a ProofModel.Proof into the proof row.
 */
package app.proof2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ButtonSize
import app.checkbox.ButtonWithIcon as StatusIndicator
import app.ui.cardselect.ContentWidgets.surface as AppSurface
import app.proof.checklist.ProofModel
import app.proof.checklist.ProofStatusItem
import app.theme.AppColors
import app.theme.Typography
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import fr.melrovik.app.R

/**
 * Shared wrapper for both public rows. The card always takes the full width, whatever modifier the
 * caller passes. The content runs in a RowScope, so callers can use weight and align on their
 * children. The inner padding defaults to 10dp on all sides unless the caller overrides it.
 */
@Composable
private fun drawItemContainer(
    modifier: Modifier,
    onClick: (() -> Unit)?,
    padding: PaddingValues = PaddingValues(10.dp),
    content: @Composable RowScope.() -> Unit,
) {
    // onClick is passed through unchanged and may be null. The proof row relies on this to switch
    // off clicks.
    AppSurface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        onClick = onClick,
        content = {
            Row(
                modifier = Modifier.padding(padding),
                verticalAlignment = Alignment.CenterVertically,
                content = content,
            )
        },
    )
}

/**
 * Shows the status tag as an icon-and-label indicator, with the label resolved from a string
 * resource.
 */
@Composable
private fun drawProofStatus(modifier: Modifier, status: ProofStatusItem) {
    // A status without a tag returns early and emits nothing. The caller's padding then adds no
    // space either.
    val tag = status.tag ?: return
    // The indicator reuses the status colours, so it matches the thumbnail background and the icon
    // tint.
    StatusIndicator(
        modifier = modifier,
        containerColor = status.backgroundColor,
        contentColor = status.contentColor,
        icon = tag.icon,
        label = stringResource(tag.label),
        size = ButtonSize.Medium(),
    )
}

/**
 * The row holds only the chevron icon and uses its own padding of 20dp horizontally and 16dp
 * vertically. The click handler here is required, so the row always gets one.
 */
@Composable
fun drawClickableItem(modifier: Modifier = Modifier, onClick: () -> Unit) = drawItemContainer(
    modifier = modifier,
    onClick = onClick,
    padding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
    content = {
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
        )
    },
)

/**
 * The click handler reaches the card only when proofStatusViewState.clickable is true; otherwise
 * null is passed. Inside the 80dp thumbnail, the GlideImage is drawn after the centred status
 * icon. A loaded preview is therefore stacked over the icon, and the icon remains as the fallback
 * when previewUrl is null.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun drawProofItem(
    modifier: Modifier = Modifier,
    previewUrl: String?,
    title: String,
    subtitle: String?,
    proofStatusViewState: ProofStatusItem,
    onClick: () -> Unit,
) = drawItemContainer(
    modifier = modifier,
    onClick = onClick.takeIf { proofStatusViewState.clickable },
    content = {
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(MaterialTheme.shapes.large)
                .background(proofStatusViewState.backgroundColor),
            content = {
                Icon(
                    painter = painterResource(id = proofStatusViewState.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(36.dp),
                    tint = proofStatusViewState.contentColor,
                )
                if (previewUrl != null)
                    GlideImage(
                        model = previewUrl,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )
            },
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            // The Column has weight 1f, so it takes all the width left after the thumbnail and the
            // spacer. This pushes the trailing status icon to the end of the row.
            Text(
                text = title,
                color = AppColors.palette09,
                style = Typography.bodyMedium,
            )
            // With a null subtitle, both the text and its 4dp top gap are dropped. The status
            // indicator then sits directly under the title.
            if (subtitle != null)
                // The subtitle uses a smaller style and a different palette colour from the title.
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = subtitle,
                    color = AppColors.palette10,
                    style = Typography.bodySmall,
                )
            // This call may draw nothing when the status has no tag; see drawProofStatus.
            drawProofStatus(
                modifier = Modifier.padding(top = 10.dp),
                status = proofStatusViewState
            )
        }
        val iconModifier = Modifier.padding(start = 16.dp)
        when (proofStatusViewState) {
            is ProofStatusItem.NotSubmitted -> Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = iconModifier.padding(end = 10.dp),
                tint = AppColors.palette10.copy(alpha = 0.3f),
            )

            is ProofStatusItem.Missing -> Icon(
                painter = painterResource(id = R.drawable.ic_missing),
                contentDescription = null,
                modifier = iconModifier
                    .background(AppColors.palette14, CircleShape)
                    .padding(6.dp)
                    .size(12.dp)
                    .align(Alignment.Top),
                tint = AppColors.palette10,
            )

            is ProofStatusItem.Rejected,
            is ProofStatusItem.TemporaryValidated -> Icon(
                painter = painterResource(id = R.drawable.ic_warning),
                contentDescription = null,
                modifier = iconModifier
                    .background(AppColors.palette21, CircleShape)
                    .padding(6.dp)
                    .size(12.dp)
                    .align(Alignment.Top),
                tint = AppColors.palette20,
            )

            else -> {} // Don't show any icon in the other cases
        }
    }
)

/**
 * Maps a ProofModel.Proof onto drawProofItem field by field. The default Modifier and the click
 * handler are forwarded unchanged.
 */
@Composable
fun drawProofItemState(
    modifier: Modifier = Modifier,
    viewState: ProofModel.Proof,
    onClick: () -> Unit,
) = drawProofItem(
    modifier = modifier,
    previewUrl = viewState.previewUrl,
    title = viewState.title,
    subtitle = viewState.subtitle,
    proofStatusViewState = viewState.status,
    onClick = onClick,
)
