/*
 * Product gallery rows, one per MediaFile. onCreateViewHolder inflates view_holder_product_picture
 * and binds the adapter as the row's PictureListener. onBindViewHolder fills a new
 * ContactFormViewModel with the file, the product placeholder drawable and the product-pictures
 * setting from session data. The list is kept by reference and read on every count and bind.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.address.ContactFormViewModel;
import com.lannonex.app.binding.AbstractItemBinding;
import com.lannonex.app.ui.PictureListener;

import app.model.SettingKey;
import app.model2.MediaFile;

import java.util.List;

public class ProductPictureAdapter extends RecyclerView.Adapter<ProductPictureAdapter.ProductPictureViewHolder> implements PictureListener {
  private Context context;
  private List<MediaFile> items;

  public ProductPictureAdapter(Context context, List<MediaFile> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public void onBindViewHolder(ProductPictureViewHolder holder, int position) {
    AbstractItemBinding binding = holder.binding;
    // Created per bind, so a recycled row never keeps the previous file's model.
    ContactFormViewModel viewModel = new ContactFormViewModel(context);
    viewModel.setForm(items.get(position));
    viewModel.setPriority(R.drawable.product_place_holder);
    // Read at each bind; a missing session entry becomes the text "null" through String.valueOf.
    viewModel.setEmail(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_PRODUCT_PICTURES)));

    binding.setViewModel(viewModel);
  }

  @Override
  public ProductPictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    AbstractItemBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_product_picture, parent, false);
    binding.setItem(this);
    return new ProductPictureViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public class ProductPictureViewHolder extends RecyclerView.ViewHolder {
    private AbstractItemBinding binding;

    public ProductPictureViewHolder(AbstractItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
