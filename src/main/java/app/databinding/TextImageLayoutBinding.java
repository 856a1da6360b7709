/*
 * Binds a layout whose root ConstraintLayout holds a TextView and an ImageView, passed to
 * TextImageCardBinding as text and icon. The constructor maps the views, clears the root's tag,
 * stores this binding as a tag on the root, then marks the binding dirty and schedules a rebind.
 * With no variables, each rebind only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public class TextImageLayoutBinding extends TextImageCardBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // This map puts the ImageView in slot 1 and the TextView in slot 2; the constructor passes
        // slot 2 first as text, then slot 1 as icon.
        sViewsWithIds.put(2131363242, 1);
        sViewsWithIds.put(2131363241, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public TextImageLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 3 slots: the root ConstraintLayout at index 0 plus the two mapped views.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, sViewsWithIds));
    }
    private TextImageLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (android.widget.TextView) _bindings[2]
            , (android.widget.ImageView) _bindings[1]
            );
        // initialize components
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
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
