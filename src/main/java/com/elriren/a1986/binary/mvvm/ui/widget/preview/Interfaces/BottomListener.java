/*
 * Declares the callbacks a bottom control panel uses to report user actions. These cover eye, face
 * and skin slider intensities, going back home, tab state changes and taking a picture. They also
 * cover selecting, sliding and clearing art items, style mappings and position-indexed makeup
 * filters.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces;

import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ArtAndSootItem;
import com.elriren.makeup.filters.api.GetMakeupStyleNames;

public interface BottomListener {
    void eyeSlideIntensity(float intensity);

    void faceSlideIntensity(float intensity);

    void skinSlideIntensity(float intensity);

    void backHome();

    void onCheckedChanged(int state);

    void artAndSootClick(ArtAndSootItem artAndSootItem, float intensity);

    void artAndSootSlide(ArtAndSootItem artAndSootItem, float intensity);

    void takepicture();

    void mapClick(GetMakeupStyleNames.StyleMapping mapping);

    void mapSlide(GetMakeupStyleNames.StyleMapping mapping, float intensity);

    void mapClean();

    void clickMakeUpFilter(int position, GetMakeupStyleNames.StyleMapping styleMapping);

    void slideMakeUpFilter(int position, GetMakeupStyleNames.StyleMapping styleMapping, float intensity);

    void cleanMakeUpFilter(int position);
}
