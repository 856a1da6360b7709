/*
 * Base holder for a layout with two ComposeView slots and a FragmentContainerView, exposed as
 * final public fields. Subclasses pass in the views and the observed-field count. The constructor
 * forwards the count, component and root to ViewDataBinding before storing the views unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ComposeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView headerCompose;

  @NonNull
  public final ComposeView footerCompose;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  protected ComposeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView headerCompose, ComposeView footerCompose, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCompose = headerCompose;
    this.footerCompose = footerCompose;
    this.fragmentContainer = fragmentContainer;
  }
}
