/*
 * Package-private static settings: ad unit and placement ids, store app ids, a language label, the
 * store name that MainActivity checks, and the lesson count.
 */
package com.dorbeno;

public abstract class AppConfig {

    static String admobBannerId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    static String admobSecondaryId = "YOUR_ADMOB_SECOND_AD_UNIT_ID";
    static String admobInterstitialId = "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID";

    static String facebookPlacementFirst = "YOUR_FB_PLACEMENT_ID_1";
    static String facebookPlacementSecond = "YOUR_FB_PLACEMENT_ID_2";

    static String storeIdAlphabet = "YOUR_ALPHABET_APP_ID";
    static String storeIdCourses = "YOUR_COURSES_APP_ID";
    static String storeIdLearning = "YOUR_LEARNING_APP_ID";
    static String storeIdAnimals = "YOUR_ANIMALS_APP_ID";

    static String languageName = "Finnish";
    static String storeName = "google";

    /**
     * MainActivity reveals one lesson button per unit here, up to twelve; 9 shows buttons 1
     * through 9.
     */
    static Integer itemCount = 9;
}
