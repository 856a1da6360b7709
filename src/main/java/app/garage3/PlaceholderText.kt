/*
 * Shows the R.string.no_informations text centered within all the space its parent gives it.
 */
package app.garage3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.R

@Composable
fun PlaceholderText() {
    // fillMaxSize with Center alignment puts the text in the middle of the whole available area
    // rather than at its top start.
    Box(
        modifier=Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            modifier = Modifier.wrapContentSize(Alignment.Center),
            text = stringResource(R.string.no_informations)
        )
    }
}
