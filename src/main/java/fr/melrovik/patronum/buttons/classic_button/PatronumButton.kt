package fr.melrovik.patronum.buttons.classic_button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import attributes.loadButtonAttributes
import dimens.dp
import fr.melrovik.patronum.R
import shape.ShapeBuilder

/**
 * Bouton avec shadow et éléments configurables.
 */
open class PatronumButton : AppCompatButton
{
    // In PreventSpamming, the disabled text and background use the enabled look, so the temporary
    // disable after a click is not visible.
    private var state = ClickMode.Normal

    // Attribute
    var buttonWithShadow = false; set(value) {field = value; applyBackgroundDrawables()}
    // A null border colour means no stroke is added for that state.
    var buttonBorderColorEnable : Int? = null; set(value) {field = value; applyBackgroundDrawables()}
    var buttonBorderColorDisable : Int? = null; set(value) {field = value; applyBackgroundDrawables()}
    var buttonBackgroundColorEnable : Int = ContextCompat.getColor(context, R.color.enable_button_background_color); set(value) {field = value; applyBackgroundDrawables()}
    var buttonBackgroundColorDisable : Int = ContextCompat.getColor(context, R.color.disable_button_background_color); set(value) {field = value; applyBackgroundDrawables()}
    var buttonTextColorEnable : Int = ContextCompat.getColor(context, R.color.enable_button_text_color); set(value) {field = value; applyTextStyle()}
    var buttonTextColorDisable : Int = ContextCompat.getColor(context, R.color.disable_button_text_color); set(value) {field = value; applyTextStyle()}

    // computed la valu du border = à 1 de base
    var buttonBorderWidthEnable : Int = 1f.dp(); set(value) {field = value; applyBackgroundDrawables()}
    var buttonBorderWidthDisable : Int = 1f.dp(); set(value) {field = value; applyBackgroundDrawables()}

    /**
     * Configuration de l'espace au dessus du bouton.
     */
    var backgroundTopInset : Int = 0; set(value) {field = value; applyBackgroundDrawables()}

    /**
     * Configuration de l'espace en dessous du bouton.
     */
    var backgroundBottomInset : Int = 0; set(value) {field = value; applyBackgroundDrawables()}

    /**
     * Mode de l'affichage des Events lors du click.
     */
    var presentSpamming : Boolean = true

    // Only the XML constructor exists. Attributes are loaded, elevation is cleared, and the
    // appearance is then built once.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    {
        setupAttributesSet(attrs)
    }

    /**
     * Chargement de la configuration du bouton.
     */
    private fun setupAttributesSet(attrs: AttributeSet)
    {
        loadButtonAttributes(this, attrs)
        clearElevation()
        // Builds the text colours and background at least once, even if no attribute changed a
        // property.
        refreshAppearance()
    }

    /**
     * Rétablit l'état d'activation du bouton après la prévention du spamming.
     */
    private fun restoreEnabled(button: PatronumButton, enabledBase : Boolean)
    {
        // Restores the enabled value captured before the click, so a button that was already
        // disabled stays disabled.
        button.isEnabled = enabledBase
        button.state = ClickMode.Normal
        button.refreshAppearance()
    }

    /**
     * Supprime l'élévation et l'animation d'état du bouton.
     */
    private fun clearElevation()
    {
        elevation = 0f
        stateListAnimator = null
    }

    /**
     * Application du background sur le bouton selon l'état d'activation.
     */
    private fun applyBackground(activedDraw : Drawable, disabledDraw : Drawable)
    {
        // Création du StateListDrawable pour définir les différentes apparences selon l'état (enabled, disabled)
        val stateListDrawable = StateListDrawable().apply {
            // The enabled state is added first. The negated entry matches every state without
            // state_enabled.
            addState(intArrayOf(android.R.attr.state_enabled), activedDraw)
            addState(intArrayOf(-android.R.attr.state_enabled), disabledDraw)
        }

        // Assignation du background avec les marges haute et basse.
        background = InsetDrawable(stateListDrawable, 0, backgroundTopInset, 0, backgroundBottomInset)
    }

    /**
     * Applications sur les couleurs de textes.
     */
    private fun applyTextColors(enableTextColor : Int, disableTextColor : Int) {
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled))

        // States and colours are paired by index: enabled first, then disabled.
        val finalDisableTextColor = when(state)
        {
            ClickMode.Normal -> disableTextColor
            ClickMode.PreventSpamming -> enableTextColor
        }

        val colors = intArrayOf(enableTextColor, finalDisableTextColor)
        setTextColor(ColorStateList(states, colors))
    }

    /**
     * Application des drawables en background selon leur états.
     */
    private fun applyBackgroundDrawables()
    {
        // Element base
        val enableShapeBuilders = ShapeBuilder().rectangle().solidColor(buttonBackgroundColorEnable).rounded()
        // In PreventSpamming this is the enabled builder itself, so the disabled border below is
        // applied to that same builder.
        val disableShapeBuilders = when(state)
        // Element d'état.
        {
            ClickMode.Normal -> ShapeBuilder().rectangle().solidColor(buttonBackgroundColorDisable).rounded()
            ClickMode.PreventSpamming -> enableShapeBuilders
        }

        // Border si besoin d'un border.
        buttonBorderColorEnable?.let()
        {
            color -> enableShapeBuilders.strokeColor(color).strokeWidth(buttonBorderWidthEnable)
        }

        buttonBorderColorDisable?.let()
        {
            color -> disableShapeBuilders.strokeColor(color).strokeWidth(buttonBorderWidthDisable)
        }

        val enableDraw = enableShapeBuilders.build()
        val disableDraw = disableShapeBuilders.build()
        applyBackground(enableDraw, disableDraw)
    }

    /**
     * Gestion de L'apparence du texte.
     */
    private fun applyTextStyle()
    {
        applyTextColors(buttonTextColorEnable, buttonTextColorDisable)

        // Mais pourquoi par défaut les bouton tente de mettre en majuscule ?
        isAllCaps = false
    }

    /**
     * Permet d'actualiser les changements des éléments de forme du bouton.
     */
    private fun refreshAppearance()
    {
        applyTextStyle()            // Traitement du texte.
        applyBackgroundDrawables()  // Traitement du drawables.
    }

    /**
     * Gère le click en désactivant temporairement le bouton pour éviter le spamming.
     */
    override fun performClick(): Boolean {

        // Click listeners run before the lockout starts, and their result is returned unchanged.
        val ret = super.performClick()

        // When false, clicks never disable the button and the state stays Normal.
        if(presentSpamming && state != ClickMode.PreventSpamming)
        {
            // The state is switched before disabling, so the disabled appearance already shows the
            // enabled colours.
            state = ClickMode.PreventSpamming
            refreshAppearance()

            val enabledBase = isEnabled // Mise en sécurité au cas l'elemen aurai déjà été désativé.
            isEnabled = false  // Le bouton n'écoute plus d'évent.

            // Le bouton redevient actif après 1 seconde (1000 ms).
            postDelayed({restoreEnabled(this, enabledBase)}, 1000)
        }

        return ret
    }

    /**
     * Attribut caractéristique de ce bouton.
     */
    enum class ClickMode
    {
        Normal,                 // Mode normal sans rien.
        PreventSpamming,        // Mode with stop sur les évent au click.
    }
}
