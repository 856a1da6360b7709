/*
 * Renders the animal type choice as a scrolling page: a heading, then one tappable card per entry
 * of viewState.typeList, each built from the AnimalTypeResources title, icon and description.
 * Tapping a card only reports the type through onSelectType. The screen keeps no selection of its
 * own and does not read dateOfPotentialDuplicate or isLoading, so showing those is left to the
 * caller.
 */
package animal.declaration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.ui.alert.Card
import app.checkbox.LeoScrollableContentPage as ScrollableContentPage
import app.checkbox.titleText
import app.theme.AppColors
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun AnimalTypeScreen(viewState: AnimalTypeViewState, onSelectType: (AnimalType) -> Unit) {
    // Titles and descriptions are read through the Context captured from LocalContext, since
    // AnimalTypeResources takes a Context rather than being composable.
    ScrollableContentPage(
        content = {
            titleText(
                topPadding = 0.dp,
                bottomPadding = 32.dp,
                text = stringResource(R.string.animal_type_screen_description),
            )
            val context = LocalContext.current
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Cards keep typeList order with 16dp gaps, and an empty list leaves only the
                // heading. Each onClick lambda is remembered per onSelectType and type, so
                // recomposition reuses it instead of allocating a new one for every card.
                viewState.typeList.forEach { type ->
                    Card(
                        onClick = remember(onSelectType, type) {
                            { onSelectType(type) }
                        },
                        title = {
                            Text(AnimalTypeResources.getTitle(context, type))
                        },
                        startIcon = {
                            Image(
                                painter = painterResource(AnimalTypeResources.getIcon(type)),
                                contentDescription = null,
                                modifier = Modifier.size(56.dp)
                            )
                        },
                        spacing = 16.dp,
                        bottomContent = {
                            Spacer(Modifier.height(4.dp))
                            Text(
                                text = AnimalTypeResources.getDescription(context, type),
                                style = Typography.bodySmall,
                                color = AppColors.palette18,
                            )
                        },
                    )
                }
            }
        }
    )
}
