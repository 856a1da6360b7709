/*
 * Holds one reusable composable that draws an informational icon with the exclusion error
 * description placed over its right edge, both vertically centred in a full-width box.
 */
package app.exclusion.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.melrovik.app.R

object ExclusionComposableSingletons {
    /**
     * Stored as a val, so every access returns the same lambda instance.
     */
    val content: @Composable () -> Unit = {
        Box(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_filled_info_dynamic),
                contentDescription = null,
                modifier = androidx.compose.ui.Modifier
                    .size(98.dp)
                    .align(Alignment.CenterStart),
            )
            // The 91dp start padding is less than the 98dp icon width, so the text overlaps the
            // icon's last 7dp.
            Text(
                text = stringResource(id = R.string.exclusion_error_description),
                modifier = androidx.compose.ui.Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 91.dp),
            )
        }
    }
}
