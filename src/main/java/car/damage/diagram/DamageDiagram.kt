package car.damage.diagram

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.PathParser
import app.dorlanex.damage.TordaTra
import app.render.layers.LayerStack
import clickable.zones.IdentifiedPath
import clickable.zones.clickableZones
import fr.melrovik.app.R

/**
 * Draws the car outline with the selected areas on top, and gives every TordaTra a tap zone,
 * whether it is selected or not.
 */
@Composable
fun DamageDiagram(
    modifier: Modifier = Modifier,
    selectedAreas: List<TordaTra>,
    onAreaClicked: (TordaTra) -> Unit = {}
) {
    // The outline always comes first, so an empty selection shows the bare car. Each selected area
    // adds its overlay, and a repeated area adds it twice.
    val layers = listOf(R.drawable.car_outline) +
        selectedAreas.map { it.drawableRes() }

    // Zone ids are enum names and are matched back with firstOrNull, so an id that matches no
    // entry is ignored. Paths use a 335-unit-wide viewport; for example, the headlight rects start
    // at x 287 and are 48 wide, ending exactly at 335.
    Image(
        painter = LayerStack(layers.map { painterResource(it) }),
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
        modifier = modifier.clickableZones(
            designWidth = 335,
            paths = TordaTra.entries.flatMap { area ->
                area.clickPaths().map { pathData ->
                    IdentifiedPath(
                        id = area.name,
                        path = PathParser.createPathFromPathData(pathData)
                    )
                }
            },
            onClick = { pathId ->
                TordaTra.entries.firstOrNull { it.name == pathId }?.let(onAreaClicked)
            }
        )
    )
}

/**
 * SVG path data in the 335-wide viewport. When an area has several paths, they all carry the same
 * id, so tapping any of them selects that area. The when is exhaustive, so a new TordaTra entry
 * needs paths here and a drawable below.
 */
private fun TordaTra.clickPaths(): List<String> {
    return when (this) {
        TordaTra.Windshield -> listOf("M201.5,37L258.5,24L269.5,51L272.5,75.5V108.5L268,137L258,159L201,145.5L208.5,116.5V93.5V63.5L201.5,37Z")
        TordaTra.RearWindow -> listOf("M20,66.5L40,28.5L76.5,38L62.5,57.5L57.5,92L62.5,123.5L77,144.5L40,156L20,115.5V66.5Z")
        TordaTra.SideWindows -> listOf(
            "M59.5,153L99.5,140L183,140L193,144L243.5,156.5L238,162H193L181.5,172.5H128.5L59.5,169V153Z",
            "M60,31.5L100,44.5H184L201.5,36L239.5,26L238.5,20H191L182,12H129L60,15.5V31.5Z"
        )
        TordaTra.OutsideMirrors -> listOf(
            "M193,163H237V182H193V163Z",
            "M192,0H236V19H192V0Z"
        )
        TordaTra.Headlights -> listOf(
            "M287,7h48v60h-48z",
            "M287,113h48v60h-48z"
        )
        TordaTra.RearLights -> listOf(
            "M0,2H37.5V26L17.5,64.5H0V2Z",
            "M0,180.5H37.5V156.5L17.5,118H0V180.5Z"
        )
        TordaTra.TopWindow -> listOf("M87,48H190V134H87V48Z")
    }
}


@DrawableRes
private fun TordaTra.drawableRes(): Int {
    return when (this) {
        TordaTra.TopWindow -> R.drawable.car_top_window
        TordaTra.Windshield -> R.drawable.car_windshield
        TordaTra.RearWindow -> R.drawable.car_rear_window
        TordaTra.SideWindows -> R.drawable.car_windows
        TordaTra.OutsideMirrors -> R.drawable.car_mirrors
        TordaTra.Headlights -> R.drawable.car_headlights
        TordaTra.RearLights -> R.drawable.car_rear_lights
    }
}
