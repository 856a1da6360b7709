/*
 * A compound text field built on LinearLayout. It inflates a binding holding a MaskEditText, a
 * title, an error label, a container and a trailing action button, and it watches its own input as
 * a TextWatcher. Style setters either write straight to the bound views or rebuild the container
 * background and recolor the text and icon. Every edit reaches afterTextChanged, which calls
 * updateActionVisibility to show or hide the action button based on the applied EditTextAction and
 * whether the text is empty. applyAction picks the action and its icon, and changeState switches
 * between the normal and error colors.
 */
package fr.melrovik.patronum.edit_text

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import animation.ViewAnimations
import attrs.AttributeReader
import databinding.ContractComponent
import shape.ShapeBuilder
import fr.melrovik.patronum.buttons.image_text_button.PatronumImageButton
import fr.melrovik.patronum.edit_text.mask_edit_text.MaskEditText
import palette.ItemDefaults
import resources.PatronumStrings
import resources.Styles
import utils.DimensionUtils

open class PatronumEditText : LinearLayout, TextWatcher {

    /**
     * Assigned in init, which both constructors call; any accessor reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ContractComponent

    /**
     * Holds the tinted icon for Reset or Password. It is only replaced when one of those actions
     * is applied or toggled, and only those actions read it.
     */
    private var actionImage: Drawable? = null
    /**
     * Flipped on each Password press and read to pick the icon and the content description.
     */
    private var passwordVisible = false
    /**
     * Set by the Reset press and cleared by the next empty-text visibility update, so the title
     * animates once per reset.
     */
    private var titleAnimationPending = false

    /**
     * Opaque black by default. In Error state the setter still runs updateTextColor, which then
     * applies errorColor instead.
     */
    var tintColor: Int = 0xff000000.toInt()
        set(value) {
            field = value
            updateTextColor()
        }

    private var styleResId: Int = Styles.defaultStyle

    /**
     * The setter rebuilds the entire container shape, as do the border color and width setters.
     */
    var textFieldBackgroundColor: Int = ContextCompat.getColor(context, ThemeColors.backgroundColor)
        set(value) {
            field = value
            updateBackground()
        }

    /**
     * When null, updateBackground adds no stroke, and textFieldBorderWidth is then ignored.
     */
    var textFieldBorderColor: Int? = null
        set(value) {
            field = value
            updateBackground()
        }

    var textFieldBorderWidth: Int = DimensionUtils.dpToPx(1.0f)
        set(value) {
            field = value
            updateBackground()
        }

    var errorColor: Int = ContextCompat.getColor(context, ThemeColors.errorColor)
        set(value) {
            field = value
            updateTextColor()
        }

    /**
     * Initializers assign backing fields without calling setters, so these defaults reach the
     * views only once a setter runs. Sizes use COMPLEX_UNIT_PX, so the view applies no further
     * scaling.
     */
    var errorLabelTextSizePx: Int = DimensionUtils.toPixels(14.0f, context)
        set(value) {
            field = value
            binding.patronumEditTextError.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
        }

    private var textSize: Int = DimensionUtils.toPixels(18.0f, context)

    /**
     * The getter and setter go through textSize so the stored value and the input's size stay in
     * step.
     */
    var textSizePx: Int
        get() = textSize
        set(value) {
            textSize = value
            binding.patronumEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
        }

    var hintColor: Int = ContextCompat.getColor(context, ThemeColors.hintColor)
        set(value) {
            field = value
            binding.patronumEditText.setHintTextColor(value)
        }

    var fieldTitleTextSizePx: Int = DimensionUtils.toPixels(12.0f, context)
        set(value) {
            field = value
            binding.patronumEditTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
        }

    var fieldTitleColor: Int = ContextCompat.getColor(context, ThemeColors.titleColor)
        set(value) {
            field = value
            binding.patronumEditTextTitle.setTextColor(value)
        }

    private var typeFaceValue: Int? = null
    /**
     * A font resource id; null or an unloadable id falls back to Typeface.DEFAULT in
     * resolveTypeface.
     */
    var typeFace: Int?
        get() = typeFaceValue
        set(value) {
            typeFaceValue = value
            updateTypeface()
        }

    /**
     * Returns DEFAULT for null, for a null result or for any exception, so a bad font id never
     * throws out of the typeFace setter.
     */
    private fun resolveTypeface(font: Int?): Typeface {
        if (font == null) return Typeface.DEFAULT
        return try {
            ResourcesCompat.getFont(context, font) ?: Typeface.DEFAULT
        } catch (e: Exception) {
            Typeface.DEFAULT
        }
    }

    /**
     * Assigning this directly does not recolor anything. changeState updates the colors and the
     * error label.
     */
    var state: FieldState = FieldState.Normal
    /**
     * Assigning this directly skips the icon and visibility updates that applyAction performs.
     */
    var action: EditTextAction = EditTextAction.NoneAction

    /**
     * When false, taps on the input are forwarded as a click on this whole view by
     * handleContainerClick.
     */
    var focusableEditText: Boolean
        get() = binding.patronumEditText.isFocusable
        set(value) {
            binding.patronumEditText.isFocusable = value
            binding.patronumEditText.isFocusableInTouchMode = value
        }

    var errorLabel: String
        get() = binding.patronumEditTextError.text.toString()
        set(value) {
            binding.patronumEditTextError.text = value
        }

    var fieldTitle: String
        get() = binding.patronumEditTextTitle.text.toString()
        set(value) {
            binding.patronumEditTextTitle.text = value
        }

    var hint: String
        get() = binding.patronumEditText.hint.toString()
        set(value) {
            binding.patronumEditText.hint = value
        }

    var imeOptions: Int
        get() = binding.patronumEditText.imeOptions
        set(value) {
            binding.patronumEditText.imeOptions = value
        }

    var inputTypeText: Int
        get() = binding.patronumEditText.inputType
        set(value) {
            binding.patronumEditText.inputType = value
        }

    var mask: String?
        get() = binding.patronumEditText.mask
        set(value) {
            binding.patronumEditText.mask = value
        }

    val maskEditText: MaskEditText
        get() = binding.patronumEditText

    /**
     * The getter returns the MaskEditText's rawText, or an empty string when that is null. The
     * setter keeps the cursor end and restores it only if it still fits the new text and the input
     * has focus. For example, a cursor at 5 with new text of length 3 is not restored.
     */
    var safeText: String
        get() = binding.patronumEditText.rawText ?: ""
        set(value) {
            val index = binding.patronumEditText.selectionEnd
            binding.patronumEditText.setText(value)
            if (index <= binding.patronumEditText.text.length) {
                if (binding.patronumEditText.hasFocus()) {
                    binding.patronumEditText.setSelection(index)
                }
            }
            // setText has already notified afterTextChanged with the displayed text; this repeats
            // the update with the raw text.
            updateActionVisibility(text)
        }

    var text: String
        get() = binding.patronumEditText.rawText ?: ""
        set(value) {
            // Reset's clearing goes through here, so the watcher consumes titleAnimationPending
            // before this second update runs.
            binding.patronumEditText.setText(value)
            updateActionVisibility(text)
        }

    fun getActionClickListener(): ActionClickListener? = null

    constructor(context: Context) : super(context) {
        init(context, null as AttributeSet?)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Color resource ids resolved with ContextCompat.getColor in the property initializers.
     */
    object ThemeColors {
        val errorColor: Int = ItemDefaults.error
        val hintColor: Int = ItemDefaults.hint
        val titleColor: Int = ItemDefaults.title
        val backgroundColor: Int = ItemDefaults.background
    }

    /**
     * Inflates the layout attached to this view, then wires the watcher and both click paths.
     * Attributes are applied last so attribute-driven setters find the binding ready.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        binding = ContractComponent.inflate(LayoutInflater.from(context), this, true)

        binding.patronumEditText.addTextChangedListener(this)
        binding.patronumEditText.setOnClickListener { handleContainerClick(it) }

        binding.patronumEditTextAction.onClick = {
            handleActionClick()
        }

        val contentDescRes = action.contentDescription
        if (contentDescRes != null) {
            binding.patronumEditTextAction.contentDescription = context.getString(contentDescRes)
        }

        applyAttributes(attrs)
    }

    private fun handleContainerClick(view: View) {
        if (!focusableEditText) {
            callOnClick()
        }
    }

    /**
     * Returns hidingContentDescription while the password is visible. Otherwise it returns the
     * action's base id: showPassword, clearText, or null for NoneAction and Forgot.
     */
    private fun getActionContentDescription(): Int? {
        return when (val currentAction = action) {
            is EditTextAction.Password -> if (passwordVisible) currentAction.hidingContentDescription else currentAction.contentDescription
            else -> currentAction.contentDescription
        }
    }

    private fun handleActionClick() {
        onActionPressed()
    }

    interface ActionClickListener

    private fun applyAttributes(attributeSet: AttributeSet?) {
        AttributeReader.read(this, attributeSet)
    }

    /**
     * For Reset, the flag is set before clearing because the clear triggers afterTextChanged,
     * which consumes it.
     */
    private fun onActionPressed() {
        when (val currentAction = action) {
            is EditTextAction.Reset -> {
                titleAnimationPending = true
                text = ""
            }

            is EditTextAction.Password -> {
                // Swaps the transformation method and the icon, announces the new state, then
                // pushes the icon with the description matching that state.
                passwordVisible = !passwordVisible
                if (passwordVisible) {
                    binding.patronumEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                    setRightEditTextActionImage(ContextCompat.getDrawable(context, currentAction.hiding))
                    announceForAccessibility(context.getString(PatronumStrings.passwordShown))
                } else {
                    binding.patronumEditText.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    setRightEditTextActionImage(ContextCompat.getDrawable(context, currentAction.showing))
                    announceForAccessibility(context.getString(PatronumStrings.passwordHidden))
                }
                // If the drawable lookup returned null, actionImage is null and the button keeps
                // its previous content.
                actionImage?.let { drawable ->
                    binding.patronumEditTextAction.set(
                        PatronumImageButton.ButtonContent.Image(
                            drawable,
                            this.getActionContentDescription()
                        )
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Only Reset and Password carry icons; other actions leave actionImage as it was.
     */
    private fun updateActionImage(action: EditTextAction) {
        if (action is EditTextAction.Reset) {
            setRightEditTextActionImage(ContextCompat.getDrawable(context, action.image))
        } else if (action is EditTextAction.Password) {
            setRightEditTextActionImage(
                if (passwordVisible) {
                    ContextCompat.getDrawable(context, action.hiding)
                } else {
                    ContextCompat.getDrawable(context, action.showing)
                }
            )
        }
    }

    /**
     * With empty text, Reset and Password hide, after the pending title animation if any, while
     * Forgot shows its text button. With text, Reset and Password show the current icon only when
     * one exists, while Forgot hides. NoneAction is hidden up front and matches neither branch.
     * For example, with Forgot the button shows on "" and hides once "a" is typed.
     */
    private fun updateActionVisibility(text: String) {
        if (action == EditTextAction.NoneAction) {
            binding.patronumEditTextAction.setVisibility(View.GONE)
        }

        if (text.isEmpty()) {
            val currentAction = action
            if (currentAction is EditTextAction.Reset || currentAction is EditTextAction.Password) {
                if (titleAnimationPending) {
                    titleAnimationPending = false
                    ViewAnimations.animate(binding.patronumEditTextTitle)
                }
                binding.patronumEditTextAction.setVisibility(View.GONE)
            } else if (currentAction is EditTextAction.Forgot) {
                binding.patronumEditTextAction.setVisibility(View.VISIBLE)
                binding.patronumEditTextAction.set(
                    PatronumImageButton.ButtonContent.Text(
                        currentAction.text,
                        currentAction.color,
                        currentAction.sizePx,
                        currentAction.font
                    )
                )
            }
        } else {
            val currentAction = action
            if (currentAction is EditTextAction.Reset || currentAction is EditTextAction.Password) {
                val descriptionRes = getActionContentDescription()
                actionImage?.let { drawable ->
                    binding.patronumEditTextAction.set(
                        PatronumImageButton.ButtonContent.Image(
                            drawable,
                            descriptionRes
                        )
                    )
                    binding.patronumEditTextAction.setVisibility(View.VISIBLE)
                }
            } else if (currentAction is EditTextAction.Forgot) {
                binding.patronumEditTextAction.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Builds a new rectangle on every call, with a 10-unit radius converted by DimensionUtils on
     * all four corners.
     */
    private fun updateBackground() {
        val radius = DimensionUtils.toPixels(10.0f, context)
        val shapeDrawable = ShapeBuilder()
            .rectangle()
            .solidColor(textFieldBackgroundColor)
            .cornerRadii(radius, radius, radius, radius)
        val borderColor = textFieldBorderColor
        if (borderColor != null) {
            shapeDrawable.strokeColor(borderColor)
            shapeDrawable.strokeWidth(textFieldBorderWidth)
        }
        binding.patronumEditTextContainer.background = shapeDrawable.build()
    }

    /**
     * SRC_ATOP keeps the icon's shape but paints its pixels in the state color.
     */
    private fun updateTextColor() {
        val colorValue = when (state) {
            FieldState.Normal -> tintColor
            FieldState.Error -> errorColor
        }
        binding.patronumEditText.setTextColor(colorValue)
        actionImage?.setColorFilter(colorValue, PorterDuff.Mode.SRC_ATOP)
    }

    private fun updateTypeface() {
        val typeface = resolveTypeface(typeFace)
        binding.patronumEditText.setTypeface(typeface)
        binding.patronumEditTextTitle.setTypeface(typeface)
        binding.patronumEditTextError.setTypeface(typeface)
    }

    /**
     * Tints with the current state color; a null drawable is stored as null.
     */
    private fun setRightEditTextActionImage(value: Drawable?) {
        val colorValue = when (state) {
            FieldState.Error -> errorColor
            else -> tintColor
        }
        actionImage = value?.also {
            it.setColorFilter(colorValue, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Required by TextWatcher; all the work happens in afterTextChanged.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Runs after every edit, user or programmatic, with null treated as empty.
     */
    override fun afterTextChanged(text: Editable?) {
        val s = text?.toString() ?: ""
        updateActionVisibility(s)
    }

    /**
     * Returns early when the state is unchanged. The error label is visible only in Error.
     */
    fun changeState(fieldState: FieldState) {
        if (fieldState == state) return
        state = fieldState
        updateTextColor()
        binding.patronumEditTextError.setVisibility(
            if (fieldState == FieldState.Normal) View.GONE else View.VISIBLE
        )
    }

    fun setActionClickListener(actionClickListener: ActionClickListener?) {
        // The listener is not stored.
    }

    /**
     * Same effect as the inputTypeText setter.
     */
    fun setInputType(type: Int) {
        binding.patronumEditText.inputType = type
    }

    /**
     * Equality is by value for the data classes, so re-applying an equal Reset or Password is
     * skipped. The icon is set before visibility because updateActionVisibility reads actionImage.
     */
    fun applyAction(action: EditTextAction) {
        if (action == this.action) return
        this.action = action
        updateActionImage(action)
        updateActionVisibility(text)
    }

    enum class FieldState {
        Error,
        Normal
    }

    /**
     * contentDescription is a string resource id for the action button, or null when the action
     * has none.
     */
    sealed class EditTextAction(val contentDescription: Int?) {
        object NoneAction : EditTextAction(null)

        data class Reset(
            val image: Int
        ) : EditTextAction(PatronumStrings.clearText)

        /**
         * The hiding drawable is shown while the password is visible, and showing while it is
         * masked.
         */
        data class Password(
            val hiding: Int,
            val showing: Int,
            val hidingContentDescription: Int = PatronumStrings.hidePassword
        ) : EditTextAction(PatronumStrings.showPassword)

        /**
         * Rendered as a text button only while the field is empty. sizePx and font may be null
         * when passed to the button.
         */
        data class Forgot(
            val text: Int,
            val color: Int,
            val sizePx: Int?,
            val font: Int?
        ) : EditTextAction(null)
    }
}
