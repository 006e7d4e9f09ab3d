package com.branovo.selfcare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ListView;

import com.branovo.selfcare.activity.MainActivity;

import org.robolectric.Robolectric;

/** Walks the app as a person would: launcher, then a section tile, then a tip row. */
final class Screens {

    static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the tile at position and starts the activity that the tap asked for. */
    static <T extends Activity> T open(Class<T> screen, Activity from, int position) {
        AdapterView<?> grid = from.findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(position), position, position);
        return start(screen, from);
    }

    /** Taps the tip row at position and starts the activity that the tap asked for. */
    static <T extends Activity> T tapRow(Class<T> screen, Activity from, int position) {
        ListView list = from.findViewById(R.id.list_rec);
        list.getChildAt(position).performClick();
        return start(screen, from);
    }

    static <T extends Activity> T start(Class<T> screen, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (!next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("started " + next.getComponent());
        }
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return activity;
    }
}
