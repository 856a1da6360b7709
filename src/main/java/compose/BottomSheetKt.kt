/*
 * Builds the shared bottom sheet UI: a clickable text button, an icon-and-content action card, a
 * section header, and a modal sheet wrapper. showModalBottomSheetContainer chooses between two
 * sheet paths. One path draws the sheet with Material's ModalBottomSheetLayout. The other composes
 * the screen content and passes the sheet to context.showBottomSheet from a one-shot effect. On
 * both paths the sheet content receives bodyMedium as its default text style, and only the second
 * path uses mode.
 */
package compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.helpers.WindowAttach as BottomSheetMode
import app.map.showBottomSheet
import app.theme.AppColors
import app.theme.Typography as AppTypography

@Composable
fun showActionButton(
   text: String,
   modifier: Modifier = Modifier,
   textAlign: TextAlign? = TextAlign.Center,
   textStyle: TextStyle = AppTypography.labelLarge.copy(color = AppColors.palette20),
   horizontalPadding: Dp = 20.dp,
   verticalPadding: Dp = 16.dp,
   fillMaxWidth: Boolean = true,
   onClick: () -> Unit
) {
   // The caller's modifier comes first, then clickable, then padding, so the padded area is inside
   // the tap target. With the defaults, the touch area extends 20dp left and right and 16dp above
   // and below the text.
   Text(
      text = text,
      modifier = modifier
         .then(if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier)
         .clickable { onClick() }
         .padding(horizontal = horizontalPadding)
         .padding(vertical = verticalPadding),
      textAlign = textAlign,
      style = textStyle
   )
}

/**
 * When enabled is false, the row still draws but ignores taps.
 */
@Composable
fun showActionCard(
   modifier: Modifier = Modifier,
   alignment: Alignment.Vertical = Alignment.CenterVertically,
   icon: @Composable () -> Unit,
   content: @Composable () -> Unit,
   containerColor: Color = AppColors.palette14,
   iconSize: Dp = 24.dp,
   horizontalPadding: Dp = 20.dp,
   verticalPadding: Dp = 16.dp,
   iconSpacing: Dp = 20.dp,
   enabled: Boolean = true,
   fillMaxWidth: Boolean = true,
   onClick: () -> Unit
) {
   Row(
      modifier = modifier
         .then(if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier)
         .clickable(enabled = enabled, onClick = onClick)
         .padding(horizontal = horizontalPadding)
         .padding(vertical = verticalPadding),
      verticalAlignment = alignment
   ) {
      // The color is only provided to the icon
      CompositionLocalProvider(LocalContentColor provides containerColor) {
         // sizeIn only caps the icon, so it never enlarges it. With the default 24dp, a 32dp icon
         // is limited to 24dp and a 16dp icon stays 16dp.
         Box(modifier = Modifier.sizeIn(maxWidth = iconSize, maxHeight = iconSize)) {
            icon()
         }
      }
      Spacer(Modifier.width(iconSpacing))
      // Any Text inside content that does not set its own style uses bodyMedium, because it reads
      // LocalTextStyle.
      CompositionLocalProvider(LocalTextStyle provides AppTypography.bodyMedium) {
         content()
      }
   }
}

/**
 * Stacks an optional icon on the right, a gap, then a centred title, all at full width.
 */
@Composable
fun showSectionHeader(
   icon: @Composable (() -> Unit)? = null,
   title: @Composable () -> Unit,
   iconSpacing: Dp = 20.dp,
   titlePadding: Dp = 24.dp,
   iconPadding: Dp = 20.dp
) {
   Column(
      modifier = Modifier.fillMaxWidth()
   ) {
      icon?.let {
         Box(modifier = Modifier
            .align(Alignment.End)
            .padding(
               top = iconPadding,
               end = iconPadding
            )) {
            it()
         }
      }
      
      // With an icon, the gap below it is iconSpacing (20dp by default). Without one, titlePadding
      // (24dp) also serves as the top gap, so it sets both the top space and the title's side
      // inset.
      Spacer(Modifier.height(if (icon != null) iconSpacing else titlePadding))
      
      Box(modifier = Modifier
         .align(Alignment.CenterHorizontally)
         .padding(horizontal = titlePadding)) {
         CompositionLocalProvider(LocalTextStyle provides AppTypography.labelLarge) {
            title()
         }
      }
   }
}

/**
 * Passes shouldShow = false, so it always goes through ModalBottomSheetLayout and the mode it
 * passes has no effect.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showModalBottomSheet(
   sheetContent: @Composable ColumnScope.() -> Unit,
   sheetState: ModalBottomSheetState,
   content: @Composable () -> Unit,
) {
   showModalBottomSheetContainer(
      sheetContent = sheetContent,
      sheetState = sheetState,
      shouldShow = false,
      mode = BottomSheetMode.Auto
   ) {
      content()
   }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showModalBottomSheetContainer(
   sheetContent: @Composable ColumnScope.() -> Unit,
   sheetState: ModalBottomSheetState,
   shouldShow: Boolean = false,
   mode: BottomSheetMode = BottomSheetMode.Auto,
   content: @Composable () -> Unit
) {
   // shouldShow picks the context-based sheet instead of ModalBottomSheetLayout
   if (shouldShow) {
      showModalBottomSheetHost(
         sheetContent = sheetContent,
         sheetState = sheetState,
         mode = mode,
         content = content
      )
   } else {
      // This branch does not pass mode, so mode only matters when shouldShow is true.
      showModalBottomSheetLayout(
         sheetContent = sheetContent,
         sheetState = sheetState,
         content = content
      )
   }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun showModalBottomSheetLayout(
   sheetContent: @Composable ColumnScope.() -> Unit,
   modifier: Modifier = Modifier,
   sheetState: ModalBottomSheetState,
   content: @Composable () -> Unit,
){
   ModalBottomSheetLayout(
      sheetContent = {
         showWithContentColor {
            // showWithContentColor takes a lambda with no receiver, so this is still the
            // ColumnScope from ModalBottomSheetLayout, passed on to sheetContent.
            sheetContent(this)
         }
      },
      modifier = modifier,
      sheetState = sheetState,
      sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
      sheetBackgroundColor = MaterialTheme.colors.background,
      scrimColor = AppColors.palette20.copy(alpha = 0.5f),
      content = content
   )
}

/**
 * Despite the name, this supplies only the bodyMedium text style and no color.
 */
@Composable
fun showWithContentColor(
   content: @Composable () -> Unit
) {
   CompositionLocalProvider(
      LocalTextStyle provides AppTypography.bodyMedium
   ) {
      content()
   }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun showModalBottomSheetHost(
   sheetContent: @Composable ColumnScope.() -> Unit,
   sheetState: ModalBottomSheetState,
   mode: BottomSheetMode = BottomSheetMode.Auto,
   content: @Composable () -> Unit
) {
   // The screen content is composed here. The sheet itself is not placed in this composition.
   content()
   // The context is read during composition because the LaunchedEffect block is not composable and
   // cannot read LocalContext.
   val context = LocalContext.current
   // The Unit key makes this run once when the host enters composition. Later changes to
   // sheetState, mode or sheetContent do not start it again, and leaving composition cancels it.
   LaunchedEffect(Unit) {
      context.showBottomSheet(sheetState, mode, sheetContent)
   }
}
