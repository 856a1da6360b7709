/*
 * Holds one DialogFragment built either from a DialogSpec or by wrapping a navigation fragment in
 * a PageSpec popup, and uses it for show, hide and back handling. The constructor runs initDialog
 * while dialogType is still null, so no dialog exists until setDialogType is called. Until then,
 * showDialog, hideDialog, getFragment and onPop fail on the uninitialized dialog. Back presses
 * from the popup reach onBack and are forwarded to the held fragment, while pop events from a
 * NavigationController dismiss the dialog.
 */
package app.dialog2

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.page.DialogFactory
import app.navigation6.FragmentNavController
import app.logging.Logger
import navigation3.BackPressedListener
import navigation3.NavigationBackHandler
import navigation3.NavigationController
import navigation3.PopStrategy
import navigation3.TabBarView
import app.dialog10.PopupFragment
import fragment.FragmentHolder
import app.ui.loader.ProgressLoader

/**
 * It's a controller of custom dialogs.
 * It can manage Navigation, normals Android's DialogFragment and custom Popup
 */
class DialogController(private val context: Context) : NavigationBackHandler,
    NavigationController.PopListener, PopupFragment.BackListener {

    companion object {
        private val TAG = DialogController::class.java.simpleName
    }

    /**
     * Stays null until setDialogType; getPresentable throws while it is null.
     */
    private var dialogType: DialogType? = null
    private lateinit var dialog: DialogFragment

    init {
        initDialog()
    }

    private fun initDialog() {
        // A null type hits the else branch and leaves dialog untouched, whether it is unset or an
        // earlier one.
        when (val dialogType = dialogType) {
            is DialogType.NormalType -> {
                // dialogSpec is lateinit, so a NormalType whose spec was never assigned throws
                // here.
                dialog = dialogType.dialogSpec.build(context)
            }
            is DialogType.NavigationType -> {
                val fragment = dialogType.presentable.getFragment() as? NavigationController
                // Only a NavigationController presentable gets this controller as its pop
                // callback.
                fragment?.setPopCallback(this)

                // A DialogFragment presentable is logged and not wrapped, so dialog keeps its
                // previous value or stays unset.
                if (dialogType.presentable.getFragment() is DialogFragment) {
                    Logger.logThrowable(
                        TAG,
                        Exception("Can't initialize dialog with another DialogFragment")
                    )
                } else {
                    dialog = DialogSpec.PageSpec(
                        viewType = DialogFactory.PageViewType.FragmentViewType(
                            dialogType.presentable.getFragment()
                        ),
                        listener = dialogType.listener
                    ).build(context).also {
                        // Routes back presses from the popup into onBack on this
                        // controller.
                        it.setBackListener(this)
                    }
                }
            }
            else -> {}
        }
    }

    override fun onPop() {
        // Dismisses only while the dialog is attached to a manager; the state-loss variant also
        // works after state has been saved.
        if (dialog.fragmentManager != null) {
            dialog.dismissAllowingStateLoss()
        }
    }

    override fun onBack() {
        onBackPressedEvent()
    }

    /**
     * The first matching type wins and supplies the result. The call returns false for a
     * NormalType, where there is no presentable, and for an unmatched fragment, and it throws when
     * no type is set.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?) =
        getPresentable()?.getFragment()?.run {
            when {
                this is NavigationController -> this.onBackPressedEvent(popStrategy)
                this is TabBarView -> this.onBackPressedEvent(popStrategy)
                this is FragmentNavController -> this.onBackPressedEvent(popStrategy)
                // A DialogFragment is never forwarded, even if it implements BackPressedListener.
                this !is DialogFragment && this is BackPressedListener -> {
                    this.onBackPressedEvent(popStrategy)
                }
                else -> false
            }
        } ?: false

    /**
     * Returns the holder only for NavigationType and null for NormalType; with no type it throws
     * IllegalStateException.
     */
    fun getPresentable(): FragmentHolder? =
        when (val dialogType = dialogType) {
            is DialogType.NormalType -> {
                null
            }
            is DialogType.NavigationType -> {
                dialogType.presentable
            }
            null -> {
                error("Dialog Type is null, please use a valid DialogType.")
            }
        }

    fun showDialog() {
        ProgressLoader.loader.show(dialog)
    }

    fun hideDialog() {
        ProgressLoader.loader.hide(dialog)
    }

    /**
     * Passing null keeps the previously built dialog, because initDialog does nothing for null.
     */
    fun setDialogType(value: DialogType?) {
        dialogType = value
        initDialog()
    }
    override fun getFragment(): Fragment = dialog

    sealed class DialogType {
        /**
         * equals and hashCode read the lateinit dialogSpec, so both throw before it is assigned.
         */
        class NormalType constructor() : DialogType() {
            lateinit var dialogSpec: DialogSpec

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NormalType) return false

                if (dialogSpec != other.dialogSpec) return false

                return true
            }


            override fun hashCode(): Int {
                return dialogSpec.hashCode()
            }

            override fun toString(): String {
                return "Normal(dialogType=$dialogSpec)"
            }
        }

        class NavigationType(
            val presentable: FragmentHolder,
            val listener: PopupFragment.DismissListener? = null
        ) :
            DialogType() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NavigationType) return false

                if (presentable != other.presentable) return false
                if (listener != other.listener) return false

                return true
            }

            override fun hashCode(): Int {
                var result = presentable.hashCode()
                // A null listener contributes 0, so two types with equal presentables and no
                // listener hash alike.
                result = 31 * result + (listener?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Navigation(presentable=$presentable, listener=$listener)"
            }
        }
    }
}
