package dimens

import android.content.res.Resources

/** This many dp in pixels, at the display's density. */
fun Float.dp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
