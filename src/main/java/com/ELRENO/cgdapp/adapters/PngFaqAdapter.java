/*
 * Shows the PNG FAQ questions as a numbered list, one row per question. It reuses the same row
 * layout and view ids as the CNG FAQ list. Rows are recycled through a holder kept in the view
 * tag, and each bind sets the row's 1-based number and its question text.
 */
package com.ELRENO.cgdapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ELRENO.cgdapp.R;

public class PngFaqAdapter extends BaseAdapter {

    private Context context;
    /**
     * Row order and row count come from this array, because getCount returns its length, 6.
     */
    private String[] questions = {
            "What is Natural Gas ? ",
            "Where is Natural Gas stored ? ",
            "About Parent Company ?, Northwind Fuels Corporation ",
            "About Northwind Corporation ",
            "What is a Domestic PNG connection ?",
            "What is the time line for providing PNG Connection ? "
    };

    /**
     * Parallel to questions: answers[i] belongs to questions[i], and both arrays hold 6 entries.
     */
    private String[] answers = {
            "Natural Gas is mainly Methane - CH4 with a small percentage of other higher hydrocarbons. The ratio of carbon to hydrogen is least in methane and hence it burns almost completely making it the cleanest fuel. It is produced from the oil / gas wells and transported through a network of pipelines across the country.",
            "Natural Gas cannot be stored it is always flowing & continuously supplied through pipelines.",
            "Northwind Fuels Corporation is a Government of India Undertaking, a youngest Maharatna, which is engaged in the business across the value chain of Natural Gas.Company is involved in activities ranging from Gas transmission and marketing to processing (for fractionating LPG, Propane, SBP Solvent and Pentane) transmission of LPG and production of marketing of petrochemicals.",
            "Northwind is a wholly owned subsidiary of Maharatna Northwind Holdings Corporation for implementation of City Gas Distribution network. Northwind Corporation has been authorized by Petroleum and Natural Gas Regulatory Board (PNGRB) for implementing City Gas Distribution projects in Dewas (Madhya Pradesh), Kota (Rajasthan), Sonepat (Haryana) and Meerut (Uttar Pradesh), Taj Trapezium Zone (Uttar Pradesh) and now varanasi (Karnataka). Northwind has won the authorization of Haridwar District and North Goa through its consortium with Bharat Petroleum Corporation Limited BPCL.Presently Northwind is supplying Natural Gas to more than 10,000 houses, and 450 Industries in its authorized GAs. Northwind is also supplying CNG through its 16 operational CNG stations.",
            "A domestic PNG connection includes laying of pipeline network up to appliance along with necessary fittings, pressure regulator, meter and conversion of LPG appliance to PNG.",
            "Upon the registration Northwind shall put its best efforts to lighten up the appliance of customer with Natural Gas within three months. "
    };


    public PngFaqAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // There is no mode switch here, so the list always shows every question.
        return questions.length;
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
        PngFaqHolder viewholder;
        View view = convertView;
        if(view == null){
            viewholder = new PngFaqHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Same layout and view ids as CngFaqAdapter, so a change to faq_cng_list_item_layout
            // affects both lists.
            view = inflater.inflate(R.layout.faq_cng_list_item_layout, null);
            viewholder.indexView = view.findViewById(R.id.indexTextView);
            viewholder.titleView = view.findViewById(R.id.faqTitleTextView);
            viewholder.layoutView = view.findViewById(R.id.linearLayouyHeight);
            view.setTag(viewholder);
        } else {
            viewholder = (PngFaqHolder) view.getTag();
        }

        // Numbering is 1-based, so position 0 shows "1" and position 5 shows "6".
        String index = String.valueOf(position+1);
        viewholder.indexView.setText(index);
        // The number and the question are both reset on every bind, so a recycled row does not
        // keep stale text.
        viewholder.titleView.setText(questions[position]);

        return view;
    }

    private class PngFaqHolder{
        private TextView indexView;
        private TextView titleView;
        private LinearLayout layoutView;
    }

}
