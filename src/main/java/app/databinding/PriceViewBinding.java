/*
 * A data binding that keeps nine views of the price bubble as its own final fields instead of
 * passing them to a base class. The public constructor maps the root into slot 0 and the views
 * into slots 1 to 9. The private constructor casts each slot, tags the root and calls
 * invalidateAll. The layout has no variables or expressions, so the only state is dirtyFlags,
 * guarded by the binding's lock: it stays 1 until executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.R;

/**
 * The binding of R.layout.price_view, the eligibility price bubble that PriceView animates: the
 * shine, the animated icon, the bubble's background, the price block with its label, the
 * certified block with its logo and text, and the message under the bubble.
 */
public class PriceViewBinding extends ViewDataBinding {

    private static final SparseIntArray viewIds;
    static {
        // view id -> index in the bindings array; slot 0 is the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.shine_view, 1);
        viewIds.put(R.id.icon_view, 2);
        viewIds.put(R.id.price_container, 3);
        viewIds.put(R.id.price_label, 4);
        viewIds.put(R.id.certified_text, 5);
        viewIds.put(R.id.certified_container, 6);
        viewIds.put(R.id.certified_logo, 7);
        viewIds.put(R.id.message_text, 8);
        viewIds.put(R.id.bubble_background, 9);
    }
    /**
     * -1L has all 64 bits set, so the binding counts as pending before the constructor narrows the
     * flags to 1.
     */
    private long dirtyFlags = -1L;

    @NonNull
    public final View shineView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout priceContainer;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final TextView certifiedText;
    @NonNull
    public final LinearLayout certifiedContainer;
    @NonNull
    public final ImageView certifiedLogo;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View bubbleBackground;

    public PriceViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    /**
     * Slot 0, the root, is neither kept in a field nor cleared of its tag here. Only setRootTag
     * touches it.
     */
    private PriceViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts follow the indexes in viewIds. shineView and bubbleBackground are typed as
        // plain View, so any view type fits them.
        this.shineView = (View) bindings[1];
        this.iconView = (ImageView) bindings[2];
        this.priceContainer = (LinearLayout) bindings[3];
        this.priceLabel = (TextView) bindings[4];
        this.certifiedText = (TextView) bindings[5];
        this.certifiedContainer = (LinearLayout) bindings[6];
        this.certifiedLogo = (ImageView) bindings[7];
        this.messageText = (TextView) bindings[8];
        this.bubbleBackground = (View) bindings[9];
        setRootTag(root);
        invalidateAll();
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
            // Returns while still holding the lock, so the read uses the same monitor that
            // invalidateAll and executeBindings write under.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Runs outside the lock, after the flag is set, so the rebind it schedules sees the
        // pending state.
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
