/*
 * Shows one tip passed as a serializable TipData under "TipDataKey": its title, a drawable image
 * looked up by name, and an HTML body read from a raw resource named by the tip's detail file
 * name. Favorites are a map from tip id to TipData, kept as JSON under "tipHashMapKey" in the
 * "MyPrefs" preferences. checkFavStatus loads that map and sets the star, a star tap adds or
 * removes this tip, and onPause writes the map back. Banner and interstitial ads load on create.
 */
package com.branovo.selfcare.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branovo.selfcare.R;
import com.branovo.selfcare.TipData;
import com.branovo.selfcare.helper.ChangeStatusBarColor;

import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;

public class TipDetailActivity extends Activity implements View.OnClickListener {
    /**
     * Name of the private preferences file that holds the favorites JSON.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    ImageView mBtnBack;
    TextView mTxtTipHeading, mTxtTipDetail, mTxtTipToolbarTitle;
    ImageView mTipImg, mImgFav;
    String detailText = "";
    SharedPreferences mSharedPreferences;
    /**
     * Replaced in checkFavStatus by the stored map; onClick edits that map and onPause saves it.
     */
    HashMap tipHashMap;
    Object storedHashMapObject;
    TipData mTipData;
    String mTipId;
    String mTipTitle;
    String mTipImage;
    String mTipDetailsFile;
    String favImageState;
    Serializable mTipObject;
    Gson gson;



    private AdView bottomAdView;
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_detail);
        showAdd();
        init();
    }

    void init() {
        //for changing the status bar color
        new ChangeStatusBarColor(TipDetailActivity.this);

        // initialize the Shared Preference
        gson = new Gson();
        mSharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        tipHashMap = new HashMap<String, TipData>();

        //getting tip data in model
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Every step after this reads mTipData without a null check, so the intent must carry
            // a TipData under this key.
            mTipData = (TipData) extras.getSerializable("TipDataKey");
        }

        //Initiate the design components
        mTxtTipDetail = findViewById(R.id.txt_detail);
        mTipImg = findViewById(R.id.tip_img);
        mTxtTipHeading = findViewById(R.id.text_tip_heading);
        mImgFav = findViewById(R.id.img_fav);
        mTxtTipToolbarTitle = findViewById(R.id.text_title_title);
        mBtnBack = findViewById(R.id.btn_back);
        mBtnBack.setOnClickListener(this);
        mImgFav.setOnClickListener(this);
        // The starting star state comes from the layout's content description, and checkFavStatus
        // turns it on for a stored favorite. onClick compares it ignoring case to "btn_star_big_on"
        // and "btn_star_big_off"; any other value makes a tap do nothing.
        favImageState = (String) mImgFav.getContentDescription();

        //extracting the tip details set
        getTipContent();

        //set tip content
        setTipContent();

        //check if tip is select to fav
        checkFavStatus();
    }

    private void checkFavStatus() {
        /* get the content from shared preference */
        storedHashMapObject = getFavTipData("tipHashMapKey");
        tipHashMap = (HashMap) storedHashMapObject;
        if (tipHashMap.containsKey(mTipId)) {
            mImgFav.setImageDrawable(getResources().getDrawable(android.R.drawable.btn_star_big_on));
            favImageState = "btn_star_big_on";
        }
    }

    private void getTipContent() {
        mTipId = mTipData.getId();
        mTipTitle = mTipData.getTitle();
        mTipImage = mTipData.getImage();
        mTipDetailsFile = mTipData.getTipDetailFileName();

        //for showing tip details reading a text file
        try {
            // reading the file from resources
            InputStream is = getResources().openRawResource(getResources().getIdentifier(mTipDetailsFile.toLowerCase(), "raw", getPackageName()));
            // The buffer is sized by available() and the loop reads until the stream reports end,
            // then the bytes are decoded with the platform default charset.
            byte[] buffer = new byte[is.available()];
            while (is.read(buffer) != -1) ;
            detailText = new String(buffer);
            is.close();
        } catch (Exception e) {
            Toast.makeText(TipDetailActivity.this, "Error : " + e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    private void setTipContent() {

        mTxtTipToolbarTitle.setText(mTipTitle);
        mTxtTipHeading.setText(mTipTitle);
        // The image is found by drawable name; a name with no matching drawable gives 0.
        int resourceId = getResources().getIdentifier(mTipImage, "drawable", getPackageName());
        mTipImg.setImageResource(resourceId);
        // The detail text is rendered as HTML, so tags in the raw file become formatting instead
        // of visible text.
        mTxtTipDetail.setText(Html.fromHtml(detailText));

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        } else if (view.getId() == R.id.img_fav) {
            // Adding a favorite saves the map at once, while removing one changes only the
            // in-memory map until onPause writes it.
            if (favImageState.equalsIgnoreCase("btn_star_big_on")) {
                // if already added to fav changing the fav to non-selected
                Toast.makeText(TipDetailActivity.this, "Removed from favorites", Toast.LENGTH_LONG).show();
                mImgFav.setImageDrawable(getResources().getDrawable(android.R.drawable.btn_star_big_off));
                favImageState = "btn_star_big_off";
                tipHashMap.remove(mTipData.getId());
            } else if (favImageState.equalsIgnoreCase("btn_star_big_off")) {
                Toast.makeText(TipDetailActivity.this, "Added to favorites", Toast.LENGTH_LONG).show();
                mImgFav.setImageDrawable(getResources().getDrawable(android.R.drawable.btn_star_big_on));
                favImageState = "btn_star_big_on";
                tipHashMap.put(mTipData.getId(), mTipData);
                putFavTipData("tipHashMapKey", tipHashMap);
            }
        }
    }

    public void putFavTipData(String key, Object obj) {

        SharedPreferences.Editor editor = mSharedPreferences.edit();

        // The whole map is serialized, keyed by tip id, so each call replaces the stored favorites
        // entirely.
        String json = gson.toJson(obj);

        editor.putString(key, json);
        editor.apply();
    }

    public Object getFavTipData(String key) {
        String json = mSharedPreferences.getString(key, "");
        // The stored JSON is parsed as the favorites map. When nothing parses, an empty map is
        // returned, so this method never returns null.
        HashMap<String, TipData> tip = gson.fromJson(json, new TypeToken<HashMap<String, TipData>>() {}.getType());
        if (tip == null) {
            tip = new HashMap<String, TipData>();
        }
        return tip;

    }

    @Override
    //AddMob
    protected void onPause() {
        if (bottomAdView != null) {
            bottomAdView.pause();
        }
        // saving state when back button pressed or pause. As on pause called when setting sleep or home button pressed
        putFavTipData("tipHashMapKey", tipHashMap);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bottomAdView != null) {
            bottomAdView.resume();
        }

    }

    @Override
    public void onDestroy() {
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
        super.onDestroy();
    }

    void showAdd() {
        loadBannerAdd();
        loadInterAdd();
    }

    void loadBannerAdd() {
        bottomAdView = findViewById(R.id.bottomAdView);
        AdRequest bottomAdRequest = new AdRequest.Builder().build();
        bottomAdView.loadAd(bottomAdRequest);
    }

    void loadInterAdd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        // The interstitial is shown from onAdLoaded, so it appears over the tip as soon as it
        // loads.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    //Show Inter Ad
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
