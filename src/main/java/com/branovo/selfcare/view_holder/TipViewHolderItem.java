/*
 * Holds one tip's title TextView and ImageView as public fields, both null until set.
 */
package com.branovo.selfcare.view_holder;

import android.widget.ImageView;
import android.widget.TextView;

public class TipViewHolderItem {

    public TextView tipTitle;
    public ImageView tipImage;
}
