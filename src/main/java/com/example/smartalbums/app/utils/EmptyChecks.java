package com.example.smartalbums.app.utils;

import java.util.List;

public class EmptyChecks {
    public static boolean isEmptyString(String string){
        // Only null and "" count as empty, so "abcd" returns false.
        return string==null || string.length()<1;
    }
    public static boolean isNull(Object object){
        return object==null;
    }
    public static boolean isEmptyList(List<?> list){
        return list==null || list.size()<1;
    }
}
