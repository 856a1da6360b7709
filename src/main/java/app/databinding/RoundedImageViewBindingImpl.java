/*
 * Binds a layout whose root is a RoundedImageView, which is passed to the RoundedImageBinding base
 * from slot 0 of a one-slot array. With no variables, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags under this object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.RoundedImageView;

public class RoundedImageViewBindingImpl extends RoundedImageBinding {


    /**
     * Null because no child is looked up by id; the root alone fills the array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public RoundedImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private RoundedImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[0]
            );
        // Clears the layout's tag on the inherited roundedImage view after mapBindings has used
        // it, before setRootTag puts this binding on the root.
        this.roundedImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
