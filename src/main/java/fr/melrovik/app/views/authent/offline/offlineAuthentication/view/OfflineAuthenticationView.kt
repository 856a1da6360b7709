/*
 * Hosts a masked password field and a submit button, and sets up their behaviour once the base
 * class calls initViews. The setup steps run in a fixed order: they pad the scroll view, configure
 * the field, wire the submit triggers, then subscribe to focus and text streams. Both
 * subscriptions are added to uiDisposable, so their lifetime follows that shared container. When
 * the field loses focus, it is put in the Error state, and later typing does not take it out of
 * that state here.
 */
package fr.melrovik.app.views.authent.offline.offlineAuthentication.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.textChanges
import app.databinding.AbstractTitleFormBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import fr.melrovik.patronum.edit_text.PatronumEditText
import app.helpers.LayoutUtils
import app.helpers.addTo
import app.helpers.setEditorActionDone

class OfflineAuthenticationView(context: Context, attributeSet: AttributeSet) : BindingLinearLayout<AbstractTitleFormBinding>(context, attributeSet) {
    var listener: Listener?
        get() = null
        set(value) {}

    private fun initViews3() {
        updatePadding()
        configureInput()
        setClickListeners()
        observeFocus()
        observePassword()
    }

    /**
     * Sets the scroll view's bottom padding to the container's height, keeping the other three
     * paddings. A height of 0 means the container has not been measured yet, so the work is
     * deferred.
     */
    private fun updatePadding() {
        layout.apply {
            if (container.height == 0) {
                // Retry once the container has been laid out
                LayoutUtils.whenLaidOut(container) {
                    updatePadding()
                }

            } else {
                scrollView.setPadding(scrollView.paddingLeft, scrollView.paddingTop, scrollView.paddingRight, container.height)
            }
        }
    }

    private fun configureInput() {
        // Turns the field into a password field with two drawables, and sets an input type that
        // masks the typed characters.
        layout.inputField.applyAction(PatronumEditText.EditTextAction.Password(R.drawable.ic_info_green_24dp, R.drawable.ic_hide_password_green))
        layout.inputField.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
    }

    private fun setClickListeners() {
        layout.submitButton.setOnClickListener { submit() }
        // The keyboard's Done action uses the same enabled check as the button, so a disabled
        // button cannot be bypassed from the keyboard.
        layout.inputField.maskEditText.setEditorActionDone {
            if (layout.submitButton.isEnabled) {
                submit()
            }
        }
    }

    private fun observeFocus() {
        // skipInitialValue drops the focus state emitted at subscription time, so the field is not
        // flagged before the user has interacted with it.
        layout.inputField.maskEditText.focusChanges().skipInitialValue()
            .subscribe {
                // Only a focus loss (false) triggers the error state. Gaining focus is ignored.
                if (!it) {
                    setErrorState(layout.inputField)
                }
            }
            .addTo(uiDisposable)
    }

    private fun observePassword() {
        // The current text is skipped as well, so only real edits reach the map step.
        layout.inputField.maskEditText.textChanges().skipInitialValue()
            .map {
                // The map is used only for this side effect, and the mapped string is not consumed
                // by the empty subscribe. A field already in Error is set to Error again on each
                // keystroke.
                if (layout.inputField.state == PatronumEditText.FieldState.Error) {
                    setErrorState(inputField = layout.inputField)
                }
                it.toString()

            }
            .subscribe()
            .addTo(uiDisposable)
    }

    private fun setErrorState(inputField: PatronumEditText) {
        inputField.text
        // The field is matched by equality against layout.inputField. Any other field throws, so
        // new fields must be added as branches here.
        when (inputField) {
            layout.inputField -> {
                inputField.changeState(PatronumEditText.FieldState.Error)
            }
            else -> throw Exception("this edit text is not handle in validate function ! Please handle it in when condition.")
        }

    }

    private fun submit() {

    }

    companion object {
        private val TAG = OfflineAuthenticationView::class.java.simpleName

    }


    interface Listener

    /**
     * Supplies the layout from LayoutHolder for the base class to inflate.
     */
    override fun getLayoutResId(): Int {
        return LayoutHolder.layoutId
    }


    override fun initViews() {
        initViews3()
    }

    private object LayoutHolder {
        @LayoutRes
        val layoutId = R.layout.view_offline_authentication
    }
}
