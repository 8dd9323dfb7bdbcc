/*
 * Lip makeup type that points its material path at a lips .data file and builds a LipsFilterClose
 * with a shader that overlays the lip texture by intensity.
 */
package com.elriren.makeup.filters.api;

import com.elriren.makeup.filters.single.LipsFilterClose;

public class LipsMakeup extends MakeupApiAbstract {

    LipsMakeup(String materialPath) {
        super(materialPath);
    }

    /**
     * 嘴唇片元着色器，按intensity混合原图与唇妆素材
     */
    private static final String LIPS_FRAGMENT_SHADER = "" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform lowp float intensity;\n" +
            "void main() " +
            "{" +
            "lowp vec4 newColor = texture2D(inputImageTexture2,textureCoordinate2); \n" +
            "    lowp vec4 vColor = texture2D(inputImageTexture, textureCoordinate); \n" +
            "    newColor.r = newColor.r + vColor.r * (1.0 - newColor.a);\n" +
            "    newColor.g = newColor.g + vColor.g * (1.0 - newColor.a);\n" +
            "    newColor.b = newColor.b + vColor.b * (1.0 - newColor.a);\n" +
            "    gl_FragColor = vec4(mix(vColor.rgb, newColor.rgb, intensity), vColor.a); \n" +
            "}";

    @Override
    protected void addLipsMaterial(String material) {
        // Example: base "/m/" and material "red" give "/m/lips/red.data", so the base must end
        // with a separator.
        materialPath = materialPath + "lips/" + material + ".data";
    }

    protected void initFilter(){
        // The shader composites the lip texture over the frame by the texture's alpha (rgb + base
        // × (1 − a)). It then mixes that result with the original by intensity and keeps the
        // original alpha. Intensity 0 leaves the frame unchanged, and 1 shows the full overlay.
        filter = new LipsFilterClose(LIPS_FRAGMENT_SHADER,intensity);
    }


}
