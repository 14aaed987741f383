/*
 * Glide request manager that hands out AppRequestBuilder chains and keeps its request options as
 * AppRequestOptions. as() creates every builder. asBitmap(), asDrawable() and loadUrl() reuse the
 * base methods, which build their request through as(), and that is why their casts hold.
 */
package com.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceTypeClass) {
        return  new AppRequestBuilder<ResourceType>(this.glide, this, resourceTypeClass, this.context);
    }

    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    public AppRequestBuilder<Drawable> loadUrl(String uri) {
        // Same as the base load(String) under a new name, so it can return the narrower type; for
        // example, loadUrl(url).circleCrop() stays an AppRequestBuilder.
        return (AppRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Options of another class are copied into a new AppRequestOptions, so the options kept by
        // the manager always have this class.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
        }
    }
}
