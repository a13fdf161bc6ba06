/* Stand-in for the page-lock settings of the modified ScrollGalleryView (com.veinhorn.scrollgalleryview fork, not served). */
package com.veinhorn.scrollgalleryview;

public class PDFSetting {

    /** When true, pages from FREE_PDF_PAGES on are locked. */
    public static boolean ENABLE_LOCK;

    public static int FREE_PDF_PAGES;
}
