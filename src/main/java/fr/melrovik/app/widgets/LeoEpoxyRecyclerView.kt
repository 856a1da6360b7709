package fr.melrovik.app.widgets

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * Epoxy view pool sharing is turned off for every instance.
 */
class LeoEpoxyRecyclerView(context : Context, attrs : AttributeSet?) : EpoxyRecyclerView(context, attrs)
{
    // Each context keeps its own recycled view pool
    override fun shouldShareViewPoolAcrossContext(): Boolean = false
}
