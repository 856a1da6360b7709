/*
 * Picks the cheapest Painter for a Drawable: bitmaps and plain colors get dedicated painters, and
 * all others go through DrawablePainter.
 */
package glide.compose.painter

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

fun Drawable?.toPainter(): Painter = when (this) {
   is BitmapDrawable -> BitmapPainter(bitmap.asImageBitmap())
   is ColorDrawable -> ColorPainter(Color(color))
   // A null drawable gives an unspecified color painter.
   null -> ColorPainter(Color.Unspecified)
   else -> DrawablePainter(mutate())
}
