/*
 * Turns a VitrinLayout into a vertical list of rows, each holding one, two or three columns whose
 * item models become banners, document, game or product carousels, sliders or web views.
 * onBindViewHolder reads the row's column count, sizes each section as itemWidth times the
 * column's size for the current device type, and fills a section through createRowView only while
 * it is empty. A holder clears its sections when it is bound to a different row object. The
 * listener setters should run before rows are built or tapped, since the views read those fields
 * then. Sliders with rotation enabled step themselves through a Handler loop keyed by their
 * RecyclerView, keeping each slider's position in a weak map.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.address.ActionViewModel;
import com.lannonex.app.address.CheckoutViewModel;
import com.lannonex.app.address.CouponViewModel;
import com.lannonex.app.address.NotificationViewModel;
import com.lannonex.app.address.ProductViewModel;
import com.lannonex.app.address.ToggleViewModel;
import com.lannonex.app.address.WalletViewModel;
import com.lannonex.app.binding.BannerViewHolderBinding;
import com.lannonex.app.binding.CarouselItemBinding;
import com.lannonex.app.binding.ProductCarouselBinding;
import com.lannonex.app.binding.SectionsBinding;
import com.lannonex.app.binding.ViewHolderGameCarouselBinding;
import com.lannonex.app.binding.ViewHolderSliderBinding;
import com.lannonex.app.binding.ViewHolderWebViewBinding;
import com.lannonex.app.callback.BannerHandler;
import com.lannonex.app.callback.CartViewModel;
import com.lannonex.app.callback.ItemHandler;
import com.lannonex.app.listener.RowCallback;

import app.config.ApiUrls;
import app.model2.VitrinColumn;
import app.model2.VitrinLayout;
import app.model2.VitrinRow;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Declared with the raw adapter type; every holder it creates is a RowViewHolder, and
 * onBindViewHolder casts to that.
 */
public class VitrinAdapter extends RecyclerView.Adapter {
    /**
     * These fields belong to the adapter rather than to a row. Each slider row that is built
     * replaces sliderAdapter. Auto-scroll loops keep their positions per slider in sliderPositions.
     */
    SliderAdapter sliderAdapter;
    /**
     * Weak keys let an entry disappear once its RecyclerView is otherwise unreachable; a missing
     * entry makes the next position 1.
     */
    private final Map<RecyclerView, Integer> sliderPositions = new WeakHashMap<>();
    /**
     * Starts non-null; setVitrin may replace it with null, which getItemCount and onBindViewHolder
     * treat as no rows.
     */
    private VitrinLayout vitrin = new VitrinLayout();
    /**
     * The no-argument Handler binds to the looper of the thread that creates the adapter, so
     * auto-scroll steps are queued there and can be cancelled by their RecyclerView token.
     */
    private Handler handler = new Handler();
    private CartViewModel webListener;
    /**
     * Shared across binds: it is set from the bound row's column count, and it keeps the previous
     * row's value when the row at that position is null.
     */
    private int colCount;
    private Context context;
    private BannerHandler rowListener;
    private ItemHandler sliderListener;
    private com.lannonex.app.listeners.ProductListener productListener;
    /**
     * Overwritten by each product carousel that is built, so it refers only to the most recently
     * built one.
     */
    private com.lannonex.app.view.adapters.ProductCarouselAdapter productAdapter;
    /**
     * Both document and game carousels write this field, so only the last carousel built is
     * referenced here.
     */
    private DocumentCarouselAdapter documentAdapter;
    /**
     * Base column width in pixels; each section's width is this times the column's size for the
     * device type.
     */
    private int itemWidth;
    private RowCallback callback;
    /**
     * Holds the binding of whichever holder was bound most recently.
     */
    private SectionsBinding rowBinding;

    public VitrinAdapter(Context context, int width, int itemsCount) {
        this.context = context;
        // Integer division truncates: with width 1080 and itemsCount 6 the base is 1074 / 3 = 358
        // px, so a column of size 2 gets 716 px.
        itemWidth = (width - itemsCount) / 3;


    }

    // Rotates the slider one item at a time and starts over after the last item.
    final void scheduleAutoScroll(RecyclerView recyclerView, Integer time) {
        // A null or non-positive time falls back to a 3000 ms delay. Any other value is used as
        // the delay in milliseconds.
        // Any step already pending for this slider is replaced, so each slider has one loop.
        handler.removeCallbacksAndMessages(recyclerView);
        if (time == null || time <= 0) {
            // The RecyclerView is passed as the message token, which is what lets
            // removeCallbacksAndMessages(recyclerView) cancel this step on reschedule or detach.
            handler.postAtTime(new Runnable() {
                public void run() {
                    // The step is re-posted through the view itself, so the scroll runs in the
                    // view's UI queue.
                    recyclerView.post(new Runnable() {
                        public void run() {
                            // An exception anywhere in the step skips the reschedule, so that
                            // slider's loop stops until the slider is attached again.
                            try {
                                // A slider that has left the window ends its loop here. It starts
                                // again when the slider is attached once more.
                                if (!recyclerView.isAttachedToWindow()) {
                                    return;
                                }

                                // Each slider keeps its own position and wraps on its own item
                                // count. With 4 items the order is 1, 2, 3, then 0.
                                recyclerView.smoothScrollToPosition(nextSliderPosition(recyclerView));

                                // Each step queues the next one with the same time value, and that
                                // call first clears anything pending, so the loop keeps a single
                                // step in flight.
                                scheduleAutoScroll(recyclerView, time);
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            }, recyclerView, SystemClock.uptimeMillis() + 3000);
        } else {

            // Same step as above, but with the given delay: a time of 5000 makes each step run
            // about 5 s after the previous one was queued.
            handler.postAtTime(new Runnable() {
                public void run() {
                    recyclerView.post(new Runnable() {
                        public void run() {

                            try {
                                if (!recyclerView.isAttachedToWindow()) {
                                    return;
                                }

                                recyclerView.smoothScrollToPosition(nextSliderPosition(recyclerView));

                                scheduleAutoScroll(recyclerView, time);
                            } catch (Exception e) {
                            }

                        }
                    });
                }
            }, recyclerView, SystemClock.uptimeMillis() + time);
        }
    }

    // Advances the given slider's own position and starts over after its last item.
    private int nextSliderPosition(RecyclerView recyclerView) {
        // Positions come only from this map, not from where the user has swiped, so after a manual
        // swipe the next automatic step continues from the last automatic position.
        Integer last = sliderPositions.get(recyclerView);
        // The first step goes to 1 because a new slider shows item 0.
        int next = last == null ? 1 : last + 1;
        // With 3 items the sequence runs 1, 2, 0, 1; with 0 or 1 items every step returns 0. A
        // slider without an adapter throws here, which the caller's catch absorbs.
        if (next >= recyclerView.getAdapter().getItemCount()) {
            next = 0;
        }
        sliderPositions.put(recyclerView, next);
        return next;
    }

    public static int dpToPx(int dp) {
        // Uses the system display density and truncates: at density 2.75, 45 dp becomes 123.75 and
        // then 123 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The item types are checked in a fixed order (banner, document carousel, game carousel,
     * products carousel, slider, web view) and the first non-null one decides the view. Every
     * binding is inflated without a parent, so it has default layout params until a section adds
     * it.
     */
    private View createRowView(VitrinColumn rowModel) {
        if (rowModel.getVitrinItemModel().getBanner() != null) {
            BannerViewHolderBinding vitrinBinding = BannerViewHolderBinding.inflate(LayoutInflater.from(context));
            // Each control is wired only when the inflated layout contains it.
            if(vitrinBinding.secondButton  != null) {
                vitrinBinding.secondButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The page is read through rowModel when the button is tapped, and
                        // rowListener is read then too, so it has to be set before any tap.
                        rowListener.onBannerButtonClick(rowModel.getVitrinItemModel().getBanner().getBannerButton().getPage());
                    }
                });
            }
            if(vitrinBinding.imageView != null) {
                vitrinBinding.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rowListener.onBannerImageClick(rowModel.getVitrinItemModel().getBanner().getPage());
                    }
                });
            }
            if(vitrinBinding.thirdButton != null) {
                vitrinBinding.thirdButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The third and first buttons pass no data; the listener only learns which
                        // button was pressed.
                        rowListener.onThirdButtonClick();
                    }
                });
            }
            if(vitrinBinding.firstButton != null) {
                vitrinBinding.firstButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rowListener.onFirstButtonClick();
                    }
                });
            }

            ProductViewModel model = new ProductViewModel(context);
            // The title comes from the banner's image profile slug, so a banner without an image
            // profile throws here.
            model.setTitle(rowModel.getVitrinItemModel().getBanner().getImageProfile().getSlug());
            model.setProduct(rowModel.getVitrinItemModel().getBanner());
            model.setCount(R.drawable.banner_category_place_holder);
            model.setVisible(true);
            vitrinBinding.setItem(model);

            return vitrinBinding.getRoot();

        } else if (rowModel.getVitrinItemModel().getDocumentCarousel() != null) {
            CarouselItemBinding carouselBinding = CarouselItemBinding.inflate(LayoutInflater.from(context));

            // When the carousel has no document list, the inflated layout is still returned,
            // without data or an adapter.
            if (rowModel.getVitrinItemModel().getDocumentCarousel() != null && rowModel.getVitrinItemModel().getDocumentCarousel().getItemDocuments() != null) {

                WalletViewModel model = new WalletViewModel(context);
                model.setWallet(rowModel.getVitrinItemModel().getDocumentCarousel());
                carouselBinding.setData(model);

                documentAdapter = new DocumentCarouselAdapter(context, rowModel.getVitrinItemModel().getDocumentCarousel().getItemDocuments());
                // The image URL is set only when both the image profile and its slug are present;
                // otherwise the adapter keeps whatever default it has.
                if(rowModel.getVitrinItemModel().getDocumentCarousel().getImageProfile() != null &&
                        rowModel.getVitrinItemModel().getDocumentCarousel().getImageProfile().getSlug() != null) {
                    documentAdapter.setImageUrl(rowModel.getVitrinItemModel().getDocumentCarousel().getImageProfile().getSlug());
                }

                carouselBinding.carousel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                carouselBinding.carousel.setAdapter(documentAdapter);
            }

            return carouselBinding.getRoot();

        } else if (rowModel.getVitrinItemModel().getGameCarousel() != null) {
            ViewHolderGameCarouselBinding gameBinding = ViewHolderGameCarouselBinding.inflate(LayoutInflater.from(context));

            if (rowModel.getVitrinItemModel().getGameCarousel() != null && rowModel.getVitrinItemModel().getGameCarousel().getItemDocuments() != null) {
                // Game carousels reuse DocumentCarouselAdapter and the shared documentAdapter
                // field, differing from document carousels only in their binding and view model.
                CheckoutViewModel model = new CheckoutViewModel(context);
                model.setCheckout(rowModel.getVitrinItemModel().getGameCarousel());
                gameBinding.setGame(model);
                documentAdapter = new DocumentCarouselAdapter(context, rowModel.getVitrinItemModel().getGameCarousel().getItemDocuments());
                documentAdapter.setImageUrl(rowModel.getVitrinItemModel().getGameCarousel().getImageProfile().getSlug());
                gameBinding.carousel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                gameBinding.carousel.setAdapter(documentAdapter);
            }

            return gameBinding.getRoot();

        } else if (rowModel.getVitrinItemModel().getProductsCarousel() != null) {
            ProductCarouselBinding productBinding = ProductCarouselBinding.inflate(LayoutInflater.from(context));

            if (rowModel.getVitrinItemModel().getProductsCarousel() != null && rowModel.getVitrinItemModel().getProductsCarousel().getItemProducts() != null) {
                NotificationViewModel model = new NotificationViewModel();
                model.setNotification(rowModel.getVitrinItemModel().getProductsCarousel());
                productBinding.setProduct(model);

                productAdapter = new ProductCarouselAdapter(context, rowModel.getVitrinItemModel().getProductsCarousel().getItemProducts());
                productAdapter.setImageUrl(rowModel.getVitrinItemModel().getProductsCarousel().getImageProfile().getSlug());
                // productListener is handed over at build time, so setting it after a row is built
                // does not reach that row's carousel.
                productAdapter.setListener(productListener);

                productBinding.carousel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                productBinding.carousel.setAdapter(productAdapter);
            }

            return productBinding.getRoot();

        } else if (rowModel.getVitrinItemModel().getSlider() != null) {
            ViewHolderSliderBinding sliderBinding = ViewHolderSliderBinding.inflate(LayoutInflater.from(context));

            ActionViewModel model = new ActionViewModel();
            model.setAction(rowModel.getVitrinItemModel().getSlider());
            sliderBinding.setViewModel(model);

            // This replaces the shared sliderAdapter. Auto-scroll wraps on the item count of its
            // own slider.
            sliderAdapter = new SliderAdapter(context, rowModel.getVitrinItemModel().getSlider().getSliderItems());
            // sliderListener is also captured at build time, unlike rowListener and webListener,
            // which are read when a tap happens.
            sliderAdapter.setListener(sliderListener);
            sliderBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            sliderBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // State 0 is SCROLL_STATE_IDLE; once a scroll settles, the indicator moves to
                    // the first visible item. The cast holds because a LinearLayoutManager was set
                    // just above.
                    if (newState == 0) {
                        int currentCenterItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        sliderBinding.indicator.setCurrentPosition(currentCenterItemPosition);
                    }
                }

            });
            if (rowModel.getVitrinItemModel().getSlider().getEnableRotation()) {
                // Scheduling before setAdapter is fine because the first step runs only after the
                // delay; the attach listener below restarts the loop, and that call replaces any
                // pending step instead of doubling it.
                scheduleAutoScroll(sliderBinding.recyclerView, rowModel.getVitrinItemModel().getSlider().getSliderTime());
                sliderBinding.recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        scheduleAutoScroll(sliderBinding.recyclerView, rowModel.getVitrinItemModel().getSlider().getSliderTime());
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // Detaching cancels queued steps; a step already handed to
                        // recyclerView.post still runs, but it returns early because the view is
                        // no longer attached.
                        handler.removeCallbacksAndMessages(sliderBinding.recyclerView);
                    }
                });
            }

            sliderBinding.recyclerView.setAdapter(sliderAdapter);
            // The indicator gets the slider's own item count and starts at 0, matching the first
            // item shown before any auto-scroll.
            sliderBinding.indicator.setItemCount(rowModel.getVitrinItemModel().getSlider().getSliderItems().size());
            sliderBinding.indicator.setRecyclerView(sliderBinding.recyclerView);
            sliderBinding.indicator.setCurrentPosition(0);
            androidx.recyclerview.widget.LinearSnapHelper snapHelper = new androidx.recyclerview.widget.LinearSnapHelper();
            // The snap helper makes both swipes and smooth scrolls settle with a single item
            // aligned.
            snapHelper.attachToRecyclerView(sliderBinding.recyclerView);

            return sliderBinding.getRoot();

        } else if (rowModel.getVitrinItemModel().getWebview() != null) {
            ViewHolderWebViewBinding webBinding = ViewHolderWebViewBinding.inflate(LayoutInflater.from(context));

            if (rowModel.getVitrinItemModel().getWebview() != null) {
                // A leading slash is dropped before the path is appended to the website URL, so a
                // feed link "/offers" becomes the website URL followed by "offers".
                if (rowModel.getVitrinItemModel().getWebview().getFeedLink().startsWith("/")) {
                    CouponViewModel model = new CouponViewModel();
                    model.setCoupon(rowModel.getVitrinItemModel().getWebview());
                    // The base URL depends on the app's test-mode flag, so the same row loads from
                    // a different site in test mode.
                    model.setCode(ApiUrls.getWebsiteUrl(ThisApplication.isTestMode()) + rowModel.getVitrinItemModel().getWebview().getFeedLink().substring(1));
                    webBinding.setItem(model);
                } else {
                    CouponViewModel model = new CouponViewModel();
                    model.setCoupon(rowModel.getVitrinItemModel().getWebview());
                    model.setCode(ApiUrls.getWebsiteUrl(ThisApplication.isTestMode()) + rowModel.getVitrinItemModel().getWebview().getFeedLink());
                    webBinding.setItem(model);
                }
                webBinding.setHandler(webListener);
                webBinding.webView.setWebChromeClient(new WebChromeClient());
                // Returning false keeps every link navigation inside this WebView.
                webBinding.webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return false;
                    }
                });


                // Returning true consumes every touch, so the page itself gets no touch events;
                // each finger lift calls webListener with this row's web view model instead.
                webBinding.webView.setOnTouchListener(new View.OnTouchListener() {

                    @Override

                    public boolean onTouch(View v, MotionEvent event) {

                        if (event.getAction() == MotionEvent.ACTION_UP) {

                            webListener.onWebViewClick(rowModel.getVitrinItemModel().getWebview());
                        }

                        return true;

                    }

                });
            }

            return webBinding.getRoot();
        }

        // Reached when the column has none of the known item types; the caller's addView then
        // throws, and the bind's catch prints the error.
        return null;
    }

    /**
     * Each setter only stores the listener and returns the adapter, so calls can be chained.
     */
    public VitrinAdapter setWebListener(CartViewModel webListener) {
        this.webListener = webListener;
        return this;
    }

    public VitrinAdapter setSliderListener(ItemHandler sliderListener) {
        this.sliderListener = sliderListener;
        return this;
    }

    public VitrinAdapter setRowListener(BannerHandler rowListener) {
        this.rowListener = rowListener;
        return this;
    }

    public VitrinAdapter setProductListener(com.lannonex.app.listeners.ProductListener productListener) {
        this.productListener = productListener;
        return this;
    }

    /**
     * Only replaces the layout; RecyclerView shows the new rows only after the adapter is
     * notified.
     */
    public void setVitrin(VitrinLayout vitrin) {
        this.vitrin = vitrin;
    }

    @Override
    public int getItemCount() {
        // A null layout or an empty row list both give zero rows.
        if (vitrin == null || vitrin.getRows().isEmpty()) {
            return 0;
        }
        return vitrin.getRows().size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because each position has its own view type, this runs once per position, and every row
        // gets its own holder and section views.
        SectionsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_row, parent, false);
        return new RowViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            if (vitrin != null && !vitrin.getRows().isEmpty()) {
                if (vitrin.getRows().get(position) != null) {
                    // The rows list is untyped, so each row is cast to VitrinRow; the count
                    // chooses the case in the switch below.
                    colCount = ((VitrinRow) vitrin.getRows().get(position)).getCols().size();
                }
            }

            try {
                // All of the layout work sits inside the try, so a failing column is printed and
                // leaves the row partly filled rather than stopping the list.
                RowViewHolder rowHolder = (RowViewHolder) holder;
                rowBinding = rowHolder.binding;
                // A holder bound to a different row object drops the old column views.
                Object row = vitrin.getRows().get(position);
                // Identity rather than equals is compared, so after setVitrin with new row objects
                // every holder clears its sections and builds them again.
                if (rowHolder.boundRow != row) {
                    rowBinding.firstSection.removeAllViews();
                    rowBinding.secondSection.removeAllViews();
                    rowBinding.thirdSection.removeAllViews();
                    rowHolder.boundRow = row;
                }
                LinearLayout.LayoutParams firstLp = null;
                // A new toggle model on each bind; its three flags are turned on only for
                // three-column rows, while other counts keep its defaults.
                ToggleViewModel toggleViewModel = new ToggleViewModel(context);

                // A count other than 1, 2 or 3 matches no case, so the sections keep whatever size
                // and visibility they had before.
                switch (colCount) {

                    case 1:
                        for (VitrinColumn item : ((VitrinRow) vitrin.getRows().get(position)).getCols()) {
                            // The device type picks the size multiplier: with itemWidth 358 and a
                            // mobile size of 3, the phone section is 1074 px wide. A single phone
                            // column wraps its content height, while the other cases fill the
                            // parent's height.
                            switch (ThisApplication.getDeviceType()) {
                                case TV:
                                    firstLp = new LinearLayout.LayoutParams(itemWidth * item.getTvSize(), ViewGroup.LayoutParams.MATCH_PARENT);
                                    break;
                                case TABLET:
                                    firstLp = new LinearLayout.LayoutParams(itemWidth * item.getTabletSize(), ViewGroup.LayoutParams.MATCH_PARENT);
                                    break;
                                case PHONE:
                                    firstLp = new LinearLayout.LayoutParams(itemWidth * item.getMobileSize(), ViewGroup.LayoutParams.WRAP_CONTENT);
                                    break;
                            }
                            rowBinding.firstSection.setLayoutParams(firstLp);

                            // A section is filled only while it is empty. A holder is only ever
                            // rebound to its own position, so a rebind of the same row keeps the
                            // existing view instead of adding a second one.
                            if (rowBinding.firstSection.getChildCount() == 0)
                                rowBinding.firstSection.addView(createRowView(item));

                            // A web view column sets the whole row's height from its dp height,
                            // for example 200 dp at density 2.0 gives 400 px.
                            if(item.getVitrinItemModel().getWebview() != null) {
                                holder.itemView.setLayoutParams(
                                        new LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                dpToPx(item.getVitrinItemModel().getWebview().getHeight())
                                        )
                                );
                            }

                            rowBinding.firstSection.setVisibility(View.VISIBLE);
                            rowBinding.secondSection.setVisibility(View.GONE);
                            rowBinding.thirdSection.setVisibility(View.GONE);
                        }

                        break;

                    case 2:
                        // Exactly columns 0 and 1 are read; column 0 goes to the first section and
                        // column 1 to the second.
                        for (int i = 0; i < 2; i++) {
                            VitrinColumn item = ((VitrinRow) vitrin.getRows().get(position)).getCols().get(i);

                            // A column with no item model leaves the row height unchanged.
                            if(item.getVitrinItemModel() != null ){
                                if(item.getVitrinItemModel().getWebview() != null) {
                                    // If both columns are web views, the second one's height is
                                    // applied last and wins.
                                    holder.itemView.setLayoutParams(
                                            new LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    dpToPx(item.getVitrinItemModel().getWebview().getHeight())
                                            )
                                    );
                                }
                            }
                            switch (i) {
                                case 0:
                                    switch (ThisApplication.getDeviceType()) {
                                        case TV:
                                            firstLp = new LinearLayout.LayoutParams(itemWidth * item.getTvSize(), ViewGroup.LayoutParams.MATCH_PARENT);
                                            break;
                                        case TABLET:
                                            firstLp = new LinearLayout.LayoutParams(itemWidth * item.getTabletSize(), ViewGroup.LayoutParams.MATCH_PARENT);
                                            break;
                                        case PHONE:
                                            firstLp = new LinearLayout.LayoutParams(itemWidth * item.getMobileSize(), ViewGroup.LayoutParams.MATCH_PARENT);
                                            break;
                                    }

                                    rowBinding.firstSection.setLayoutParams(firstLp);
                                    if (rowBinding.firstSection.getChildCount() == 0)
                                        rowBinding.firstSection.addView(createRowView(((VitrinRow) vitrin.getRows().get(position)).getCols().get(i)));

                                    break;

                                case 1:

                                    switch (ThisApplication.getDeviceType()) {
                                        case TV:
                                            firstLp = new LinearLayout.LayoutParams(itemWidth * item.getTvSize(), ViewGroup.LayoutParams.MATCH_PARENT);
                                            break;
                                        case TABLET:
                                            firstLp = new LinearLayout.LayoutParams(itemWidth * item.getTabletSize(), ViewGroup.LayoutParams.MATCH_PARENT);
                                            break;
                                        case PHONE:
                                            firstLp = new LinearLayout.LayoutParams(itemWidth * item.getMobileSize(), ViewGroup.LayoutParams.MATCH_PARENT);
                                            break;
                                    }
                                    rowBinding.secondSection.setLayoutParams(firstLp);
                                    if (rowBinding.secondSection.getChildCount() == 0)
                                        rowBinding.secondSection.addView(createRowView(((VitrinRow) vitrin.getRows().get(position)).getCols().get(i)));

                                    break;
                            }

                        }


                        // Visibility is set after both columns are handled; the third section is
                        // hidden so only two share the row.
                        rowBinding.firstSection.setVisibility(View.VISIBLE);
                        rowBinding.secondSection.setVisibility(View.VISIBLE);
                        rowBinding.thirdSection.setVisibility(View.GONE);
                        break;

                    case 3:
                        // Only three-column rows turn these flags on before the model is bound at
                        // the end.
                        toggleViewModel.setHighlighted(true);
                        toggleViewModel.setExpanded(true);
                        toggleViewModel.setMuted(true);

                        for (int i = 0; i < 3; i++) {
                            VitrinColumn item = ((VitrinRow) vitrin.getRows().get(position)).getCols().get(i);

                            // As in the other cases, when several columns are web views the last
                            // one's height decides the row height.
                            if(item.getVitrinItemModel().getWebview() != null) {
                                holder.itemView.setLayoutParams(
                                        new LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                dpToPx(item.getVitrinItemModel().getWebview().getHeight())
                                        )
                                );
                            }
                            switch (i) {
                                case 0:
                                    switch (ThisApplication.getDeviceType()) {
                                        case TV:
                                            firstLp = new LinearLayout.LayoutParams(itemWidth * item.getTvSize(), ViewGroup.LayoutParams.MATCH_PARENT);
                                            break;
                                        case TABLET:
                                            firstLp = new LinearLayout.LayoutParams(itemWidth * item.getTabletSize(), ViewGroup.LayoutParams.MATCH_PARENT);
                                            break;
                                        case PHONE:
                                            firstLp = new LinearLayout.LayoutParams(itemWidth * item.getMobileSize(), ViewGroup.LayoutParams.MATCH_PARENT);
                                            break;
                                    }
                                    rowBinding.firstSection.setLayoutParams(firstLp);
                                    if (rowBinding.firstSection.getChildCount() == 0)
                                        rowBinding.firstSection.addView(createRowView(((VitrinRow) vitrin.getRows().get(position)).getCols().get(i)));

                                    break;

                                case 1:

                                    switch (ThisApplication.getDeviceType()) {
                                        case TV:
                                            firstLp = new LinearLayout.LayoutParams(itemWidth * item.getTvSize(), ViewGroup.LayoutParams.MATCH_PARENT);
                                            break;
                                        case TABLET:
                                            firstLp = new LinearLayout.LayoutParams(itemWidth * item.getTabletSize(), ViewGroup.LayoutParams.MATCH_PARENT);
                                            break;
                                        case PHONE:
                                            firstLp = new LinearLayout.LayoutParams(itemWidth * item.getMobileSize(), ViewGroup.LayoutParams.MATCH_PARENT);
                                            break;
                                    }

                                    rowBinding.secondSection.setLayoutParams(firstLp);
                                    if (rowBinding.secondSection.getChildCount() == 0)
                                        rowBinding.secondSection.addView(createRowView(((VitrinRow) vitrin.getRows().get(position)).getCols().get(i)));
                                    break;

                                case 2:
                                    switch (ThisApplication.getDeviceType()) {
                                        case TV:
                                            firstLp = new LinearLayout.LayoutParams(itemWidth * item.getTvSize(), ViewGroup.LayoutParams.MATCH_PARENT);
                                            break;
                                        case TABLET:
                                            firstLp = new LinearLayout.LayoutParams(itemWidth * item.getTabletSize(), ViewGroup.LayoutParams.MATCH_PARENT);
                                            break;
                                        case PHONE:
                                            firstLp = new LinearLayout.LayoutParams(itemWidth * item.getMobileSize(), ViewGroup.LayoutParams.MATCH_PARENT);
                                            break;
                                    }

                                    // The third column goes to the third section, which only this
                                    // case uses.
                                    rowBinding.thirdSection.setLayoutParams(firstLp);
                                    if (rowBinding.thirdSection.getChildCount() == 0)
                                        rowBinding.thirdSection.addView(createRowView(((VitrinRow) vitrin.getRows().get(position)).getCols().get(i)));

                                    break;

                            }
                        }


                        rowBinding.firstSection.setVisibility(View.VISIBLE);
                        rowBinding.secondSection.setVisibility(View.VISIBLE);
                        rowBinding.thirdSection.setVisibility(View.VISIBLE);

                        break;
                }
                // The toggle model is bound for every column count, so rows with one or two
                // columns get its default flags.
                rowBinding.setSections(toggleViewModel);


            } catch (Exception e) {
                // The error is only printed; the bind continues afterwards.
                e.printStackTrace();
            }


            if (position - 1 == vitrin.getRows().size() - 1) {
                callback.onLastRowBound();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes every row a distinct view type, which keeps a holder tied to
     * one position for the empty-section check in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class RowViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled in the constructor and read on each bind to reach the three sections.
         */
        private SectionsBinding binding;
        // The row whose columns the sections currently hold.
        private Object boundRow;

        public RowViewHolder(@NonNull SectionsBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
