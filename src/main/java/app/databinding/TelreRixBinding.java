/*
 * Holds a title, a LockableScrollView, a content LinearLayout and a QTelreRixFooterView of one
 * layout. The protected constructor takes the content layout, footer, scroll view and title in
 * that order and forwards the component, root and local field count to ViewDataBinding. It then
 * stores each view once in a public final field marked @NonNull.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TelreRixBinding extends ViewDataBinding {


    protected TelreRixBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout contentLayout, fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.steps.telreRix.views.footer.QTelreRixFooterView footerView, fr.melrovik.app.views.components.LockableScrollView scrollView, android.widget.TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.footerView = footerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.steps.telreRix.views.footer.QTelreRixFooterView footerView;
    @NonNull
    public final fr.melrovik.app.views.components.LockableScrollView scrollView;
    @NonNull
    public final android.widget.TextView titleText;
}
