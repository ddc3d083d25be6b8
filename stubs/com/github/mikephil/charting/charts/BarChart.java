/*
 * Stand-in for MPAndroidChart's BarChart, which no reachable registry serves: a View that draws
 * a bar for each entry, its height scaled to the largest value, under each its x label.
 * It does not animate: animateXY only redraws.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private String description = "";

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, whereas MPAndroidChart's chart draws its no-data
        // text.
        if (data == null || data.getXVals().isEmpty())
            return;
        float max = 0;
        for (BarDataSet set : data.getDataSets())
            for (BarEntry entry : set.getYVals())
                max = Math.max(max, entry.getVal());
        float textSize = paint.getTextSize();
        float bottom = getHeight() - 2 * textSize;
        float slot = getWidth() / (float) data.getXVals().size();
        for (BarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (BarEntry entry : set.getYVals()) {
                float top = max > 0 ? bottom - (bottom - 2 * textSize) * entry.getVal() / max : bottom;
                float left = slot * entry.getXIndex() + slot / 5;
                canvas.drawRect(left, top, left + slot * 3 / 5, bottom, paint);
            }
        }
        paint.setColor(Color.BLACK);
        for (int i = 0; i < data.getXVals().size(); i++)
            canvas.drawText(data.getXVals().get(i), slot * i + slot / 5, getHeight() - textSize / 2, paint);
        // The description goes at the top right here; MPAndroidChart draws it at the bottom right
        // by default.
        canvas.drawText(description, getWidth() - paint.measureText(description) - textSize, textSize, paint);
    }
}
