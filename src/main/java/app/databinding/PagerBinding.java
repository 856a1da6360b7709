/*
 * Base binding that exposes a layout's header, footer and ViewPager2 as public final fields, set
 * once by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final View headerView;
    @NonNull
    public final View footerView;
    @NonNull
    public final ViewPager2 pager;

    /**
     * Header and footer are both plain Views, so swapping these two arguments would still compile.
     */
    protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull View headerView, @NonNull View footerView, @NonNull ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
                this.headerView = headerView;
                this.footerView = footerView;
                this.pager = pager;
    }
}
