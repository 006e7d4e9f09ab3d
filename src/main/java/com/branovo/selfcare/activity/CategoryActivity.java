/*
 * Shows the tips of one section picked on the main grid. init looks up that section by the
 * "category_index" extra in the static MainActivity.sectionDataList. A section with categories
 * gets a spinner, and each selection refills listOfTips and sets a CategoryTipListAdapter. A
 * section without categories fills listOfTips_ and sets a TipsListAdapter, unless its title is
 * "favorites", which shows only the no-favorites layout. showAdd loads a banner and an
 * interstitial before init runs, and the lifecycle methods pause, resume and destroy the banner.
 */
package com.branovo.selfcare.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.branovo.selfcare.R;
import com.branovo.selfcare.adapter_class.CategoryTipListAdapter;
import com.branovo.selfcare.adapter_class.TipsListAdapter;
import com.branovo.selfcare.helper.ChangeStatusBarColor;
import com.branovo.selfcare.java_response_model.Category;
import com.branovo.selfcare.java_response_model.Section;
import com.branovo.selfcare.java_response_model.Section_;
import com.branovo.selfcare.java_response_model.Tip;
import com.branovo.selfcare.java_response_model.Tip_;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryActivity extends Activity implements
        View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    ImageView btnBack;
    /**
     * Grid position sent by MainActivity, used as the index into the section list of the first
     * Section; a position past the end of that list makes get throw IndexOutOfBoundsException.
     */
    int category_index;
    TextView titleText;
    ListView tipListView;
    Spinner spinnerCategory;
    /**
     * Categories of the chosen section; null selects the plain-tips path in init instead of the
     * spinner.
     */
    List<Category> category;
    CategoryTipListAdapter tipListAdapter;
    /**
     * Tips of the spinner's current choice, as Tip_ items; rebuilt on every selection.
     */
    ArrayList<Tip_> listOfTips;
    List<Tip> tipsWithoutCategory;
    /**
     * Copy of the uncategorized section's tips, as Tip items, given to TipsListAdapter.
     */
    ArrayList<Tip> listOfTips_;
    TipsListAdapter simpleTipListAdapter;
    LinearLayout no_fav_layout;

    private AdView bottomAdView;
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before showAdd and init, because both look up their views by id.
        setContentView(R.layout.activity_category);
        showAdd();
        init();
    }

    private void init() {
        //for changing the status bar color
        new ChangeStatusBarColor(CategoryActivity.this);

        tipListView = findViewById(R.id.list_rec);
        titleText = findViewById(R.id.text_title);
        no_fav_layout = findViewById(R.id.no_fav_layout);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            category_index = extras.getInt("category_index");
            // MainActivity fills the static sectionDataList; when the system restores this screen
            // without it, the sections are read here from the same raw file. The index is the grid
            // position sent by MainActivity, and only the first element of the list is read.
            if (MainActivity.sectionDataList == null) {
                try (Reader reader = new InputStreamReader(getResources().openRawResource(R.raw.json_file), StandardCharsets.UTF_8)) {
                    MainActivity.sectionDataList = Arrays.asList(new Gson().fromJson(reader, Section.class));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            category = MainActivity.sectionDataList.get(0).getSection().get(category_index).getCategory();

            if (category != null) {
                setCategorySpinner();
            } else {
                // if no category found
                String title_text = MainActivity.sectionDataList.get(0).getSection().get(category_index).getSectionTitle();
                titleText.setText(title_text);
                titleText.setVisibility(View.VISIBLE);
                // If Favorites selected
                if (title_text.equalsIgnoreCase("favorites")) {
                    no_fav_layout.setVisibility(View.VISIBLE);
                    tipListView.setVisibility(View.GONE);
                } else {
                    no_fav_layout.setVisibility(View.GONE);
                    tipListView.setVisibility(View.VISIBLE);
                    tipsWithoutCategory = MainActivity.sectionDataList.get(0).getSection().get(category_index).getTips();
                    showTipsWithoutCategory();
                }
            }
        }

        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tipListView.setOnItemClickListener(this);

    }

    /**
     * Entry 0 is "All categories", so spinner position p stands for category p - 1; onItemSelected
     * relies on this offset.
     */
    private void setCategorySpinner() {
        //setting the data into spinner
        spinnerCategory = findViewById(R.id.spinner_category);
        spinnerCategory.setVisibility(View.VISIBLE);
        ArrayList<String> category_items = new ArrayList<String>();
        category_items.add("All categories");
        for (int i = 0; i < category.size(); i++) {
            category_items.add(category.get(i).getCategoryTitle());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, category_items);
        spinnerCategory.setAdapter(adapter);
        // The spinner reports its first selection, position 0, to this listener, so the list fills
        // with every category's tips without a tap.
        spinnerCategory.setOnItemSelectedListener(this);

    }

    private void showTipsWithoutCategory() {
        titleText.setVisibility(View.VISIBLE);
        listOfTips_ = new ArrayList<>();
        for (int j = 0; j < tipsWithoutCategory.size(); j++) {
            listOfTips_.add(tipsWithoutCategory.get(j));
        }
        showCategoryList(false);
    }

    /**
     * Each call builds a new adapter over the current list and replaces the one the list view had,
     * so the old list is no longer shown.
     */
    private void showCategoryList(boolean isCategory) {
        if (isCategory) {
            //setting the category tip list adapter to the list view
            tipListAdapter = new CategoryTipListAdapter(CategoryActivity.this, listOfTips);
            tipListView.setAdapter(tipListAdapter);
        } else {
            // tips without category adapter set to the list view
            simpleTipListAdapter = new TipsListAdapter(CategoryActivity.this, listOfTips_);
            tipListView.setAdapter(simpleTipListAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Example: with two categories of 3 and 2 tips, position 0 collects all 5 tips in category
        // order, while position 2 collects only the 2 tips of category index 1.
        listOfTips = new ArrayList<>();
        if (position == 0) { // if All is selected
            for (int i = 0; i < category.size(); i++) {
                for (int j = 0; j < category.get(i).getTips().size(); j++) {
                    listOfTips.add(category.get(i).getTips().get(j));
                }
            }
        } else { // if category name is selected
            for (int j = 0; j < category.get(position - 1).getTips().size(); j++) {
                listOfTips.add(category.get(position - 1).getTips().get(j));
            }
        }
        showCategoryList(true);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    //AddMob
    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume; the null
        // check covers the case where no banner view was found.
        if (bottomAdView != null) {
            bottomAdView.pause();
        }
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

    /**
     * Runs from onCreate, so both ad requests are made each time this screen is created.
     */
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
        // The listener shows the interstitial as soon as it finishes loading, so it appears over
        // this screen without a user action.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    //Show Inter Ad
    private void showInterstitial() {
        // show is reached only through onAdLoaded, and isLoaded guards it again before display.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
