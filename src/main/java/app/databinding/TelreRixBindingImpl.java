/*
 * Binds a ConstraintLayout root holding a scroll view, a title, a content LinearLayout and a
 * footer view. mapBindings fills a five-slot array. The private constructor hands slot 3 as
 * contentLayout, slot 4 as footerView, slot 1 as scrollView and slot 2 as titleText to
 * TelreRixBinding. No variables or observed fields are declared, so executeBindings only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TelreRixBindingImpl extends TelreRixBinding  {


    private static final SparseIntArray viewIdMap;
    static {
        // view id -> index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362882, 1);
        // The same view id is mapped to 1 in ProgressTextBindingImpl. Each class has its own
        // private map, so the indices do not conflict.
        viewIdMap.put(2131363154, 2);
        viewIdMap.put(2131361951, 3);
        viewIdMap.put(2131362371, 4);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TelreRixBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private TelreRixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.steps.telreRix.views.footer.QTelreRixFooterView) bindings[4]
            , (fr.melrovik.app.views.components.LockableScrollView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind. hasPendingBindings stays true until
        // executeBindings clears it.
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
