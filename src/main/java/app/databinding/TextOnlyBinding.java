/*
 * Binds a layout whose root is itself a TextView and hands that root to TextBinding as label. The
 * constructor maps the root, clears its tag, stores this binding on it, then marks the binding
 * dirty and schedules a rebind. With no variables, each rebind only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

public class TextOnlyBinding extends TextBinding {

    private static final SparseIntArray sViewsWithIds = null;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public TextOnlyBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        // One slot with a null id map: index 0 is the root, which is also the label.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, null, sViewsWithIds));
    }
    private TextOnlyBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (android.widget.TextView) _bindings[0]
            );
        // initialize components
        this.label.setTag(null);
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
