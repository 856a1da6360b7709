/*
 * Keeps final references to four views of one data-bound layout: an ImageView, an
 * OfferDetailTutorialBackgroundView, a ConstraintLayout and a TextView for the message. A subclass
 * resolves the views and passes them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.tutorial.OfferDetailTutorialBackgroundView;

public abstract class AbstractOfferDetailTutorialBinding extends ViewDataBinding {

    @NonNull
    public final OfferDetailTutorialBackgroundView backgroundView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView messageText;

    /**
     * The image view comes first in the parameter list, ahead of the fields declared above it.
     * Subclasses must pass their arguments in this order.
     */
    protected AbstractOfferDetailTutorialBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ImageView imageView,
        OfferDetailTutorialBackgroundView backgroundView,
        ConstraintLayout rootLayout,
        TextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.backgroundView = backgroundView;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    /**
     * This field is declared after the constructor, but like each final field it is assigned
     * exactly once, in the constructor.
     */
    @NonNull
    public final ImageView imageView;
}
