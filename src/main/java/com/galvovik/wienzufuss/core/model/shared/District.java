/*
 * Immutable value of three ints, set in the constructor and read through getters, with name held
 * as an int rather than text. The class does not override equals or hashCode, so two Districts
 * with equal fields still compare unequal.
 */
package com.galvovik.wienzufuss.core.model.shared;

public final class District {

    private final int id;
    private final int name;
    private final int zip;

    public District(final int id, final int name, final int zip) {
        this.id = id;
        this.name = name;
        this.zip = zip;
    }

    public final int getId() {
        return this.id;
    }

    public final int getName() {
        return this.name;
    }

    public final int getZip() {
        return this.zip;
    }
}
