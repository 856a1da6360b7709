/*
 * Abstract binding type that exposes an OfferAdditionalView, three LinearLayouts
 * (bodyAdditionalContentContainer, bodyContainer, thirdLayout) and a TextView as public final
 * fields. The protected constructor passes component, root and field count to ViewDataBinding
 * first, then stores the five views a subclass supplies. It does no lookup of its own, so the
 * subclass decides which view lands in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.guaranties.view.OfferAdditionalView;

public abstract class OfferAdditionalBinding extends ViewDataBinding {

    @NonNull
    public final OfferAdditionalView additionalView;
    @NonNull
    public final LinearLayout bodyAdditionalContentContainer;
    @NonNull
    public final LinearLayout bodyContainer;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final TextView textView;

    protected OfferAdditionalBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final OfferAdditionalView additionalView,
            final LinearLayout bodyAdditionalContentContainer,
            final LinearLayout bodyContainer,
            final LinearLayout thirdLayout,
            final TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.additionalView = additionalView;
        this.bodyAdditionalContentContainer = bodyAdditionalContentContainer;
        this.bodyContainer = bodyContainer;
        this.thirdLayout = thirdLayout;
        this.textView = textView;
    }
}
