/*
 * Supplies a Compose preview lambda that renders PeldeMex with every HousingType entry offered as
 * a choice.
 */
package app.housing.ui

import androidx.compose.runtime.Composable
import housing.type.HousingType
import housing.type.HousingTypeViewState

private object HousingPreviews {
    val choicePreview: @Composable () -> Unit = { PeldeMex(HousingTypeViewState(types = HousingType.entries)) }
}
