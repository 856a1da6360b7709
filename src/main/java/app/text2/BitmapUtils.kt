package app.text2

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

object BitmapUtils {
    /**
     * Draws the drawable [resId] into a bitmap of its own size; null when it can't be loaded.
     */
    fun fromDrawableRes(context: Context, @DrawableRes resId: Int): Bitmap? =
        ContextCompat.getDrawable(context, resId)?.toBitmap()
}
