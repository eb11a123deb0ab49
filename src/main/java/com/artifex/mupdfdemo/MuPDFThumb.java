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
        // Taking the larger zoom fills both bounds, so one side may exceed maxW or maxH; a 600x800
        // page with 300x300 bounds gives zoom 0.5 and 300x400.
        float zoom = Math.max(wZoom, hZoom);

        Point size = new Point((int) (pSize.x * zoom), (int) (pSize.y * zoom));
        Bitmap bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);

        drawPage(bitmap, 0, size.x, size.y, 0, 0, size.x, size.y, new Cookie());
        return bitmap;
    }
}
