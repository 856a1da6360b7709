package documentupload.instructions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import checkbox.markdownLabel
import app.theme.AppColors
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun showThumbnails(
    modifier: Modifier = Modifier,
    thumbnails: List<Int>,
    backgroundColor: Color = AppColors.palette14
) {
    // An empty list emits nothing, not even the background Column.
    if (thumbnails.isEmpty()) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // For n thumbnails, n-1 labels are drawn. Three images give image, label, image, label,
        // image.
        thumbnails.forEachIndexed { index, thumbnail ->
            // Separator label between consecutive thumbnails
            if (index != 0) {
                markdownLabel(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.photo_upload_letter_label).lowercase(),
                    style = Typography.titleMedium.copy(color = AppColors.palette18),
                    textAlign = TextAlign.Center
                )
            }

            // FillWidth stretches each image to the full width and sets its height by the image's
            // aspect ratio.
            Image(
                painter = painterResource(thumbnail),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
