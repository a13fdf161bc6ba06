package com.zenvafen.translateconnect;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenvafen.translateconnect";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String TRANSLATE_VOICE_TO_VOICE_END_POINT = "https://api-endpoint.example/";
  public static final String FIREBASE_REALTIME_DATABASE_ENDPOINT = "v2/prod";
  public static final boolean RESET_COINS = false;
}
