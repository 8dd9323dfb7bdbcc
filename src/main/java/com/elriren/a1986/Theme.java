/*
 * Six constants, THEME_0 to THEME_5, whose ordinals run from 0 to 5.
 */
package com.elriren.a1986;

public enum Theme {
    THEME_0,
    THEME_1,
    THEME_2,
    THEME_3,
    THEME_4,
    THEME_5
}
