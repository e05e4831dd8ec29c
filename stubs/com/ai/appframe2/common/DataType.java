/*
 * Stand-in for the outside appframe2 framework: a small working replacement of its value
 * conversions. null reads as null for String and Timestamp and as 0 for long and int; a Number, a
 * String or a Date is converted.
 */
package com.ai.appframe2.common;

import java.sql.Timestamp;
import java.util.Date;

public class DataType {

    public static String getAsString(Object value) {
        return value == null ? null : value.toString();
    }

    public static long getAsLong(Object value) {
        if (value == null) {
            return 0;
        }
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim());
    }

    public static int getAsInt(Object value) {
        if (value == null) {
            return 0;
        }
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
    }

    public static Timestamp getAsDateTime(Object value) {
        if (value == null || value instanceof Timestamp) {
            return (Timestamp) value;
        }
        if (value instanceof Date) {
            return new Timestamp(((Date) value).getTime());
        }
        if (value instanceof Number) {
            return new Timestamp(((Number) value).longValue());
        }
        return Timestamp.valueOf(value.toString().trim());
    }
}
