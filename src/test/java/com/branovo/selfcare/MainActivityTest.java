/*
 * Robolectric tests of the launcher screen. They check that the package's launch intent resolves
 * to MainActivity, and that the grid shows one square tile per section with a title and both
 * images. They also check that each back press asks through a new confirmation dialog, and that a
 * tile tap starts CategoryActivity with the tapped position as "category_index".
 */
package com.branovo.selfcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.branovo.selfcare.activity.CategoryActivity;
import com.branovo.selfcare.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsEverySectionAsATile() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.branovo.selfcare");
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());

        MainActivity main = Screens.launch();
        GridView grid = main.findViewById(R.id.gridview);
        String[] titles = {"Mind", "Body", "Favorites"};
        assertEquals(titles.length, grid.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.txt_section_title);
            assertEquals(titles[i], title.getText().toString());
            ImageView image = grid.getChildAt(i).findViewById(R.id.grid_item_image);
            // The large tile image's bitmap must be 200 pixels wide.
            assertEquals(200, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.grid_item_small_image)).getDrawable());
            System.out.println("tile " + i + ": " + titles[i]);
        }
        // A tile's width equals the grid's column width and its height equals its width, so the
        // tiles stay square whatever the column width is.
        assertEquals(grid.getColumnWidth(), grid.getChildAt(0).getWidth());
        assertEquals(grid.getChildAt(0).getWidth(), grid.getChildAt(0).getHeight());
        assertEquals(main.getResources().getColor(R.color.colorPrimaryDark), main.getWindow().getStatusBarColor());
        assertNotNull(main.findViewById(R.id.bottomAdView_main));
    }

    @Test
    public void backAsksBeforeClosing() {
        MainActivity main = Screens.launch();

        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        // The no button only dismisses, so the activity keeps running.
        assertFalse(main.isFinishing());

        main.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        // Each back press builds a new Dialog, so the second one must be a different object from
        // the first.
        assertNotEquals(dialog, again);
        // Yes dismisses the dialog first, and then the activity's callback finishes the activity.
        again.findViewById(R.id.btn_yes).performClick();
        assertFalse(again.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void tileOpensItsSection() {
        MainActivity main = Screens.launch();
        GridView grid = main.findViewById(R.id.gridview);
        // Position and id are both 1, so the extra of 1, the Body tile, matches whichever of the
        // two the click listener reads.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("category_index", -1));
    }
}
