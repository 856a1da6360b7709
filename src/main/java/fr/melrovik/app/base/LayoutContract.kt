package fr.melrovik.app.base

import androidx.annotation.NonNull

/**
 * Specify how the layout should be initialized
 */
interface LayoutContract {

    @NonNull
    fun getLayoutResId(): Int

    /**
     * The binding base classes here call this right after inflation, once the binding exists.
     */
    fun initViews()
}
