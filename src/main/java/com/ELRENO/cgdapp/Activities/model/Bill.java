/*
 * Describes one customer invoice as it arrives in a bill list reply, mapped by Gson from
 * upper-case JSON keys. Every field, including amounts, dates and meter readings, is a String kept
 * as sent, so any arithmetic or date handling is up to the caller. A key absent from the JSON
 * leaves its field null.
 */
package com.ELRENO.cgdapp.Activities.model;

import com.google.gson.annotations.SerializedName;

public class Bill {

    @SerializedName("INVOICE_NO")
    private String invoiceNo;

    @SerializedName("BILL_DATE")
    private String billDate;

    @SerializedName("DUE_DATE")
    private String dueDate;

    @SerializedName("AMOUNT")
    private String amount;

    @SerializedName("DUE_AMOUNT")
    private String dueAmount;

    @SerializedName("PAYMENT_STATUS")
    private String paymentStatus;

    @SerializedName("MTR_SR_NO")
    private String meterSerialNo;

    /**
     * The previous and current readings are kept as separate strings. Nothing here subtracts them
     * or checks which one is larger.
     */
    @SerializedName("PREV_MTR_READING")
    private String prevMeterReading;

    @SerializedName("CURR_MTR_READING")
    private String currMeterReading;

    @SerializedName("CONSUMPTION_DTL")
    private String consumptionDetail;

    @SerializedName("VALID_FROM")
    private String validFrom;

    @SerializedName("VALID_TO")
    private String validTo;

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getAmount() {
        return amount;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getMeterSerialNo() {
        return meterSerialNo;
    }

    public String getPrevMeterReading() {
        return prevMeterReading;
    }

    public String getCurrMeterReading() {
        return currMeterReading;
    }

    public String getConsumptionDetail() {
        return consumptionDetail;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }
}
