/*
 * Picks and draws the document upload widget for a WDocumentUploadViewState. uploadScreen shows
 * the dashed uploadCard until a file is present and the status has left Idle. After that it shows
 * fileUploadContent, a bordered card with the file name, a delete icon, a type icon and a status
 * area. The status area comes from UploadStatusContent, which switches on UploadStatus. Every user
 * action is passed up through the lambda parameters, so these composables hold no state of their
 * own and change only when a new viewState arrives.
 */
package app.documentupload2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.dialog5.AppButtonDefaults as AppButtonDefaults
import app.checkbox.AppText
import app.theme.AppColors
import app.theme.Typography
import app.upload2.FileType
import app.wallet.documentupload.FileProperties
import app.wallet.documentupload.UploadStatus
import app.wallet.documentupload.WDocumentUploadViewState
import fr.melrovik.app.R

@Composable
fun uploadScreen(
    viewState: WDocumentUploadViewState,
    onUploadClick: () -> Unit = { },
    onCancelClick: () -> Unit = { },
    onRetryClick: () -> Unit = { },
    onRemoveClick: () -> Unit = { },
) {
    val fileProperties = viewState.fileProperties
    val uploadStatus = viewState.uploadStatus

    // Both checks are needed. A file with Idle status, or a non-Idle status with no file, still
    // falls back to the empty upload card.
    if (fileProperties != null && uploadStatus != UploadStatus.Idle) {
        fileUploadContent(
            fileProperties = fileProperties,
            uploadState = uploadStatus,
            onClick = onCancelClick,
            onRetryClick = onRetryClick,
            onRemoveClick = onRemoveClick
        )
    } else {
        // Here the title resource id from viewData becomes the card text. The same string also
        // serves as the card's accessibility click label.
        uploadCard(
            stringResource(viewState.viewData.title),
            onClick = onUploadClick,
        )
    }
}

@Composable
private fun fileUploadContent(
    fileProperties: FileProperties,
    uploadState: UploadStatus,
    onClick: () -> Unit = { },
    onRetryClick: () -> Unit = { },
    onRemoveClick: () -> Unit = { },
) {
    // With heightIn(min = 100.dp) and height(IntrinsicSize.Min), the card's height is at least
    // 100dp and otherwise matches its content's minimum height. That leaves a bounded height for
    // the weighted name row to share. The card is clickable only while the status is Uploaded, and
    // a tap then calls the onClick passed in, which uploadScreen fills with onCancelClick.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 100.dp)
            .height(IntrinsicSize.Min)
            .border(1.dp, AppColors.cardBorder, RoundedCornerShape(10.dp))
            .padding(10.dp)
            .clickable(
                enabled = uploadState is UploadStatus.Uploaded,
                onClickLabel = stringResource(R.string.file_item_click_label),
                role = Role.Button,
                onClick = onClick
            )
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {

            // weight(1f) lets this row take whatever height is left after the 10dp spacer and the
            // fixed 36dp status row. The file name takes the rest of the row's width beside the
            // delete icon.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text(
                    text = fileProperties.name,
                    modifier = Modifier.weight(1f),
                    color = AppColors.fileNameText,
                    style = Typography.titleMedium
                )
                // The delete icon has its own clickable, which calls onRemoveClick. It works in
                // every status, not only when the outer card is enabled.
                Image(
                    painterResource(R.drawable.delete_24dp),
                    contentDescription = stringResource(R.string.remove_document_cd),
                    modifier = Modifier.clickable(
                        onClickLabel = stringResource(R.string.remove_document_cd),
                        role = Role.Button,
                        onClick = onRemoveClick
                    )
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            // The fixed 36dp height gives UploadStatusContent a known box to align its content in,
            // through the BoxScope receiver.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
            ) {
                Image(
                    painter = painterResource(id = mimeTypeIcon(fileProperties.type)),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(10.dp))
                // weight(1f) gives the status area all of the row's width left over after the icon
                // and the 10dp spacer.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                ) {
                    UploadStatusContent(
                        uploadStatus = uploadState,
                        onRetryClick = onRetryClick
                    )
                }
            }
        }
    }
}

/**
 * This is declared on BoxScope so each branch can use Modifier.align against the enclosing Box.
 * Only one branch draws, chosen by the current UploadStatus.
 */
@Composable
private fun BoxScope.UploadStatusContent(
    uploadStatus: UploadStatus,
    onRetryClick: () -> Unit,
) {
    when (uploadStatus) {
        // Idle and Pending share one branch. Both show the upload-error message with a retry
        // button that calls onRetryClick.
        UploadStatus.Idle, UploadStatus.Pending -> {
            Row(modifier = Modifier.align(Alignment.CenterStart), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.error_occured_while_uploading_document),
                    modifier = Modifier.weight(1f),
                    color = AppColors.errorText,
                    style = Typography.bodyMedium,
                )

                Button(
                    onClick = onRetryClick,
                    shape = RoundedCornerShape(5.dp),
                    colors = AppButtonDefaults.colors(),
                    contentPadding = PaddingValues(horizontal = 6.dp)
                ) {
                    Text(text = stringResource(R.string.retry_label))
                }
            }
        }

        is UploadStatus.Uploading -> {
            // The column is pinned to the bottom of the 36dp box, so the percentage label sits
            // above a progress bar along the lower edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                // The progress value is shown as given, followed by " %". For example, progress 45
                // shows "45 %".
                Text(
                    text = "${uploadStatus.progress} %",
                    modifier = Modifier.align(Alignment.End),
                    style = Typography.bodySmall
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Progress is read as a percentage and mapped to the 0–1 range the indicator
                // expects. For example, 45 becomes 0.45f and fills 45% of the bar.
                LinearProgressIndicator(
                    progress = uploadStatus.progress.toFloat() / 100f,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(2.dp)),
                    color = AppColors.palette14,
                    backgroundColor = AppColors.palette20
                )
            }
        }

        is UploadStatus.Uploaded -> {
            Text(
                text = stringResource(R.string.document_uploaded),
                modifier = Modifier.align(Alignment.CenterStart),
                color = AppColors.uploadedText,
                style = Typography.bodyMedium,
            )
        }
    }
}

/**
 * PDF gets its own icon, all six raster image types share one image icon, and Unknown gets the
 * generic document icon.
 */
private fun mimeTypeIcon(mimeType: FileType) = when (mimeType) {
    FileType.Pdf -> R.drawable.pdf_40
    FileType.Jpeg -> R.drawable.image_40dp
    FileType.Png -> R.drawable.image_40dp
    FileType.Webp -> R.drawable.image_40dp
    FileType.Bmp -> R.drawable.image_40dp
    FileType.Gif -> R.drawable.image_40dp
    FileType.Tiff -> R.drawable.image_40dp
    FileType.Unknown -> R.drawable.unknown_document_40
}

/**
 * This is the empty-state card shown before a file is chosen. It is a fixed 100dp high, and
 * tapping anywhere on it calls onClick.
 */
@Composable
fun uploadCard(
    cardTitle: String,
    onClick: () -> Unit = { },
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .clickable(
                onClickLabel = cardTitle,
                role = Role.Button,
                onClick = onClick
            )
    ) {
        // Dashed rounded outline around the card
        val stroke = with(LocalDensity.current) {
            // Dp values are turned into pixels through the current density. For example, at
            // density 2 the stroke is 8px wide with 16px dashes and 16px gaps.
            Stroke(
                width = 4.dp.toPx(),
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(8.dp.toPx(), 8.dp.toPx()), 0f)
            )
        }
        // A stroke is drawn centred on the rectangle's edge, so half of the 4dp width falls
        // outside the shape. The 2dp padding keeps that outer half inside the Box.
        Canvas(
            modifier = Modifier
                .padding(2.dp)
                .fillMaxSize()
        ) {
            drawRoundRect(
                color = AppColors.palette12,
                cornerRadius = CornerRadius(10.dp.toPx(), 10.dp.toPx()),
                style = stroke
            )
        }

        // The icon and title are drawn after the Canvas, so they sit on top of the outline, inset
        // 20dp from the start edge.
        Row(
            modifier = Modifier
                .padding(20.dp)
                .align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painterResource(R.drawable.unknown_document_40), contentDescription = null)
            AppText(
                text = cardTitle,
                style = Typography.titleMedium
            )
        }
    }
}
