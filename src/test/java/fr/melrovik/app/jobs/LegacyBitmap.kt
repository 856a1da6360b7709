package fr.melrovik.app.jobs

import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.util.DisplayMetrics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyBitmap

/**
 * Robolectric's legacy Bitmap with the one creation form it lacks, the one Compose draws its vector icons through
 * (Bitmap.createBitmap(null, w, h, config, hasAlpha, colorSpace) otherwise gives null); a test class takes it with
 * @Config(shadows = [LegacyBitmap::class]).
 */
@Implements(Bitmap::class)
class LegacyBitmap : ShadowLegacyBitmap() {
    companion object {
        @JvmStatic
        @Implementation
        fun createBitmap(metrics: DisplayMetrics?, width: Int, height: Int, config: Bitmap.Config, hasAlpha: Boolean, colorSpace: ColorSpace?): Bitmap =
            Bitmap.createBitmap(width, height, config, hasAlpha, colorSpace ?: ColorSpace.get(ColorSpace.Named.SRGB))
                .also { bitmap -> metrics?.let { bitmap.density = it.densityDpi } }
    }
}
