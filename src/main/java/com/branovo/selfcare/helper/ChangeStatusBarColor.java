package com.branovo.selfcare.helper;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.branovo.selfcare.R;

/**
 * Sets the status bar of the given activity's window to the app's dark primary colour.
 */
public class ChangeStatusBarColor {

    public ChangeStatusBarColor(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(R.color.colorPrimaryDark));
    }

}
