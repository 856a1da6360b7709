/*
 * Holds an icon and four card containers of one layout. The protected constructor takes an
 * ImageView, then ConstraintLayout and TextView pairs for the first three cards, then a fourth
 * ConstraintLayout. It forwards the component, root and local field count to ViewDataBinding and
 * stores each view in a public final field marked @NonNull. A subclass must pass all eight in this
 * parameter order: several parameters share a type, so a swapped argument still compiles and
 * silently exchanges views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardsBinding extends ViewDataBinding {


    protected ImageCardsBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconImage, androidx.constraintlayout.widget.ConstraintLayout firstContainer, android.widget.TextView firstText, androidx.constraintlayout.widget.ConstraintLayout secondContainer
        , android.widget.TextView secondText, androidx.constraintlayout.widget.ConstraintLayout thirdContainer, android.widget.TextView thirdText, androidx.constraintlayout.widget.ConstraintLayout fourthContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.firstContainer = firstContainer;
        this.firstText = firstText;
        this.secondContainer = secondContainer;
        this.secondText = secondText;
        this.thirdContainer = thirdContainer;
        this.thirdText = thirdText;
        this.fourthContainer = fourthContainer;
    }
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout firstContainer;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout secondContainer;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout thirdContainer;
    @NonNull
    public final android.widget.TextView thirdText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fourthContainer;
}
