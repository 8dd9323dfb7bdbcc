package com.tencent.squeezencnn;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Stand-in for ncnn's SqueezeNet example classifier (com.tencent.squeezencnn.SqueezeNcnn with its
 * native library and model), which cannot be had here. Same calls: Init takes the param, the
 * weights and the words file, Detect names the class of a picture as "label=score". The weights
 * of this plain stand-in are one mean colour (3 bytes, R G B) per line of the words file; Detect
 * picks the class whose colour is nearest to the picture's mean colour.
 */
public class SqueezeNcnn {

    private static final double MAX_DISTANCE = Math.sqrt(3 * 255 * 255);

    private String[] labels = new String[0];
    private byte[] colours = new byte[0];

    /**
     * param is ignored in this stub; ncnn builds the network from it and reads the network's
     * weights from bin.
     */
    public boolean Init(byte[] param, byte[] bin, byte[] words) {
        String[] lines = new String(words, StandardCharsets.UTF_8).trim().split("\n");
        labels = new String[lines.length];
        for (int i = 0; i < lines.length; i++) {
            // "n09428293 seashore": the synset id before the first space is dropped
            String line = lines[i].trim();
            labels[i] = line.substring(line.indexOf(' ') + 1);
        }
        colours = bin;
        return bin.length >= labels.length * 3;
    }

    public String Detect(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        double red = 0, green = 0, blue = 0;
        for (int pixel : pixels) {
            red += Color.red(pixel);
            green += Color.green(pixel);
            blue += Color.blue(pixel);
        }
        int best = 0;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < labels.length; i++) {
            double dr = red / pixels.length - (colours[3 * i] & 0xff);
            double dg = green / pixels.length - (colours[3 * i + 1] & 0xff);
            double db = blue / pixels.length - (colours[3 * i + 2] & 0xff);
            double distance = Math.sqrt(dr * dr + dg * dg + db * db);
            if (distance < bestDistance) {
                best = i;
                bestDistance = distance;
            }
        }
        return labels[best] + "=" + String.format(Locale.US, "%.3f", 1 - bestDistance / MAX_DISTANCE);
    }
}
