/*
 * Binds a layout whose root is itself the only bound view, a TextView passed to
 * SingleTextBinding5. With nothing looked up by id, mapBindings fills a one-slot array holding
 * just the root, and no separate root field is kept. The layout declares no variables, so
 * executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBindingImpl extends SingleTextBinding5  {


    private static final SparseIntArray viewIdMap;
    static {
        // Left null because no view besides the root needs an index. The root is read from slot 0
        // without any map entry.
        viewIdMap = null;
    }
    private long dirtyFlags = -1L;

    public SingleTextBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 1 gives exactly the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, viewIdMap));
    }
    private SingleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // textView is the root view here, so this clears the root's own tag.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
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
