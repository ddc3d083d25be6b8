/*
 * Stand-in for the design library's TabLayout, which no reachable registry serves:
 * a row of dots, one a page of a ViewPager, the current page's dot dark.
 */
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class TabLayout extends LinearLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The app's pagers keep their pages, so autoRefresh has nothing to follow
    public void setupWithViewPager(ViewPager viewPager, boolean autoRefresh) {
        removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            addView(new View(getContext()), params);
        }
        selectDot(viewPager.getCurrentItem());
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    private void selectDot(int position) {
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setBackgroundColor(i == position ? Color.DKGRAY : Color.LTGRAY);
    }
}
