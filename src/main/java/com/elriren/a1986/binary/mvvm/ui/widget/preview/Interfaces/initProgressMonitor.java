/*
 * Receives the skin, face and eye intensities together in one call.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces;

public interface initProgressMonitor {

    void setSkinAndFaceAndEyeIntensity (float skin, float face, float eye);
}
