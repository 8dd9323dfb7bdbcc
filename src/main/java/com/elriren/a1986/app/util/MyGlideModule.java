/*
 * Configures Glide so that bitmaps are decoded as ARGB_8888 and images addressed by GlideUrl are
 * fetched through an OkHttp client with 10-second connect and read timeouts that retries failed
 * connections.
 */
package com.elriren.a1986.app.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyGlideModule implements GlideModule {


    @Override
    public void applyOptions(Context context, GlideBuilder builder){
        // ARGB_8888 stores 4 bytes per pixel; PREFER means Glide may still decode in another
        // format.
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public void registerComponents(Context context, Glide builder){
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        // Registering a loader for GlideUrl to InputStream routes Glide's network image loads
        // through this client.
        builder.register(GlideUrl.class,InputStream.class,
                new OkHttpUrlLoader.Factory(client));
    }

}
