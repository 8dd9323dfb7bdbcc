// Skin smoothing: each pixel is averaged with eight neighbours around it, each weighted by how
// close its colour is, so that edges stay. The neighbours lie texelWidthOffset and
// texelHeightOffset (texture units) away.
precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform highp float texelWidthOffset;
uniform highp float texelHeightOffset;

void main()
{
    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);
    highp vec2 reach = vec2(texelWidthOffset, texelHeightOffset);
    mediump vec3 sum = color.rgb;
    mediump float total = 1.0;
    for (int i = 0; i < 8; i++) {
        highp float angle = float(i) * 0.7853982;
        mediump vec3 near = texture2D(inputImageTexture, textureCoordinate + reach * vec2(cos(angle), sin(angle))).rgb;
        mediump float weight = 1.0 - clamp(distance(near, color.rgb) * 4.0, 0.0, 1.0);
        sum += near * weight;
        total += weight;
    }
    gl_FragColor = vec4(sum / total, color.a);
}
