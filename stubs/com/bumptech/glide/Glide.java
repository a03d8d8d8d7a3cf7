// Stand-in for the Glide image loader (the real one needs androidx libraries that cannot be had here):
// fetches the URL off the main thread, decodes it, and reports back on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Glide {

    final Context context;
    String url;
    RequestListener<Drawable> listener;

    Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    public Glide listener(RequestListener<Drawable> listener) {
        this.listener = listener;
        return this;
    }

    public void into(ImageView view) {
        Handler main = new Handler(Looper.getMainLooper());
        // This stub has no cache, so every into() downloads and decodes the whole image again,
        // with none of Glide's resizing to the view.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            Drawable drawable = fetch();
            main.post(() -> {
                if (drawable == null) {
                    if (listener != null) {
                        // This stub ignores the listener's return and never shows an error
                        // drawable, as Glide would after false.
                        listener.onLoadFailed(new GlideException("Failed to load " + url), url, null, true);
                    }
                } else if (listener == null || !listener.onResourceReady(drawable, url, null, DataSource.REMOTE, true)) {
                    view.setImageDrawable(drawable);
                }
            });
        });
    }

    Drawable fetch() {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
        } catch (IOException e) {
            return null;
        }
    }
}
