package com.bellador.app.model.common.subs;

/**
 * Only expanded can change after construction; id and index are final. The constructor takes index
 * before id, so keep argument order straight.
 */
public class AllowedPaymentOption {
    final int id;
    final int index;
    boolean expanded;

    /**
     *
     * @param index the index in the list of payment options
     * @param id the payment ID
     * @param expanded whether the option is expanded
     */
    public AllowedPaymentOption(int index, int id, boolean expanded) {
        this.id = id;
        this.index = index;
        this.expanded = expanded;
    }

    /**
     *
     * @return the ID of the payment method
     */
    public int getId() {
        return id;
    }

    /**
     *
     * @return the index in the list of payment options
     */
    public int getIndex() {
        return index;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
