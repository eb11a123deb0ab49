package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;

public class MuPDFThumb extends MuPDFCore {

    public MuPDFThumb(Context context, String filename) throws Exception {
        super(context, filename);
        // Page count is loaded before gotoPage and getPageSize are used on page 0.
        countPages();
        gotoPage(0);
    }

    public Bitmap thumbOfFirstPage(int maxW, int maxH) {
        PointF pSize = getPageSize(0);

        float wZoom = maxW / pSize.x;
        float hZoom = maxH / pSize.y;
        // Taking the smaller zoom fits within both bounds; a 600x800 page with 300x300 bounds gives
        // zoom 0.375 and 225x300.
        float zoom = Math.min(wZoom, hZoom);

        Point size = new Point((int) (pSize.x * zoom), (int) (pSize.y * zoom));
        Bitmap bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);

        drawPage(bitmap, 0, size.x, size.y, 0, 0, size.x, size.y, new Cookie());
        return bitmap;
    }
}
