/*
 * Supplies banner images through Glide, applying the scale type fixed at construction to each
 * ImageView and rounding corners only for FIT_CENTER.
 */
package com.bririvik.vedioclean.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class MyImageLoader extends ImageLoader {
    ImageView.ScaleType scaleType;
    public MyImageLoader(ImageView.ScaleType type) {
        scaleType = type;
    }
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(scaleType);
        //Glide 加载图片简单用法
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
        if (scaleType == ImageView.ScaleType.FIT_CENTER){
            // The application context ties the request to the app's lifetime rather than to an
            // activity's.
            Glide.with(context.getApplicationContext()).load(path).apply(requestOptions).into(imageView);
        }else{
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }
}
