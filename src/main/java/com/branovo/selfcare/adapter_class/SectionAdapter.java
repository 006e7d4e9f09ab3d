/*
 * Fills a GridView with square cells, one per Section_, each showing a title, a main image with
 * rounded corners and a small image. Both images are drawables looked up by name. getView requires
 * the parent to be a GridView, because it reads the column width to size each newly inflated cell.
 * Cell views are reused through a SectionViewHolder tag, but the rounded bitmap is drawn again on
 * every bind.
 */
package com.branovo.selfcare.adapter_class;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.branovo.selfcare.R;
import com.branovo.selfcare.java_response_model.Section_;
import com.branovo.selfcare.view_holder.SectionViewHolder;

import java.util.List;

public class SectionAdapter extends BaseAdapter {

    private Context mContext;

    // Gets the context so it can be used later
    public SectionAdapter(Context c, List<Section_> sectionDataList) {
        mContext = c;
        this.sectionDataList = sectionDataList;
    }

    /**
     * Sections to show, one cell each, in list order; getCount and getView read it by position.
     */
    List<Section_> sectionDataList;

    // Total number of things contained within the adapter
    public int getCount() {
        return sectionDataList.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View mView;
        // A ClassCastException is thrown here if the adapter is attached to anything other than a
        // GridView.
        GridView grid = (GridView) parent;
        int size = grid.getColumnWidth();
        SectionViewHolder holder;

        if (convertView == null) {  // if it's not recycled, initialize some attributes

            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mView = mInflater.inflate(R.layout.grid_view_item, null);

            // Width and height both equal the column width, so each cell is square; for example,
            // 180 px columns give 180 x 180 cells. Recycled views keep the params set here.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(size, size);
            mView.setLayoutParams(params);

            holder = new SectionViewHolder();
            holder.sectionTitleTextView = mView.findViewById(R.id.txt_section_title);
            holder.sectionImage = mView.findViewById(R.id.grid_item_image);
            holder.sectionSmallImage = mView.findViewById(R.id.grid_item_small_image);
            mView.setTag(holder);

        } else {

            mView = convertView;
            holder = (SectionViewHolder) mView.getTag();
        }
        holder.sectionTitleTextView.setText(sectionDataList.get(position).getSectionTitle());
        int sectionImageResource = mContext.getResources().getIdentifier(sectionDataList.get(position).getSectionImage(), "drawable", mContext.getPackageName());
        holder.sectionImage.setImageResource(sectionImageResource);
        // Redraw the section image with rounded corners
        Bitmap mbitmap = ((BitmapDrawable) holder.sectionImage.getDrawable()).getBitmap();
        // Requires the drawable set just above to be a BitmapDrawable. Each bind allocates a new
        // bitmap with the same size and config. The bitmap shader then paints the source pixels
        // only inside the rounded rectangle, so the corners are left unpainted.
        Bitmap imageRounded = Bitmap.createBitmap(mbitmap.getWidth(), mbitmap.getHeight(), mbitmap.getConfig());
        Canvas canvas = new Canvas(imageRounded);
        Paint mpaint = new Paint();
        mpaint.setAntiAlias(true);
        mpaint.setShader(new BitmapShader(mbitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The corner radius is 100 bitmap pixels on both axes, not display pixels. A 400 x 400
        // bitmap is cut by a 100 px arc at each corner, while a 200 x 200 bitmap becomes a circle.
        canvas.drawRoundRect(new RectF(0, 0, mbitmap.getWidth(), mbitmap.getHeight()), 100, 100, mpaint);
        holder.sectionImage.setImageBitmap(imageRounded);
        // Resolved by name in the same way as the main image, but shown without rounding.
        int sectionSmallImageResource = mContext.getResources().getIdentifier(sectionDataList.get(position).getSectionSmallImage(), "drawable", mContext.getPackageName());
        holder.sectionSmallImage.setImageResource(sectionSmallImageResource);


        return mView;

    }

}
