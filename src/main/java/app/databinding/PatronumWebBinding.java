/*
 * Binds a layout with a web view and a PatronumButton and no variables: mapBindings fills three
 * slots, the private constructor passes the button and the web view to FaqViewBinding and keeps
 * the ConstraintLayout in slot 0. dirtyFlags is set by invalidateAll, which also requests a
 * rebind, and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import fr.melrovik.app.R;

public class PatronumWebBinding extends FaqViewBinding {

    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // webview lands in slot 1 and closeWebView in slot 2; with slot 0 that is the size 3
        // passed to mapBindings.
        viewIdMap.put(R.id.webview, 1);
        viewIdMap.put(R.id.closeWebView, 2);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public PatronumWebBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3,
                null, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private PatronumWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // The parent takes slot 2 (closeWebView, the button) before slot 1 (webview), so the
        // argument order does not follow slot numbers.
        super(bindingComponent, root, 0, (fr.melrovik.patronum.buttons.classic_button.PatronumButton) bindingViews[2],
                (android.webkit.WebView) bindingViews[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingViews[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * No variables exist, so every id gets false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
