/*
 * Holds final references to the thirteen views of a service detail screen, including a lockable
 * scroll view, a title view, an info view, a tab counter, a product information view, text and
 * image views and two PatronumButtons. The constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding. It then stores each view in the field matching its
 * parameter position, without null checks, so the @NonNull annotations rely on the subclass
 * passing real views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fr.melrovik.app.views.common.TitleView;
import fr.melrovik.app.views.components.LockableScrollView;
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.views.components.producInformation.SubscriptionProductInformationView;
import fr.melrovik.app.views.bradaRo.tabs.service.belroren.detail.view.infoView.BelrorenInfoView;
import fr.melrovik.app.views.bradaRo.tabs.service.belroren.detail.view.tabCounter.TabCounterView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public abstract class ServiceDetailBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final PatronumButton submitButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final BelrorenInfoView infoView;

  @NonNull
  public final LinearLayout counterLayout;

  @NonNull
  public final SubscriptionProductInformationView productInfoView;

  @NonNull
  public final LockableScrollView scrollView;

  @NonNull
  public final PatronumButton nextButton;

  @NonNull
  public final TabCounterView tabCounterView;

  @NonNull
  public final TitleView titleView;

  /**
   * Parameter order has to match the argument order in the concrete subclass call: two
   * PatronumButtons, two LinearLayouts and three TextViews share types, so a swap would still
   * compile.
   */
  protected ServiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TextView titleText, TextView subtitleText, PatronumButton submitButton,
      ImageView iconView, TextView descriptionText, BelrorenInfoView infoView, LinearLayout counterLayout,
      SubscriptionProductInformationView productInfoView, LockableScrollView scrollView,
      PatronumButton nextButton, TabCounterView tabCounterView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.submitButton = submitButton;
    this.iconView = iconView;
    this.descriptionText = descriptionText;
    this.infoView = infoView;
    this.counterLayout = counterLayout;
    this.productInfoView = productInfoView;
    this.scrollView = scrollView;
    this.nextButton = nextButton;
    this.tabCounterView = tabCounterView;
    this.titleView = titleView;
  }
}
