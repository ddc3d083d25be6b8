/*
 * Supplies a fixed list of five payment app names to a list view, one text row per name. Rows are
 * recycled through a holder kept in each view's tag, so a reused row skips inflation and the
 * findViewById lookups.
 */
package com.ELRENO.cgdapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ELRENO.cgdapp.R;

public class BillPayAdapter extends BaseAdapter {

    private Context context;
    /**
     * Row order and row count both come from this array, because getCount returns its length.
     */
    private String[] labels = {
            "BHIM",
            "FreeCharge",
            "Google Pay",
            "Paytm",
            "PhonePe"
    };

    public BillPayAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return labels.length;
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
        BillPayHolder viewholder;
        View view = convertView;
        // A fresh row is inflated only when the list offers no recycled view; otherwise the holder
        // saved in the tag is reused.
        if(view == null){
            viewholder = new BillPayHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the root layout params from the row layout are
            // not applied by the inflater.
            view = inflater.inflate(R.layout.billpay_list_item_layout, null);
            viewholder.nameView = view.findViewById(R.id.txtAppName);
            view.setTag(viewholder);
        } else {
            viewholder = (BillPayHolder) view.getTag();
        }

        // The label is set on every bind because a recycled row still shows the name from its
        // previous position.
        viewholder.nameView.setText(labels[position]);

        return view;
    }

    private class BillPayHolder{
        private TextView nameView;
    }
}
