/*
 * Feeds the same three image slides as HomeSliderAdapter to a ViewPager. Each page is built from a
 * single-image layout when the pager requests it and removed when the pager discards it. The
 * inflated view is itself the page key, so the pager matches pages to views by reference.
 */
package com.ELRENO.cgdapp.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ELRENO.cgdapp.R;

public class SliderPagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Slide order follows this array: position 0 shows slider_second and position 2 shows
     * slider_first.
     */
    private Integer[] images = {
            R.drawable.slider_second,
            R.drawable.slider_third,
            R.drawable.slider_first
    };

    public SliderPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is looked up again for each page; the field only keeps the most recent one.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_pager_layout,null);
        ImageView imageView = view.findViewById(R.id.imageView);
        imageView.setImageResource(images[position]);
        ((ViewPager) container).addView(view, 0);
        // The view is returned as the key, which destroyItem later casts back to View and removes
        // from the pager.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is the view itself, so reference equality is enough to match a page to its view.
        return (view == object);
    }
}
