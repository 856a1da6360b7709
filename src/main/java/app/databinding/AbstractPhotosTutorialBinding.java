/*
 * Base binding that holds one PhotosTutorialView. PhotosTutorialBinding takes it from slot 1 of
 * its mapped views and keeps its own ConstraintLayout root private.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.products.mobile.features.photosTutorial.view.PhotosTutorialView;

public abstract class AbstractPhotosTutorialBinding extends ViewDataBinding {

    @NonNull
    public final PhotosTutorialView photosTutorial;

    protected AbstractPhotosTutorialBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        PhotosTutorialView photosTutorial
    ) {
        super(bindingComponent, root, localFieldCount);
        this.photosTutorial = photosTutorial;
    }
}
