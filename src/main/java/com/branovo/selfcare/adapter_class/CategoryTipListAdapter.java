/*
 * Shows a list of Tip_ entries as numbered rows, each with a title and a drawable looked up by the
 * name the tip carries, and opens TipDetailActivity when a row is tapped. getView inflates
 * category_tip_item only when no recycled view is passed in, and caches the two child views in a
 * TipViewHolderItem tag. On every call it rebinds the text, the image and the view id. The adapter
 * is also each row's click listener. The id set in getView is the list index that onClick reads
 * back, so binding and clicks both rely on tipsList keeping its order.
 */
package com.branovo.selfcare.adapter_class;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.branovo.selfcare.R;
import com.branovo.selfcare.TipData;
import com.branovo.selfcare.activity.TipDetailActivity;
import com.branovo.selfcare.java_response_model.Tip_;
import com.branovo.selfcare.view_holder.TipViewHolderItem;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryTipListAdapter extends BaseAdapter implements View.OnClickListener {

    // Declare Variables
    Context context;
    /**
     * Row data. getCount, getView and onClick all index into this list, so items must not be
     * reordered between binding a row and clicking it.
     */
    ArrayList<Tip_> tipsList;
    private LayoutInflater inflater = null;
    Serializable tipObject;

    public CategoryTipListAdapter(Context context, ArrayList<Tip_> tipsList) {
        this.context = context;
        this.tipsList = tipsList;
    }

    @Override
    public int getCount() {
        return tipsList.size();
    }

    @Override
    public Object getItem(int position) {
        return tipsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * All rows share one view type; getView binds every field again on a recycled view.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final TipViewHolderItem viewHolder;

        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.category_tip_item, null);

            viewHolder = new TipViewHolderItem();
            viewHolder.tipTitle = convertView.findViewById(R.id.txt_tip_tile);
            viewHolder.tipImage = convertView.findViewById(R.id.tip_img);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TipViewHolderItem) convertView.getTag();
        }
        // Positions are zero-based, so position 0 with the title Sleep shows "1. Sleep".
        viewHolder.tipTitle.setText((position + 1) + ". " + tipsList.get(position).getTipsTitle());
        // The tip's image string is treated as a drawable name in this app's package;
        // getIdentifier returns 0 when no drawable has that name.
        int tipImageResource = context.getResources().getIdentifier(this.tipsList.get(position).getImage(), "drawable", context.getPackageName());
        viewHolder.tipImage.setImageResource(tipImageResource);
        // This must be reset on every bind because a recycled view still carries the previous
        // row's id, and onClick uses the id as the tipsList index.
        convertView.setId(position);
        convertView.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Copies the id, title, image name and details of the tapped tip into a TipData, which the
        // detail screen receives under the extra key TipDataKey.
        TipData mTipData = new TipData(tipsList.get(v.getId()).getTipId(), tipsList.get(v.getId()).getTipsTitle(), tipsList.get(v.getId()).getImage(),tipsList.get(v.getId()).getTipsDetails());
        context.startActivity(new Intent(context, TipDetailActivity.class).putExtra("TipDataKey", mTipData));

    }

}
