/*
 * Draws a car image with its selected exterior areas highlighted by stacking one overlay drawable
 * per area over a base image. Taps on fixed rectangular zones are turned into area callbacks. Zone
 * shapes are SVG path strings parsed into Paths and tagged with the area name, and a tap's id is
 * mapped back to its area by matching that name. allAreas, clickPaths and drawableRes each list
 * the same nine TordaTra values, so a new area needs an entry in all three.
 */
package vehicle.damage.selector

import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.PathParser
import app.damages.model.TordaTra
import app.render.layers.LayerStack
import clickable.zones.IdentifiedPath
import clickable.zones.clickableZones
import fr.melrovik.app.R

/**
 * Vehicle image with tappable zones on exterior areas.
 */
@Composable
fun SelectAreas(
    modifier: Modifier = Modifier,
    selectedAreas: List<TordaTra>,
    onAreaClick: (TordaTra) -> Unit = {},
) {
    // Base image plus one overlay per selected area
    val selectedImageRes = listOf(R.drawable.ic_image_car_simple_color_white) + selectedAreas.mapNotNull { it.drawableRes() }
    // Areas for which drawableRes returns null add no layer, so the stack holds the base plus one
    // layer per highlighted area.
    val layerStack = LayerStack(
        selectedImageRes.map { painterResource(it) }
    )
    // Every area contributes its zones whatever the selection, so already selected areas stay
    // tappable.
    val paths = allAreas().flatMap { area ->
        area.clickPaths().map { p -> IdentifiedPath(area.name, PathParser.createPathFromPathData(p)) }
    }

    Image(
        painter = layerStack,
        contentDescription = null,
        modifier = modifier.clickableZones(
            // Width of the viewport the click paths are drawn in
            335,
            paths = paths,
            onClick = { id ->
                allAreas().firstOrNull { it.name == id }?.let(onAreaClick)
            },
        ),
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * Also searched on each tap to turn a zone id back into an area; if two entries shared a name, the
 * first would win.
 */
private fun allAreas() = listOf(
    TordaTra.FrontBumper,
    TordaTra.RearBumper,
    TordaTra.FrontLeftWing,
    TordaTra.FrontRightWing,
    TordaTra.RearLeftWing,
    TordaTra.RearRightWing,
    TordaTra.LeftWing,
    TordaTra.RightWing,
    TordaTra.Top,
)

/**
 * Each path is a 48 by 48 square in the 335-wide viewport: for FrontBumper, M287,73 starts at x
 * 287 and h48 runs to 335, the right edge.
 */
private fun TordaTra.clickPaths(): List<String> = when (this) {
    TordaTra.FrontBumper -> listOf("M287,73h48v48h-48z")
    TordaTra.RearBumper -> listOf("M0,77.91h48v48h-48z")
    TordaTra.FrontLeftWing -> listOf("M256,0h48v48h-48z")
    TordaTra.FrontRightWing -> listOf("M256,146h48v48h-48z")
    TordaTra.RearLeftWing -> listOf("M21,0h48v48h-48z")
    TordaTra.RearRightWing -> listOf("M21,146h48v48h-48z")
    TordaTra.LeftWing -> listOf("M126,0h48v48h-48z")
    TordaTra.RightWing -> listOf("M125,146h48v48h-48z")
    TordaTra.Top -> listOf("M126,73h48v48h-48z")
    else -> emptyList()
}

/**
 * Values not listed here give null and are dropped by mapNotNull in SelectAreas.
 */
private fun TordaTra.drawableRes(): Int? = when (this) {
    TordaTra.FrontBumper -> R.drawable.ic_image_car_simple_color_fcbp
    TordaTra.RearBumper -> R.drawable.ic_image_car_simple_color_rcbp
    TordaTra.FrontLeftWing -> R.drawable.ic_image_car_simple_color_flp
    TordaTra.FrontRightWing -> R.drawable.ic_image_car_simple_color_frp
    TordaTra.RearLeftWing -> R.drawable.ic_image_car_simple_color_rlp
    TordaTra.RearRightWing -> R.drawable.ic_image_car_simple_color_rrp
    TordaTra.LeftWing -> R.drawable.ic_image_car_simple_color_llp
    TordaTra.RightWing -> R.drawable.ic_image_car_simple_color_rrlp
    TordaTra.Top -> R.drawable.ic_image_car_simple_color_toplp
    // Inside, Under, All require no main image overlays
    else -> null
}
