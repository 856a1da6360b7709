/*
 * Concrete data binding for a ConstraintLayout form. mapBindings fills eight slots. Seven views
 * (two LinearLayouts, a PatronumButton, a TextView, a PatronumEditText, a LockableScrollView and a
 * TitleView) go to the superclass in its parameter order, and the root is kept privately. The
 * binding has no variables, so invalidateAll, executeBindings and hasPendingBindings only raise,
 * clear and report dirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.TitleView;
import fr.melrovik.app.views.components.LockableScrollView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;
import fr.melrovik.patronum.edit_text.PatronumEditText;

public class TitleFormBinding extends AbstractTitleFormBinding {

    /**
     * Seven child ids map to slots 1 to 7, and the root is slot 0.
     */
    private static final SparseIntArray viewIds;
    // views

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Nonzero while a rebind is pending. Every access holds the instance lock.
     */
    private long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362882, 1);
        viewIds.put(2131362146, 2);
        viewIds.put(2131363154, 3);
        viewIds.put(2131362196, 4);
        viewIds.put(2131362740, 5);
        viewIds.put(2131361874, 6);
        viewIds.put(2131362143, 7);
    }

    public TitleFormBinding(DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Size 8 covers the root and the seven mapped ids. Each slot value must stay below 8.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, null, viewIds));
    }

    private TitleFormBinding(DataBindingComponent bindingComponent, View rootView, Object[] out_views) {
        // The slots are passed in the order 6, 7, 2, 4, 5, 1, 3. Slots 6 and 2 are both cast to
        // LinearLayout, so exchanging them compiles and runs but swaps container and
        // contentLayout. Other type mismatches throw ClassCastException.
        super(bindingComponent, rootView, 0, (LinearLayout) out_views[6], (PatronumButton) out_views[7], (LinearLayout) out_views[2], (TextView) out_views[4], (PatronumEditText) out_views[5], (LockableScrollView) out_views[1], (TitleView) out_views[3]);
        // invalidateAll() overwrites this with 1 before the constructor returns.
        this.dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) out_views[0];
        // Clears the root's inflation tag before setRootTag records this binding on rootView.
        rootLayout.setTag(null);
        this.setRootTag(rootView);
        // Schedules the first executeBindings. Until it runs, hasPendingBindings returns true.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated, so clearing the flag completes the pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Invalidates all binding expressions and marks the binding as invalidated.
     */
    public void invalidateAll() {

        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // evaluate bindings
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so each id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no rebind is triggered.
        return false;
    }
}
