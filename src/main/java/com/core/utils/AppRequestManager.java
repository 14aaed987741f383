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
        return  new AppRequestBuilder<ResourceType>(this.e, this, resourceTypeClass, this.f);
    }

    @Override
    public AppRequestBuilder<Bitmap> m() {
        return (AppRequestBuilder<Bitmap>) super.m();
    }

    @Override
    public AppRequestBuilder<Drawable> n() {
        return (AppRequestBuilder<Drawable>) super.n();
    }

    public AppRequestBuilder<Drawable> loadUrl(String uri) {
        return (AppRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    protected void x(RequestOptions requestOptions) {
        // Options that are not AppRequestOptions are copied into a new AppRequestOptions, so the
        // stored options always have that type.
        if (requestOptions instanceof AppRequestOptions) {
            super.x(requestOptions);
        } else {
            super.x(new AppRequestOptions().apply(requestOptions));
        }
    }
}
