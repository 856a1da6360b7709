/*
 * Binds a LinearLayout root that contains one DatePickerView. The view tree is mapped into a
 * two-slot array. The picker from slot 1 goes to DatePickerBinding, and the root from slot 0 stays
 * in rootLayout. There are no variables, so setVariable declines all of them and executeBindings
 * only clears dirtyFlags, leaving the views as inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DatePickerBindingImpl extends DatePickerBinding  {


    private static final SparseIntArray viewIdMap;
    static {
        // view id -> index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362187, 1);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DatePickerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }
    private DatePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fr.melrovik.patronum.pickers.date.DatePickerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is reset only after mapBindings has already used the tree to fill the array.
        this.rootLayout.setTag(null);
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
        // Returns false for any variableId, since this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
