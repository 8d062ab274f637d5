/*
 * Shows the lesson menu: onCreate fills the static SharedPhrases holder from resources and
 * AppConfig, reveals one titled button per lesson, and starts a banner in the row7 container.
 * Tapping a button stores its number in AdState.selectedPage and replaces this screen with
 * Main2Activity. Banners are built by the static loadBanner, which reads static view and listener
 * fields, so the retry timer can call it without an instance. A Google banner is requested first,
 * and the timer handed to the Google listener loads a Facebook banner into the same container when
 * it finishes. Leaving the screen releases the static banner views, and the menu opens store pages
 * chosen by AppConfig.storeName.
 */
package com.dorbeno;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.dorbeno.AdHelper.AdState;
import com.dorbeno.SplashActivity.SharedPhrases;

import learn.finnish.phrasebook.free.R;

public class MainActivity extends AppCompatActivity {
    String tag = "TAG";
    /**
     * The twelve lesson buttons from the layout; onCreate reveals and titles only the first
     * AppConfig.itemCount of them.
     */
    Button lessonButton1, lessonButton2, lessonButton3, lessonButton4, lessonButton5, lessonButton6, lessonButton7, lessonButton8, lessonButton9, lessonButton10, lessonButton11, lessonButton12;
    /**
     * This app's own package name, saved in onCreate and used by the rate and share menu actions.
     */
    static String packageName;
    /**
     * Static because the static loadBanner reads these; each loadBanner call replaces the view of
     * the network it builds, and releaseAds clears them.
     */
    static AdView facebookAdView;
    static com.google.android.gms.ads.AdView googleBannerView;
    static AdListener googleAdListener;
    static com.facebook.ads.AdListener facebookAdListener;
    /**
     * Banner row, assigned in onCreate before the first load and read again when the retry timer
     * finishes.
     */
    static LinearLayout adContainer;

    /**
     * Destroys the Facebook banner and drops the static Google banner reference. It is called from
     * onPause, onStop, onDestroy and onBackPressed, so it may run more than once for the same
     * screen.
     */
    protected void releaseAds() {
        if (facebookAdView != null) {
            facebookAdView.destroy();
        }
        if (googleBannerView != null) {
            googleBannerView = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Set before any banner loads, because loadBanner and the retry timer build their views
        // with this activity.
        AdState.secondaryActivity = MainActivity.this;

        // reference to the button(s)
        lessonButton1 = findViewById(R.id.imageButton1);
        lessonButton2 = findViewById(R.id.imageButton2);
        lessonButton3 = findViewById(R.id.imageButton3);
        lessonButton4 = findViewById(R.id.imageButton4);
        lessonButton5 = findViewById(R.id.imageButton5);
        lessonButton6 = findViewById(R.id.imageButton6);
        lessonButton7 = findViewById(R.id.imageButton7);
        lessonButton8 = findViewById(R.id.imageButton8);
        lessonButton9 = findViewById(R.id.imageButton9);
        lessonButton10 = findViewById(R.id.imageButton10);
        lessonButton11 = findViewById(R.id.imageButton11);
        lessonButton12 = findViewById(R.id.imageButton12);
        // the lesson count, the lesson titles and the row where each lesson's phrases begin
        SharedPhrases.itemCount = AppConfig.itemCount;
        SharedPhrases.items = getResources().getStringArray(R.array.The_items_);
        SharedPhrases.positions = getResources().getStringArray(R.array.items_positions_);

        // Each threshold reveals one more button. With itemCount 9, buttons 1 to 9 become visible
        // with titles items[0] to items[8], and buttons 10 to 12 keep their layout visibility.
        // items must hold at least itemCount titles, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        if (SharedPhrases.itemCount >= 1) {
            lessonButton1.setVisibility(View.VISIBLE);
            lessonButton1.setText(SharedPhrases.items[0]);
        }
        if (SharedPhrases.itemCount >= 2) {
            lessonButton2.setVisibility(View.VISIBLE);
            lessonButton2.setText(SharedPhrases.items[1]);
        }
        if (SharedPhrases.itemCount >= 3) {
            lessonButton3.setVisibility(View.VISIBLE);
            lessonButton3.setText(SharedPhrases.items[2]);
        }
        if (SharedPhrases.itemCount >= 4) {
            lessonButton4.setVisibility(View.VISIBLE);
            lessonButton4.setText(SharedPhrases.items[3]);
        }
        if (SharedPhrases.itemCount >= 5) {
            lessonButton5.setVisibility(View.VISIBLE);
            lessonButton5.setText(SharedPhrases.items[4]);
        }
        if (SharedPhrases.itemCount >= 6) {
            lessonButton6.setVisibility(View.VISIBLE);
            lessonButton6.setText(SharedPhrases.items[5]);
        }
        if (SharedPhrases.itemCount >= 7) {
            lessonButton7.setVisibility(View.VISIBLE);
            lessonButton7.setText(SharedPhrases.items[6]);
        }
        if (SharedPhrases.itemCount >= 8) {
            lessonButton8.setVisibility(View.VISIBLE);
            lessonButton8.setText(SharedPhrases.items[7]);
        }
        if (SharedPhrases.itemCount >= 9) {
            lessonButton9.setVisibility(View.VISIBLE);
            lessonButton9.setText(SharedPhrases.items[8]);
        }
        if (SharedPhrases.itemCount >= 10) {
            lessonButton10.setVisibility(View.VISIBLE);
            lessonButton10.setText(SharedPhrases.items[9]);
        }
        if (SharedPhrases.itemCount >= 11) {
            lessonButton11.setVisibility(View.VISIBLE);
            lessonButton11.setText(SharedPhrases.items[10]);
        }
        if (SharedPhrases.itemCount >= 12) {
            lessonButton12.setVisibility(View.VISIBLE);
            lessonButton12.setText(SharedPhrases.items[11]);
        }

        setTitle(getResources().getString(R.string.BigTitle));
        // Saved in a static field so the menu handlers can pass it as the store id for rating and
        // sharing.
        packageName = getApplicationContext().getPackageName();

        // SplashActivity sets adsEnabled to true before this screen opens.
        if (AdState.adsEnabled) {
            // Finishes 100 ms after it is started and does no work on ticks. It is handed to the
            // Google listener below, and its onFinish falls back to the Facebook banner in the
            // same container.
            AdState.bannerRetryTimer = new CountDownTimer(100, 50) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // switch to the Facebook banner
                    loadBanner("fb", adContainer, AdState.secondaryActivity);
                }
            };

            // The listeners must exist before loadBanner runs, because it passes the static
            // listener fields to AdHelper.showBanner; the Facebook listener gets null in place of
            // a timer.
            googleAdListener = AdHelper.createGoogleBannerListener(AdState.testMode, AdState.bannerRetryTimer);
            facebookAdListener = AdHelper.createFacebookBannerListener(null);
            // Assigned before the Google load; onFinish reads the static field only when it runs,
            // so the fallback finds the container already set.
            adContainer = findViewById(R.id.row7);
            MainActivity.loadBanner("google", adContainer, AdState.secondaryActivity);
        } else {
            // With ads off, the banner row is hidden instead of filled.
            adContainer = findViewById(R.id.row7);
            adContainer.setVisibility(View.GONE);
        }



        // Each button stores its lesson number, 1 to 12, in AdState.selectedPage, writes the same
        // number to AdState.unusedIntegerL, and then opens the lesson screen.
        lessonButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdState.selectedPage = 1;
                AdState.unusedIntegerL = 1;
                openMain2Activity();
            }
        });
        lessonButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdState.selectedPage = 2;
                AdState.unusedIntegerL = 2;
                openMain2Activity();
            }
        });
        lessonButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdState.selectedPage = 3;
                AdState.unusedIntegerL = 3;
                openMain2Activity();
            }
        });
        lessonButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdState.selectedPage = 4;
                AdState.unusedIntegerL = 4;
                openMain2Activity();
            }
        });
        lessonButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdState.selectedPage = 5;
                AdState.unusedIntegerL = 5;
                openMain2Activity();
            }
        });
        lessonButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdState.selectedPage = 6;
                AdState.unusedIntegerL = 6;
                openMain2Activity();
            }
        });
        lessonButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdState.selectedPage = 7;
                AdState.unusedIntegerL = 7;
                openMain2Activity();
            }
        });
        lessonButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdState.selectedPage = 8;
                AdState.unusedIntegerL = 8;
                openMain2Activity();
            }
        });
        lessonButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdState.selectedPage = 9;
                AdState.unusedIntegerL = 9;
                openMain2Activity();
            }
        });
        lessonButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdState.selectedPage = 10;
                AdState.unusedIntegerL = 10;
                openMain2Activity();
            }
        });
        lessonButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdState.selectedPage = 11;
                AdState.unusedIntegerL = 11;
                openMain2Activity();
            }
        });
        lessonButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdState.selectedPage = 12;
                AdState.unusedIntegerL = 12;
                openMain2Activity();
            }
        });

        // Counts MainActivity creations. SplashActivity resets it to 1, so the first menu opening
        // makes it 2.
        AdState.interstitialCounter++;
    }

    /**
     * which must be "google" or "fb". Any other name creates no view, and showBanner gets whatever
     * static views are left from earlier calls. Each call replaces the static view of the chosen
     * network.
     */
    public static void loadBanner(String which, LinearLayout wrapperLayout, Activity activity) {
        // A null which throws NullPointerException here. The two checks are independent, so a
        // valid name rebuilds exactly one view.
        if (which.equals("google")) {
            googleBannerView = new com.google.android.gms.ads.AdView(activity);
            googleBannerView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        }
        if (which.equals("fb")) {
            // Uses the second Facebook placement id with the 90-unit banner height.
            facebookAdView = new AdView(activity, AppConfig.facebookPlacementSecond, AdSize.BANNER_HEIGHT_90);
        }

        // ad unit id, network name, container, google banner view and listener, facebook banner view and listener
        AdHelper.showBanner(AppConfig.admobBannerId, which, wrapperLayout, googleBannerView, googleAdListener, facebookAdView, facebookAdListener, null, null);
    }

    // Methods to control the Application-----------------------------------------------------------------

    @Override
    public void onBackPressed() {
        // Banners are released before exitApp ends the process.
        releaseAds();
        exitApp();
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The Samsung build hides the third and fourth download items; the null checks cover a
        // menu resource that lacks them.
        if (AppConfig.storeName.equals("samsung")) {
            if (menu.findItem(R.id.action_download_third) != null) {
                menu.findItem(R.id.action_download_third).setVisible(false);
            }
            if (menu.findItem(R.id.action_download_fourth) != null) {
                menu.findItem(R.id.action_download_fourth).setVisible(false);
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        releaseAds();
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Each store block maps the rate item to this app's package and the four download items to
        // the AppConfig store ids. A storeName that matches neither block leaves these items with
        // no action here.
        if (AppConfig.storeName.equals("samsung")) {
            if (id == R.id.action_rate) {
                AdHelper.openSamsungStore(getApplicationContext(), packageName);
            }
            if (id == R.id.action_download_first) {
                AdHelper.openSamsungStore(getApplicationContext(), AppConfig.storeIdAlphabet);
            }
            if (id == R.id.action_download_second) {
                AdHelper.openSamsungStore(getApplicationContext(), AppConfig.storeIdCourses);
            }
            if (id == R.id.action_download_third) {
                AdHelper.openSamsungStore(getApplicationContext(), AppConfig.storeIdLearning);
            }
            if (id == R.id.action_download_fourth) {
                AdHelper.openSamsungStore(getApplicationContext(), AppConfig.storeIdAnimals);
            }
        }

        if (AppConfig.storeName.equals("google")) {
            if (id == R.id.action_rate) {
                AdHelper.openPlayStore(getApplicationContext(), packageName);
            }
            if (id == R.id.action_download_first) {
                AdHelper.openPlayStore(AdState.appContext, AppConfig.storeIdAlphabet);
            }
            if (id == R.id.action_download_second) {
                AdHelper.openPlayStore(AdState.appContext, AppConfig.storeIdCourses);
            }
            if (id == R.id.action_download_third) {
                AdHelper.openPlayStore(AdState.appContext, AppConfig.storeIdLearning);
            }
            if (id == R.id.action_download_fourth) {
                AdHelper.openPlayStore(getApplicationContext(), AppConfig.storeIdAnimals);
            }
        }

        // Exit only finishes this screen, whereas back goes through exitApp and ends the process.
        if (id == R.id.action_exit) {
            finish();
        }

        // Shares this app's package name together with the txt7 string.
        if (id == R.id.action_share_appli) {
            AdHelper.shareApp(AdState.appContext, packageName, getResources().getString(R.string.txt7));
        }

        // Every item, handled or not, falls through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    public void onPause() {
        releaseAds();
        super.onPause();
    }

    @Override
    protected void onStop() {
        releaseAds();
        super.onStop();
    }

    //---------------------methods to enable the lessons--------------------------------------------------------
    // open Main2Activity
    public void openMain2Activity() {
        // The intent carries no extras; the chosen lesson travels through AdState.selectedPage.
        // finish removes this menu from the back stack.
        Intent intent = new Intent(this, Main2Activity.class);
        startActivity(intent);
        finish();
    }

    /**
     * finish followed by System.exit(0) ends the whole process, so code after an exitApp call does
     * not continue.
     */
    public void exitApp() {
        finish();
        System.exit(0);
    }
}
