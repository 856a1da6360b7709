/*
 * Abstract binding type that exposes a LinearLayout, header, body and footer views, and a
 * LockableScrollView as public final fields. A concrete subclass finds the views in the inflated
 * layout and passes them to the protected constructor. That constructor first hands component,
 * root and field count to ViewDataBinding, then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.components.LockableScrollView;
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.QuoteExclusionBodyView;
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.footer.QuoteExclusionFooterView;
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.header.QuoteExclusionHeaderView;

public abstract class QuoteExclusionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final QuoteExclusionBodyView bodyView;
    @NonNull
    public final QuoteExclusionFooterView footerView;
    @NonNull
    public final QuoteExclusionHeaderView headerView;
    @NonNull
    public final LockableScrollView scrollView;

    protected QuoteExclusionBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final LinearLayout linearLayout,
            final QuoteExclusionBodyView bodyView,
            final QuoteExclusionFooterView footerView,
            final QuoteExclusionHeaderView headerView,
            final LockableScrollView scrollView
    ) {
        // The base setup runs before any field is set, since Java requires the super call first;
        // the fields are final, so these are their only assignments.
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.headerView = headerView;
        this.scrollView = scrollView;
    }
}
