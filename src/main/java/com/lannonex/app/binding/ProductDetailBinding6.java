/*
 * Holds the views of a detail layout (two images, three text views and two containers) and two
 * bound variables, detail and viewModel, whose setters are abstract. A concrete subclass
 * implements those setters and performs the actual binding.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.handler.DetailPresenter;
import com.lannonex.app.address.PaymentFormViewModel;
import com.lannonex.app.view.BaseTextView;

public abstract class ProductDetailBinding6 extends ViewDataBinding {

    public final ImageView imageMain;
    public final ImageView imageThumb;
    public final LinearLayout infoContainer;
    public final BaseTextView priceText;
    public final BaseTextView descriptionText;
    public final BaseTextView titleText;
    public final LinearLayout actionContainer;
    
    
    protected PaymentFormViewModel detail;
    
    protected DetailPresenter viewModel;
    
    
    /**
     * Each view argument is kept in a public final field, so callers reach views directly without
     * looking them up by id.
     */
    protected ProductDetailBinding6(Object bindingComponent, View root, int localFieldCount,
                                    ImageView imageMain,
                                    ImageView imageThumb,
                                    BaseTextView titleText,
                                    LinearLayout actionContainer,
                                    BaseTextView priceText,
                                    BaseTextView producerName,
                                    LinearLayout detailContainer) {
        // The base class receives localFieldCount, the number of observable objects a subclass
        // will register.
        super(bindingComponent, root, localFieldCount);
        this.imageMain = imageMain;
        this.imageThumb = imageThumb;
        this.infoContainer = actionContainer;
        this.priceText = priceText;
        this.descriptionText = producerName;
        this.titleText = titleText;
        this.actionContainer = detailContainer;
    }
    
    
    public abstract void setViewModel(DetailPresenter viewModel);
    
    public abstract void setDetail(PaymentFormViewModel detail);
    
}
