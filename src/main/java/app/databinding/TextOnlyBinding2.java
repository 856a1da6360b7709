/*
 * Binds a layout that consists of one TextView as its root. With sViewsWithIds null, mapBindings
 * looks up no views by id, and the one-slot array holds only the root, which is passed to
 * TextBinding2. The constructor then clears the text view's tag, registers the binding on the root
 * and marks it dirty; a binding pass only resets the flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class TextOnlyBinding2 extends TextBinding2 {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id, since the root is the only view this binding keeps.
        sViewsWithIds = null;
    }

    public TextOnlyBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private TextOnlyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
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
