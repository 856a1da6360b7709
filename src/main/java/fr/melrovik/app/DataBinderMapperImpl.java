/*
 * Maps Android layout resource ids to the binding classes that wrap a view inflated from each
 * layout, and maps root-view tag strings back to those ids. A layout id is first turned into a
 * dense index from 1 to 176 by a static table. getDataBinder splits that index into blocks of 50
 * and passes it to one of four create methods. Each create method checks the root view's tag
 * against the one string that layout must carry, then either builds the binding or throws.
 * getLayoutId goes the other way, from tag string to layout id, through a nested holder class that
 * loads on first use. All three static tables are filled once at class initialisation and are only
 * read afterwards.
 */
package fr.melrovik.app;

import app.databinding.PeltaFenBindingImpl;
import app.databinding.BelrorenEndDateViewBindingImpl;
import app.databinding.ImageTextGuidelinesBindingImpl;
import app.databinding.OfferVariabilityHelpBindingImpl;
import app.databinding.SingleTextBindingImpl;
import app.databinding.EditFormBindingImpl;
import app.databinding.ProgressTextBindingImpl;
import app.databinding.OfferViewBindingImpl;
import app.databinding.BelrorenOfferViewBindingImpl;
import app.databinding.LottieTextBindingImpl;
import app.databinding.ImageTextsRecyclerBindingImpl;
import app.databinding.TelreRixBindingImpl;
import app.databinding.EditRecyclerToolbarBindingImpl;
import app.databinding.DatePickerBindingImpl;
import app.databinding.OfferDetailBinding2;
import app.databinding.BelrorenStartDateBinding2;
import app.databinding.GridItemsBinding;
import app.databinding.SingleTextBinding;
import app.databinding.TextImageRowBinding;
import app.databinding.FragmentStepperRowBinding;
import app.databinding.TextOnlyBinding;
import app.databinding.OfferVariabilityEditLayoutBinding;
import app.databinding.PagerLayoutBinding;
import app.databinding.TextImageLayoutBinding;
import app.databinding.ButtonRowBinding;
import app.databinding.StepperRowBinding;
import app.databinding.PlainViewBinding;
import app.databinding.PdfScreenBinding;
import app.databinding.FragmentOfferVariabilityHelpBinding;
import app.databinding.ViewOfferDetailBinding;
import app.databinding.ViewOfferVariabilityHelpTitleBinding;
import app.databinding.ViewQTelreRixInterestedBinding;
import app.databinding.ViewSquareChoiceItemBinding;
import app.databinding.ViewDocumentViewerBinding;
import app.databinding.FragmentOfflineAuthenticationBinding;
import app.databinding.ViewOfferDetailBodyBinding;
import app.databinding.ViewOfferVariabilitySegmentedViewBinding;
import app.databinding.TextImageRowBinding2;
import app.databinding.StepperFragmentBinding2;
import app.databinding.PatronumWebBinding;
import app.databinding.OfflineDocumentsBinding;
import app.databinding.OfferDetailHeaderBinding;
import app.databinding.SwitchConstraintBinding;
import app.databinding.TextLinearBinding;
import app.databinding.CardNumberFormBinding;
import app.databinding.PSUploadDocumentsBinding;
import app.databinding.OfferCardBinding;
import app.databinding.ImageButtonBinding;
import app.databinding.SwitchFormBinding;
import app.databinding.LinearImageBinding;
import app.databinding.CvcInputBinding;
import app.databinding.StepperFragmentBinding3;
import app.databinding.PhotosTutorialBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.TitleFormBinding;
import app.databinding.TextLinearBinding2;
import app.databinding.ExpiryDateBinding;
import app.databinding.ActionButtonsBinding;
import app.databinding.TutorialBackgroundBinding;
import app.databinding.SimpleListBinding;
import app.databinding.LottieSectionBinding;
import app.databinding.ComposeSectionBinding;
import app.databinding.PhotosUploadBinding;
import app.databinding.StepperSectionBinding;
import app.databinding.TextPairSectionBinding;
import app.databinding.ImageTextCardSectionBinding;
import app.databinding.ChoicesSectionBinding;
import app.databinding.LinearImageSectionBinding;
import app.databinding.ProductAdvantagesBinding2;
import app.databinding.ImageButtonPatronumButtonLayoutBinding;
import app.databinding.TextImageLayoutBinding2;
import app.databinding.LinearTextPairLayoutBinding;
import app.databinding.QuoteExclusionLayoutBinding;
import app.databinding.TabCounterLayoutBinding;
import app.databinding.TelreRixLayoutBinding;
import app.databinding.LinearLayoutImplBinding;
import app.databinding.OfferAdditionalLayoutBinding;
import app.databinding.TitleLayoutBinding;
import app.databinding.FeedListBinding;
import app.databinding.TextOnlyBinding2;
import app.databinding.QuoteResumeBinding;
import app.databinding.ViewOnlyBinding;
import app.databinding.ElteVioItemBinding;
import app.databinding.ButtonListItemBinding;
import app.databinding.OfferCardsItemBinding;
import app.databinding.ListHeaderItemBinding;
import app.databinding.ImageTextItemBinding;
import app.databinding.StepperRowItemBinding;
import app.databinding.NoScrollListFooterBinding;
import app.databinding.QuoteVelveNexBindingImpl;
import app.databinding.ButtonPairBindingImpl;
import app.databinding.SwitchRowBindingImpl;
import app.databinding.RootOnlyBindingImpl;
import app.databinding.TextAndViewBindingImpl;
import app.databinding.RoundedImageViewBindingImpl;
import app.databinding.SAddressBindingImpl;
import app.databinding.OfferCardBindingImpl;
import app.databinding.SwitchRowLayoutBindingImpl;
import app.databinding.TwoViewsTextBindingImpl;
import app.databinding.TextOnlyBindingImpl;
import app.databinding.WebViewBindingImpl;
import app.databinding.BookAppointmentBindingImpl;
import app.databinding.SearchBindingImpl;
import app.databinding.TextPairBindingImpl;
import app.databinding.LinearPairBindingImpl;
import app.databinding.RecyclerButtonBindingImpl;
import app.databinding.ButtonPairBindingImpl2;
import app.databinding.ServiceDetailBindingImpl;
import app.databinding.RenriLixBindingImpl;
import app.databinding.TalveVioBindingImpl;
import app.databinding.ToggleSectionBindingImpl;
import app.databinding.TextRowBindingImpl;
import app.databinding.UploadDocumentsBindingImpl;
import app.databinding.HeaderRowBindingImpl;
import app.databinding.DateFormBindingImpl;
import app.databinding.MitaTraBindingImpl;
import app.databinding.SmartphoneQuoteBindingImpl;
import app.databinding.StepperBindingImpl;
import app.databinding.SingleTextBindingImpl2;
import app.databinding.SegmentedButtonsBindingImpl;
import app.databinding.TitleTextBindingImpl;
import app.databinding.IconTextBindingImpl;
import app.databinding.TwoTextBindingImpl;
import app.databinding.DocumentAcceptanceBindingImpl;
import app.databinding.ConstraintGuidelineBindingImpl;
import app.databinding.FragmentStepperBindingImpl;
import app.databinding.DrabeBexBindingImpl;
import app.databinding.VariabilityCardsBindingImpl;
import app.databinding.RecyclerContentBindingImpl;
import app.databinding.QuoteExclusionPickersBindingImpl;
import app.databinding.BelrorenOfferCardBindingImpl;
import app.databinding.DocumentViewerBinding2;
import app.databinding.CredentialsFormBinding;
import app.databinding.LabelGroupBinding;
import app.databinding.IconLabelBinding;
import app.databinding.OfferVariabilityBinding;
import app.databinding.SingleTextBinding4;
import app.databinding.SectionHeaderBinding;
import app.databinding.OfferCardLoadingBinding;
import app.databinding.FaqBinding;
import app.databinding.StepperBinding2;
import app.databinding.StepperContainerBinding;
import app.databinding.TwoPanelBinding;
import app.databinding.OfferVariabilityCardBindingImpl;
import app.databinding.FormPageBindingImpl;
import app.databinding.QuoteExclusionSliderBindingImpl;
import app.databinding.DateFormBindingImpl2;
import app.databinding.ObveLiaBindingImpl;
import app.databinding.SubscriptionBindingImpl;
import app.databinding.ServiceCardBindingImpl;
import app.databinding.OfferBindingImpl;
import app.databinding.DualButtonBindingImpl;
import app.databinding.FormStepBindingImpl;
import app.databinding.ProviderMapBindingImpl;
import app.databinding.ComposeBindingImpl;
import app.databinding.NorlaRixBindingImpl;
import app.databinding.OfferBodyBindingImpl;
import app.databinding.PriceRowBindingImpl;
import app.databinding.TitledIconBindingImpl;
import app.databinding.SegmentedBindingImpl;
import app.databinding.RecyclerViewBindingImpl;
import app.databinding.RenvoNixBindingImpl;
import app.databinding.WebViewBindingImpl2;
import app.databinding.PatronumButtonBindingImpl;
import app.databinding.ImageLinearTextBindingImpl;
import app.databinding.ButtonRecyclerBindingImpl;
import app.databinding.InfoRowBindingImpl;
import app.databinding.RecyclerBindingImpl;
import app.databinding.GarneMexBindingImpl;
import app.databinding.BelrorenDetailBindingImpl;
import app.databinding.OfferCardBindingImpl2;
import app.databinding.ListScreenBindingImpl;
import app.databinding.GuidelineGroupBindingImpl;
import app.databinding.BillingAddressBindingImpl;
import app.databinding.FragmentStepperBindingImpl2;
import app.databinding.FragmentOfferDrabeBexDetailsBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the 176 layouts listed in its tables. Every lookup is keyed either by layout id or by
 * root tag, and the two tables must list the same layouts in step. An id in layoutIdToIndex whose
 * tag is missing from InnerLayoutIdLookup can still be bound, but getLayoutId can never find it. A
 * tag whose id is missing from layoutIdToIndex yields an id that getDataBinder answers with null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a 1-based dense index. Zero is kept out of the index range
   * because SparseIntArray.get returns 0 for an absent key, so getDataBinder treats any value
   * above zero as a known layout. Adding a layout takes three edits that must agree: a put here
   * with the next free index, a case with that index in the create method for its block of 50, and
   * an entry for its tag in InnerLayoutIdLookup.
   */
  private static final SparseIntArray layoutIdToIndex;

  static {
    // The capacity of 176 equals the number of puts below, so the array holds every entry without
    // growing. The keys are put in ascending order, so each binary-search insert lands at the end
    // and no existing entries have to shift.
    layoutIdToIndex = new SparseIntArray(176);
    // Worked example: layout id 2131558457 gets index 1. Then (1 - 1) / 50 = 0 sends it to
    // createFirstGroupBinding, whose case 1 expects the root tag
    // "layout/dialog_action_bottom_sheet_0". Any id not put in this block has no index, so
    // SparseIntArray.get returns 0 for it and getDataBinder returns null.
    layoutIdToIndex.put(2131558457, 1);
    // The ids are not contiguous: this one lies far above the previous key, yet its index is
    // simply 2. Dispatch depends only on the index, never on the numeric distance between ids, so
    // a gap in ids costs nothing at runtime.
    layoutIdToIndex.put(2131558566, 2);
    layoutIdToIndex.put(2131558567, 3);
    layoutIdToIndex.put(2131558568, 4);
    layoutIdToIndex.put(2131558569, 5);
    layoutIdToIndex.put(2131558570, 6);
    layoutIdToIndex.put(2131558571, 7);
    layoutIdToIndex.put(2131558572, 8);
    layoutIdToIndex.put(2131558573, 9);
    layoutIdToIndex.put(2131558574, 10);
    layoutIdToIndex.put(2131558575, 11);
    layoutIdToIndex.put(2131558576, 12);
    layoutIdToIndex.put(2131558577, 13);
    layoutIdToIndex.put(2131558578, 14);
    layoutIdToIndex.put(2131558579, 15);
    layoutIdToIndex.put(2131558580, 16);
    layoutIdToIndex.put(2131558581, 17);
    layoutIdToIndex.put(2131558582, 18);
    layoutIdToIndex.put(2131558583, 19);
    layoutIdToIndex.put(2131558584, 20);
    layoutIdToIndex.put(2131558585, 21);
    layoutIdToIndex.put(2131558586, 22);
    layoutIdToIndex.put(2131558587, 23);
    layoutIdToIndex.put(2131558588, 24);
    layoutIdToIndex.put(2131558589, 25);
    layoutIdToIndex.put(2131558590, 26);
    layoutIdToIndex.put(2131558591, 27);
    layoutIdToIndex.put(2131558592, 28);
    layoutIdToIndex.put(2131558593, 29);
    layoutIdToIndex.put(2131558594, 30);
    layoutIdToIndex.put(2131558595, 31);
    layoutIdToIndex.put(2131558596, 32);
    layoutIdToIndex.put(2131558597, 33);
    layoutIdToIndex.put(2131558598, 34);
    layoutIdToIndex.put(2131558599, 35);
    layoutIdToIndex.put(2131558600, 36);
    layoutIdToIndex.put(2131558601, 37);
    layoutIdToIndex.put(2131558602, 38);
    layoutIdToIndex.put(2131558603, 39);
    layoutIdToIndex.put(2131558604, 40);
    layoutIdToIndex.put(2131558605, 41);
    // Here the id rises by 10 over the previous entry while the index rises by 1. The index range
    // therefore has no holes between 1 and 176, even though the ids in between (such as
    // 2131558606) have no entry and map to 0.
    layoutIdToIndex.put(2131558615, 42);
    layoutIdToIndex.put(2131558621, 43);
    layoutIdToIndex.put(2131558633, 44);
    // The id jumps again, while index 45 still follows 44 directly. Every tag from this index
    // through 176 starts with "layout/view_", as the create methods and InnerLayoutIdLookup show.
    layoutIdToIndex.put(2131558785, 45);
    layoutIdToIndex.put(2131558786, 46);
    layoutIdToIndex.put(2131558787, 47);
    layoutIdToIndex.put(2131558788, 48);
    layoutIdToIndex.put(2131558789, 49);
    // Id 2131558790 is skipped, so it has no index and getDataBinder returns null for it.
    // Meanwhile 2131558791 takes index 50, the last index of the first block of 50, since (50 - 1)
    // / 50 = 0.
    layoutIdToIndex.put(2131558791, 50);
    // Index 51 starts the second block: (51 - 1) / 50 = 1 routes it to createSecondGroupBinding.
    layoutIdToIndex.put(2131558792, 51);
    layoutIdToIndex.put(2131558793, 52);
    layoutIdToIndex.put(2131558794, 53);
    layoutIdToIndex.put(2131558795, 54);
    layoutIdToIndex.put(2131558796, 55);
    layoutIdToIndex.put(2131558797, 56);
    layoutIdToIndex.put(2131558798, 57);
    layoutIdToIndex.put(2131558799, 58);
    // Ids 2131558800 to 2131558804 and 2131558806 are not listed. In this stretch only 2131558805
    // and 2131558807 receive indices, 59 and 60, and the indices stay consecutive across the gap.
    layoutIdToIndex.put(2131558805, 59);
    layoutIdToIndex.put(2131558807, 60);
    layoutIdToIndex.put(2131558808, 61);
    layoutIdToIndex.put(2131558809, 62);
    layoutIdToIndex.put(2131558810, 63);
    layoutIdToIndex.put(2131558811, 64);
    layoutIdToIndex.put(2131558812, 65);
    layoutIdToIndex.put(2131558813, 66);
    layoutIdToIndex.put(2131558814, 67);
    layoutIdToIndex.put(2131558815, 68);
    layoutIdToIndex.put(2131558816, 69);
    layoutIdToIndex.put(2131558817, 70);
    layoutIdToIndex.put(2131558818, 71);
    layoutIdToIndex.put(2131558819, 72);
    layoutIdToIndex.put(2131558820, 73);
    layoutIdToIndex.put(2131558821, 74);
    layoutIdToIndex.put(2131558822, 75);
    layoutIdToIndex.put(2131558823, 76);
    layoutIdToIndex.put(2131558824, 77);
    layoutIdToIndex.put(2131558825, 78);
    layoutIdToIndex.put(2131558826, 79);
    layoutIdToIndex.put(2131558827, 80);
    layoutIdToIndex.put(2131558828, 81);
    layoutIdToIndex.put(2131558829, 82);
    layoutIdToIndex.put(2131558830, 83);
    layoutIdToIndex.put(2131558831, 84);
    layoutIdToIndex.put(2131558832, 85);
    layoutIdToIndex.put(2131558833, 86);
    layoutIdToIndex.put(2131558834, 87);
    layoutIdToIndex.put(2131558835, 88);
    layoutIdToIndex.put(2131558836, 89);
    layoutIdToIndex.put(2131558837, 90);
    layoutIdToIndex.put(2131558838, 91);
    layoutIdToIndex.put(2131558839, 92);
    layoutIdToIndex.put(2131558840, 93);
    layoutIdToIndex.put(2131558841, 94);
    layoutIdToIndex.put(2131558842, 95);
    layoutIdToIndex.put(2131558843, 96);
    layoutIdToIndex.put(2131558844, 97);
    layoutIdToIndex.put(2131558845, 98);
    layoutIdToIndex.put(2131558846, 99);
    // Index 100 still belongs to the second block because (100 - 1) / 50 = 1. The following entry,
    // index 101, gives 100 / 50 = 2 and moves to the third block.
    layoutIdToIndex.put(2131558847, 100);
    layoutIdToIndex.put(2131558848, 101);
    layoutIdToIndex.put(2131558849, 102);
    layoutIdToIndex.put(2131558850, 103);
    layoutIdToIndex.put(2131558851, 104);
    layoutIdToIndex.put(2131558852, 105);
    layoutIdToIndex.put(2131558853, 106);
    layoutIdToIndex.put(2131558854, 107);
    layoutIdToIndex.put(2131558855, 108);
    layoutIdToIndex.put(2131558856, 109);
    layoutIdToIndex.put(2131558857, 110);
    layoutIdToIndex.put(2131558858, 111);
    layoutIdToIndex.put(2131558859, 112);
    layoutIdToIndex.put(2131558860, 113);
    layoutIdToIndex.put(2131558861, 114);
    layoutIdToIndex.put(2131558862, 115);
    layoutIdToIndex.put(2131558863, 116);
    layoutIdToIndex.put(2131558864, 117);
    layoutIdToIndex.put(2131558865, 118);
    layoutIdToIndex.put(2131558866, 119);
    layoutIdToIndex.put(2131558867, 120);
    layoutIdToIndex.put(2131558868, 121);
    layoutIdToIndex.put(2131558869, 122);
    layoutIdToIndex.put(2131558870, 123);
    layoutIdToIndex.put(2131558871, 124);
    layoutIdToIndex.put(2131558872, 125);
    layoutIdToIndex.put(2131558873, 126);
    layoutIdToIndex.put(2131558874, 127);
    layoutIdToIndex.put(2131558875, 128);
    layoutIdToIndex.put(2131558876, 129);
    layoutIdToIndex.put(2131558877, 130);
    layoutIdToIndex.put(2131558878, 131);
    layoutIdToIndex.put(2131558879, 132);
    layoutIdToIndex.put(2131558880, 133);
    layoutIdToIndex.put(2131558881, 134);
    layoutIdToIndex.put(2131558882, 135);
    layoutIdToIndex.put(2131558883, 136);
    layoutIdToIndex.put(2131558884, 137);
    layoutIdToIndex.put(2131558885, 138);
    layoutIdToIndex.put(2131558886, 139);
    layoutIdToIndex.put(2131558887, 140);
    layoutIdToIndex.put(2131558888, 141);
    layoutIdToIndex.put(2131558889, 142);
    layoutIdToIndex.put(2131558890, 143);
    layoutIdToIndex.put(2131558891, 144);
    layoutIdToIndex.put(2131558892, 145);
    layoutIdToIndex.put(2131558893, 146);
    layoutIdToIndex.put(2131558894, 147);
    layoutIdToIndex.put(2131558895, 148);
    layoutIdToIndex.put(2131558896, 149);
    layoutIdToIndex.put(2131558897, 150);
    // Index 151 opens the fourth block: (151 - 1) / 50 = 3. From here to the end of the table the
    // ids and indices both rise by exactly one per entry, 2131558898 through 2131558923 against
    // 151 through 176.
    layoutIdToIndex.put(2131558898, 151);
    layoutIdToIndex.put(2131558899, 152);
    layoutIdToIndex.put(2131558900, 153);
    layoutIdToIndex.put(2131558901, 154);
    layoutIdToIndex.put(2131558902, 155);
    layoutIdToIndex.put(2131558903, 156);
    layoutIdToIndex.put(2131558904, 157);
    layoutIdToIndex.put(2131558905, 158);
    layoutIdToIndex.put(2131558906, 159);
    layoutIdToIndex.put(2131558907, 160);
    layoutIdToIndex.put(2131558908, 161);
    layoutIdToIndex.put(2131558909, 162);
    layoutIdToIndex.put(2131558910, 163);
    layoutIdToIndex.put(2131558911, 164);
    layoutIdToIndex.put(2131558912, 165);
    layoutIdToIndex.put(2131558913, 166);
    layoutIdToIndex.put(2131558914, 167);
    layoutIdToIndex.put(2131558915, 168);
    layoutIdToIndex.put(2131558916, 169);
    layoutIdToIndex.put(2131558917, 170);
    layoutIdToIndex.put(2131558918, 171);
    layoutIdToIndex.put(2131558919, 172);
    layoutIdToIndex.put(2131558920, 173);
    layoutIdToIndex.put(2131558921, 174);
    layoutIdToIndex.put(2131558922, 175);
    // The last and highest index is 176, and (176 - 1) / 50 = 3 keeps it in the fourth block.
    // Because no index exceeds 176, the dispatch in getDataBinder never needs a fifth case. A new
    // layout here would take index 177, which still divides to 3 and belongs in
    // createFourthGroupBinding.
    layoutIdToIndex.put(2131558923, 176);
  }

  /**
   * Builds the binding for indices 1 to 50. Each case accepts exactly one tag string, the layout
   * name wrapped as "layout/NAME_0". The comparison calls equals on the string literal, so a
   * non-String tag is simply unequal and cannot cause a NullPointerException. Any mismatch throws
   * IllegalArgumentException naming the expected layout and quoting the tag received. On a match,
   * the binding constructor gets the same component and root view that getDataBinder received.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View root,
      int localizedLayoutId, Object tag) {
    // localizedLayoutId is the dense index from layoutIdToIndex, not the resource id, and the case
    // labels are those indices. So renumbering an entry in that table means moving its case to
    // match.
    switch(localizedLayoutId) {
    	// Index 1 comes from layout id 2131558457. Each case picks its binding class on its own,
    	// and the class name need not echo the layout name, so a change to a case should keep its
    	// tag and its class together.
    	case  1: {
    	  // The match is exact. A tag like "layout/dialog_action_bottom_sheet_1", or one with
    	  // anything added to the folder part before the slash, fails equals and falls through to
    	  // the throw below.
    	  if ("layout/dialog_action_bottom_sheet_0".equals(tag)) {
    	    return new NoScrollListFooterBinding(component, root);
    	  }
    	  // Reached only when the view carries a non-null tag that is not the expected one, since
    	  // getDataBinder has already rejected a null tag. String concatenation renders the tag
    	  // through String.valueOf, so the message shows whatever the tag object's toString
    	  // returns.
    	  throw new IllegalArgumentException("The tag for dialog_action_bottom_sheet is invalid. Received: " + tag);
    	}
    	// Index 2 comes from id 2131558566.
    	// getLayoutId("layout/fragment_accompanied_driver_quote_0") returns that same id, so a tag
    	// found on a root view can be turned into the id and then back into this case.
    	case  2: {
    	  if ("layout/fragment_accompanied_driver_quote_0".equals(tag)) {
    	    return new PeltaFenBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_accompanied_driver_quote is invalid. Received: " + tag);
    	}
    	// Index 3 comes from id 2131558567, one above the id for index 2. In this run consecutive
    	// ids give consecutive indices up to index 41.
    	case  3: {
    	  if ("layout/fragment_book_appointment_0".equals(tag)) {
    	    return new BookAppointmentBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_book_appointment is invalid. Received: " + tag);
    	}
    	case  4: {
    	  if ("layout/fragment_car_quote_0".equals(tag)) {
    	    return new RenriLixBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_car_quote is invalid. Received: " + tag);
    	}
    	case  5: {
    	  if ("layout/fragment_claim_declaration_0".equals(tag)) {
    	    return new MitaTraBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_claim_declaration is invalid. Received: " + tag);
    	}
    	case  6: {
    	  if ("layout/fragment_document_acceptance_0".equals(tag)) {
    	    return new DocumentAcceptanceBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_document_acceptance is invalid. Received: " + tag);
    	}
    	case  7: {
    	  if ("layout/fragment_document_viewer_0".equals(tag)) {
    	    return new DocumentViewerBinding2(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_document_viewer is invalid. Received: " + tag);
    	}
    	case  8: {
    	  if ("layout/fragment_faq_0".equals(tag)) {
    	    return new FaqBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
    	}
    	case  9: {
    	  if ("layout/fragment_housing_quote_0".equals(tag)) {
    	    return new ObveLiaBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_housing_quote is invalid. Received: " + tag);
    	}
    	// Index 10 traces from id 2131558574 to (10 - 1) / 50 = 0, which reaches this method. The
    	// expected tag pairs with that same id in InnerLayoutIdLookup.
    	case  10: {
    	  if ("layout/fragment_leo_base_fragment_0".equals(tag)) {
    	    return new ComposeBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_leo_base_fragment is invalid. Received: " + tag);
    	}
    	case  11: {
    	  if ("layout/fragment_m_q_insurance_seniority_0".equals(tag)) {
    	    return new RenvoNixBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_m_q_insurance_seniority is invalid. Received: " + tag);
    	}
    	case  12: {
    	  if ("layout/fragment_moto_quote_0".equals(tag)) {
    	    return new GarneMexBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_moto_quote is invalid. Received: " + tag);
    	}
    	case  13: {
    	  if ("layout/fragment_offer_0".equals(tag)) {
    	    return new OfferViewBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
    	}
    	case  14: {
    	  if ("layout/fragment_offer_additional_driver_details_0".equals(tag)) {
    	    return new FragmentOfferDrabeBexDetailsBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_offer_additional_driver_details is invalid. Received: " + tag);
    	}
    	case  15: {
    	  if ("layout/fragment_offer_detail_0".equals(tag)) {
    	    return new OfferDetailBinding2(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_offer_detail is invalid. Received: " + tag);
    	}
    	case  16: {
    	  if ("layout/fragment_offer_variability_edit_0".equals(tag)) {
    	    return new OfferVariabilityEditLayoutBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_offer_variability_edit is invalid. Received: " + tag);
    	}
    	case  17: {
    	  if ("layout/fragment_offer_variability_help_0".equals(tag)) {
    	    return new FragmentOfferVariabilityHelpBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_offer_variability_help is invalid. Received: " + tag);
    	}
    	case  18: {
    	  if ("layout/fragment_offline_authentication_0".equals(tag)) {
    	    return new FragmentOfflineAuthenticationBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_offline_authentication is invalid. Received: " + tag);
    	}
    	case  19: {
    	  if ("layout/fragment_offline_documents_0".equals(tag)) {
    	    return new OfflineDocumentsBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_offline_documents is invalid. Received: " + tag);
    	}
    	case  20: {
    	  if ("layout/fragment_p_s_upload_documents_0".equals(tag)) {
    	    return new PSUploadDocumentsBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_p_s_upload_documents is invalid. Received: " + tag);
    	}
    	case  21: {
    	  if ("layout/fragment_photos_tutorial_0".equals(tag)) {
    	    return new PhotosTutorialBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_photos_tutorial is invalid. Received: " + tag);
    	}
    	// Index 22 comes from id 2131558586. A root inflated from this layout but tagged with any
    	// other layout's string is rejected here rather than bound to the wrong class.
    	case  22: {
    	  if ("layout/fragment_photos_upload_0".equals(tag)) {
    	    return new PhotosUploadBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_photos_upload is invalid. Received: " + tag);
    	}
    	case  23: {
    	  if ("layout/fragment_product_advantages_0".equals(tag)) {
    	    return new ProductAdvantagesBinding2(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_product_advantages is invalid. Received: " + tag);
    	}
    	case  24: {
    	  if ("layout/fragment_q_mobile_eligibility_0".equals(tag)) {
    	    return new TelreRixLayoutBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_q_mobile_eligibility is invalid. Received: " + tag);
    	}
    	case  25: {
    	  if ("layout/fragment_q_resume_0".equals(tag)) {
    	    return new QuoteResumeBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_q_resume is invalid. Received: " + tag);
    	}
    	case  26: {
    	  if ("layout/fragment_quote_choices_0".equals(tag)) {
    	    return new ElteVioItemBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_quote_choices is invalid. Received: " + tag);
    	}
    	case  27: {
    	  if ("layout/fragment_quote_exclusion_0".equals(tag)) {
    	    return new QuoteVelveNexBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_quote_exclusion is invalid. Received: " + tag);
    	}
    	case  28: {
    	  if ("layout/fragment_s_address_0".equals(tag)) {
    	    return new SAddressBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_s_address is invalid. Received: " + tag);
    	}
    	case  29: {
    	  if ("layout/fragment_search_0".equals(tag)) {
    	    return new SearchBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
    	}
    	case  30: {
    	  if ("layout/fragment_secondary_driver_quote_0".equals(tag)) {
    	    return new TalveVioBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_secondary_driver_quote is invalid. Received: " + tag);
    	}
    	case  31: {
    	  if ("layout/fragment_smartphone_quote_0".equals(tag)) {
    	    return new SmartphoneQuoteBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_smartphone_quote is invalid. Received: " + tag);
    	}
    	case  32: {
    	  if ("layout/fragment_sponsorship_0".equals(tag)) {
    	    return new ConstraintGuidelineBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_sponsorship is invalid. Received: " + tag);
    	}
    	case  33: {
    	  if ("layout/fragment_sponsorship_invitation_dialog_0".equals(tag)) {
    	    return new CredentialsFormBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_sponsorship_invitation_dialog is invalid. Received: " + tag);
    	}
    	// Index 34 comes from id 2131558598. Like every case in this method, it returns the new
    	// binding straight to getDataBinder without storing it.
    	case  34: {
    	  if ("layout/fragment_stepper_0".equals(tag)) {
    	    return new StepperBinding2(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_stepper is invalid. Received: " + tag);
    	}
    	case  35: {
    	  if ("layout/fragment_subscription_nav_0".equals(tag)) {
    	    return new SubscriptionBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_subscription_nav is invalid. Received: " + tag);
    	}
    	case  36: {
    	  if ("layout/fragment_web_assistance_0".equals(tag)) {
    	    return new NorlaRixBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_web_assistance is invalid. Received: " + tag);
    	}
    	case  37: {
    	  if ("layout/fragment_web_view_0".equals(tag)) {
    	    return new WebViewBindingImpl2(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
    	}
    	case  38: {
    	  if ("layout/fragment_belroren_detail_0".equals(tag)) {
    	    return new BelrorenDetailBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_belroren_detail is invalid. Received: " + tag);
    	}
    	case  39: {
    	  if ("layout/fragment_belroren_end_date_0".equals(tag)) {
    	    return new BelrorenEndDateViewBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_belroren_end_date is invalid. Received: " + tag);
    	}
    	case  40: {
    	  if ("layout/fragment_belroren_offer_0".equals(tag)) {
    	    return new BelrorenOfferViewBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_belroren_offer is invalid. Received: " + tag);
    	}
    	// Index 41 comes from id 2131558605, the last of the run of consecutive ids that starts at
    	// index 2. The next id in the table is 10 higher.
    	case  41: {
    	  if ("layout/fragment_belroren_start_date_0".equals(tag)) {
    	    return new BelrorenStartDateBinding2(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for fragment_belroren_start_date is invalid. Received: " + tag);
    	}
    	// Index 42 is the first of three layouts whose tags start with "layout/item_". Their ids,
    	// 2131558615, 2131558621 and 2131558633, are spaced apart, but their indices run 42, 43,
    	// 44.
    	case  42: {
    	  if ("layout/item_choice_view_divier_0".equals(tag)) {
    	    return new PlainViewBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for item_choice_view_divier is invalid. Received: " + tag);
    	}
    	case  43: {
    	  if ("layout/item_offer_card_0".equals(tag)) {
    	    return new OfferCardBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for item_offer_card is invalid. Received: " + tag);
    	}
    	case  44: {
    	  if ("layout/item_q_vehicle_field_divider_0".equals(tag)) {
    	    return new ViewOnlyBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for item_q_vehicle_field_divider is invalid. Received: " + tag);
    	}
    	// Index 45 (id 2131558785) begins the run of layouts tagged "layout/view_…", which
    	// continues through index 176 across all four create methods.
    	case  45: {
    	  if ("layout/view_accompanied_driver_quote_0".equals(tag)) {
    	    return new StepperBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_accompanied_driver_quote is invalid. Received: " + tag);
    	}
    	case  46: {
    	  if ("layout/view_book_appointment_0".equals(tag)) {
    	    return new FragmentStepperBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_book_appointment is invalid. Received: " + tag);
    	}
    	case  47: {
    	  if ("layout/view_bubble_price_0".equals(tag)) {
    	    return new LabelGroupBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_bubble_price is invalid. Received: " + tag);
    	}
    	case  48: {
    	  if ("layout/view_car_quote_0".equals(tag)) {
    	    return new StepperContainerBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_car_quote is invalid. Received: " + tag);
    	}
    	case  49: {
    	  if ("layout/view_choice_0".equals(tag)) {
    	    return new ServiceCardBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_choice is invalid. Received: " + tag);
    	}
    	// This is the last case of the method. Index 50 comes from id 2131558791 and is the
    	// highest value for which (index - 1) / 50 is still 0. One index more and the dispatcher
    	// picks createSecondGroupBinding.
    	case  50: {
    	  if ("layout/view_choices_0".equals(tag)) {
    	    return new RecyclerViewBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_choices is invalid. Received: " + tag);
    	}
    }
    // Only hit for an index outside 1 to 50, which getDataBinder never passes here. It calls this
    // method only when (index - 1) / 50 is 0, and indices start at 1.
    return null;
  }

  /**
   * Applies the same contract as createFirstGroupBinding to indices 51 to 100. Each case expects
   * one exact tag and builds a new binding from the component and root on a match; otherwise it
   * throws IllegalArgumentException.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View root,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
    	// Index 51 traces from id 2131558792 and tag "layout/view_choices_view_0". The block
    	// formula (51 - 1) / 50 = 1 is what brings it here.
    	case  51: {
    	  if ("layout/view_choices_view_0".equals(tag)) {
    	    return new RecyclerBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_choices_view is invalid. Received: " + tag);
    	}
    	case  52: {
    	  if ("layout/view_claim_declaration_0".equals(tag)) {
    	    return new FragmentStepperBindingImpl2(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_claim_declaration is invalid. Received: " + tag);
    	}
    	case  53: {
    	  if ("layout/view_counter_0".equals(tag)) {
    	    return new ProgressTextBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_counter is invalid. Received: " + tag);
    	}
    	case  54: {
    	  if ("layout/view_date_spinner_0".equals(tag)) {
    	    return new DatePickerBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_date_spinner is invalid. Received: " + tag);
    	}
    	case  55: {
    	  if ("layout/view_description_0".equals(tag)) {
    	    return new TextOnlyBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_description is invalid. Received: " + tag);
    	}
    	case  56: {
    	  if ("layout/view_document_acceptance_0".equals(tag)) {
    	    return new PdfScreenBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_document_acceptance is invalid. Received: " + tag);
    	}
    	case  57: {
    	  if ("layout/view_document_viewer_0".equals(tag)) {
    	    return new ViewDocumentViewerBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_document_viewer is invalid. Received: " + tag);
    	}
    	case  58: {
    	  if ("layout/view_faq_0".equals(tag)) {
    	    return new PatronumWebBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_faq is invalid. Received: " + tag);
    	}
    	case  59: {
    	  if ("layout/view_housing_quote_0".equals(tag)) {
    	    return new StepperFragmentBinding3(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_housing_quote is invalid. Received: " + tag);
    	}
    	// Index 60 belongs to id 2131558807. Id 2131558806 has no entry in layoutIdToIndex, so a
    	// view inflated from it never reaches this switch and getDataBinder returns null for it.
    	case  60: {
    	  if ("layout/view_m_q_insurance_seniority_0".equals(tag)) {
    	    return new ActionButtonsBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_m_q_insurance_seniority is invalid. Received: " + tag);
    	}
    	case  61: {
    	  if ("layout/view_moto_quote_0".equals(tag)) {
    	    return new StepperSectionBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_moto_quote is invalid. Received: " + tag);
    	}
    	// Round trip: getLayoutId("layout/view_offer_0") gives 2131558809, and layoutIdToIndex
    	// maps that to 62. Then (62 - 1) / 50 = 1 selects this method, and this case checks the
    	// same string before building OfferBindingImpl.
    	case  62: {
    	  if ("layout/view_offer_0".equals(tag)) {
    	    return new OfferBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer is invalid. Received: " + tag);
    	}
    	case  63: {
    	  if ("layout/view_offer_actions_0".equals(tag)) {
    	    return new ImageButtonPatronumButtonLayoutBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_actions is invalid. Received: " + tag);
    	}
    	case  64: {
    	  if ("layout/view_offer_add_additional_driver_view_0".equals(tag)) {
    	    return new LinearLayoutImplBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_add_additional_driver_view is invalid. Received: " + tag);
    	}
    	case  65: {
    	  if ("layout/view_offer_additional_driver_details_0".equals(tag)) {
    	    return new ButtonListItemBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_additional_driver_details is invalid. Received: " + tag);
    	}
    	case  66: {
    	  if ("layout/view_offer_additional_driver_details_footer_0".equals(tag)) {
    	    return new ButtonPairBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_additional_driver_details_footer is invalid. Received: " + tag);
    	}
    	case  67: {
    	  if ("layout/view_offer_additional_driver_details_header_0".equals(tag)) {
    	    return new OfferCardBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_additional_driver_details_header is invalid. Received: " + tag);
    	}
    	case  68: {
    	  if ("layout/view_offer_additional_driver_details_information_0".equals(tag)) {
    	    return new TextPairBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_additional_driver_details_information is invalid. Received: " + tag);
    	}
    	case  69: {
    	  if ("layout/view_offer_additional_driver_view_0".equals(tag)) {
    	    return new ToggleSectionBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_additional_driver_view is invalid. Received: " + tag);
    	}
    	case  70: {
    	  if ("layout/view_offer_additional_view_0".equals(tag)) {
    	    return new SingleTextBindingImpl2(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_additional_view is invalid. Received: " + tag);
    	}
    	case  71: {
    	  if ("layout/view_offer_additionals_driver_view_0".equals(tag)) {
    	    return new DrabeBexBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_additionals_driver_view is invalid. Received: " + tag);
    	}
    	case  72: {
    	  if ("layout/view_offer_advantage_view_0".equals(tag)) {
    	    return new IconLabelBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_advantage_view is invalid. Received: " + tag);
    	}
    	case  73: {
    	  if ("layout/view_offer_advantages_view_0".equals(tag)) {
    	    return new TwoPanelBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_advantages_view is invalid. Received: " + tag);
    	}
    	case  74: {
    	  if ("layout/view_offer_body_0".equals(tag)) {
    	    return new OfferBodyBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_body is invalid. Received: " + tag);
    	}
    	case  75: {
    	  if ("layout/view_offer_body_detail_0".equals(tag)) {
    	    return new PatronumButtonBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_body_detail is invalid. Received: " + tag);
    	}
    	// Index 76 comes from id 2131558823, and 75 / 50 = 1 places it in this block. Its tag
    	// entry in InnerLayoutIdLookup maps back to the same id.
    	case  76: {
    	  if ("layout/view_offer_card_0".equals(tag)) {
    	    return new OfferCardBindingImpl2(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_card is invalid. Received: " + tag);
    	}
    	case  77: {
    	  if ("layout/view_offer_card_free_0".equals(tag)) {
    	    return new ImageTextGuidelinesBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_card_free is invalid. Received: " + tag);
    	}
    	case  78: {
    	  if ("layout/view_offer_card_loading_0".equals(tag)) {
    	    return new LottieTextBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_card_loading is invalid. Received: " + tag);
    	}
    	case  79: {
    	  if ("layout/view_offer_card_price_0".equals(tag)) {
    	    return new GridItemsBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_card_price is invalid. Received: " + tag);
    	}
    	case  80: {
    	  if ("layout/view_offer_cards_0".equals(tag)) {
    	    return new PagerLayoutBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_cards is invalid. Received: " + tag);
    	}
    	case  81: {
    	  if ("layout/view_offer_detail_0".equals(tag)) {
    	    return new ViewOfferDetailBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_detail is invalid. Received: " + tag);
    	}
    	case  82: {
    	  if ("layout/view_offer_detail_body_0".equals(tag)) {
    	    return new ViewOfferDetailBodyBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_detail_body is invalid. Received: " + tag);
    	}
    	case  83: {
    	  if ("layout/view_offer_detail_header_0".equals(tag)) {
    	    return new OfferDetailHeaderBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_detail_header is invalid. Received: " + tag);
    	}
    	case  84: {
    	  if ("layout/view_offer_detail_header_navigation_0".equals(tag)) {
    	    return new ImageButtonBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_detail_header_navigation is invalid. Received: " + tag);
    	}
    	case  85: {
    	  if ("layout/view_offer_detail_header_selector_0".equals(tag)) {
    	    return new LinearContainerBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_detail_header_selector is invalid. Received: " + tag);
    	}
    	case  86: {
    	  if ("layout/view_offer_detail_tutorial_0".equals(tag)) {
    	    return new TutorialBackgroundBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_detail_tutorial is invalid. Received: " + tag);
    	}
    	case  87: {
    	  if ("layout/view_offer_documents_view_0".equals(tag)) {
    	    return new TextPairSectionBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_documents_view is invalid. Received: " + tag);
    	}
    	case  88: {
    	  if ("layout/view_offer_guarantie_view_0".equals(tag)) {
    	    return new TextImageLayoutBinding2(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_guarantie_view is invalid. Received: " + tag);
    	}
    	case  89: {
    	  if ("layout/view_offer_guaranties_view_0".equals(tag)) {
    	    return new OfferAdditionalLayoutBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_guaranties_view is invalid. Received: " + tag);
    	}
    	case  90: {
    	  if ("layout/view_offer_header_0".equals(tag)) {
    	    return new OfferCardsItemBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_header is invalid. Received: " + tag);
    	}
    	case  91: {
    	  if ("layout/view_offer_mobile_view_0".equals(tag)) {
    	    return new SwitchRowBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_mobile_view is invalid. Received: " + tag);
    	}
    	case  92: {
    	  if ("layout/view_offer_option_view_0".equals(tag)) {
    	    return new SwitchRowLayoutBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_option_view is invalid. Received: " + tag);
    	}
    	case  93: {
    	  if ("layout/view_offer_options_view_0".equals(tag)) {
    	    return new LinearPairBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_options_view is invalid. Received: " + tag);
    	}
    	case  94: {
    	  if ("layout/view_offer_rgpd_view_0".equals(tag)) {
    	    return new TextRowBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_rgpd_view is invalid. Received: " + tag);
    	}
    	case  95: {
    	  if ("layout/view_offer_segmented_view_0".equals(tag)) {
    	    return new SegmentedButtonsBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_segmented_view is invalid. Received: " + tag);
    	}
    	case  96: {
    	  if ("layout/view_offer_variabilities_view_0".equals(tag)) {
    	    return new VariabilityCardsBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_variabilities_view is invalid. Received: " + tag);
    	}
    	case  97: {
    	  if ("layout/view_offer_variability_all_risks_view_0".equals(tag)) {
    	    return new OfferVariabilityBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_variability_all_risks_view is invalid. Received: " + tag);
    	}
    	case  98: {
    	  if ("layout/view_offer_variability_card_0".equals(tag)) {
    	    return new OfferVariabilityCardBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_variability_card is invalid. Received: " + tag);
    	}
    	case  99: {
    	  if ("layout/view_offer_variability_card_edit_0".equals(tag)) {
    	    return new DualButtonBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_variability_card_edit is invalid. Received: " + tag);
    	}
    	// Index 100 is the top of this block: (100 - 1) / 50 = 1, so it is still handled here and
    	// not in createThirdGroupBinding.
    	case  100: {
    	  if ("layout/view_offer_variability_card_line_0".equals(tag)) {
    	    return new PriceRowBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_variability_card_line is invalid. Received: " + tag);
    	}
    }
    // getDataBinder calls this method only for indices 51 to 100, all of which have a case above.
    // So the null here is just the switch's fallback result.
    return null;
  }

  /**
   * Handles indices 101 to 150 under the same tag-checked contract. The exception message carries
   * the bare layout name, without the "layout/" prefix and "_0" suffix, to show which layout's
   * check failed.
   */
  private final ViewDataBinding createThirdGroupBinding(DataBindingComponent component, View root,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
    	// Index 101 comes from id 2131558848, and (101 - 1) / 50 = 2 selects the third block.
    	case  101: {
    	  if ("layout/view_offer_variability_card_title_0".equals(tag)) {
    	    return new ImageLinearTextBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_variability_card_title is invalid. Received: " + tag);
    	}
    	case  102: {
    	  if ("layout/view_offer_variability_edit_0".equals(tag)) {
    	    return new ListScreenBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_variability_edit is invalid. Received: " + tag);
    	}
    	case  103: {
    	  if ("layout/view_offer_variability_help_0".equals(tag)) {
    	    return new OfferVariabilityHelpBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_variability_help is invalid. Received: " + tag);
    	}
    	case  104: {
    	  if ("layout/view_offer_variability_help_body_0".equals(tag)) {
    	    return new ImageTextsRecyclerBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_variability_help_body is invalid. Received: " + tag);
    	}
    	case  105: {
    	  if ("layout/view_offer_variability_help_description_0".equals(tag)) {
    	    return new SingleTextBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_variability_help_description is invalid. Received: " + tag);
    	}
    	case  106: {
    	  if ("layout/view_offer_variability_help_line_0".equals(tag)) {
    	    return new TextImageLayoutBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_variability_help_line is invalid. Received: " + tag);
    	}
    	case  107: {
    	  if ("layout/view_offer_variability_help_title_0".equals(tag)) {
    	    return new ViewOfferVariabilityHelpTitleBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_variability_help_title is invalid. Received: " + tag);
    	}
    	case  108: {
    	  if ("layout/view_offer_variability_segmented_view_0".equals(tag)) {
    	    return new ViewOfferVariabilitySegmentedViewBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_variability_segmented_view is invalid. Received: " + tag);
    	}
    	case  109: {
    	  if ("layout/view_offer_variability_switch_view_0".equals(tag)) {
    	    return new SwitchConstraintBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_variability_switch_view is invalid. Received: " + tag);
    	}
    	case  110: {
    	  if ("layout/view_offer_variability_switch_with_description_view_0".equals(tag)) {
    	    return new SwitchFormBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offer_variability_switch_with_description_view is invalid. Received: " + tag);
    	}
    	case  111: {
    	  if ("layout/view_offline_authentication_0".equals(tag)) {
    	    return new TitleFormBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offline_authentication is invalid. Received: " + tag);
    	}
    	case  112: {
    	  if ("layout/view_offline_documents_0".equals(tag)) {
    	    return new SimpleListBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offline_documents is invalid. Received: " + tag);
    	}
    	case  113: {
    	  if ("layout/view_offline_documents_cell_0".equals(tag)) {
    	    return new ImageTextCardSectionBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offline_documents_cell is invalid. Received: " + tag);
    	}
    	case  114: {
    	  if ("layout/view_offline_documents_footer_0".equals(tag)) {
    	    return new LinearTextPairLayoutBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offline_documents_footer is invalid. Received: " + tag);
    	}
    	case  115: {
    	  if ("layout/view_offline_documents_header_0".equals(tag)) {
    	    return new TitleLayoutBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offline_documents_header is invalid. Received: " + tag);
    	}
    	case  116: {
    	  if ("layout/view_offline_documents_section_cell_0".equals(tag)) {
    	    return new ListHeaderItemBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offline_documents_section_cell is invalid. Received: " + tag);
    	}
    	// Index 117 comes from id 2131558864. As with every case, the binding is created only
    	// after the tag test passes, so a mismatched root is never handed to this constructor.
    	case  117: {
    	  if ("layout/view_offline_documents_section_separator_cell_0".equals(tag)) {
    	    return new RootOnlyBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_offline_documents_section_separator_cell is invalid. Received: " + tag);
    	}
    	case  118: {
    	  if ("layout/view_or_0".equals(tag)) {
    	    return new TwoViewsTextBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_or is invalid. Received: " + tag);
    	}
    	case  119: {
    	  if ("layout/view_p_s_upload_documents_0".equals(tag)) {
    	    return new RecyclerButtonBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_p_s_upload_documents is invalid. Received: " + tag);
    	}
    	case  120: {
    	  if ("layout/view_p_s_upload_documents_cell_0".equals(tag)) {
    	    return new UploadDocumentsBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_p_s_upload_documents_cell is invalid. Received: " + tag);
    	}
    	case  121: {
    	  if ("layout/view_p_s_upload_documents_header_0".equals(tag)) {
    	    return new TitleTextBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_p_s_upload_documents_header is invalid. Received: " + tag);
    	}
    	case  122: {
    	  if ("layout/view_p_s_upload_documents_section_cell_0".equals(tag)) {
    	    return new RecyclerContentBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_p_s_upload_documents_section_cell is invalid. Received: " + tag);
    	}
    	case  123: {
    	  if ("layout/view_p_s_upload_documents_section_header_cell_0".equals(tag)) {
    	    return new SingleTextBinding4(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_p_s_upload_documents_section_header_cell is invalid. Received: " + tag);
    	}
    	case  124: {
    	  if ("layout/view_photos_tutorial_0".equals(tag)) {
    	    return new FormPageBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_photos_tutorial is invalid. Received: " + tag);
    	}
    	case  125: {
    	  if ("layout/view_photos_upload_0".equals(tag)) {
    	    return new FormStepBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_photos_upload is invalid. Received: " + tag);
    	}
    	case  126: {
    	  if ("layout/view_product_advantage_0".equals(tag)) {
    	    return new TitledIconBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_product_advantage is invalid. Received: " + tag);
    	}
    	case  127: {
    	  if ("layout/view_product_advantages_0".equals(tag)) {
    	    return new ButtonRecyclerBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_product_advantages is invalid. Received: " + tag);
    	}
    	case  128: {
    	  if ("layout/view_product_advantages_header_0".equals(tag)) {
    	    return new GuidelineGroupBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_product_advantages_header is invalid. Received: " + tag);
    	}
    	case  129: {
    	  if ("layout/view_q_driving_foreign_licence_0".equals(tag)) {
    	    return new SingleTextBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_q_driving_foreign_licence is invalid. Received: " + tag);
    	}
    	// Index 130 comes from id 2131558877, and 129 / 50 = 2 routes it here.
    	case  130: {
    	  if ("layout/view_q_mobile_eligibility_0".equals(tag)) {
    	    return new TelreRixBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_q_mobile_eligibility is invalid. Received: " + tag);
    	}
    	case  131: {
    	  if ("layout/view_q_mobile_eligibility_bubble_view_0".equals(tag)) {
    	    return new TextImageRowBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_q_mobile_eligibility_bubble_view is invalid. Received: " + tag);
    	}
    	case  132: {
    	  if ("layout/view_q_mobile_eligibility_footer_view_0".equals(tag)) {
    	    return new ButtonRowBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_q_mobile_eligibility_footer_view is invalid. Received: " + tag);
    	}
    	case  133: {
    	  if ("layout/view_q_mobile_eligibility_interested_0".equals(tag)) {
    	    return new ViewQTelreRixInterestedBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_q_mobile_eligibility_interested is invalid. Received: " + tag);
    	}
    	case  134: {
    	  if ("layout/view_q_mobile_eligibility_line_view_0".equals(tag)) {
    	    return new TextImageRowBinding2(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_q_mobile_eligibility_line_view is invalid. Received: " + tag);
    	}
    	case  135: {
    	  if ("layout/view_q_mobile_eligibility_more_detail_view_0".equals(tag)) {
    	    return new TextLinearBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_q_mobile_eligibility_more_detail_view is invalid. Received: " + tag);
    	}
    	case  136: {
    	  if ("layout/view_q_mobile_eligibility_testing_0".equals(tag)) {
    	    return new LinearImageBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_q_mobile_eligibility_testing is invalid. Received: " + tag);
    	}
    	case  137: {
    	  if ("layout/view_q_mobile_eligibility_title_view_0".equals(tag)) {
    	    return new TextLinearBinding2(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_q_mobile_eligibility_title_view is invalid. Received: " + tag);
    	}
    	case  138: {
    	  if ("layout/view_q_resume_main_0".equals(tag)) {
    	    return new LottieSectionBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_q_resume_main is invalid. Received: " + tag);
    	}
    	case  139: {
    	  if ("layout/view_quote_choices_0".equals(tag)) {
    	    return new ChoicesSectionBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_quote_choices is invalid. Received: " + tag);
    	}
    	case  140: {
    	  if ("layout/view_quote_exclusion_0".equals(tag)) {
    	    return new QuoteExclusionLayoutBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_quote_exclusion is invalid. Received: " + tag);
    	}
    	case  141: {
    	  if ("layout/view_quote_exclusion_body_0".equals(tag)) {
    	    return new FeedListBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_quote_exclusion_body is invalid. Received: " + tag);
    	}
    	case  142: {
    	  if ("layout/view_quote_exclusion_choice_component_0".equals(tag)) {
    	    return new ImageTextItemBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_quote_exclusion_choice_component is invalid. Received: " + tag);
    	}
    	case  143: {
    	  if ("layout/view_quote_exclusion_citation_component_0".equals(tag)) {
    	    return new TextAndViewBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_quote_exclusion_citation_component is invalid. Received: " + tag);
    	}
    	case  144: {
    	  if ("layout/view_quote_exclusion_date_component_0".equals(tag)) {
    	    return new TextOnlyBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_quote_exclusion_date_component is invalid. Received: " + tag);
    	}
    	case  145: {
    	  if ("layout/view_quote_exclusion_footer_0".equals(tag)) {
    	    return new ButtonPairBindingImpl2(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_quote_exclusion_footer is invalid. Received: " + tag);
    	}
    	case  146: {
    	  if ("layout/view_quote_exclusion_header_0".equals(tag)) {
    	    return new HeaderRowBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_quote_exclusion_header is invalid. Received: " + tag);
    	}
    	case  147: {
    	  if ("layout/view_quote_exclusion_picker_0".equals(tag)) {
    	    return new IconTextBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_quote_exclusion_picker is invalid. Received: " + tag);
    	}
    	case  148: {
    	  if ("layout/view_quote_exclusion_pickers_component_0".equals(tag)) {
    	    return new QuoteExclusionPickersBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_quote_exclusion_pickers_component is invalid. Received: " + tag);
    	}
    	case  149: {
    	  if ("layout/view_quote_exclusion_segmented_component_0".equals(tag)) {
    	    return new SectionHeaderBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_quote_exclusion_segmented_component is invalid. Received: " + tag);
    	}
    	// Index 150 comes from id 2131558897. Since (150 - 1) / 50 = 2, it is the last index this
    	// method handles.
    	case  150: {
    	  if ("layout/view_quote_exclusion_slider_component_0".equals(tag)) {
    	    return new QuoteExclusionSliderBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_quote_exclusion_slider_component is invalid. Received: " + tag);
    	}
    }
    // getDataBinder calls this method only for indices 101 to 150, and each of them has a case
    // above, so control does not reach this null from that caller.
    return null;
  }

  /**
   * Handles indices 151 to 176, the last 26 layouts. The formula would also send indices 177 to
   * 200 here, but layoutIdToIndex assigns none, so only these cases are ever selected.
   */
  private final ViewDataBinding createFourthGroupBinding(DataBindingComponent component, View root,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
    	// Index 151 (id 2131558898) is the first in this block, since (151 - 1) / 50 = 3.
    	case  151: {
    	  if ("layout/view_quote_map_0".equals(tag)) {
    	    return new ProviderMapBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_quote_map is invalid. Received: " + tag);
    	}
    	case  152: {
    	  if ("layout/view_quote_segmented_0".equals(tag)) {
    	    return new SegmentedBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_quote_segmented is invalid. Received: " + tag);
    	}
    	case  153: {
    	  if ("layout/view_rectangle_choice_item_0".equals(tag)) {
    	    return new InfoRowBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_rectangle_choice_item is invalid. Received: " + tag);
    	}
    	case  154: {
    	  if ("layout/view_s_address_0".equals(tag)) {
    	    return new BillingAddressBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_s_address is invalid. Received: " + tag);
    	}
    	case  155: {
    	  if ("layout/view_s_billing_address_0".equals(tag)) {
    	    return new EditFormBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_s_billing_address is invalid. Received: " + tag);
    	}
    	case  156: {
    	  if ("layout/view_search_0".equals(tag)) {
    	    return new EditRecyclerToolbarBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_search is invalid. Received: " + tag);
    	}
    	case  157: {
    	  if ("layout/view_secondary_driver_quote_0".equals(tag)) {
    	    return new FragmentStepperRowBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_secondary_driver_quote is invalid. Received: " + tag);
    	}
    	case  158: {
    	  if ("layout/view_smartphone_quote_0".equals(tag)) {
    	    return new StepperRowBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_smartphone_quote is invalid. Received: " + tag);
    	}
    	case  159: {
    	  if ("layout/view_square_choice_item_0".equals(tag)) {
    	    return new ViewSquareChoiceItemBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_square_choice_item is invalid. Received: " + tag);
    	}
    	case  160: {
    	  if ("layout/view_stepper_root_0".equals(tag)) {
    	    return new StepperFragmentBinding2(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_stepper_root is invalid. Received: " + tag);
    	}
    	// Index 161 comes from id 2131558908, and 160 / 50 = 3 brings it here. Its tag is the
    	// string mapped to that id in InnerLayoutIdLookup.
    	case  161: {
    	  if ("layout/view_stripe_card_number_0".equals(tag)) {
    	    return new CardNumberFormBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_stripe_card_number is invalid. Received: " + tag);
    	}
    	case  162: {
    	  if ("layout/view_stripe_cvc_0".equals(tag)) {
    	    return new CvcInputBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_stripe_cvc is invalid. Received: " + tag);
    	}
    	case  163: {
    	  if ("layout/view_stripe_expiry_date_0".equals(tag)) {
    	    return new ExpiryDateBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_stripe_expiry_date is invalid. Received: " + tag);
    	}
    	case  164: {
    	  if ("layout/view_subscription_0".equals(tag)) {
    	    return new ComposeSectionBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_subscription is invalid. Received: " + tag);
    	}
    	case  165: {
    	  if ("layout/view_subscription_product_information_0".equals(tag)) {
    	    return new LinearImageSectionBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_subscription_product_information is invalid. Received: " + tag);
    	}
    	case  166: {
    	  if ("layout/view_tab_counter_0".equals(tag)) {
    	    return new TabCounterLayoutBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_tab_counter is invalid. Received: " + tag);
    	}
    	case  167: {
    	  if ("layout/view_title_0".equals(tag)) {
    	    return new TextOnlyBinding2(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
    	}
    	case  168: {
    	  if ("layout/view_upload_infos_0".equals(tag)) {
    	    return new StepperRowItemBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_upload_infos is invalid. Received: " + tag);
    	}
    	case  169: {
    	  if ("layout/view_uploaded_document_0".equals(tag)) {
    	    return new RoundedImageViewBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_uploaded_document is invalid. Received: " + tag);
    	}
    	case  170: {
    	  if ("layout/view_web_assistance_0".equals(tag)) {
    	    return new WebViewBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_web_assistance is invalid. Received: " + tag);
    	}
    	case  171: {
    	  if ("layout/view_belroren_detail_0".equals(tag)) {
    	    return new ServiceDetailBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_belroren_detail is invalid. Received: " + tag);
    	}
    	case  172: {
    	  if ("layout/view_belroren_end_date_0".equals(tag)) {
    	    return new DateFormBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_belroren_end_date is invalid. Received: " + tag);
    	}
    	case  173: {
    	  if ("layout/view_belroren_info_0".equals(tag)) {
    	    return new TwoTextBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_belroren_info is invalid. Received: " + tag);
    	}
    	case  174: {
    	  if ("layout/view_belroren_offer_0".equals(tag)) {
    	    return new BelrorenOfferCardBindingImpl(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_belroren_offer is invalid. Received: " + tag);
    	}
    	case  175: {
    	  if ("layout/view_belroren_offer_card_0".equals(tag)) {
    	    return new OfferCardLoadingBinding(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_belroren_offer_card is invalid. Received: " + tag);
    	}
    	// Index 176, the highest, comes from id 2131558923, the last entry in both static tables.
    	case  176: {
    	  if ("layout/view_belroren_start_date_0".equals(tag)) {
    	    return new DateFormBindingImpl2(component, root);
    	  }
    	  throw new IllegalArgumentException("The tag for view_belroren_start_date is invalid. Received: " + tag);
    	}
    }
    // Unreached from getDataBinder, which passes only indices 151 to 176 here, and each has a case
    // above.
    return null;
  }

  /**
   * Lists the other mappers to consult alongside this one. Here that is only the base adapters
   * mapper from the androidx data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for its single element.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call; this class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the dense index for layoutId and requires the root view to carry a tag. It then
   * routes the index to one of four create methods by block of 50. It returns null when the layout
   * id is not in the table, meaning this mapper has no binding for that layout. A missing tag
   * throws RuntimeException here; a wrong tag throws IllegalArgumentException from the create
   * method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. An unknown id therefore gives 0, the test
    // below fails, and the method returns null without touching the view.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only from the root view passed in. The create methods compare it with the
      // single expected string for the layout.
      final Object tag = view.getTag();
      // Checked here so that a root with no tag fails with its own message, not the per-layout
      // "invalid tag" message the create methods would produce.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 indices.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers indices 1 to 50; for example, index 13 gives (13 - 1) / 50 = 0.
        case 0: {
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers indices 51 to 100; for example, index 76 gives 75 / 50 = 1.
        case 1: {
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers indices 101 to 150; for example, index 120 gives 119 / 50 = 2.
        case 2: {
          return createThirdGroupBinding(component, view, localizedLayoutId, tag);
        }
        // Block 3 covers indices 151 to 176; for example, index 176 gives 175 / 50 = 3. No further
        // block exists because the table stops at 176.
        case 3: {
          return createFourthGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id absent from layoutIdToIndex. For any index from 1 to 176, the switch
    // above always returns a binding or throws.
    return null;
  }

  /**
   * Variant that takes several root views as an array. A null or empty array returns null before
   * any lookup. For a layout in the table, it requires a tag on the first view and throws
   * RuntimeException without one. Every path through it that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This guard runs before views[0] is read, so an empty array returns null instead of raising
    // an index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload; an unknown id gives 0 and skips the tag test.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; later elements of the array are never read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout id of a root tag ("layout/NAME_0"), or 0 for a tag that no layout here carries.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 at once for a null tag, before the map is consulted. No null key is ever stored in
    // the map below.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the 176-entry map is built
    // on the first getLayoutId call, not when this class loads. The Integer is unboxed only after
    // the null test, so an unknown tag yields 0 instead of a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The name of a BR id; the layouts declare no variables, so only "_all" (0) is known.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. Any id other than 0 therefore comes back as
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names of the BR ids. It is initialised on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is named "_all"; no other id is registered here.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each tag string to its layout id, the reverse of the path that layoutIdToIndex and the
   * create methods follow. Each key must match, character for character, the string the
   * corresponding case compares against. Each value must be a key of layoutIdToIndex, or
   * getLayoutId will return an id that getDataBinder does not bind.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 176 up to a table of 256. At the default load
     * factor of 0.75 that gives a resize threshold of 192, so the 176 entries below fit without
     * rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(176);

    static {
      // The first entry pairs the tag that case 1 of createFirstGroupBinding accepts with id
      // 2131558457, the key that layoutIdToIndex maps to index 1.
      sKeys.put("layout/dialog_action_bottom_sheet_0", 2131558457);
      sKeys.put("layout/fragment_accompanied_driver_quote_0", 2131558566);
      sKeys.put("layout/fragment_book_appointment_0", 2131558567);
      sKeys.put("layout/fragment_car_quote_0", 2131558568);
      sKeys.put("layout/fragment_claim_declaration_0", 2131558569);
      sKeys.put("layout/fragment_document_acceptance_0", 2131558570);
      sKeys.put("layout/fragment_document_viewer_0", 2131558571);
      sKeys.put("layout/fragment_faq_0", 2131558572);
      sKeys.put("layout/fragment_housing_quote_0", 2131558573);
      sKeys.put("layout/fragment_leo_base_fragment_0", 2131558574);
      sKeys.put("layout/fragment_m_q_insurance_seniority_0", 2131558575);
      sKeys.put("layout/fragment_moto_quote_0", 2131558576);
      sKeys.put("layout/fragment_offer_0", 2131558577);
      sKeys.put("layout/fragment_offer_additional_driver_details_0", 2131558578);
      sKeys.put("layout/fragment_offer_detail_0", 2131558579);
      sKeys.put("layout/fragment_offer_variability_edit_0", 2131558580);
      sKeys.put("layout/fragment_offer_variability_help_0", 2131558581);
      sKeys.put("layout/fragment_offline_authentication_0", 2131558582);
      sKeys.put("layout/fragment_offline_documents_0", 2131558583);
      sKeys.put("layout/fragment_p_s_upload_documents_0", 2131558584);
      sKeys.put("layout/fragment_photos_tutorial_0", 2131558585);
      sKeys.put("layout/fragment_photos_upload_0", 2131558586);
      sKeys.put("layout/fragment_product_advantages_0", 2131558587);
      sKeys.put("layout/fragment_q_mobile_eligibility_0", 2131558588);
      sKeys.put("layout/fragment_q_resume_0", 2131558589);
      sKeys.put("layout/fragment_quote_choices_0", 2131558590);
      sKeys.put("layout/fragment_quote_exclusion_0", 2131558591);
      sKeys.put("layout/fragment_s_address_0", 2131558592);
      sKeys.put("layout/fragment_search_0", 2131558593);
      sKeys.put("layout/fragment_secondary_driver_quote_0", 2131558594);
      sKeys.put("layout/fragment_smartphone_quote_0", 2131558595);
      sKeys.put("layout/fragment_sponsorship_0", 2131558596);
      sKeys.put("layout/fragment_sponsorship_invitation_dialog_0", 2131558597);
      sKeys.put("layout/fragment_stepper_0", 2131558598);
      sKeys.put("layout/fragment_subscription_nav_0", 2131558599);
      sKeys.put("layout/fragment_web_assistance_0", 2131558600);
      sKeys.put("layout/fragment_web_view_0", 2131558601);
      sKeys.put("layout/fragment_belroren_detail_0", 2131558602);
      sKeys.put("layout/fragment_belroren_end_date_0", 2131558603);
      sKeys.put("layout/fragment_belroren_offer_0", 2131558604);
      sKeys.put("layout/fragment_belroren_start_date_0", 2131558605);
      // Entries follow the same order as layoutIdToIndex, so the n-th put here pairs with index n;
      // this one is index 42.
      sKeys.put("layout/item_choice_view_divier_0", 2131558615);
      sKeys.put("layout/item_offer_card_0", 2131558621);
      sKeys.put("layout/item_q_vehicle_field_divider_0", 2131558633);
      sKeys.put("layout/view_accompanied_driver_quote_0", 2131558785);
      sKeys.put("layout/view_book_appointment_0", 2131558786);
      sKeys.put("layout/view_bubble_price_0", 2131558787);
      sKeys.put("layout/view_car_quote_0", 2131558788);
      sKeys.put("layout/view_choice_0", 2131558789);
      sKeys.put("layout/view_choices_0", 2131558791);
      sKeys.put("layout/view_choices_view_0", 2131558792);
      sKeys.put("layout/view_claim_declaration_0", 2131558793);
      sKeys.put("layout/view_counter_0", 2131558794);
      sKeys.put("layout/view_date_spinner_0", 2131558795);
      sKeys.put("layout/view_description_0", 2131558796);
      sKeys.put("layout/view_document_acceptance_0", 2131558797);
      sKeys.put("layout/view_document_viewer_0", 2131558798);
      sKeys.put("layout/view_faq_0", 2131558799);
      sKeys.put("layout/view_housing_quote_0", 2131558805);
      sKeys.put("layout/view_m_q_insurance_seniority_0", 2131558807);
      sKeys.put("layout/view_moto_quote_0", 2131558808);
      // Index 62: the tag and id here are the ones traced in the round trip through
      // createSecondGroupBinding's case 62.
      sKeys.put("layout/view_offer_0", 2131558809);
      sKeys.put("layout/view_offer_actions_0", 2131558810);
      sKeys.put("layout/view_offer_add_additional_driver_view_0", 2131558811);
      sKeys.put("layout/view_offer_additional_driver_details_0", 2131558812);
      sKeys.put("layout/view_offer_additional_driver_details_footer_0", 2131558813);
      sKeys.put("layout/view_offer_additional_driver_details_header_0", 2131558814);
      sKeys.put("layout/view_offer_additional_driver_details_information_0", 2131558815);
      sKeys.put("layout/view_offer_additional_driver_view_0", 2131558816);
      sKeys.put("layout/view_offer_additional_view_0", 2131558817);
      sKeys.put("layout/view_offer_additionals_driver_view_0", 2131558818);
      sKeys.put("layout/view_offer_advantage_view_0", 2131558819);
      sKeys.put("layout/view_offer_advantages_view_0", 2131558820);
      sKeys.put("layout/view_offer_body_0", 2131558821);
      sKeys.put("layout/view_offer_body_detail_0", 2131558822);
      sKeys.put("layout/view_offer_card_0", 2131558823);
      sKeys.put("layout/view_offer_card_free_0", 2131558824);
      sKeys.put("layout/view_offer_card_loading_0", 2131558825);
      sKeys.put("layout/view_offer_card_price_0", 2131558826);
      sKeys.put("layout/view_offer_cards_0", 2131558827);
      sKeys.put("layout/view_offer_detail_0", 2131558828);
      sKeys.put("layout/view_offer_detail_body_0", 2131558829);
      sKeys.put("layout/view_offer_detail_header_0", 2131558830);
      sKeys.put("layout/view_offer_detail_header_navigation_0", 2131558831);
      sKeys.put("layout/view_offer_detail_header_selector_0", 2131558832);
      sKeys.put("layout/view_offer_detail_tutorial_0", 2131558833);
      sKeys.put("layout/view_offer_documents_view_0", 2131558834);
      sKeys.put("layout/view_offer_guarantie_view_0", 2131558835);
      sKeys.put("layout/view_offer_guaranties_view_0", 2131558836);
      sKeys.put("layout/view_offer_header_0", 2131558837);
      sKeys.put("layout/view_offer_mobile_view_0", 2131558838);
      sKeys.put("layout/view_offer_option_view_0", 2131558839);
      sKeys.put("layout/view_offer_options_view_0", 2131558840);
      sKeys.put("layout/view_offer_rgpd_view_0", 2131558841);
      sKeys.put("layout/view_offer_segmented_view_0", 2131558842);
      sKeys.put("layout/view_offer_variabilities_view_0", 2131558843);
      sKeys.put("layout/view_offer_variability_all_risks_view_0", 2131558844);
      sKeys.put("layout/view_offer_variability_card_0", 2131558845);
      sKeys.put("layout/view_offer_variability_card_edit_0", 2131558846);
      sKeys.put("layout/view_offer_variability_card_line_0", 2131558847);
      sKeys.put("layout/view_offer_variability_card_title_0", 2131558848);
      sKeys.put("layout/view_offer_variability_edit_0", 2131558849);
      sKeys.put("layout/view_offer_variability_help_0", 2131558850);
      sKeys.put("layout/view_offer_variability_help_body_0", 2131558851);
      sKeys.put("layout/view_offer_variability_help_description_0", 2131558852);
      sKeys.put("layout/view_offer_variability_help_line_0", 2131558853);
      sKeys.put("layout/view_offer_variability_help_title_0", 2131558854);
      sKeys.put("layout/view_offer_variability_segmented_view_0", 2131558855);
      sKeys.put("layout/view_offer_variability_switch_view_0", 2131558856);
      sKeys.put("layout/view_offer_variability_switch_with_description_view_0", 2131558857);
      sKeys.put("layout/view_offline_authentication_0", 2131558858);
      sKeys.put("layout/view_offline_documents_0", 2131558859);
      sKeys.put("layout/view_offline_documents_cell_0", 2131558860);
      sKeys.put("layout/view_offline_documents_footer_0", 2131558861);
      sKeys.put("layout/view_offline_documents_header_0", 2131558862);
      sKeys.put("layout/view_offline_documents_section_cell_0", 2131558863);
      sKeys.put("layout/view_offline_documents_section_separator_cell_0", 2131558864);
      sKeys.put("layout/view_or_0", 2131558865);
      sKeys.put("layout/view_p_s_upload_documents_0", 2131558866);
      sKeys.put("layout/view_p_s_upload_documents_cell_0", 2131558867);
      sKeys.put("layout/view_p_s_upload_documents_header_0", 2131558868);
      sKeys.put("layout/view_p_s_upload_documents_section_cell_0", 2131558869);
      sKeys.put("layout/view_p_s_upload_documents_section_header_cell_0", 2131558870);
      sKeys.put("layout/view_photos_tutorial_0", 2131558871);
      sKeys.put("layout/view_photos_upload_0", 2131558872);
      sKeys.put("layout/view_product_advantage_0", 2131558873);
      sKeys.put("layout/view_product_advantages_0", 2131558874);
      sKeys.put("layout/view_product_advantages_header_0", 2131558875);
      sKeys.put("layout/view_q_driving_foreign_licence_0", 2131558876);
      sKeys.put("layout/view_q_mobile_eligibility_0", 2131558877);
      sKeys.put("layout/view_q_mobile_eligibility_bubble_view_0", 2131558878);
      sKeys.put("layout/view_q_mobile_eligibility_footer_view_0", 2131558879);
      sKeys.put("layout/view_q_mobile_eligibility_interested_0", 2131558880);
      sKeys.put("layout/view_q_mobile_eligibility_line_view_0", 2131558881);
      sKeys.put("layout/view_q_mobile_eligibility_more_detail_view_0", 2131558882);
      sKeys.put("layout/view_q_mobile_eligibility_testing_0", 2131558883);
      sKeys.put("layout/view_q_mobile_eligibility_title_view_0", 2131558884);
      sKeys.put("layout/view_q_resume_main_0", 2131558885);
      sKeys.put("layout/view_quote_choices_0", 2131558886);
      sKeys.put("layout/view_quote_exclusion_0", 2131558887);
      sKeys.put("layout/view_quote_exclusion_body_0", 2131558888);
      sKeys.put("layout/view_quote_exclusion_choice_component_0", 2131558889);
      sKeys.put("layout/view_quote_exclusion_citation_component_0", 2131558890);
      sKeys.put("layout/view_quote_exclusion_date_component_0", 2131558891);
      sKeys.put("layout/view_quote_exclusion_footer_0", 2131558892);
      sKeys.put("layout/view_quote_exclusion_header_0", 2131558893);
      sKeys.put("layout/view_quote_exclusion_picker_0", 2131558894);
      sKeys.put("layout/view_quote_exclusion_pickers_component_0", 2131558895);
      sKeys.put("layout/view_quote_exclusion_segmented_component_0", 2131558896);
      sKeys.put("layout/view_quote_exclusion_slider_component_0", 2131558897);
      sKeys.put("layout/view_quote_map_0", 2131558898);
      sKeys.put("layout/view_quote_segmented_0", 2131558899);
      sKeys.put("layout/view_rectangle_choice_item_0", 2131558900);
      sKeys.put("layout/view_s_address_0", 2131558901);
      sKeys.put("layout/view_s_billing_address_0", 2131558902);
      sKeys.put("layout/view_search_0", 2131558903);
      sKeys.put("layout/view_secondary_driver_quote_0", 2131558904);
      sKeys.put("layout/view_smartphone_quote_0", 2131558905);
      sKeys.put("layout/view_square_choice_item_0", 2131558906);
      sKeys.put("layout/view_stepper_root_0", 2131558907);
      sKeys.put("layout/view_stripe_card_number_0", 2131558908);
      sKeys.put("layout/view_stripe_cvc_0", 2131558909);
      sKeys.put("layout/view_stripe_expiry_date_0", 2131558910);
      sKeys.put("layout/view_subscription_0", 2131558911);
      sKeys.put("layout/view_subscription_product_information_0", 2131558912);
      sKeys.put("layout/view_tab_counter_0", 2131558913);
      sKeys.put("layout/view_title_0", 2131558914);
      sKeys.put("layout/view_upload_infos_0", 2131558915);
      sKeys.put("layout/view_uploaded_document_0", 2131558916);
      sKeys.put("layout/view_web_assistance_0", 2131558917);
      sKeys.put("layout/view_belroren_detail_0", 2131558918);
      sKeys.put("layout/view_belroren_end_date_0", 2131558919);
      sKeys.put("layout/view_belroren_info_0", 2131558920);
      sKeys.put("layout/view_belroren_offer_0", 2131558921);
      sKeys.put("layout/view_belroren_offer_card_0", 2131558922);
      // The last entry, index 176. Its id is the largest key in layoutIdToIndex, and its tag is
      // the one that case 176 of createFourthGroupBinding expects.
      sKeys.put("layout/view_belroren_start_date_0", 2131558923);
    }
  }
}
