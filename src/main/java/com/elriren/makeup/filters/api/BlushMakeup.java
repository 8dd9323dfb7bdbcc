/*
 * Blush makeup type that only hands its material path to MakeupApiAbstract.
 */
package com.elriren.makeup.filters.api;

public class BlushMakeup extends MakeupApiAbstract{
    BlushMakeup(String materialPath) {
        super(materialPath);
    }

}
