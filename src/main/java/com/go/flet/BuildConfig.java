package com.go.flet;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cargonam.user";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ProductionEspana";
  public static final int VERSION_CODE = 51;
  public static final String VERSION_NAME = "0.1.51";
  // Fields from product flavor: ProductionEspana
  public static final String FLAVOR_AppType = "Production";
  public static final String API = "https://app.freight-service.example/Api/";
  public static final String FLAVOR_Region = "Espana";
  public static final String COUNTRY = "ES";
  public static final String FLETER_COLLECTION_NAME = "onDutyFletersTest";
  public static final String WEB_CLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";
}
