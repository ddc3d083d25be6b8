/*
 * Backs a four-row list of bill requests in which every row shows the same fixed from-date,
 * to-date and amount strings. The count is a constant, and nothing is passed in beyond the Context
 * used for inflation. Row views are recycled through a ViewHolder kept in each view's tag.
 */
package com.ELRENO.cgdapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ELRENO.cgdapp.R;

public class RequestBillAdapter extends BaseAdapter {

    private Context context;

    public RequestBillAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 4;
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
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        // A fresh row is inflated and its three text views are cached in the holder only when no
        // view is offered for reuse.
        if(view == null) {

            holder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate (R.layout.request_bill_list_item_layout, null);

            holder.fromDateView = view.findViewById(R.id.txtFromDate);
            holder.toDateView = view.findViewById(R.id.txtToDate);
            holder.amountView = view.findViewById(R.id.txtRequestAmount);

            view.setTag(holder);

        }
        else
            holder = (ViewHolder) view.getTag();

        holder.fromDateView.setText("1 Aug, 2019");
        holder.toDateView.setText("5 Aug, 2019");
        holder.amountView.setText("1000");

        return view;

    }

    private class ViewHolder {

        private TextView fromDateView;
        private TextView toDateView;
        private TextView amountView;

    }

}
