package fr.melrovik.app.base

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.dialog2.DialogSpec
import navigation3.NavigationController

abstract class NavigationHelper {
    /**
     * Builds the dialog from the spec with the given context and lets the controller present it.
     */
    protected fun navigateTo(context: Context, type: DialogSpec, navigationController: NavigationController){
        navigationController.present(type.build(context))
    }

    /**
     * Builds the dialog from the same spec but shows it directly through the fragment manager.
     */
    protected fun showFragment(context: Context, type: DialogSpec, supportFragmentManager: FragmentManager) {
        val dialog = type.build(context)
        dialog.show(supportFragmentManager, null)
    }
}
