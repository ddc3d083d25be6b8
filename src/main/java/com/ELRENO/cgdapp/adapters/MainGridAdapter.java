package com.ELRENO.cgdapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ELRENO.cgdapp.R;

/**
 * Supplies the twelve tiles of the home grid, each a title and an icon taken by position from two
 * parallel arrays. Tile views are recycled through a holder stored in the view tag. Tap handling
 * can identify a tile only by its position, since the order of these arrays fixes which tile sits
 * where.
 */
public class MainGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * Order matters: position i shows titles[i] and icons[i], so inserting an entry moves every
     * later tile to the next position. The "\n" in a title wraps it onto a second line.
     */
    private String[] titles = {
            "My Account",
            "About Northwind\nFuels",
            "CNG",
            "Locate Us",
            "PNG",
            "Apply Now",
            "Track\nApplication",
            "Safety Tips",
            "Saving\nCalculator",
            "Contact Us",
            "Rate Card",
            "More"
    };
    /**
     * Drawable ids paired by index with titles; both arrays hold 12 entries and must stay the same
     * length.
     */
    private Integer[] icons = {
            R.drawable.my_account,
            R.drawable.about_gail_gas,
            R.drawable.about_cng,
            R.drawable.locate_us,
            R.drawable.about_png,
            R.drawable.apply_now,
            R.drawable.track_application,
            R.drawable.safety_tips,
            R.drawable.saving_calculator,
            R.drawable.contact_us,
            R.drawable.rate_card,
            R.drawable.more_icon
    };

    public MainGridAdapter(Context context) {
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
        MainGridHolder viewholder;
        View view = convertView;
        // Inflation and both view lookups happen only for new tiles; recycled tiles reuse the
        // holder from their tag.
        if(view == null){
            viewholder = new MainGridHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.gridview_item_layout, null);
            viewholder.titleView = view.findViewById(R.id.grivViewItemTextView);
            viewholder.iconView = view.findViewById(R.id.grivViewItemImageView);
            view.setTag(viewholder);
        } else {
            viewholder = (MainGridHolder) view.getTag();
        }

        // Text and icon are set on every bind, so a recycled tile shows the current position's
        // content and not the one it last displayed.
        viewholder.titleView.setText(titles[position]);
        viewholder.iconView.setImageResource(icons[position]);

        return view;
    }

    private class MainGridHolder{
        private TextView titleView;
        private ImageView iconView;
    }

}
