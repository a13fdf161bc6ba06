/*
 * Stand-in for the modified ScrollGalleryView (com.veinhorn.scrollgalleryview fork, not served): pages loaded
 * from Uris into a ViewPager above a strip of thumbnails. Tapping a thumbnail or swiping selects a page and
 * reports it through onChangedPage; a locked page (PDFSetting.ENABLE_LOCK and index >= FREE_PDF_PAGES) is not
 * shown: onBuySubscription is called instead. Locked thumbnails are drawn faded. With zoom on, pages scale
 * with a pinch.
 */
package com.veinhorn.scrollgalleryview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ScrollGalleryView extends LinearLayout {

    public interface ScrollGalleryViewInterface {
        void onChangedPage(int pageNumber);

        void onBuySubscription();
    }

    private static final int MAX_PAGE_SIDE = 2048;

    private final List<Uri> pages = new ArrayList<>();
    private final ViewPager viewPager;
    private final LinearLayout thumbnails;
    private ScrollGalleryViewInterface callback;
    private int thumbnailSize = 100;
    private boolean zoom;
    private int currentPage;

    public ScrollGalleryView(Context context) {
        this(context, null);
    }

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        HorizontalScrollView strip = new HorizontalScrollView(context);
        thumbnails = new LinearLayout(context);
        strip.addView(thumbnails);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }
        });
    }

    public ScrollGalleryView setScrollGalleryViewInterface(ScrollGalleryViewInterface callback) {
        this.callback = callback;
        return this;
    }

    /** Side of a thumbnail, in pixels. */
    public ScrollGalleryView setThumbnailSize(int thumbnailSize) {
        this.thumbnailSize = thumbnailSize;
        return this;
    }

    public ScrollGalleryView setZoom(boolean zoom) {
        this.zoom = zoom;
        return this;
    }

    /** The pages are plain views here, so the fragment manager is not needed; this shows the pages added so far. */
    public ScrollGalleryView setFragmentManager(FragmentManager fragmentManager) {
        // The fragmentManager argument is ignored here and the adapter is set only once, while the
        // published ScrollGalleryView uses the fragment manager to build a fragment-based pager
        // adapter for the pages.
        if (viewPager.getAdapter() == null) viewPager.setAdapter(new PageAdapter());
        return this;
    }

    public ScrollGalleryView addUriPage(Uri uri) {
        int index = pages.size();
        pages.add(uri);
        ImageView thumbnail = new ImageView(getContext());
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnail.setImageBitmap(load(uri, thumbnailSize));
        thumbnail.setOnClickListener(v -> showPage(index));
        LayoutParams params = new LayoutParams(thumbnailSize, thumbnailSize);
        params.setMargins(4, 4, 4, 4);
        thumbnails.addView(thumbnail, params);
        updateThumbnail();
        if (viewPager.getAdapter() != null) viewPager.getAdapter().notifyDataSetChanged();
        return this;
    }

    public void clear() {
        pages.clear();
        thumbnails.removeAllViews();
        currentPage = 0;
        if (viewPager.getAdapter() != null) viewPager.getAdapter().notifyDataSetChanged();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Redraws the thumbnails for the current page and lock settings. */
    public void updateThumbnail() {
        for (int i = 0; i < thumbnails.getChildCount(); i++) {
            View thumbnail = thumbnails.getChildAt(i);
            thumbnail.setAlpha(isLocked(i) ? 0.35f : 1f);
            thumbnail.setPadding(3, 3, 3, 3);
            thumbnail.setBackgroundColor(i == currentPage ? Color.WHITE : Color.TRANSPARENT);
        }
    }

    private void showPage(int index) {
        if (index == currentPage || isLocked(index)) selectPage(index);
        else viewPager.setCurrentItem(index, true);
    }

    private void selectPage(int index) {
        if (isLocked(index)) {
            viewPager.setCurrentItem(currentPage, true);
            if (callback != null) callback.onBuySubscription();
            return;
        }
        if (index == currentPage) return;
        currentPage = index;
        updateThumbnail();
        if (callback != null) callback.onChangedPage(index);
    }

    private static boolean isLocked(int index) {
        return PDFSetting.ENABLE_LOCK && index >= PDFSetting.FREE_PDF_PAGES;
    }

    /** The image at uri, scaled down by powers of two until its longer side is at most maxSide; null if unreadable. */
    private Bitmap load(Uri uri, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (2 * options.inSampleSize) >= maxSide) options.inSampleSize *= 2;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView page = new ImageView(getContext());
            page.setImageBitmap(load(pages.get(position), MAX_PAGE_SIDE));
            if (zoom) {
                ScaleGestureDetector pinch = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scale = Math.max(1f, Math.min(page.getScaleX() * detector.getScaleFactor(), 4f));
                        page.setScaleX(scale);
                        page.setScaleY(scale);
                        return true;
                    }
                });
                page.setOnTouchListener((v, event) -> pinch.onTouchEvent(event));
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
