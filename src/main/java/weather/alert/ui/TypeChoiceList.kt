/*
 * Lays out each appointment type choice as a clickable card with its title text and a 60 dp image,
 * inside a lazy column padded by 16 dp. Tapping a card passes that choice to onSelect, and a null
 * onSelect makes taps do nothing.
 */
package weather.alert.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.type2.AppointmentTypeInfo
import app.theme.Typography
import app.ui.alert.Card
import app.ui.alert.SpacedColumn

@Composable
fun showTypeChoices(
    typeChoices: List<AppointmentTypeInfo>,
    onSelect: ((AppointmentTypeInfo) -> Unit)? = null
) {
    SpacedColumn(
        modifier = Modifier.padding(16.dp),
    ) {
        // The lazy items call emits one card per list entry, and an empty list gives no cards.
        items(typeChoices) {
            // The title is resolved once so the same text serves as the card heading and as the
            // image's content description.
            val title = stringResource(it.title)

            // The 90 dp minimum height keeps each card at least that tall, even though its image
            // is only 60 dp.
            Card(
                modifier = Modifier.heightIn(min = 90.dp),
                onClick = {
                    onSelect?.invoke(it)
                },
                title = {
                    Text(
                        text = title,
                        style = Typography.headlineSmall
                    )
                },
                content = {
                    Image(
                        painter = painterResource(it.image),
                        contentDescription = title,
                        modifier = Modifier.size(60.dp),
                    )
                },
            )
        }
    }

}
