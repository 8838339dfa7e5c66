/*
 * Lists 23 districts, each with a four-digit post code string built as 1, then the district number
 * in two digits, then 0. For example, DISTRICT_7 gives "1070" and DISTRICT_23 gives "1230".
 */
package com.galvovik.wienzufuss.utils;

public enum Districts {
    DISTRICT_1("1010"),
    DISTRICT_2("1020"),
    DISTRICT_3("1030"),
    DISTRICT_4("1040"),
    DISTRICT_5("1050"),
    DISTRICT_6("1060"),
    DISTRICT_7("1070"),
    DISTRICT_8("1080"),
    DISTRICT_9("1090"),
    DISTRICT_10("1100"),
    DISTRICT_11("1110"),
    DISTRICT_12("1120"),
    DISTRICT_13("1130"),
    DISTRICT_14("1140"),
    DISTRICT_15("1150"),
    DISTRICT_16("1160"),
    DISTRICT_17("1170"),
    DISTRICT_18("1180"),
    DISTRICT_19("1190"),
    DISTRICT_20("1200"),
    DISTRICT_21("1210"),
    DISTRICT_22("1220"),
    DISTRICT_23("1230");

    /**
     * The code is held as a String, so callers compare it as text.
     */
    private final String postCode;

    Districts(String postCode) {
        this.postCode = postCode;
    }

    public final String getPostCode() {
        return this.postCode;
    }
}
