/*
 * Loads a native ad for a configured ad unit key and either shows it in a parent container or
 * passes it to a caller-supplied listener. A loader is built with create and configured through
 * the chained setters, then started with loadForStaticView or loadForRecyclerView; each start
 * first runs validateMissingValue. In the static path, the ad type selects a layout and a populate
 * method, the filled view replaces the container's children, and the configured height and margins
 * are applied. In the recycler path no view is inflated, and the listener receives the raw ad to
 * bind itself. Both paths send a request built by createAdRequest.
 */
package com.zenvafen.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

public class UnifiedNativeAdAdvanceLoader {

    private Context context;
    /**
     * Container that static loading clears and fills; it may be left null only when
     * forRecyclerView is true.
     */
    private ViewGroup view;
    /**
     * Ad unit identifier passed to AdLoader.Builder; validation rejects null or empty values.
     */
    private String key;
    /**
     * Height applied to the ad view's layout params; the int default of 0 keeps the height the
     * parent assigns.
     */
    private int height;
    private int leftMargin;
    private int rightMargin;
    private boolean autoAddToParentView;
    /**
     * Starts as NONE, which validation rejects, so every load needs an explicit type.
     */
    private UnifiedNativeAdAdvanceType adType;
    /**
     * Relaxes the parent-view check and is required by loadForRecyclerView.
     */
    private boolean forRecyclerView;

    /**
     * The constructor is private, so this factory is the only entry point for building a loader.
     */
    public static UnifiedNativeAdAdvanceLoader create(@NonNull Context context){
        return new UnifiedNativeAdAdvanceLoader(context);
    }

    /**
     * Height and forRecyclerView keep their int and boolean defaults of 0 and false.
     */
    private UnifiedNativeAdAdvanceLoader(@NonNull Context context) {
        this.context = context;
        this.leftMargin = 0;
        this.rightMargin = 0;
        this.adType = UnifiedNativeAdAdvanceType.NONE;
    }

    public UnifiedNativeAdAdvanceLoader into(@NonNull ViewGroup parentView){
        this.view = parentView;
        return this;
    }

    public UnifiedNativeAdAdvanceLoader key(@NonNull String key){
        this.key = key;
        return this;
    }

    public UnifiedNativeAdAdvanceLoader height(int height){
        this.height = height;
        return this;
    }

    public UnifiedNativeAdAdvanceLoader leftMargin(int margin){
        this.leftMargin = margin;
        return this;
    }

    public UnifiedNativeAdAdvanceLoader rightMargin(int margin){
        this.rightMargin = margin;
        return this;
    }

    public UnifiedNativeAdAdvanceLoader adType(@NonNull UnifiedNativeAdAdvanceType type){
        this.adType = type;
        return this;
    }

    public UnifiedNativeAdAdvanceLoader forRecyclerView(boolean forRecyclerView) {
        this.forRecyclerView = forRecyclerView;
        return this;
    }

    /**
     * Checks run in a fixed order and the first failure throws, so a config missing both view and
     * key reports the view. With forRecyclerView true, a null view passes and only the key and
     * type are checked.
     */
    private void validateMissingValue(){
        if(!forRecyclerView && view == null){
            throw new RuntimeException("Did you forget to add parent view?");
        }
        if(key == null || key.isEmpty()){
            throw new RuntimeException("Key please");
        }
        if(adType == UnifiedNativeAdAdvanceLoader.UnifiedNativeAdAdvanceType.NONE){
            throw new RuntimeException("Set ad type please");
        }
    }

    /**
     * Validation runs before the forRecyclerView check, so a static config with no parent view
     * fails with the parent-view message instead. Only a native-ad callback is registered, and it
     * forwards each loaded ad unchanged to the listener.
     */
    public void loadForRecyclerView(@NonNull UnifiedNativeAdAdvanceLoaderListener listener){
        validateMissingValue();

        if(!forRecyclerView){
            throw new RuntimeException("Please set forRecyclerView = true");
        }
        AdLoader adLoader = new AdLoader.Builder(context, key)
                .forUnifiedNativeAd(listener::onFinishLoadedUnifiedNativeAd)
                .build();
        adLoader.loadAd(createAdRequest(adType));
    }

    /**
     * The callback registered here runs once an ad arrives, not during this call, so the parent
     * view is touched only at that later point.
     */
    public void loadForStaticView() {

        validateMissingValue();

        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, key);

        // 0 marks "no layout chosen", and a callback is registered only when the switch assigned a
        // layout resource.
        int layout = 0;
        if (adType == UnifiedNativeAdAdvanceType.CONTENT) {
            adLoaderBuilder.forUnifiedNativeAd(ad -> {
                // Inflating with a null parent leaves adView without layout params until addView
                // gives it the container's defaults, which is why size and margins are applied
                // after addView.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context)
                        .inflate(R.layout.unified_ad_content, null);
                populateContentAdView(ad, adView);
                // Clearing first makes a reload replace the previous ad instead of stacking a
                // second one in the container.
                view.removeAllViews();
                view.addView(adView);
                applySizeAndMargins(adView);
                view.setVisibility(View.VISIBLE);
            });
        } else {
            switch (adType) {
                case APP_INSTALL:
                    layout = R.layout.unified_ad_app_install;
                    break;
                case APP_INSTALL_BANNER:
                    layout = R.layout.unified_ad_app_install_banner;
                    break;
                case APP_INSTALL_BIG:
                    layout = R.layout.unified_ad_app_install_big;
                    break;
            }
            if (layout != 0) {
                // The lambda can only capture an effectively final local, and layout is reassigned
                // in the switch, so a copy is taken.
                int layoutFinal = layout;
                adLoaderBuilder.forUnifiedNativeAd(ad -> {
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context)
                            .inflate(layoutFinal, null);
                    populateAppInstallAdView(ad, adView);
                    view.removeAllViews();
                    view.addView(adView);
                    applySizeAndMargins(adView);
                    view.setVisibility(View.VISIBLE);
                });
            }
        }

        AdLoader adLoader = adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        adLoader.loadAd(createAdRequest(adType));
    }

    /**
     * Applies the configured height (0 keeps the container's default) and left/right margins.
     */
    private void applySizeAndMargins(View adView) {
        // Params are null if the view has no parent yet; in that case the view is left unchanged.
        ViewGroup.LayoutParams params = adView.getLayoutParams();
        if (params == null) {
            return;
        }
        if (height != 0) {
            params.height = height;
        }
        // Margins are set only when the parent's params support them, as LinearLayout and
        // FrameLayout params do; otherwise only the height is applied.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin = leftMargin;
            ((ViewGroup.MarginLayoutParams) params).rightMargin = rightMargin;
        }
        // Setting the params back is what makes the view pick up the changed height and margins.
        adView.setLayoutParams(params);
    }

    @NonNull
    private AdRequest createAdRequest(UnifiedNativeAdAdvanceType type) {
        // A new request is built on each call, with eleven fixed device identifiers registered
        // through addTestDevice.
        return new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("294D17B3EDAA4053C5EE980AA2DE83E8")
                .addTestDevice("691B40AF65B0E0A7C2467D41038259A3")
                .addTestDevice("EC5F7D7A15DD951A0AB3A244AE087060")
                .addTestDevice("B0F2D73213FEE0D7C96CBB8F87E93D65")
                .addTestDevice("076D85651E86AA0CEC3149D5C9AFAA83")
                .addTestDevice("30AF185CB6C942CB7C64D309D75CA4CA")
                .addTestDevice("C1935F9DC05B66E87ECCB0BA49DF0C02")
                .addTestDevice("EF3BD4A10BD45BEE793A6412505233A7")
                .addTestDevice("BD3E0F8972EA2D5059D0F0EC34E136EF")
                .addTestDevice("7709403451B856AA8B6A6456860B310A")
                .build();
    }

    /**
     * A null ad returns before any view is registered or filled. Asset views are registered with
     * adView first, then filled, and the ad is attached last.
     */
    private void populateAppInstallAdView(UnifiedNativeAd nativeAd,
                                          UnifiedNativeAdView adView) {
        if (nativeAd == null)
            return;
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The media view is only registered here and gets no content directly; the ad is attached
        // to it through setNativeAd at the end.
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media));


        // Missing optional assets are set INVISIBLE rather than GONE, so their space is kept and
        // the rest of the layout does not shift.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            adView.getIconView().setVisibility(View.VISIBLE);
            ((ImageView)adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView)adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            RatingBar ratingBar = (RatingBar)adView.getStarRatingView();
            // The ad's star rating arrives as a Double and is converted to float for the
            // RatingBar.
            ratingBar.setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);

            // Tints the bar's progress drawable with a fixed colour, using SRC_ATOP so the
            // drawable's shape is kept.
            ratingBar.getProgressDrawable().setColorFilter(
                    Color.parseColor("#FFB300"), PorterDuff.Mode.SRC_ATOP);
        }

        // Runs after every asset view is registered and filled, so the ad is bound to the complete
        // view.
        adView.setNativeAd(nativeAd);
    }


    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    private void populateContentAdView(UnifiedNativeAd nativeAd,
                                       UnifiedNativeAdView adView) {
        // Binds the content layout's ids, which differ from the app-install ids used by the other
        // populate method.
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());

        List<NativeAd.Image> images = nativeAd.getImages();

        // Only the first image is shown; with an empty list the image view keeps whatever the
        // layout defines.
        if (images.size() > 0) {
            ((ImageView)adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Receives each ad loaded by loadForRecyclerView; the implementer inflates and binds its own
     * view.
     */
    public interface UnifiedNativeAdAdvanceLoaderListener {
        void onFinishLoadedUnifiedNativeAd(UnifiedNativeAd unifiedNativeAd);
    }

    /**
     * CONTENT uses the content layout, and the three APP_INSTALL values each choose their own
     * app-install layout. NONE is only the unset default.
     */
    public enum UnifiedNativeAdAdvanceType {

        NONE,
        APP_INSTALL,
        APP_INSTALL_BANNER,
        APP_INSTALL_BIG,
        CONTENT,
    }
}
