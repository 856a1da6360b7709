/*
 * Holds the nine views of the billing address screen as public final fields, each given once to
 * the constructor and never reassigned. They are the street and city inputs, the address view,
 * product information, a title, the submit button, a scroll view, and the form and footer layouts.
 * The constructor first hands the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.TitleView;
import fr.melrovik.app.views.components.LockableScrollView;
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.common.features.address.views.components.SBillingAddressView;
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.views.components.producInformation.SubscriptionProductInformationView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;
import fr.melrovik.patronum.edit_text.PatronumEditText;

public abstract class BillingAddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final PatronumEditText streetInput;

  @NonNull
  public final SBillingAddressView billingAddressView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final PatronumButton submitButton;

  @NonNull
  public final PatronumEditText cityInput;

  @NonNull
  public final SubscriptionProductInformationView productInformationView;

  @NonNull
  public final LockableScrollView scrollView;

  @NonNull
  public final TitleView titleView;

  /**
   * Callers must keep this parameter order. The two LinearLayouts share a type and so do the two
   * PatronumEditTexts, so swapping either pair still compiles but wires the wrong view to the
   * field.
   */
  protected BillingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout formLayout, PatronumEditText streetInput,
      SBillingAddressView billingAddressView, LinearLayout footerLayout,
      PatronumButton submitButton, PatronumEditText cityInput,
      SubscriptionProductInformationView productInformationView, LockableScrollView scrollView,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formLayout = formLayout;
    this.streetInput = streetInput;
    this.billingAddressView = billingAddressView;
    this.footerLayout = footerLayout;
    this.submitButton = submitButton;
    this.cityInput = cityInput;
    this.productInformationView = productInformationView;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }
}
