/*
 * Binds a layout whose root LinearLayout holds one keyed TextView and passes it to LabelBinding.
 * The constructor maps the views, clears the root's tag, stores this binding as a tag on the root,
 * then marks the binding dirty and schedules a rebind. With no variables bound, each rebind only
 * resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public class SingleTextBinding extends LabelBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The single id key puts the TextView at slot 1, the only slot besides the root.
        sViewsWithIds.put(2131363235, 1);
    }
    // views
    @NonNull
    private final LinearLayout contentLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public SingleTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 2 slots; the null argument means no included layouts.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, null, sViewsWithIds));
    }
    private SingleTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (android.widget.TextView) _bindings[1]
            );
        // initialize components
        this.contentLayout = (LinearLayout) _bindings[0];
        this.contentLayout.setTag(null);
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
            // Resets the flag without touching any view.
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
