/*
 * Checks that the first-page thumbnail fits a 300 by 300 bound while keeping the page's shape.
 * With a 600 by 800 page, the tighter ratio is 300/800, so the result is 225 by 300.
 */
package com.artifex.mupdfdemo;

import static org.junit.Assert.*;
import android.graphics.Bitmap;
import app.teamone.officetool.pdfreader.scanner.pro.Host;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MuPDFThumbTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void thumbKeepsPageShapeWithinBounds() throws Exception {
        String path = Host.pdf("page.pdf", 600, 800).getPath();
        Bitmap thumb = new MuPDFThumb(Host.app(), path).thumbOfFirstPage(300, 300);
        assertEquals(225, thumb.getWidth());
        assertEquals(300, thumb.getHeight());
    }
}
