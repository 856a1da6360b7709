/*
 * Binds a ConstraintLayout root with a label and a Lottie animation view. mapBindings fills a
 * three-slot array, with slot 1 for the TextView and slot 2 for the animation. The private
 * constructor passes these to LottieTextBinding in that order and keeps slot 0 as rootLayout. No
 * variables or observed fields exist, so executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LottieTextBindingImpl extends LottieTextBinding  {


    private static final SparseIntArray viewIdMap;
    static {
        // view id -> index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362665, 1);
        viewIdMap.put(2131362666, 2);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LottieTextBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 plus the two ids mapped to 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private LottieTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at the end of construction, so hasPendingBindings returns true
        // until the first executeBindings.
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
