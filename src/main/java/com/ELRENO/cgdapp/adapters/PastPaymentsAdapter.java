/*
 * Fills a list with ten payment rows, each showing a paid amount, an outstanding amount and a
 * transaction date. No data source is passed in: getView writes the same three fixed strings into
 * every row. Row views are recycled through a ViewHolder held in the view tag.
 */
package com.ELRENO.cgdapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ELRENO.cgdapp.R;

public class PastPaymentsAdapter extends BaseAdapter {

    private Context context;

    public PastPaymentsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count is a constant, not tied to any collection, so all ten positions render
        // identical content.
        return 10;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        // Inflation and the three view lookups happen only for a new row; recycled rows reuse the
        // cached holder.
        if(view == null) {

            holder = new ViewHolder ();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.view_pastpayments_listitem_layout, null);

            holder.paidAmountView = view.findViewById(R.id.txtPaidAmount);
            holder.outstandingView = view.findViewById(R.id.txtOutstandingAmt);
            holder.dateView = view.findViewById(R.id.txtTransactionDate);

            view.setTag(holder);

        }
        else
            holder = (ViewHolder) view.getTag();

        holder.paidAmountView.setText("1000");
        holder.outstandingView.setText("3000");
        holder.dateView.setText("21-8-2019");

        return view;

    }

    private class ViewHolder {

        private TextView paidAmountView;
        private TextView outstandingView;
        private TextView dateView;

    }

}
