/*
 * Binds a layout that maps only its root view and exposes nothing else through EmptyBinding. The
 * constructor maps the root, clears its tag, stores this binding on it, then marks the binding
 * dirty and schedules a rebind. That rebind only resets the flag because no variables exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

public class PlainViewBinding extends EmptyBinding {

    /**
     * Null map: no view is looked up by id, so mapBindings fills only the root slot.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final View contentView;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public PlainViewBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, null, sViewsWithIds));
    }
    private PlainViewBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            );
        // initialize components
        this.contentView = (android.view.View) _bindings[0];
        // The root is held as a plain View, so any widget type may serve as the root here.
        this.contentView.setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
