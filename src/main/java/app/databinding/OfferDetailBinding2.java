/*
 * Binds a layout whose root LinearLayout holds one keyed OfferDetailView and passes it to
 * OfferDetailBinding. The constructor maps the views, clears the root's tag, stores this binding
 * as a tag on the root, then marks the binding dirty and schedules a rebind. With no variables
 * bound, each rebind only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public class OfferDetailBinding2 extends OfferDetailBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362859, 1);
    }
    // views
    @NonNull
    private final LinearLayout content;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public OfferDetailBinding2(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 2 slots: the root LinearLayout at index 0 and the OfferDetailView at index 1.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, null, sViewsWithIds));
    }
    private OfferDetailBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.OfferDetailView) _bindings[1]
            );
        // initialize components
        this.content = (LinearLayout) _bindings[0];
        this.content.setTag(null);
        setRootTag(_root);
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
        // Locks like the writers of the flag, so a read never races invalidateAll or
        // executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
