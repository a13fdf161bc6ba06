/*
 * Stand-in for pdfium-android's PdfiumCore (com.github.mhiew:pdfium-android is served, but its native pdfium
 * libraries are built for Android only and cannot load on the host JVM under Robolectric: newDocument fails
 * with UnsatisfiedLinkError). Page count, page size and rendering are handed to Apache PDFBox; a rendered
 * page is copied into the Android Bitmap pixel by pixel.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

public class PdfiumCore {

    public PdfiumCore(Context context) {
    }

    /** Reads the whole document; the descriptor is closed by closeDocument. */
    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return new PdfDocument(PDDocument.load(new FileInputStream(fd.getFileDescriptor())), fd);
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    /** Pages need no opening here; returns the index. */
    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    /** Width in points (1/72 inch) as displayed, that is after the page's rotation. */
    public int getPageWidthPoint(PdfDocument doc, int index) {
        return (int) displayed(doc, index)[0];
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return (int) displayed(doc, index)[1];
    }

    /** Draws the page, on white, scaled to drawSizeX x drawSizeY at (startX, startY) of the bitmap. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        try {
            graphics.setBackground(Color.WHITE); // PDFBox clears the page area with it
            graphics.translate(startX, startY);
            float[] size = displayed(doc, pageIndex);
            new PDFRenderer(doc.document).renderPageToGraphics(pageIndex, graphics, drawSizeX / size[0], drawSizeY / size[1]);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot render page " + pageIndex, e);
        } finally {
            graphics.dispose();
        }
        int[] pixels = new int[width * height];
        image.getRGB(0, 0, width, height, pixels, 0, width);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
            doc.fileDescriptor.close();
        } catch (IOException ignored) {
            // nothing is left to release
        }
    }

    private static float[] displayed(PdfDocument doc, int index) {
        PDPage page = doc.document.getPage(index);
        PDRectangle box = page.getCropBox();
        boolean turned = page.getRotation() % 180 != 0;
        return new float[]{turned ? box.getHeight() : box.getWidth(), turned ? box.getWidth() : box.getHeight()};
    }
}
