/*
 * Robolectric tests that reach CategoryActivity the way a user does, through Screens: launch
 * MainActivity, tap a grid tile, then start the activity the tap asked for. Each test checks one
 * thing: the visible tip rows, the category spinner, the title, the favorites layout, or the
 * TipData handed on to TipDetailActivity. The rows helper flattens the list's row views into one
 * pipe-separated string, so a whole list is compared in a single assertion.
 */
package com.branovo.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.branovo.selfcare.activity.CategoryActivity;
import com.branovo.selfcare.activity.MainActivity;
import com.branovo.selfcare.activity.TipDetailActivity;
import com.branovo.selfcare.adapter_class.CategoryTipListAdapter;
import com.branovo.selfcare.adapter_class.TipsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /**
     * Tile positions in the launcher grid, in the order MainActivityTest checks them: Mind, Body,
     * Favorites.
     */
    private static final int MIND = 0, BODY = 1, FAVORITES = 2;

    /**
     * Reads only the row views the ListView has laid out, so the expected strings list each shown
     * row with a trailing pipe, for example "1. Drink water|2. Sleep eight hours|".
     */
    private static String rows(CategoryActivity screen) {
        ListView list = screen.findViewById(R.id.list_rec);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(((TextView) list.getChildAt(i).findViewById(R.id.txt_tip_tile)).getText()).append('|');
        }
        return rows.toString();
    }

    /**
     * Reads back the TipData the row tap put under "TipDataKey" and joins all four fields, so one
     * string checks each of them.
     */
    private static String handedOn(TipDetailActivity tip) {
        TipData data = (TipData) tip.getIntent().getSerializableExtra("TipDataKey");
        return data.getId() + "|" + data.getTitle() + "|" + data.getImage() + "|" + data.getTipDetailFileName();
    }

    @Test
    public void categoryFilterListsAllTipsOrOneCategory() {
        CategoryActivity screen = Screens.open(CategoryActivity.class, Screens.launch(), MIND);
        Spinner spinner = screen.findViewById(R.id.spinner_category);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        String[] items = {"All categories", "Calm", "Focus"};
        assertEquals(items.length, spinner.getCount());
        for (int i = 0; i < items.length; i++) {
            assertEquals(items[i], spinner.getItemAtPosition(i));
        }
        assertEquals("1. Breathe slowly|2. Take a walk|3. One task at a time|4. Put the phone away|", rows(screen));

        // Position 2 is "Focus". Idling the main looper lets the selection take effect before the
        // rows are read. Numbering restarts per filtered list, so "One task at a time" becomes row
        // 1.
        spinner.setSelection(2);
        Screens.idle();
        assertEquals("1. One task at a time|2. Put the phone away|", rows(screen));
        spinner.setSelection(1);
        Screens.idle();
        assertEquals("1. Breathe slowly|2. Take a walk|", rows(screen));
    }

    @Test
    public void sectionWithoutCategoriesShowsTitleOverFlatList() {
        CategoryActivity screen = Screens.open(CategoryActivity.class, Screens.launch(), BODY);
        TextView title = screen.findViewById(R.id.text_title);
        assertEquals("Body", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.spinner_category).getVisibility());
        assertEquals("1. Drink water|2. Sleep eight hours|", rows(screen));
    }

    @Test
    public void favoritesShowsItsEmptyLayout() {
        CategoryActivity screen = Screens.open(CategoryActivity.class, Screens.launch(), FAVORITES);
        assertEquals("Favorites", ((TextView) screen.findViewById(R.id.text_title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_fav_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.list_rec).getVisibility());
    }

    @Test
    public void backArrowClosesTheSection() {
        CategoryActivity screen = Screens.open(CategoryActivity.class, Screens.launch(), BODY);
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rowOpensItsTipFromEitherList() {
        CategoryActivity mind = Screens.open(CategoryActivity.class, Screens.launch(), MIND);
        // Row 2 of the unfiltered Mind list is the third tip, with id 3. Body row 1 later yields
        // id 6, so ids continue across sections rather than restarting.
        TipDetailActivity tip = Screens.tapRow(TipDetailActivity.class, mind, 2);
        assertEquals("3|One task at a time|tip_focus|Focus_One_Task", handedOn(tip));

        CategoryActivity body = Screens.open(CategoryActivity.class, Screens.launch(), BODY);
        tip = Screens.tapRow(TipDetailActivity.class, body, 1);
        assertEquals("6|Sleep eight hours|tip_body|Body_Sleep", handedOn(tip));
    }

    @Test
    public void restoredWithoutTheLauncherReadsTheSectionsAgain() {
        // Clearing the static section list on MainActivity makes CategoryActivity, built straight
        // from an intent without the launcher, obtain the sections itself; its rows must still
        // match the Body tile.
        MainActivity.sectionDataList = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("category_index", BODY);
        assertEquals("1. Drink water|2. Sleep eight hours|", rows(Robolectric.buildActivity(CategoryActivity.class, intent).setup().get()));
    }

    @Test
    public void emptyTipListSetsAnEmptyList() {
        CategoryActivity screen = Screens.open(CategoryActivity.class, Screens.launch(), BODY);
        ListView list = screen.findViewById(R.id.list_rec);
        // Both adapter types are given empty lists to check that neither fails on zero items; the
        // second adapter, left in place, yields no rows.
        list.setAdapter(new TipsListAdapter(screen, new ArrayList<>()));
        list.setAdapter(new CategoryTipListAdapter(screen, new ArrayList<>()));
        Screens.idle();
        assertEquals("", rows(screen));
    }
}
