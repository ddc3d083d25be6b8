/*
 * Supplies the five tiles of the CNG menu grid, each a title and an icon taken by position from
 * two parallel arrays. Tile views are recycled through a holder kept in the view tag, so each bind
 * only sets the text and image.
 */
package com.ELRENO.cgdapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ELRENO.cgdapp.R;

public class CngGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * The "\n" in a title splits it over two lines in the tile. titles[i] pairs with icons[i], so
     * both arrays must keep the same order.
     */
    private String[] titles = {
            "About CNG",
            "CNG\nBenefits",
            "Do's &\nDon'ts",
            "Emergency\nInstructions",
            "FAQs"
    };
    /**
     * Drawable ids that match titles by index; both arrays hold 5 entries.
     */
    private Integer[] icons = {
            R.drawable.about_cng,
            R.drawable.benefits_of_cng,
            R.drawable.do_dont,
            R.drawable.emergency_instructions,
            R.drawable.faqs
    };

    public CngGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count comes from titles, so icons must have at least as many entries for
        // icons[position] to stay in range.
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CngGridHolder viewholder;
        View view = convertView;
        if(view == null){
            viewholder = new CngGridHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Uses the same tile layout as the home and PNG grids, so a change to
            // gridview_item_layout affects all three.
            view = inflater.inflate(R.layout.gridview_item_layout, null);
            viewholder.titleView = view.findViewById(R.id.grivViewItemTextView);
            viewholder.iconView = view.findViewById(R.id.grivViewItemImageView);
            view.setTag(viewholder);
        } else {
            viewholder = (CngGridHolder) view.getTag();
        }

        viewholder.titleView.setText(titles[position]);
        // Both the text and the icon are reset on every bind, so a recycled tile never keeps
        // another position's image.
        viewholder.iconView.setImageResource(icons[position]);

        return view;
    }

    private class CngGridHolder{
        private TextView titleView;
        private ImageView iconView;
    }

}
