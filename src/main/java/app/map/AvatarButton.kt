/*
 * Shows either a progress spinner or a round, tappable avatar icon, depending on a loading flag.
 * AvatarButton places the choice inside a Box that carries the caller's modifier. AvatarIcon draws
 * a dark circular background with a drawable centred inside it and passes taps to the caller's
 * callback. While loading, the icon is replaced outright, so there is nothing to tap until
 * isLoading turns false.
 */
package app.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.melrovik.app.R

@Composable
fun AvatarButton(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (isLoading) {
            CircularProgressIndicator()
        } else {
            // A fresh Modifier is passed here so the caller's modifier applies only once, to the
            // outer Box.
            AvatarIcon(
                onClick = onClick,
                modifier = Modifier
            )
        }
    }
}

@Composable
private fun AvatarIcon(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. The 8dp padding comes before size, so the 48dp circle sits
    // inside a 64dp footprint. Clip, background and clickable come after padding, so only the
    // inner 48dp circle is dark and tappable. A 24dp corner radius on a 48dp box makes it fully
    // round.
    Box(
        modifier = modifier
            .width(IntrinsicSize.Min)
            .padding(8.dp)
            .size(48.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(Color(0xFF1F1F1F))
            .clickable {
                onClick()
            }
        ,
        contentAlignment = Alignment.Center,
    ) {
        // Inside the 48dp box, 8dp vertical and 16dp horizontal padding leave a 16dp wide by 32dp
        // tall area. Fit scales the drawable to lie within that area.
        Image(
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .padding(vertical = 8.dp, horizontal = 16.dp),
            painter = painterResource(R.drawable.electric),
            contentDescription = null
        )
    }
}
