/*
 * Concrete binding over a ConstraintLayout root holding one ProductAdvantagesView. The public
 * constructor has mapBindings fill a two-slot array. The private constructor passes slot 1 to the
 * ProductAdvantagesBinding constructor, keeps slot 0 as the root, tags the root with this binding
 * and calls invalidateAll. The binding declares no variables, so executeBindings only resets the
 * dirty flag that invalidateAll set.
 */
package app.databinding;

public class ProductAdvantagesBinding2 extends ProductAdvantagesBinding {
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // One id is mapped to slot 1; the array size of 2 below covers it plus the root in slot 0.
        sViewsWithIds.put(2131362859, 1);
    }

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ProductAdvantagesBinding2(
            final androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull final android.view.View root
    ) {
        this(
                bindingComponent,
                root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds)
        );
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 and the 1 set by
            // invalidateAll.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ProductAdvantagesBinding2(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final android.view.View root,
            final Object[] bindings
    ) {
        super(bindingComponent, root, 0, (fr.melrovik.app.views.bradaRo.tabs.feed.quote.productAdvantages.view.ProductAdvantagesView) bindings[1]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
