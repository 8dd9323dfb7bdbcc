// Skin smoothing over a fixed reach, mixed into the picture by intensity (0 leaves it as it is).
precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform lowp float intensity;

void main()
{
    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);
    mediump vec3 sum = color.rgb;
    mediump float total = 1.0;
    for (int i = 0; i < 8; i++) {
        highp float angle = float(i) * 0.7853982;
        mediump vec3 near = texture2D(inputImageTexture, textureCoordinate + 0.003 * vec2(cos(angle), sin(angle))).rgb;
        mediump float weight = 1.0 - clamp(distance(near, color.rgb) * 4.0, 0.0, 1.0);
        sum += near * weight;
        total += weight;
    }
    gl_FragColor = vec4(mix(color.rgb, sum / total, intensity), color.a);
}
