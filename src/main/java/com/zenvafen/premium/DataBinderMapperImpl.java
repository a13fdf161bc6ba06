/*
 * Connects this module's six data-binding layouts to their binding classes. A layout resource id
 * is first turned into a small internal index through a SparseIntArray, then a switch checks the
 * root view's tag and builds the matching binding. Two nested holders hold the reverse maps, tag
 * to layout and binding id to name. collectDependencies lists the mappers of other modules, which
 * the data-binding runtime also consults for layouts this one does not know.
 */
package com.zenvafen.premium;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.premium.databinding.LibPremiumPriridexActivityConversationPanelBindingImpl;
import com.zenvafen.premium.databinding.LibPremiumPriridexActivityLimitedOfferPremiumBindingImpl;
import com.zenvafen.premium.databinding.LibPremiumPriridexBottomSheetConversationPanelBindingImpl;
import com.zenvafen.premium.databinding.LibPremiumPriridexContentConversationPanelBindingImpl;
import com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBindingImpl;
import com.zenvafen.premium.databinding.LibPremiumPriridexSubscriptionExpiredBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices start at 1 because SparseIntArray.get returns 0 for missing keys, so 0 can
   * mean a layout from elsewhere.
   */
  private static final int LAYOUT_LIBPREMIUMTALKAOACTIVITYCONVERSATIONPANEL = 1;

  private static final int LAYOUT_LIBPREMIUMTALKAOACTIVITYLIMITEDOFFERPREMIUM = 2;

  private static final int LAYOUT_LIBPREMIUMTALKAOBOTTOMSHEETCONVERSATIONPANEL = 3;

  private static final int LAYOUT_LIBPREMIUMTALKAOCONTENTCONVERSATIONPANEL = 4;

  private static final int LAYOUT_LIBPREMIUMTALKAOITEMPURCHASE = 5;

  private static final int LAYOUT_LIBPREMIUMTALKAOSUBSCRIPTIONEXPIRED = 6;

  /**
   * Sized for the six entries the static block fills in. Keys are R.layout ids and values are the
   * indices above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_activity_conversation_panel, LAYOUT_LIBPREMIUMTALKAOACTIVITYCONVERSATIONPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_activity_limited_offer_premium, LAYOUT_LIBPREMIUMTALKAOACTIVITYLIMITEDOFFERPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_bottom_sheet_conversation_panel, LAYOUT_LIBPREMIUMTALKAOBOTTOMSHEETCONVERSATIONPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_content_conversation_panel, LAYOUT_LIBPREMIUMTALKAOCONTENTCONVERSATIONPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_item_purchase, LAYOUT_LIBPREMIUMTALKAOITEMPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_subscription_expired, LAYOUT_LIBPREMIUMTALKAOSUBSCRIPTIONEXPIRED);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of this module's, so null is returned and other mappers get
    // their turn.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root view must carry a tag naming its layout. An untagged view cannot be matched, so
      // this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBPREMIUMTALKAOACTIVITYCONVERSATIONPANEL: {
          // Only the tag ending in _0 is accepted for this layout. Any other tag is rejected with
          // the message below, which shows what was received.
          if("layout/lib_premium_priridex_activity_conversation_panel_0".equals(tag)) {
            return new LibPremiumPriridexActivityConversationPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_activity_conversation_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMTALKAOACTIVITYLIMITEDOFFERPREMIUM: {
          if("layout/lib_premium_priridex_activity_limited_offer_premium_0".equals(tag)) {
            return new LibPremiumPriridexActivityLimitedOfferPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_activity_limited_offer_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMTALKAOBOTTOMSHEETCONVERSATIONPANEL: {
          if("layout/lib_premium_priridex_bottom_sheet_conversation_panel_0".equals(tag)) {
            return new LibPremiumPriridexBottomSheetConversationPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_bottom_sheet_conversation_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMTALKAOCONTENTCONVERSATIONPANEL: {
          if("layout/lib_premium_priridex_content_conversation_panel_0".equals(tag)) {
            return new LibPremiumPriridexContentConversationPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_content_conversation_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMTALKAOITEMPURCHASE: {
          if("layout/lib_premium_priridex_item_purchase_0".equals(tag)) {
            return new LibPremiumPriridexItemPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_item_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMTALKAOSUBSCRIPTIONEXPIRED: {
          if("layout/lib_premium_priridex_subscription_expired_0".equals(tag)) {
            return new LibPremiumPriridexSubscriptionExpiredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_subscription_expired is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root lookups need at least one view, since the tag is read from the first.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed for multi-root layouts, so after the tag check control falls through to
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the same not-found value the view lookups use.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not stored in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the four mappers added below. A fresh list of new instances is
    // built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.visual.DataBinderMapperImpl());
    result.add(new com.zenvafen.dialogs.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds keys 0 through 5 only; any other id has no name here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "option");
      sKeys.put(2, "optionMonth");
      sKeys.put(3, "optionWeek");
      sKeys.put(4, "optionYear");
      sKeys.put(5, "optionYearTrial");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings checked in getDataBinder, each mapped back to its R.layout
     * id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/lib_premium_priridex_activity_conversation_panel_0", R.layout.lib_premium_priridex_activity_conversation_panel);
      sKeys.put("layout/lib_premium_priridex_activity_limited_offer_premium_0", R.layout.lib_premium_priridex_activity_limited_offer_premium);
      sKeys.put("layout/lib_premium_priridex_bottom_sheet_conversation_panel_0", R.layout.lib_premium_priridex_bottom_sheet_conversation_panel);
      sKeys.put("layout/lib_premium_priridex_content_conversation_panel_0", R.layout.lib_premium_priridex_content_conversation_panel);
      sKeys.put("layout/lib_premium_priridex_item_purchase_0", R.layout.lib_premium_priridex_item_purchase);
      sKeys.put("layout/lib_premium_priridex_subscription_expired_0", R.layout.lib_premium_priridex_subscription_expired);
    }
  }
}
