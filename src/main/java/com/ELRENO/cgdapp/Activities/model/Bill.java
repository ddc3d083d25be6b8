package com.ELRENO.cgdapp.Activities.model;

import com.b.a.a.b;

public class Bill {

    @b(a = "INVOICE_NO")
    private String invoiceNo;

    @b(a = "BILL_DATE")
    private String billDate;

    @b(a = "DUE_DATE")
    private String dueDate;

    @b(a = "AMOUNT")
    private String amount;

    @b(a = "DUE_AMOUNT")
    private String dueAmount;

    @b(a = "PAYMENT_STATUS")
    private String paymentStatus;

    @b(a = "MTR_SR_NO")
    private String meterSerialNo;

    @b(a = "PREV_MTR_READING")
    private String prevMeterReading;

    @b(a = "CURR_MTR_READING")
    private String currMeterReading;

    @b(a = "CONSUMPTION_DTL")
    private String consumptionDetail;

    @b(a = "VALID_FROM")
    private String validFrom;

    @b(a = "VALID_TO")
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
