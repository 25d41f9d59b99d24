/*
 * Collects a help form: the selected issue, its description, the user's payment methods and one
 * contact channel. toString renders these as the Arabic message text. The constructor keeps only
 * the channel matching contactType and blanks the other fields to empty strings, and toString
 * relies on that to decide which contact lines to print.
 */
package com.bellador.app.model.common;

import com.bellador.app.model.common.subs.HelpPaymentMethod;
import com.bellador.app.model.common.subs.SubscriptionIssue;

import java.util.List;

public final class HelpFormRequest {
    public HelpFormRequest(SubscriptionIssue issue, String issueDesc, int contactType, String contactPhoneNumber, String contactCode, String contactEmail, List<HelpPaymentMethod> paymentTypes) {
        this.issue = issue;
        this.issueDesc = issueDesc;
        this.contactType = contactType;
        this.contactPhoneNumber = contactPhoneNumber;
        this.contactCode = contactCode;
        this.contactEmail = contactEmail;
        this.paymentTypes = paymentTypes;
        // Types 0 and 1 keep the phone and country code and clear the email. Any other type, for
        // example 2, keeps the email and clears the phone and code. The setters can later break
        // this split.
        if (contactType != 0 && contactType != 1) {
            this.contactPhoneNumber = "";
            this.contactCode = "";
        } else {
            this.contactEmail = "";
        }
    }

    private String contactEmail;
    private String contactCode;
    private String contactPhoneNumber;
    private List<HelpPaymentMethod> paymentTypes;
    private String issueDesc;

    public String getContactCode() {
        return contactCode;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public int getContactType() {
        return contactType;
    }

    public SubscriptionIssue getIssue() {
        return issue;
    }

    public String getIssueDesc() {
        return issueDesc;
    }

    public List<HelpPaymentMethod> getPaymentTypes() {
        return paymentTypes;
    }

    public void setContactCode(String contactCode) {
        this.contactCode = contactCode;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public void setIssue(SubscriptionIssue issue) {
        this.issue = issue;
    }

    public void setIssueDesc(String issueDesc) {
        this.issueDesc = issueDesc;
    }

    public void setPaymentTypes(List<HelpPaymentMethod> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    private SubscriptionIssue issue;
    private int contactType;

    /**
     * Builds the message in order: issue title, description, any payment method titles one per
     * line, then whichever contact channel is non-empty. Phone numbers are written as "+" followed
     * by the code, a space and the number, for example "+20 1001234567".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("المشكله : ");
        sb.append(getIssue().getTitle());
        sb.append("\n\nتوضيح المشكله : \n");
        sb.append(getIssueDesc());
        sb.append("\n\n");
        if (getPaymentTypes() != null && !getPaymentTypes().isEmpty()) {
            sb.append("طرق الدفع المناسبه للمستخدم : \n");
            for (HelpPaymentMethod item : getPaymentTypes()) {
                sb.append(item.getTitle());
                sb.append("\n");
            }
        }
        // Relies on the constructor having replaced the unused channel with an empty string. A
        // null here would throw.
        if (getContactEmail().length() > 0) {
            sb.append("\nطرق التواصل المناسبه للمستخدم : \n");
            sb.append(getContactEmail());
        }
        if (getContactPhoneNumber().length() > 0) {
            sb.append("\nطرق التواصل المناسبه للمستخدم : \n");
            sb.append("+" + getContactCode() + " " + getContactPhoneNumber());
        }
        return sb.toString();
    }
}
