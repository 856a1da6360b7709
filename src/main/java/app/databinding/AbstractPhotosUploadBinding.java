/*
 * Base binding that exposes one PhotosUploadView as uploadView. A subclass resolves the view from
 * its inflated layout and passes it to the protected constructor, and the reference is final from
 * then on.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.products.mobile.features.photosUpload.views.PhotosUploadView;

public abstract class AbstractPhotosUploadBinding extends ViewDataBinding {

    @NonNull
    public final PhotosUploadView uploadView;

    protected AbstractPhotosUploadBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        PhotosUploadView uploadView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.uploadView = uploadView;
    }
}
