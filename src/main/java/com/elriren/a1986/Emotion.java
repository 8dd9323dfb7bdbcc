/*
 * Four constants that FilterAdapter shows as rows and reports when one is tapped.
 */
package com.elriren.a1986;

public enum Emotion {
    LOVELY,
    CRY,
    SAD,
    LAUGH
}
