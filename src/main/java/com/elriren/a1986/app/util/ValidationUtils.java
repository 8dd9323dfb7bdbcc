/*
 * Null-safe checks: a string is invalid when null or shorter than five characters (e.g. "abcd"),
 * and a list is empty when null or of size zero.
 */
package com.elriren.a1986.app.util;

import java.util.List;

public class ValidationUtils {
    public static boolean isStringInvalid(String str){
        return str == null || str.length() < 5;
    }
    public static boolean isNull(Object o){
        return o == null;
    }
    public static boolean isListEmpty(List l){
        return l == null || l.size() < 1;
    }
}
