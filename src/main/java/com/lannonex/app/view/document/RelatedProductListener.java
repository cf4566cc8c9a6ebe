/*
 * Adds a listed product to the cart from either product model. Both onAddToCart overloads feed one
 * private addToCart, which picks the first config, posts a CartItem through the shared remote API
 * and reports the outcome in an OK dialog. Each request's subscription is handed to the owning
 * fragment's addDisposable. The bookmark, click and action callbacks do nothing.
 */
package com.lannonex.app.view.document;

import com.lannonex.app.R;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.handler.DetailPresenter;
import com.lannonex.app.listeners.ProductListener;
import com.lannonex.app.view.dialog.AppDialog;

import api.request.model.CartItem;
import app.model2.Product;
import app.model2.Product2;
import app.model2.ProductConfig;
import retrofit2.HttpException;

/**
 * Handed to the related products list of the product and store screens and to the home page's
 * product carousels: a row's add control adds that product to the cart as the product screen's
 * add-to-cart does (its first config, in the product's minimum quantity), or says it is out of stock.
 */
class RelatedProductListener implements DetailPresenter, ProductListener {
    private final BaseFragment fragment;

    RelatedProductListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddToCart(Product2 product) {
        addToCart(product.getProductConfigs(), product.getMinimumQuantity());
    }

    @Override
    public void onAddToCart(Product product) {
        addToCart(product.getProductConfigs(), product.getMinimumQuantity());
    }

    /**
     * A null or empty config list, or a first config with zero or negative stock, counts as out of
     * stock. Only the first config is tried: configs [stock 0, stock 5] are refused even though
     * the second has stock.
     */
    private void addToCart(final java.util.List<ProductConfig> configs, final int minimumQuantity) {
        final ProductConfig config = configs == null || configs.isEmpty() ? null : configs.get(0);
        if (config == null || config.getStock() <= 0) {
            showMessage(R.string.product_is_out_of_stock);
            return;
        }
        final CartItem request = new CartItem();
        request.setQuantity(minimumQuantity);
        request.setProductConfigId(config.getId());
        RemoteApiImpl.getInstance().addToCart(request, new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                showMessage(R.string.product_added_to_cart_successfully);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                fragment.addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                // A 307 calls addToCart again with the same configs and quantity, which builds a
                // new CartItem. Nothing counts these, so each 307 sends another request. Any other
                // error goes to handleError with no retry action.
                if (e instanceof HttpException && ((HttpException) e).code() == 307) {
                    addToCart(configs, minimumQuantity);
                } else {
                    fragment.handleError(e, null, null, false);
                }
            }
        });
    }

    /**
     * Builds a new single-button dialog on each call, with the attention title, the given string
     * resource as the message and an OK button. It reads context and strings from the fragment, so
     * the fragment must still be attached.
     */
    private void showMessage(int message) {
        AppDialog appDialog = AppDialog.create(fragment.getContext(), ModalType.OK_BUTTON);
        appDialog.setDescription(fragment.getString(R.string.attentation));
        appDialog.setMessage(fragment.getString(message));
        appDialog.setButtonText(fragment.getString(R.string.ok));
        appDialog.show();
    }

    @Override
    public void onBookmarkClick(Product2 product) {
    }

    @Override
    public void onBookmarkClick(Product product) {
    }

    @Override
    public void onProductClick(Product product) {
    }

    @Override
    public void onProductAction(Product2 product) {
    }

    @Override
    public void onProductClick(Product2 product) {
    }
}
