/*
 * Binds a row layout whose root LinearLayout holds a TextView and an ImageView, passed to
 * TextImageBinding as title and image. The constructor maps the views, clears the root's tag,
 * stores this binding as a tag on the root, then marks the binding dirty and schedules a rebind.
 * With no variables, each rebind only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public class TextImageRowBinding extends TextImageBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 holds the ImageView and slot 2 the TextView; the constructor passes slot 2 as
        // title before slot 1 as image.
        sViewsWithIds.put(2131362441, 1);
        sViewsWithIds.put(2131362152, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public TextImageRowBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, sViewsWithIds));
    }
    private TextImageRowBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (android.widget.TextView) _bindings[2]
            , (android.widget.ImageView) _bindings[1]
            );
        // initialize components
        this.rootLayout = (LinearLayout) _bindings[0];
        // Clearing the root's tag frees it for setRootTag, which stores this binding there.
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
