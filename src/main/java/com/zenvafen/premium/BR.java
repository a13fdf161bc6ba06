/*
 * Integer ids for data-binding variable names, used as keys when setting variables on this
 * module's bindings. _all is 0, and each named variable has its own distinct positive id.
 */
package com.zenvafen.premium;

public class BR {
  public static final int _all = 0;

  public static final int option = 5;

  public static final int optionMonth = 3;

  public static final int optionWeek = 2;

  public static final int optionYear = 1;

  public static final int optionYearTrial = 4;

  public static final int headerData = 6;

  public static final int item = 7;

  public static final int selectedLanguage = 8;

  public static final int user = 9;

  public static final int tabText = 10;

  public static final int tabItem = 11;

  public static final int tabDocumentData = 12;

  public static final int tabObject = 13;

  public static final int tabSettingsData = 14;

  public static final int tabTranslateData = 15;

  public static final int tabTalkData = 16;

  public static final int tabHistory = 17;

  public static final int tabFavourite = 18;
}
