/*
 * Robolectric tests of the tip detail screen. The screen is reached through the launcher, the Mind
 * tile and a tip row, or built straight from an intent carrying a TipData. The tests check the
 * heading, the image and the HTML text read from the tip's detail file, and the error toast when
 * that file is absent. They also check the favorite star, whose saved state is read back as the
 * "tipHashMapKey" JSON string in the "MyPrefs" shared preferences.
 */
package com.branovo.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.branovo.selfcare.activity.CategoryActivity;
import com.branovo.selfcare.activity.TipDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TipDetailActivityTest {

    /**
     * Opens the first row of the unfiltered Mind list, which is the tip with id 1.
     */
    private static TipDetailActivity openFirstTip() {
        CategoryActivity mind = Screens.open(CategoryActivity.class, Screens.launch(), 0);
        return Screens.tapRow(TipDetailActivity.class, mind, 0);
    }

    private static String text(TipDetailActivity tip, int id) {
        return ((TextView) tip.findViewById(id)).getText().toString();
    }

    /**
     * Returns null until something has written the key.
     */
    private static String favorites() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .getString("tipHashMapKey", null);
    }

    @Test
    public void showsTitleImageAndHtmlText() {
        TipDetailActivity tip = openFirstTip();
        assertEquals("Breathe slowly", text(tip, R.id.text_title_title));
        assertEquals("Breathe slowly", text(tip, R.id.text_tip_heading));
        assertEquals(R.drawable.tip_calm, shadowOf(((ImageView) tip.findViewById(R.id.tip_img)).getDrawable()).getCreatedFromResId());
        // The trim drops whitespace around the text rendered from HTML.
        assertEquals("Breathe in for four counts, hold for four, and breathe out for six. Repeat five times.",
                text(tip, R.id.txt_detail).trim());
    }

    @Test
    public void missingTextFileShowsErrorToastAndTheRest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TipDetailActivity.class)
                .putExtra("TipDataKey", new TipData("9", "Lost tip", "tip_body", "No_Such_File"));
        TipDetailActivity tip = Robolectric.buildActivity(TipDetailActivity.class, intent).setup().get();
        // Only the "Error : " prefix is checked, because the text after it is not fixed by this
        // test.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error : "));
        assertEquals("Lost tip", text(tip, R.id.text_tip_heading));
        // The detail text stays empty while the heading still comes from the intent's TipData.
        assertEquals("", text(tip, R.id.txt_detail));
    }

    @Test
    public void starAddsThenRemovesTheTip() {
        // A second activity is built on the same intent and kept in its controller, so the test
        // can drive pause later.
        ActivityController<TipDetailActivity> controller = Robolectric.buildActivity(TipDetailActivity.class,
                openFirstTip().getIntent()).setup();
        ImageView star = controller.get().findViewById(R.id.img_fav);
        assertEquals("btn_star_big_off", star.getContentDescription());

        star.performClick();
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(android.R.drawable.btn_star_big_on, shadowOf(star.getDrawable()).getCreatedFromResId());
        // Favorites are saved as a JSON object keyed by tip id, and each value holds that tip's
        // TipData fields.
        assertTrue(favorites().contains("\"1\":{\"id\":\"1\",\"title\":\"Breathe slowly\""));

        star.performClick();
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(android.R.drawable.btn_star_big_off, shadowOf(star.getDrawable()).getCreatedFromResId());
        // The empty "{}" is checked only after pause, the point where this test expects the
        // removal to have been saved.
        controller.pause();
        assertEquals("{}", favorites());
    }

    @Test
    public void backArrowClosesTheTip() {
        TipDetailActivity tip = openFirstTip();
        tip.findViewById(R.id.btn_back).performClick();
        assertTrue(tip.isFinishing());
    }

    @Test
    public void storedFavoriteShowsItsStarAndOutlivesOtherTips() {
        TipDetailActivity first = openFirstTip();
        first.findViewById(R.id.img_fav).performClick();
        CategoryActivity mind = Screens.open(CategoryActivity.class, Screens.launch(), 0);
        // Opening and pausing the screen of another tip must not overwrite the saved map, so tip 1
        // must still be in it.
        Robolectric.buildActivity(TipDetailActivity.class, Screens.tapRow(TipDetailActivity.class, mind, 2).getIntent()).setup().pause();
        assertTrue(favorites().contains("\"1\":{\"id\":\"1\""));

        // A new detail screen for tip 1 reads the saved favorite and starts with the star on, so
        // one tap removes the tip.
        ImageView star = openFirstTip().findViewById(R.id.img_fav);
        assertEquals(android.R.drawable.btn_star_big_on, shadowOf(star.getDrawable()).getCreatedFromResId());
        star.performClick();
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
    }
}
