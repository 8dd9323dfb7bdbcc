package com.example.smartalbums.app.utils;

import java.util.List;

public class EmptyChecks {
    public static boolean isEmptyString(String string){
        // Strings shorter than 5 characters also count as empty, so "abcd" returns true and
        // "abcde" returns false.
        return string==null || string.length()<5;
    }
    public static boolean isNull(Object object){
        return object==null;
    }
    public static boolean isEmptyList(List<?> list){
        return list==null || list.size()<1;
    }
}
