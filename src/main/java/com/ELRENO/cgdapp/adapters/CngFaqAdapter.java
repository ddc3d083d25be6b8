/*
 * Backs a list that shows either the numbered CNG FAQ questions or the single answer to one chosen
 * question. The choice is made by the static fields mode and selectedIndex. With mode "FAQQ" each
 * row shows its 1-based number and a question; with "FAQA" one row shows "Ans:" and the answer at
 * selectedIndex. Both fields are static and shared by every instance, so they must be set before
 * the list asks for its count and rows, and the list must reload after they change.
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

public class CngFaqAdapter extends BaseAdapter {

    private Context context;
    /**
     * Parallel to answers: questions[i] is answered by answers[i], and both arrays hold 9 entries,
     * so they must be edited together.
     */
    private String[] questions = {
            "What is CNG ? ",
            "Is CNG safe ? ",
            "What is involved in converting a vehicle to a CNG-friendly one ? ",
            "Can a car fitted with CNG conversion kit run on petrol after its CNG gets over ? ",
            "What is the cost of converting a vehicle to a CNG-friendly one ? ",
            "What are the dimensions and weight of a CNG cylinder ? ",
            "What is the capacity of a cylinder and mileage from one fill? How does one get to know the quantity of CNG left in the cylinder ? ",
            "What is the pressure of CNG in a cylinder ? Is refueling of a cylinder safe, given the pressure ? ",
            "How much will be the saving after conversion to CNG ? "
    };

    /**
     * Indexed by selectedIndex and not by row position, since the answer view has only one row.
     */
    private String[] answers = {
            "CNG stands for Compressed Natural Gas. It is a gaseous fuel and is a mixture of hydrocarbons, mainly methane, in the range of 89% to 90%. Due to its low density, it is compressed to a pressure of 200-250 kg/cm\u00b2 (g) to enhance the vehicle on-board storage capacity.",
            "The properties of CNG make it a safe fuel. It is lighter than air, so in case of a leak it just rises up and disperses into the atmosphere. Besides, a high auto-ignition temperature of 540 degrees centigrade as against petrol's 360 degrees centigrade makes it a safe fuel. Also, in case of a leak, if NG's concentration in the air is less than 5% or more than 15%, the gas will not burn even in the presence of a spark.",
            "All spark-ignited engines can be converted to CNG, but a specially designed conversion kit is required for the purpose. The kit consists of a cylinder to be fixed in the boot of the car and other equipment to allow gas flow into the engine.",
            "Yes, even after conversion to CNG, the vehicle continues to be fitted with the petrol carburetor and fuel tank. The vehicle can therefore run on dual fuel, either on CNG or petrol, whenever desired, simply by flicking a switch on the dashboard.",
            "The cost of converting a vehicle to CNG depends on its type and make. Broadly, it varies between Rs 30,000 to Rs 50,000 (approximately).",
            "CNG cylinders are manufactured from a special steel alloy and are seamless in construction. Their compact size allows them to easily fit even in a small car. An empty CNG cylinder with a 50 litre-water-carrying capacity weighs 48 kg (approximately), with a length of 835 mm and a diameter of 316 mm. The 50 litre capacity cylinder is the one most regularly used; cylinders with 45 litre, 55 litre, 60 litre and 65 litre capacity are used as well.",
            "A cylinder with a 50 litre water-carrying capacity is capable of carrying approximately 9 kg of CNG. This is equivalent to 12.5 litres of petrol and will allow a run of about 150-160 km to a medium-sized 1300 CC car. An electronic fuel gauge fitted on the dashboard as part of the conversion kit indicates the quantity of CNG left in the cylinder.",
            "CNG cylinders are designed and built in such a way so as to withstand high pressure. The maximum pressure in a CNG cylinder is up to 200 kg/cm" +
            "2 (g) (about 2840 pounds per square inch (gauge) or psi[g] ). CNG cylinders are safe as they are manufactured as per specific requirements and tested before use, in accordance with international specifications and standards, and are duly approved by the Chief Controller of Explosives. Moreover, they are provided with a pressure relief device (PRD) that consists of a fusible plug and a burst disc that ruptures in case of inadvertent high pressure and temperature.",
            "The fuel bill on the basis of average running of vehicle is reduced by 50 percent approximately. The cost of installation of the kit is recovered within a year, given average distances covered in driving."
    };
    /**
     * Compared case-insensitively with "FAQQ" and "FAQA", and any other value gives an empty list.
     * It must not be null when the list draws, because getCount and getView call equalsIgnoreCase
     * on it.
     */
    public static String mode;
    /**
     * Zero-based index into answers, read only in "FAQA" mode, with a valid range of 0 to 8. For
     * example, 2 shows the answer to the third question, which the question list numbers as 3.
     */
    public static int selectedIndex;

    public CngFaqAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // "FAQQ" yields 9 rows, one per question. "FAQA" yields exactly 1 row because only one
        // answer is shown at a time.
        if(mode.equalsIgnoreCase("FAQQ"))
            return questions.length;
        else if (mode.equalsIgnoreCase("FAQA"))
            return 1;
        else
            return 0;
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
        CngFaqHolder viewholder;
        View view = convertView;
        // Both modes use the same row layout, so a recycled row from question mode can be re-bound
        // as the answer row.
        if(view == null){
            viewholder = new CngFaqHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.faq_cng_list_item_layout, null);
            viewholder.indexView = view.findViewById(R.id.indexTextView);
            viewholder.titleView = view.findViewById(R.id.faqTitleTextView);
            viewholder.layoutView = view.findViewById(R.id.linearLayouyHeight);
            view.setTag(viewholder);
        } else {
            viewholder = (CngFaqHolder) view.getTag();
        }

        // Numbers are 1-based for display, so position 0 is labelled "1" and position 8 is
        // labelled "9".
        String index = String.valueOf(position+1);
        if(mode.equalsIgnoreCase("FAQQ")){
            viewholder.indexView.setText(index);
            viewholder.titleView.setText(questions[position]);
        } else if (mode.equalsIgnoreCase("FAQA")){
            viewholder.indexView.setText("Ans:");
            viewholder.titleView.setText(answers[selectedIndex]);
        }

        return view;
    }

    private class CngFaqHolder{
        private TextView indexView;
        private TextView titleView;
        private LinearLayout layoutView;
    }

}
