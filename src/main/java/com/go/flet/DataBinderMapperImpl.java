/*
 * Turns Android layout resources and their root-view tags into generated binding objects for the
 * 30 layouts listed here, and maps binding field ids back to their names. A layout resource id
 * first goes through INTERNAL_LAYOUT_ID_LOOKUP to get a small local id from 1 to 30. getDataBinder
 * switches on that id and checks the root view's tag before it builds the matching binding class.
 * getLayoutId goes the other way, from a tag string to a resource id, through InnerLayoutIdLookup.
 * convertBrIdToString reads InnerBrLookup. All lookup tables are static and are filled once, when
 * their class is initialised.
 */
package com.go.flet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.go.flet.databinding.ActivityBudgetDetailsBindingImpl;
import com.go.flet.databinding.ActivityChatBindingImpl;
import com.go.flet.databinding.ActivityChooseTransport1BindingImpl;
import com.go.flet.databinding.ActivityChooseTransportBindingImpl;
import com.go.flet.databinding.ActivityCompleteProfileBindingImpl;
import com.go.flet.databinding.ActivityForceUpgradeBindingImpl;
import com.go.flet.databinding.ActivityOpportunityDetailBindingImpl;
import com.go.flet.databinding.ActivityPackageSelectionBindingImpl;
import com.go.flet.databinding.ActivityTermsBindingImpl;
import com.go.flet.databinding.ActivityTripDetailsBindingImpl;
import com.go.flet.databinding.CardPackageBindingImpl;
import com.go.flet.databinding.CustomPackageLayoutBindingImpl;
import com.go.flet.databinding.DialogNoFleteFoundBindingImpl;
import com.go.flet.databinding.DialogRatingBindingImpl;
import com.go.flet.databinding.FragmentBudgetListBindingImpl;
import com.go.flet.databinding.FragmentExpiredTripsBindingImpl;
import com.go.flet.databinding.FragmentMovesBindingImpl;
import com.go.flet.databinding.FragmentProfileBindingImpl;
import com.go.flet.databinding.FragmentRequestTripBindingImpl;
import com.go.flet.databinding.LayoutAdditionalInformationDialogBindingImpl;
import com.go.flet.databinding.LayoutHorizontalRequestedPackagesBindingImpl;
import com.go.flet.databinding.ListItemBudgetsBindingImpl;
import com.go.flet.databinding.ListItemChatReceivedBindingImpl;
import com.go.flet.databinding.ListItemChatSentBindingImpl;
import com.go.flet.databinding.ListItemChatSuggessionBindingImpl;
import com.go.flet.databinding.ListItemMultipleLocationBindingImpl;
import com.go.flet.databinding.ListItemSingleLocationBindingImpl;
import com.go.flet.databinding.ListItemTripsBindingImpl;
import com.go.flet.databinding.RawPackagesBindingImpl;
import com.go.flet.databinding.RawPackagesBkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the androidx DataBinderMapper hooks. The class keeps no instance state, so every
 * instance answers alike from the shared static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids run from 1 to 30 with no gaps, and all are above zero. Zero must stay unused,
   * because SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as "not a
   * layout of this module". A new layout needs a fresh positive constant, an entry in the static
   * block below, a switch case, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBUDGETDETAILS = 1;

  private static final int LAYOUT_ACTIVITYCHAT = 2;

  private static final int LAYOUT_ACTIVITYCHOOSETRANSPORT = 3;

  private static final int LAYOUT_ACTIVITYCHOOSETRANSPORT1 = 4;

  private static final int LAYOUT_ACTIVITYCOMPLETEPROFILE = 5;

  private static final int LAYOUT_ACTIVITYFORCEUPGRADE = 6;

  private static final int LAYOUT_ACTIVITYOPPORTUNITYDETAIL = 7;

  private static final int LAYOUT_ACTIVITYPACKAGESELECTION = 8;

  private static final int LAYOUT_ACTIVITYTERMS = 9;

  private static final int LAYOUT_ACTIVITYTRIPDETAILS = 10;

  private static final int LAYOUT_CARDPACKAGE = 11;

  private static final int LAYOUT_CUSTOMPACKAGELAYOUT = 12;

  private static final int LAYOUT_DIALOGNOFLETEFOUND = 13;

  private static final int LAYOUT_DIALOGRATING = 14;

  private static final int LAYOUT_FRAGMENTBUDGETLIST = 15;

  private static final int LAYOUT_FRAGMENTEXPIREDTRIPS = 16;

  private static final int LAYOUT_FRAGMENTMOVES = 17;

  private static final int LAYOUT_FRAGMENTPROFILE = 18;

  private static final int LAYOUT_FRAGMENTREQUESTTRIP = 19;

  private static final int LAYOUT_LAYOUTADDITIONALINFORMATIONDIALOG = 20;

  private static final int LAYOUT_LAYOUTHORIZONTALREQUESTEDPACKAGES = 21;

  private static final int LAYOUT_LISTITEMBUDGETS = 22;

  private static final int LAYOUT_LISTITEMCHATRECEIVED = 23;

  private static final int LAYOUT_LISTITEMCHATSENT = 24;

  private static final int LAYOUT_LISTITEMCHATSUGGESSION = 25;

  private static final int LAYOUT_LISTITEMMULTIPLELOCATION = 26;

  private static final int LAYOUT_LISTITEMSINGLELOCATION = 27;

  private static final int LAYOUT_LISTITEMTRIPS = 28;

  private static final int LAYOUT_RAWPACKAGES = 29;

  private static final int LAYOUT_RAWPACKAGESBK = 30;

  /**
   * Maps an R.layout resource id to one of the local constants above. The initial capacity of 30
   * matches the 30 puts below, so the array does not grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each put pairs a generated resource id with its local constant. The keys are resource ids,
    // not the local numbers, so the order of the puts does not matter. A duplicate key would
    // silently replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_budget_details, LAYOUT_ACTIVITYBUDGETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_transport, LAYOUT_ACTIVITYCHOOSETRANSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_transport1, LAYOUT_ACTIVITYCHOOSETRANSPORT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_profile, LAYOUT_ACTIVITYCOMPLETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_force_upgrade, LAYOUT_ACTIVITYFORCEUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opportunity_detail, LAYOUT_ACTIVITYOPPORTUNITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_package_selection, LAYOUT_ACTIVITYPACKAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_details, LAYOUT_ACTIVITYTRIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_package, LAYOUT_CARDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_package_layout, LAYOUT_CUSTOMPACKAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_flete_found, LAYOUT_DIALOGNOFLETEFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating, LAYOUT_DIALOGRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_budget_list, LAYOUT_FRAGMENTBUDGETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expired_trips, LAYOUT_FRAGMENTEXPIREDTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moves, LAYOUT_FRAGMENTMOVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_trip, LAYOUT_FRAGMENTREQUESTTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_additional_information_dialog, LAYOUT_LAYOUTADDITIONALINFORMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_requested_packages, LAYOUT_LAYOUTHORIZONTALREQUESTEDPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_budgets, LAYOUT_LISTITEMBUDGETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_chat_received, LAYOUT_LISTITEMCHATRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_chat_sent, LAYOUT_LISTITEMCHATSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_chat_suggession, LAYOUT_LISTITEMCHATSUGGESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_multiple_location, LAYOUT_LISTITEMMULTIPLELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_single_location, LAYOUT_LISTITEMSINGLELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_trips, LAYOUT_LISTITEMTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_packages, LAYOUT_RAWPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_packages_bk, LAYOUT_RAWPACKAGESBK);
  }

  /**
   * Tells the data binding runtime which other mappers to consult besides this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the mapper for the library's base adapters, so binding ids and layouts defined there
    // can also be resolved alongside this module's own.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId does not belong to
   * this module. It throws when the id belongs here but the view's tag is missing or does not
   * match. For example, R.layout.activity_chat maps to local id 2. With the tag
   * "layout/activity_chat_0" that gives a new ActivityChatBindingImpl, while any other tag gives
   * an IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id gives 0 here, because SparseIntArray.get returns 0 as its default for
    // a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table, which are all positive, pass this check. Anything else falls
    // through to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is what ties a view to the layout it was inflated from. It is only read after the
      // id is known to be this module's, so foreign views are never required to carry one.
      final Object tag = view.getTag();
      // A tagged view is a precondition for every layout in this mapper, so a missing tag fails at
      // once instead of reaching a case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one string expected for its layout and builds that
      // layout's binding class. A mismatch throws with the received tag in the message. The cases
      // follow the same order as the constants, so the local ids from 1 to 30 each have exactly
      // one case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBUDGETDETAILS: {
          // String.equals is called on the literal, so a tag that is not a String simply fails the
          // check instead of throwing a cast error.
          if ("layout/activity_budget_details_0".equals(tag)) {
            return new ActivityBudgetDetailsBindingImpl(component, view);
          }
          // A view can carry a tag for a different layout, or one with a suffix other than _0.
          // Such a view lands here rather than getting the wrong binding type.
          throw new IllegalArgumentException("The tag for activity_budget_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSETRANSPORT: {
          if ("layout/activity_choose_transport_0".equals(tag)) {
            return new ActivityChooseTransportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_transport is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSETRANSPORT1: {
          if ("layout/activity_choose_transport1_0".equals(tag)) {
            return new ActivityChooseTransport1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_transport1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETEPROFILE: {
          if ("layout/activity_complete_profile_0".equals(tag)) {
            return new ActivityCompleteProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORCEUPGRADE: {
          if ("layout/activity_force_upgrade_0".equals(tag)) {
            return new ActivityForceUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_force_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPPORTUNITYDETAIL: {
          if ("layout/activity_opportunity_detail_0".equals(tag)) {
            return new ActivityOpportunityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opportunity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPACKAGESELECTION: {
          if ("layout/activity_package_selection_0".equals(tag)) {
            return new ActivityPackageSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMS: {
          if ("layout/activity_terms_0".equals(tag)) {
            return new ActivityTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRIPDETAILS: {
          if ("layout/activity_trip_details_0".equals(tag)) {
            return new ActivityTripDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trip_details is invalid. Received: " + tag);
        }
        // Layouts with other prefixes, such as card, dialog, fragment or list-item layouts, follow
        // the same pattern as the activity layouts above. The tag is "layout/" plus the resource
        // name plus "_0".
        case  LAYOUT_CARDPACKAGE: {
          if ("layout/card_package_0".equals(tag)) {
            return new CardPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_package is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPACKAGELAYOUT: {
          if ("layout/custom_package_layout_0".equals(tag)) {
            return new CustomPackageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_package_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOFLETEFOUND: {
          if ("layout/dialog_no_flete_found_0".equals(tag)) {
            return new DialogNoFleteFoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_no_flete_found is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATING: {
          if ("layout/dialog_rating_0".equals(tag)) {
            return new DialogRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUDGETLIST: {
          if ("layout/fragment_budget_list_0".equals(tag)) {
            return new FragmentBudgetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_budget_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPIREDTRIPS: {
          if ("layout/fragment_expired_trips_0".equals(tag)) {
            return new FragmentExpiredTripsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expired_trips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVES: {
          if ("layout/fragment_moves_0".equals(tag)) {
            return new FragmentMovesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moves is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTTRIP: {
          if ("layout/fragment_request_trip_0".equals(tag)) {
            return new FragmentRequestTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDITIONALINFORMATIONDIALOG: {
          if ("layout/layout_additional_information_dialog_0".equals(tag)) {
            return new LayoutAdditionalInformationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_additional_information_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHORIZONTALREQUESTEDPACKAGES: {
          if ("layout/layout_horizontal_requested_packages_0".equals(tag)) {
            return new LayoutHorizontalRequestedPackagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_horizontal_requested_packages is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBUDGETS: {
          if ("layout/list_item_budgets_0".equals(tag)) {
            return new ListItemBudgetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_budgets is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHATRECEIVED: {
          if ("layout/list_item_chat_received_0".equals(tag)) {
            return new ListItemChatReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_received is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHATSENT: {
          if ("layout/list_item_chat_sent_0".equals(tag)) {
            return new ListItemChatSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHATSUGGESSION: {
          if ("layout/list_item_chat_suggession_0".equals(tag)) {
            return new ListItemChatSuggessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_suggession is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMULTIPLELOCATION: {
          if ("layout/list_item_multiple_location_0".equals(tag)) {
            return new ListItemMultipleLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_multiple_location is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSINGLELOCATION: {
          if ("layout/list_item_single_location_0".equals(tag)) {
            return new ListItemSingleLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_single_location is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTRIPS: {
          if ("layout/list_item_trips_0".equals(tag)) {
            return new ListItemTripsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_trips is invalid. Received: " + tag);
        }
        case  LAYOUT_RAWPACKAGES: {
          if ("layout/raw_packages_0".equals(tag)) {
            return new RawPackagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raw_packages is invalid. Received: " + tag);
        }
        // This is the last local id, 30, and the highest value INTERNAL_LAYOUT_ID_LOOKUP can
        // return.
        case  LAYOUT_RAWPACKAGESBK: {
          if ("layout/raw_packages_bk_0".equals(tag)) {
            return new RawPackagesBkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for raw_packages_bk is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the local id was 0, meaning the layout belongs to another mapper,
    // such as the one from collectDependencies. Every positive id either returns or throws inside
    // the switch.
    return null;
  }

  /**
   * This overload receives several root views for one layout. The first view's tag stands for the
   * whole array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same resource-to-local-id mapping as the single-view overload. An id that is
    // not in the table gives 0 and skips to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is inspected. A tag on any later view is not read.
      final Object tag = views[0].getTag();
      // Known layouts still need a tag on the first view. A missing one throws even though no case
      // follows.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch holds no cases, so a tagged first view for a known layout falls through. The
      // method then returns null.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Resolves a root-view tag such as "layout/fragment_moves_0" to its R.layout id. Both a null tag
   * and an unknown tag give 0, the same "not found" value that SparseIntArray uses in
   * getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts null as a key. The explicit check makes a null tag return 0 directly instead
    // of looking up a null entry.
    if (tag == null) {
      return 0;
    }
    // This is the first access to InnerLayoutIdLookup, so the JVM initialises the nested class and
    // fills its map here. Callers of getDataBinder alone never pay for it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer. It is turned into 0 here, because unboxing null would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name that was registered for a binding field id. An id that is not in the table
   * gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup, which fills the table once for all later calls.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the map from BR field id to name in its own static class. The JVM only builds it when
   * convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 8 matches the eight entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // BR._all is registered next to the seven named fields, so it can also be turned back into
      // the name "_all". Each key is the generated BR constant, and each value is its field name
      // as a string.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.budget, "budget");
      sKeys.put(BR.message, "message");
      sKeys.put(BR.packages, "packages");
      sKeys.put(BR.request, "request");
      sKeys.put(BR.requestLocation, "requestLocation");
      sKeys.put(BR.suggestion, "suggestion");
      sKeys.put(BR.user, "user");
    }
  }

  /**
   * Holds the map from tag to resource id in its own static class. It is the reverse of the tags
   * that getDataBinder checks, and it loads on first use from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 30 is the initial HashMap capacity, one slot per layout. The map resizes
     * past its default load factor, so this number does not cap how many entries it can hold.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key must match the literal tag checked in the corresponding getDataBinder case. If
      // the two disagree, getLayoutId and getDataBinder stop agreeing on that layout.
      sKeys.put("layout/activity_budget_details_0", R.layout.activity_budget_details);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_choose_transport_0", R.layout.activity_choose_transport);
      sKeys.put("layout/activity_choose_transport1_0", R.layout.activity_choose_transport1);
      sKeys.put("layout/activity_complete_profile_0", R.layout.activity_complete_profile);
      sKeys.put("layout/activity_force_upgrade_0", R.layout.activity_force_upgrade);
      sKeys.put("layout/activity_opportunity_detail_0", R.layout.activity_opportunity_detail);
      sKeys.put("layout/activity_package_selection_0", R.layout.activity_package_selection);
      sKeys.put("layout/activity_terms_0", R.layout.activity_terms);
      sKeys.put("layout/activity_trip_details_0", R.layout.activity_trip_details);
      sKeys.put("layout/card_package_0", R.layout.card_package);
      sKeys.put("layout/custom_package_layout_0", R.layout.custom_package_layout);
      sKeys.put("layout/dialog_no_flete_found_0", R.layout.dialog_no_flete_found);
      sKeys.put("layout/dialog_rating_0", R.layout.dialog_rating);
      sKeys.put("layout/fragment_budget_list_0", R.layout.fragment_budget_list);
      sKeys.put("layout/fragment_expired_trips_0", R.layout.fragment_expired_trips);
      sKeys.put("layout/fragment_moves_0", R.layout.fragment_moves);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_request_trip_0", R.layout.fragment_request_trip);
      sKeys.put("layout/layout_additional_information_dialog_0", R.layout.layout_additional_information_dialog);
      sKeys.put("layout/layout_horizontal_requested_packages_0", R.layout.layout_horizontal_requested_packages);
      sKeys.put("layout/list_item_budgets_0", R.layout.list_item_budgets);
      sKeys.put("layout/list_item_chat_received_0", R.layout.list_item_chat_received);
      sKeys.put("layout/list_item_chat_sent_0", R.layout.list_item_chat_sent);
      sKeys.put("layout/list_item_chat_suggession_0", R.layout.list_item_chat_suggession);
      sKeys.put("layout/list_item_multiple_location_0", R.layout.list_item_multiple_location);
      sKeys.put("layout/list_item_single_location_0", R.layout.list_item_single_location);
      sKeys.put("layout/list_item_trips_0", R.layout.list_item_trips);
      sKeys.put("layout/raw_packages_0", R.layout.raw_packages);
      sKeys.put("layout/raw_packages_bk_0", R.layout.raw_packages_bk);
    }
  }
}
