package com.elriren.a1986;

/**
 * <p>
 * lipColor  枚举类型 对应口红颜色 7种
 *
 */
public enum LipType {
    /**
     * Values are in order LIP0 to LIP6, so ordinal() runs 0 to 6.
     */
    LIP0,
    LIP1,
    LIP2,
    LIP3,
    LIP4,
    LIP5,
    LIP6
}
