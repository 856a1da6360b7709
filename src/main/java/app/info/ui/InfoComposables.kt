/*
 * Shared composables for a branded strip: a tinted title icon, a logo image, a row that puts a
 * small tinted icon between two caller-supplied slots, and a full-width screen that lays that row
 * over a stretched background. infoScreen fills the row's slots with PreviewSamples lambdas, which
 * call back into iconImage and tintedIcon, so changing either of those also changes infoScreen.
 */
package app.info.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fr.melrovik.app.R

internal object InfoComposables {
    /**
     * With no tint argument, the icon takes the ambient content color at the ambient content
     * alpha, so it matches the text around it. A null contentDescription gives it no accessibility
     * label.
     */
    @Composable
    fun tintedIcon(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_title),
            contentDescription = null,
            modifier = modifier,
            tint = tint
        )
    }

    /**
     * FillHeight scales the logo to fill the given height and keeps its aspect ratio. Callers
     * usually pass a height, as ImagePreview does with 24dp.
     */
    @Composable
    fun iconImage(modifier: Modifier = Modifier) {
        Image(
            painter = painterResource(R.drawable.ic_partner_logo),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.FillHeight
        )
    }

    /**
     * spacing sets the width and height of the middle icon, not the gap between children. The gap
     * comes from horizontalArrangement, 12dp by default. wrapContentSize lets the row take only
     * the room its three children need.
     */
    @Composable
    fun brandedLayout(
        modifier: Modifier = Modifier,
        smerraImage: @Composable () -> Unit,
        melrovikIcon: @Composable () -> Unit,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(12.dp),
        spacing: Dp = 16.dp,
        tint: Color = MaterialTheme.colors.onBackground.copy(alpha = 0.9f)
    ) {
        Row(
            modifier = modifier.wrapContentSize(),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            smerraImage()

            Icon(
                painter = painterResource(R.drawable.addressmeasuresearch),
                contentDescription = null,
                modifier = Modifier.size(spacing),
                tint = tint
            )

            melrovikIcon()
        }
    }

    /**
     * The box is 48dp tall and full width. The background image is drawn first, so it sits under
     * the centered row. matchParentSize sizes it to the box without making the box larger, and
     * FillBounds stretches it in both directions, ignoring its aspect ratio.
     */
    @Composable
    fun infoScreen() {
        Box(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
        ) {
            Image(
                painter = painterResource(R.drawable.doc_read_sec_relsys),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds
            )

            brandedLayout(
                modifier = Modifier.align(Alignment.Center),
                smerraImage = PreviewSamples.sampleImage,
                melrovikIcon = PreviewSamples.sampleTitle,
                tint = MaterialTheme.colors.onBackground.copy(alpha = 0.9f)
            )
        }
    }
}
