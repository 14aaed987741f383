/*
 * Sets app-wide Glide defaults: automatic disk caching, and the same color resource shown while an
 * image loads and when it fails.
 */
package com.core.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.galvedex.fooddriver.R;

public final class GlideAppModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Options applied on a single request override these defaults.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.color.imagePlaceholder)
                .error(R.color.imagePlaceholder);
        builder.setDefaultRequestOptions(options);
    }
}
