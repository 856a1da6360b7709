/*
 * Holds a single RoundedImageView as a public final field. The protected constructor sets it from
 * the view a concrete subclass finds, after the base binding is initialised with component, root
 * and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class RoundedImageBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.RoundedImageView roundedImage;

    protected RoundedImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.RoundedImageView roundedImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundedImage = roundedImage;
    }
}
