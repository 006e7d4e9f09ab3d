/*
 * Entry screen that reads the raw JSON resource into a string, parses it with Gson into one
 * Section, and stores it in the public static sectionDataList that CategoryActivity also reads.
 * The grid shows the first Section's list of sections, and a tap starts CategoryActivity with the
 * tapped position as "category_index". Back opens the close dialog from DeleteRecordDialog, and
 * its onRetryClick callback performs the real back and finishes. Banner and interstitial ads load
 * on create as in the other screens.
 */
package com.branovo.selfcare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.branovo.selfcare.R;
import com.branovo.selfcare.adapter_class.SectionAdapter;
import com.branovo.selfcare.custom_dialogs.DeleteRecordDialog;
import com.branovo.selfcare.helper.ChangeStatusBarColor;
import com.branovo.selfcare.java_response_model.Section;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity implements
        DeleteRecordDialog.internetDialogInterface, View.OnClickListener {
    String jsonString;
    GsonBuilder gsonBuilder;
    /**
     * Holds a single parsed Section wrapped by Arrays.asList, so every reader uses index 0;
     * CategoryActivity refills it from the same resource when it is null.
     */
    public static List<Section> sectionDataList;
    private Gson gson;
    private static final String TAG_EARNING = "earning";
    private static final String TAG_HELP = "help";
    DeleteRecordDialog mAppCloseDialog;
    GridView gridview;
    // AddMob
    private AdView bottomAdView;
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showAdd();
        init();
    }

    private void init() {
        //for changing the status bar color
        new ChangeStatusBarColor(MainActivity.this);

        //used for showing the app close dialog
        mAppCloseDialog = new DeleteRecordDialog(MainActivity.this, this);

        //for converting the JSON to Model.
        gsonBuilder = new GsonBuilder();
        // Sets how this Gson reads and writes java.util.Date values; everything else in the JSON
        // is parsed normally.
        gsonBuilder.setDateFormat("M/d/yy hh:mm a");
        gson = gsonBuilder.create();

        //For Reading JSON file and converting STRING to MODEL
        readJsonFile();

        // for showing the display data in Grid View
        gridview = findViewById(R.id.gridview);
        // readJsonFile must have run before this line, because the adapter reads sectionDataList
        // right here.
        gridview.setAdapter(new SectionAdapter(this, sectionDataList.get(0).getSection()));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                //to go in second screen
                Intent i = new Intent(getApplicationContext(), CategoryActivity.class);
                // The key must match the one CategoryActivity reads with getInt; the grid position
                // is then its index into the same section list.
                i.putExtra("category_index", position);
                startActivity(i);
            }
        });
    }

    //AddMob
    @Override
    public void onPause() {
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

    @Override
    public void onBackPressed() {
        // super is not called, so back never leaves the screen directly; leaving goes through the
        // dialog's onRetryClick.
        mAppCloseDialog.appCloseDialog();
    }


    /**
     * Copies the resource in 1024-char chunks into a StringWriter; the last read may return fewer
     * chars, so only n chars of each chunk are written.
     */
    private void readJsonFile() {
        /* Reading the JSON file and converting in STRING */
        InputStream inputStream = getResources().openRawResource(R.raw.json_file);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(inputStream, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        jsonString = writer.toString();
        // Converting STRING to MODEL and saving in Section model
        sectionDataList = Arrays.asList(gson.fromJson(jsonString, Section.class));

    }

    @Override
    public void onRetryClick(View v) {
        // Calls the inherited back handling directly, skipping this class's override, which would
        // only reopen the dialog.
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onClick(View v) {

    }

    void showAdd() {
        loadBannerAdd();
        loadInterAdd();
    }

    void loadBannerAdd() {
        // This layout's banner id differs from the bottomAdView id used by the other two screens.
        bottomAdView = findViewById(R.id.bottomAdView_main);
        AdRequest bottomAdRequest = new AdRequest.Builder().build();
        bottomAdView.loadAd(bottomAdRequest);
    }

    void loadInterAdd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
