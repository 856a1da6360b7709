/*
 * Builds a vertically scrolling vehicle screen from a view state: a title chosen by the number of
 * vehicles, a middle section picked by the load state, and an optional garage-search button at the
 * bottom. VehicleScreen picks the middle section, VehicleListContent chooses between a retry
 * section and the list, and VehicleList chooses between an empty-state text and a horizontal pager
 * of cards. Tapping a card, or the button on it, reports that vehicle's id and vehicleId through
 * onVehicleSelect. The only state kept here is the scroll state and pager state remembered inside
 * the composables.
 */
package app.vehicle5

import app.checkbox.titleText as TitleText
import app.checkbox.WormPageIndicator.pageIndicator
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.search.SearchGarageButton
import app.state.LoadState
import app.state.Origin
import app.summary2.ActionSection
import app.checkbox.markdownLabel as MarkdownText
import app.summary2.SummaryLoader
import app.theme.AppColors
import app.theme.Typography
import app.vehicles2.RallaRexModel
import app.vehicles2.CCVehiclesViewState as VehiclesViewState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import kotlin.collections.emptyList
import fr.melrovik.app.R

@Composable
fun VehicleScreen(
    viewState: VehiclesViewState,
    onVehicleSelect:  (String, String) -> Unit = { _, _ -> },
    onRetry: () -> Unit = {},
    onClick: () -> Unit = {}
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .background(AppColors.palette13)
        .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.SpaceBetween,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // A null list is treated as empty. That makes the title count 0, and in the Idle state
    // VehicleList then shows the no-cards text.
    val vehicles= viewState.vehicles ?: emptyList()

    // The vehicle count picks the plural form of the title. For example, 1 vehicle selects the
    // singular form and 3 vehicles select the plural form.
    val title = LocalContext.current.resources.getQuantityString(R.plurals.things, vehicles.size)

    TitleText(
        modifier = Modifier.padding(top = 30.dp),
        text = title
    )


    // The error in the view state is only read in the Idle branch. While Loading, the loader is
    // shown whatever the error holds.
    when (viewState.state) {
        LoadState.Loading -> {
            SummaryLoader(
                modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp),
            )
        }

        // The view state's error is passed as origin. Any non-null value there replaces the
        // vehicle list with the retry section.
        LoadState.Idle -> {
            VehicleListContent(
                modifier = Modifier.fillMaxWidth(),
                vehicles = vehicles,
                origin = viewState.error,
                onReload = onRetry,
                onVehicleSelect = onVehicleSelect,
            )
        }
    }
    // When the flag is off, an empty Box takes the button's place as the Column's last child.
    if  (viewState.showGarageSearch) {
        SearchGarageButton(
            modifier = Modifier.padding(horizontal = 24.dp).padding(vertical = 20.dp),
            onClick = onClick
        )
    } else {
        Box(modifier = Modifier) {}
    }
}

@Composable
fun VehicleListContent(
    modifier: Modifier = Modifier,
    vehicles: List<RallaRexModel> = emptyList(),
    onVehicleSelect:  (String, String) -> Unit = { _, _ -> },
    origin: Origin? = null,
    onReload:() -> Unit = {}
) {


// Null means no error, so the list is shown. Any other Origin shows ActionSection, whose click
// calls onReload, which is onRetry from VehicleScreen.
when (origin) {
    null -> VehicleList(
        modifier = modifier,
        vehicles = vehicles,
        onVehicleSelect = onVehicleSelect
    )
    else -> ActionSection(
        modifier = modifier.padding(horizontal = 24.dp),
        onClick = onReload
    )
}


}

@Composable
fun VehicleList(
    modifier: Modifier = Modifier,
    vehicles: List<RallaRexModel> = emptyList(),
    onVehicleSelect:  (String, String) -> Unit = { _, _ -> }
) =

    if (vehicles.isEmpty()) {
        // No pager or indicator is built for an empty list; only this text appears.
        MarkdownText(
            modifier = modifier.padding(horizontal = 24.dp),
            text = stringResource(R.string.no_cards)
            )
    } else {

        // The pager starts on the first card. Its page count comes from the size of the list it is
        // given.
        val pagerState = rememberPagerState(initialPage = 0, pageCount = { vehicles.size })
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 48dp side padding leaves room for the neighbouring cards to show at the edges,
            // with 20dp between pages. A card click is turned into the (id, vehicleId) pair.
            HorizontalPager(
                state = pagerState,
                pageSpacing = 20.dp,
                contentPadding = PaddingValues(horizontal = 48.dp),
            ) { page ->
                VehicleItem(
                    vehicle = vehicles[page],
                ) { vehicle ->
                    onVehicleSelect(vehicle.id, vehicle.vehicleId)
                }
            }

            // The indicator appears only for two or more cards. It follows pagerState.currentPage,
            // so it updates as the user swipes.
            if (vehicles.size > 1) {
                pageIndicator(
                    pageCount = vehicles.size,
                    currentPage = pagerState.currentPage,
                    modifier = Modifier.padding(vertical = 30.dp)
                )
            } else {
                Box(modifier = Modifier) {}

            }
        }
    }


/**
 * The card is pushed down 40dp before it is clipped, so the 80dp image at TopCenter covers its top
 * 40dp. The 20dp inner padding plus the title's 40dp top padding, 60dp in all, keep the title
 * below the image. Because clip comes before clickable and background, the ripple and the fill
 * both follow the card's shape.
 */
@Composable
private fun VehicleItem(
    modifier: Modifier = Modifier,
    vehicle: RallaRexModel,
    onClick: (RallaRexModel) -> Unit = {}
) = Box(
    modifier = modifier.fillMaxWidth(),
    contentAlignment = Alignment.TopStart,
) {
    Column(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(top = 40.dp)
            .clip(MaterialTheme.shapes.large)
            .clickable { onClick(vehicle) }
            .background(AppColors.palette02)
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is limited to two lines, while the subtitle below has no line limit.
        Text(
            modifier = Modifier.padding(top = 40.dp),
            text = vehicle.title,
            color = AppColors.palette13,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = Typography.titleLarge
        )
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = vehicle.subtitle,
            color = AppColors.palette13,
            textAlign = TextAlign.Center,
            style = Typography.bodyLarge
        )

       val text = stringResource(R.string.summary_view)
        // The button calls the same onClick with the same vehicle as a tap on the card, so both
        // lead to onVehicleSelect.
        loadingButtonPrimary(
            modifier = Modifier.padding(top = 30.dp, bottom = 10.dp),
            text = text,
            colors = ButtonDefaults.indicatorColors(),
            onClick = { onClick(vehicle) }
        )
    }
    // Drawn over the top edge of the card, which is pushed down by its top padding.
    Image(
        modifier = Modifier.align(Alignment.TopCenter).size(80.dp),
        painter = painterResource(id = R.drawable.le_truck),
        contentDescription = null,
    )
}
