/*
 * Mixed-case constants, so valueOf("Gastronomy") matches but valueOf("GASTRONOMY") throws
 * IllegalArgumentException.
 */
package com.galvovik.wienzufuss.core.model.coupons;

public enum VoucherType {
    Gastronomy,
    Donation,
    Event,
}
