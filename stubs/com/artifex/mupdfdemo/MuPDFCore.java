// Stand-in for the MuPDF renderer: opens and draws PDF pages with PDFBox instead of the native
// library.
package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

public class MuPDFCore {

    private final PDDocument document;

    public MuPDFCore(Context context, String path) throws Exception {
        document = PDDocument.load(new File(path));
    }

    public int countPages() {
        return document.getNumberOfPages();
    }

    public void gotoPage(int page) {
        // Every call names its page, so there is no current page to move.
    }

    /** The page size in PDF points, as the page is shown (crop box, turned by its rotation). */
    public PointF getPageSize(int page) {
        PDPage pdPage = document.getPage(page);
        PDRectangle box = pdPage.getCropBox();
        int rotation = pdPage.getRotation();
        if (rotation == 90 || rotation == 270) {
            return new PointF(box.getHeight(), box.getWidth());
        }
        return new PointF(box.getWidth(), box.getHeight());
    }

    /**
     * Renders the page scaled to pageW pixels wide and copies the patch
     * [patchX, patchY, patchW x patchH] of it into bm at (0, 0).
     */
    public void drawPage(Bitmap bm, int page, int pageW, int pageH,
                         int patchX, int patchY, int patchW, int patchH, Cookie cookie) {
        try {
            float scale = pageW / getPageSize(page).x;
            BufferedImage image = new PDFRenderer(document).renderImage(page, scale);
            // Rounding can leave the image a pixel short of the asked size: copy only what exists.
            int w = Math.min(patchW, Math.min(bm.getWidth(), image.getWidth() - patchX));
            int h = Math.min(patchH, Math.min(bm.getHeight(), image.getHeight() - patchY));
            if (w <= 0 || h <= 0) {
                return;
            }
            int[] pixels = image.getRGB(patchX, patchY, w, h, null, 0, w);
            bm.setPixels(pixels, 0, w, 0, 0, w, h);
        } catch (IOException e) {
            // A page that cannot be rendered leaves the bitmap as it was.
        }
    }
}
