package fr.melrovik.patronum.buttons.image_text_button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import dimens.dp
import views.DeferredRunner

/**
 * Un bouton à image avec ou sans texte
 */
open class PatronumImageButton : LinearLayout
{
    /**
     * Event au click.
     */
    var onClick : (() -> Unit)? = null

    /**
     * Déclaration standard.
     * Constructeur principal nécessaire pour construire la vue avec le XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    {
        initAttributes(attrs)
    }

    /**
     * Ajout de la vue associée à ce bouton.
     */
    private fun showView(view : View)
    {
        // The container holds one child at a time, so each call to set replaces the previous
        // content.
        removeAllViews()

        with(view)
        {
            // Fond transparent, le click est relayé vers onClick.
            setBackgroundColor(0)
            // onClick is read at click time, so assigning it later takes effect without calling
            // set again.
            setOnClickListener()
            {
                onClick?.invoke()
            }
        }
        addView(view)
    }

    /**
     * Création du bouton à image.
     */
    private fun createImageButton(image: Drawable, contentDescription: Int?): View
    {
        return ImageButton(context).apply()
        {
            setImageDrawable(image)
            // A null resource id leaves the content description unset.
            contentDescription?.let { this.contentDescription = context.getString(it) }
            scaleType = ImageView.ScaleType.CENTER
            applySquareSize(this)
        }
    }

    /**
     * Création du bouton à text.
     */
    private fun createTextButton(text: Int, textColor: Int, textSize: Int?, textFont: Int?): View
    {
        return Button(context).apply()
        {
            this.text = context.getString(text)
            setTextColor(ContextCompat.getColor(context, textColor))
            // sizePx is in pixels. When it is null, 14dp converted to pixels is used.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, (textSize ?: 14f.dp()).toFloat())
            textFont?.let()
            {
                this.typeface = ResourcesCompat.getFont(context, it)
            }

            // The text button fills the container in both directions.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            setup(this)
        }
    }

    /**
     * Application de la taille d'un carré par rapport à la hauteur de la vue parent.
     */
    private fun applySquareSize(view : View)
    {
        // Height is 0 before layout, so sizing waits until the view is laid out. The square's side
        // equals the container height in pixels.
        if(height == 0)
            DeferredRunner.runAfterLayout(this) { applySquareSize(view) }
        else
            view.layoutParams = LayoutParams(height, height)
    }

    /**
     * Setup sommaire des bouttons
     */
    private fun setup(view : Button)
    {
        with(view)
        {
            isAllCaps = false
            elevation = 0f
            stateListAnimator = null
        }
    }

    /**
     * Initialisations des spécificités selon les attributs xml.
     */
    fun initAttributes(attrs: AttributeSet)
    {
        // The container itself can take focus and clicks, while content clicks go through the
        // child's listener.
        isFocusable = true
        isClickable = true
    }

    /**
     * Définition du contenu évent du bouton.
     */
    fun set(type : ButtonContent)
    {
        val view = when (type)
        {
            is ButtonContent.Image -> createImageButton(type.image, type.contentDescription)
            is ButtonContent.Text -> createTextButton(type.text, type.color, type.sizePx, type.font)
        }
        showView(view)
    }

    // Text, colour, font and content description are resource ids. sizePx is a raw pixel value.
    sealed class ButtonContent
    {
        data class Image(val image: Drawable, val contentDescription : Int?) : ButtonContent()
        data class Text(val text : Int, val color : Int, val sizePx : Int?, val font : Int?) : ButtonContent()
    }
}
