package com.elriren.material;

import android.content.Context;

import java.io.File;

/**
 * The folder of the makeup materials: "makeup/" inside the app's external files folder, where
 * GetMakeupStyleNames unpacks the asset makeup.zip. The path ends with a separator.
 */
public class MakeupPathProvider {
    private final Context context;

    public MakeupPathProvider(Context context) {
        this.context = context;
    }

    public String getPath() {
        // This needs external storage, because getExternalFilesDir(null) returns null when it is
        // unavailable.
        return context.getApplicationContext().getExternalFilesDir(null).getAbsolutePath()
                + File.separator + "makeup" + File.separator;
    }
}
