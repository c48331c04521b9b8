/*
 * Small replacement for Banner 1.4.x's image loader, which no registry serves:
 * the app's subclass draws each page's image into the ImageView the banner gives it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
