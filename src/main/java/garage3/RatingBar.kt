/*
 * Shows a numeric rating followed by maxRating star icons, and fills each star whose position is
 * at or below the rating.
 */
package garage3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.text2.formatWithPattern
import app.theme.AppColors
import app.theme.Typography

@Composable
fun RatingBar(modifier: Modifier = Modifier, maxRating: Int = 5, rating: Double) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = rating.formatWithPattern("0.#"),
            color = AppColors.palette18,
            textAlign = TextAlign.Start,
            style = Typography.bodyMedium,
            modifier = Modifier.padding(end = 8.dp)
        )
        // Only whole stars are filled: with rating 3.7 and maxRating 5, stars 1 to 3 pass i <= 3.7
        // and use palette08, while stars 4 and 5 use palette15. A rating of 0 leaves every star in
        // palette15, and a maxRating below 1 draws no stars.
        for (i in 1..maxRating) {
            // The null content description keeps the stars out of accessibility output, so the
            // Text carries the value.
            Icon(
                painterResource(R.drawable.ic_star),
                null,
                modifier = Modifier
                    .size(14.dp),
                if (i <= rating) AppColors.palette08 else AppColors.palette15
            )
        }
    }
}
