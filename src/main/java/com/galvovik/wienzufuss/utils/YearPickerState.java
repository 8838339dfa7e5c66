/*
 * Represents a year picker's state as one of two subtypes. YearPicked holds the chosen year and
 * compares by it, while YearUnset is one shared instance meaning no choice. Callers tell them
 * apart with instanceof.
 */
package com.galvovik.wienzufuss.utils;

public abstract class YearPickerState {

    public static final class YearPicked extends YearPickerState {

        public final int year;

        public YearPicked(int year) {
            this.year = year;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof YearPicked)) {
                return false;
            } else {
                YearPicked other = (YearPicked) o;
                return this.year == other.year;
            }
        }

        @Override
        public final int hashCode() {
            // The hash is the year itself, consistent with equals.
            return this.year;
        }

        @Override
        public final String toString() {
            return "YearPicked(year=" + this.year + ")";
        }
    }

    public static final class YearUnset extends YearPickerState {

        /**
         * YearUnset does not override equals, so it compares by identity; always use INSTANCE.
         */
        public static final YearUnset INSTANCE = new YearUnset();
    }
}
