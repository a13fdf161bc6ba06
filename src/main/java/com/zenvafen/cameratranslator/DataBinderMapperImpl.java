/*
 * Maps this module's twelve layout resource ids and their root-view tags to binding classes, and
 * maps BR ids back to property names. getDataBinder turns an R.layout id into a local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP, then reads the root view's tag to choose the binding class,
 * picking between a default and an sw600dp variant where a layout has both. getLayoutId works the
 * other way, from a tag string to an R.layout id through InnerLayoutIdLookup. Layout ids not
 * listed here give null from getDataBinder, and unknown tags give 0 from getLayoutId.
 * collectDependencies names six further mappers from library modules.
 */
package com.zenvafen.cameratranslator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.cameratranslator.databinding.ActivityCameraBindingImpl;
import com.zenvafen.cameratranslator.databinding.ActivityPdfBindingImpl;
import com.zenvafen.cameratranslator.databinding.ActivitySelectDocumentBindingImpl;
import com.zenvafen.cameratranslator.databinding.FragmentCameraTranslatorFromBindingImpl;
import com.zenvafen.cameratranslator.databinding.FragmentCameraTranslatorFromBindingSw600dpImpl;
import com.zenvafen.cameratranslator.databinding.FragmentDoubleSpinnerBindingImpl;
import com.zenvafen.cameratranslator.databinding.FragmentDoubleTranslatorBindingImpl;
import com.zenvafen.cameratranslator.databinding.FragmentHistoryBindingImpl;
import com.zenvafen.cameratranslator.databinding.FragmentHomeTabsBindingImpl;
import com.zenvafen.cameratranslator.databinding.FragmentTranslateFromBindingImpl;
import com.zenvafen.cameratranslator.databinding.FragmentTranslateFromBindingSw600dpImpl;
import com.zenvafen.cameratranslator.databinding.FragmentTranslateToBindingImpl;
import com.zenvafen.cameratranslator.databinding.FragmentTranslateToBindingSw600dpImpl;
import com.zenvafen.cameratranslator.databinding.FragmentTranslatorBindingImpl;
import com.zenvafen.cameratranslator.databinding.ItemTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 12 and only need to be positive and distinct, because
   * getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCAMERA = 1;

  private static final int LAYOUT_ACTIVITYPDF = 2;

  private static final int LAYOUT_ACTIVITYSELECTDOCUMENT = 3;

  private static final int LAYOUT_FRAGMENTCAMERATRANSLATORFROM = 4;

  private static final int LAYOUT_FRAGMENTDOUBLESPINNER = 5;

  private static final int LAYOUT_FRAGMENTDOUBLETRANSLATOR = 6;

  private static final int LAYOUT_FRAGMENTHISTORY = 7;

  private static final int LAYOUT_FRAGMENTHOMETABS = 8;

  private static final int LAYOUT_FRAGMENTTRANSLATEFROM = 9;

  private static final int LAYOUT_FRAGMENTTRANSLATETO = 10;

  private static final int LAYOUT_FRAGMENTTRANSLATOR = 11;

  private static final int LAYOUT_ITEMTAB = 12;

  /**
   * Keyed by R.layout id and valued by a local constant; SparseIntArray.get gives 0 for a missing
   * key, which is why no constant may be 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // The order of puts does not matter, but each layout handled here needs a constant, an entry
    // in this table, a switch case in getDataBinder and its tag strings in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_document, LAYOUT_ACTIVITYSELECTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_translator_from, LAYOUT_FRAGMENTCAMERATRANSLATORFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_double_spinner, LAYOUT_FRAGMENTDOUBLESPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_double_translator, LAYOUT_FRAGMENTDOUBLETRANSLATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tabs, LAYOUT_FRAGMENTHOMETABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translate_from, LAYOUT_FRAGMENTTRANSLATEFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translate_to, LAYOUT_FRAGMENTTRANSLATETO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translator, LAYOUT_FRAGMENTTRANSLATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab, LAYOUT_ITEMTAB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table, such as one from another module, reads as 0 and skips the
    // switch to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which resource variant was inflated, for example "layout/activity_pdf_0";
      // without it no binding class can be chosen, so a null tag throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAMERA: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          // A tag that matches no variant of this layout fails here instead of building a binding
          // for the wrong view tree.
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDF: {
          if ("layout/activity_pdf_0".equals(tag)) {
            return new ActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTDOCUMENT: {
          if ("layout/activity_select_document_0".equals(tag)) {
            return new ActivitySelectDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_document is invalid. Received: " + tag);
        }
        // Both variants share one R.layout id, so only the tag tells them apart: the
        // "layout-sw600dp/" tag builds the Sw600dp binding and the "layout/" tag builds the
        // default one.
        case  LAYOUT_FRAGMENTCAMERATRANSLATORFROM: {
          if ("layout-sw600dp/fragment_camera_translator_from_0".equals(tag)) {
            return new FragmentCameraTranslatorFromBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_camera_translator_from_0".equals(tag)) {
            return new FragmentCameraTranslatorFromBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_translator_from is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOUBLESPINNER: {
          if ("layout/fragment_double_spinner_0".equals(tag)) {
            return new FragmentDoubleSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_double_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOUBLETRANSLATOR: {
          if ("layout/fragment_double_translator_0".equals(tag)) {
            return new FragmentDoubleTranslatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_double_translator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETABS: {
          if ("layout/fragment_home_tabs_0".equals(tag)) {
            return new FragmentHomeTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_tabs is invalid. Received: " + tag);
        }
        // Same two-variant choice by tag as fragment_camera_translator_from.
        case  LAYOUT_FRAGMENTTRANSLATEFROM: {
          if ("layout-sw600dp/fragment_translate_from_0".equals(tag)) {
            return new FragmentTranslateFromBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_translate_from_0".equals(tag)) {
            return new FragmentTranslateFromBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_translate_from is invalid. Received: " + tag);
        }
        // Same two-variant choice by tag as fragment_camera_translator_from.
        case  LAYOUT_FRAGMENTTRANSLATETO: {
          if ("layout-sw600dp/fragment_translate_to_0".equals(tag)) {
            return new FragmentTranslateToBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_translate_to_0".equals(tag)) {
            return new FragmentTranslateToBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_translate_to is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSLATOR: {
          if ("layout/fragment_translator_0".equals(tag)) {
            return new FragmentTranslatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_translator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAB: {
          if ("layout/item_tab_0".equals(tag)) {
            return new ItemTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP; every listed id either
    // returns a binding above or throws.
    return null;
  }

  /**
   * A null or empty array gives null before any lookup, and only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for any listed layout whose first view has a tag the method
      // falls through to return null; a null tag still throws first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag with no entry.
    if (tag == null) {
      return 0;
    }
    // Matches the whole tag string: "layout-sw600dp/fragment_translate_to_0" and
    // "layout/fragment_translate_to_0" both give R.layout.fragment_translate_to, and a miss
    // unboxes to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id with no entry; for example 10 gives "tabText" and 19
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added, and every call builds fresh instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.visual.DataBinderMapperImpl());
    result.add(new com.zenvafen.dialogs.DataBinderMapperImpl());
    result.add(new com.zenvafen.premium.DataBinderMapperImpl());
    result.add(new com.zenvafen.translateconnect.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class, so the table is built the first time convertBrIdToString reads it
   * rather than when the mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Ids run from 0 to 18 with no gaps, with 0 as "_all"; the capacity of 20 is only an initial
     * size.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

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
      sKeys.put(10, "tabText");
      sKeys.put(11, "tabItem");
      sKeys.put(12, "tabDocumentData");
      sKeys.put(13, "tabObject");
      sKeys.put(14, "tabSettingsData");
      sKeys.put(15, "tabTranslateData");
      sKeys.put(16, "tabTalkData");
      sKeys.put(17, "tabHistory");
      sKeys.put(18, "tabFavourite");
    }
  }

  /**
   * Also a nested holder class, so this map is built on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Fifteen tags map to twelve layouts, because three layouts each have a default and an sw600dp
     * tag; every string must match the one tested in getDataBinder exactly.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_camera_0", com.zenvafen.cameratranslator.R.layout.activity_camera);
      sKeys.put("layout/activity_pdf_0", com.zenvafen.cameratranslator.R.layout.activity_pdf);
      sKeys.put("layout/activity_select_document_0", com.zenvafen.cameratranslator.R.layout.activity_select_document);
      sKeys.put("layout-sw600dp/fragment_camera_translator_from_0", com.zenvafen.cameratranslator.R.layout.fragment_camera_translator_from);
      sKeys.put("layout/fragment_camera_translator_from_0", com.zenvafen.cameratranslator.R.layout.fragment_camera_translator_from);
      sKeys.put("layout/fragment_double_spinner_0", com.zenvafen.cameratranslator.R.layout.fragment_double_spinner);
      sKeys.put("layout/fragment_double_translator_0", com.zenvafen.cameratranslator.R.layout.fragment_double_translator);
      sKeys.put("layout/fragment_history_0", com.zenvafen.cameratranslator.R.layout.fragment_history);
      sKeys.put("layout/fragment_home_tabs_0", com.zenvafen.cameratranslator.R.layout.fragment_home_tabs);
      sKeys.put("layout-sw600dp/fragment_translate_from_0", com.zenvafen.cameratranslator.R.layout.fragment_translate_from);
      sKeys.put("layout/fragment_translate_from_0", com.zenvafen.cameratranslator.R.layout.fragment_translate_from);
      sKeys.put("layout-sw600dp/fragment_translate_to_0", com.zenvafen.cameratranslator.R.layout.fragment_translate_to);
      sKeys.put("layout/fragment_translate_to_0", com.zenvafen.cameratranslator.R.layout.fragment_translate_to);
      sKeys.put("layout/fragment_translator_0", com.zenvafen.cameratranslator.R.layout.fragment_translator);
      sKeys.put("layout/item_tab_0", com.zenvafen.cameratranslator.R.layout.item_tab);
    }
  }
}
