/*
 * Names the two FAQ row kinds with fixed int codes, header 0 and element 1.
 */
package com.galvovik.wienzufuss.settings.faq;

public enum ViewType {
    TYPE_HEADER(0),
    TYPE_ELEMENT(1);

    private final int type;

    ViewType(final int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

}
