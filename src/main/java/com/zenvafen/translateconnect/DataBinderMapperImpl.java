/*
 * Routes data-binding requests for this module's ten layouts to their binding classes.
 * getDataBinder turns a layout resource id into a small local index, checks the root view's tag
 * against the expected string and builds the matching binding. Layouts missing from the table
 * return null, which leaves them to other mappers such as those that collectDependencies lists.
 * getLayoutId and convertBrIdToString run the reverse lookups, from tag to resource id and from BR
 * id to name, each through a holder class that is initialised on first use.
 */
package com.zenvafen.translateconnect;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.translateconnect.databinding.ActivityLoginSplashBindingImpl;
import com.zenvafen.translateconnect.databinding.FragmentChooseLanguageBindingImpl;
import com.zenvafen.translateconnect.databinding.FragmentLoginSplashBindingImpl;
import com.zenvafen.translateconnect.databinding.FragmentV2vOneDeviceBindingImpl;
import com.zenvafen.translateconnect.databinding.FragmentV2vTwoDevicesBindingImpl;
import com.zenvafen.translateconnect.databinding.FragmentV2vUsersBindingImpl;
import com.zenvafen.translateconnect.databinding.ItemLanguageBindingImpl;
import com.zenvafen.translateconnect.databinding.ItemUserBindingImpl;
import com.zenvafen.translateconnect.databinding.V2vMessageItemIncomingBindingImpl;
import com.zenvafen.translateconnect.databinding.V2vMessageItemOutgoingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYLOGINSPLASH = 1;

  private static final int LAYOUT_FRAGMENTCHOOSELANGUAGE = 2;

  private static final int LAYOUT_FRAGMENTLOGINSPLASH = 3;

  private static final int LAYOUT_FRAGMENTV2VONEDEVICE = 4;

  private static final int LAYOUT_FRAGMENTV2VTWODEVICES = 5;

  private static final int LAYOUT_FRAGMENTV2VUSERS = 6;

  private static final int LAYOUT_ITEMLANGUAGE = 7;

  private static final int LAYOUT_ITEMUSER = 8;

  private static final int LAYOUT_V2VMESSAGEITEMINCOMING = 9;

  private static final int LAYOUT_V2VMESSAGEITEMOUTGOING = 10;

  /**
   * Capacity 10 matches the ten layouts put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvafen.translateconnect.R.layout.activity_login_splash, LAYOUT_ACTIVITYLOGINSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvafen.translateconnect.R.layout.fragment_choose_language, LAYOUT_FRAGMENTCHOOSELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvafen.translateconnect.R.layout.fragment_login_splash, LAYOUT_FRAGMENTLOGINSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvafen.translateconnect.R.layout.fragment_v2v_one_device, LAYOUT_FRAGMENTV2VONEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvafen.translateconnect.R.layout.fragment_v2v_two_devices, LAYOUT_FRAGMENTV2VTWODEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvafen.translateconnect.R.layout.fragment_v2v_users, LAYOUT_FRAGMENTV2VUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvafen.translateconnect.R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvafen.translateconnect.R.layout.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvafen.translateconnect.R.layout.v2v_message_item_incoming, LAYOUT_V2VMESSAGEITEMINCOMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvafen.translateconnect.R.layout.v2v_message_item_outgoing, LAYOUT_V2VMESSAGEITEMOUTGOING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_user maps to 8 and reaches the item_user case; an id from another
    // module is absent, gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error here rather than a fallback to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGINSPLASH: {
          // Only this exact tag string is accepted; any other tag on a known layout throws
          // IllegalArgumentException that shows the received value, and each case below follows
          // the same rule.
          if ("layout/activity_login_splash_0".equals(tag)) {
            return new ActivityLoginSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSELANGUAGE: {
          if ("layout/fragment_choose_language_0".equals(tag)) {
            return new FragmentChooseLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINSPLASH: {
          if ("layout/fragment_login_splash_0".equals(tag)) {
            return new FragmentLoginSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTV2VONEDEVICE: {
          if ("layout/fragment_v2v_one_device_0".equals(tag)) {
            return new FragmentV2vOneDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_v2v_one_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTV2VTWODEVICES: {
          if ("layout/fragment_v2v_two_devices_0".equals(tag)) {
            return new FragmentV2vTwoDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_v2v_two_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTV2VUSERS: {
          if ("layout/fragment_v2v_users_0".equals(tag)) {
            return new FragmentV2vUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_v2v_users is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case  LAYOUT_V2VMESSAGEITEMINCOMING: {
          if ("layout/v2v_message_item_incoming_0".equals(tag)) {
            return new V2vMessageItemIncomingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2v_message_item_incoming is invalid. Received: " + tag);
        }
        case  LAYOUT_V2VMESSAGEITEMOUTGOING: {
          if ("layout/v2v_message_item_outgoing_0".equals(tag)) {
            return new V2vMessageItemOutgoingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for v2v_message_item_outgoing is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a known layout whose first view has no tag throws,
      // and every other input returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so a tag not in the map gives 0 instead of throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id without an entry gives null; the table holds ids 0 to 9, so 5 gives "option" and any
    // id above 9 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added; each one serves binding classes from the package
    // it is named after.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.visual.DataBinderMapperImpl());
    result.add(new com.zenvafen.dialogs.DataBinderMapperImpl());
    result.add(new com.zenvafen.premium.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built on the first call to convertBrIdToString, not when the mapper
   * class loads.
   */
  private static class InnerBrLookup {
    /**
     * 11 is only the initial capacity; ten ids are put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "optionYear");
      sKeys.put(2, "optionWeek");
      sKeys.put(3, "optionMonth");
      sKeys.put(4, "optionYearTrial");
      sKeys.put(5, "option");
      sKeys.put(6, "headerData");
      sKeys.put(7, "item");
      sKeys.put(8, "selectedLanguage");
      sKeys.put(9, "user");
    }
  }

  /**
   * Same holder pattern. The keys are the exact tag strings that getDataBinder compares against,
   * so a tag must change in both places together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_login_splash_0", com.zenvafen.translateconnect.R.layout.activity_login_splash);
      sKeys.put("layout/fragment_choose_language_0", com.zenvafen.translateconnect.R.layout.fragment_choose_language);
      sKeys.put("layout/fragment_login_splash_0", com.zenvafen.translateconnect.R.layout.fragment_login_splash);
      sKeys.put("layout/fragment_v2v_one_device_0", com.zenvafen.translateconnect.R.layout.fragment_v2v_one_device);
      sKeys.put("layout/fragment_v2v_two_devices_0", com.zenvafen.translateconnect.R.layout.fragment_v2v_two_devices);
      sKeys.put("layout/fragment_v2v_users_0", com.zenvafen.translateconnect.R.layout.fragment_v2v_users);
      sKeys.put("layout/item_language_0", com.zenvafen.translateconnect.R.layout.item_language);
      sKeys.put("layout/item_user_0", com.zenvafen.translateconnect.R.layout.item_user);
      sKeys.put("layout/v2v_message_item_incoming_0", com.zenvafen.translateconnect.R.layout.v2v_message_item_incoming);
      sKeys.put("layout/v2v_message_item_outgoing_0", com.zenvafen.translateconnect.R.layout.v2v_message_item_outgoing);
    }
  }
}
