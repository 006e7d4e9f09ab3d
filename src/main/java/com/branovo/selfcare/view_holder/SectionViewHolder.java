/*
 * Holds one section's title TextView and two ImageViews as public fields, each null until
 * assigned.
 */
package com.branovo.selfcare.view_holder;

import android.widget.ImageView;
import android.widget.TextView;

public class SectionViewHolder {

    public TextView sectionTitleTextView;
    public ImageView sectionImage;
    public ImageView sectionSmallImage;

}
