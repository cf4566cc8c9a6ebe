/*
 * Shows a list of MediaFile pictures, one row per file, and opens a full-screen image dialog when
 * a picture is tapped. onCreateViewHolder inflates view_holder_item_picture and binds the adapter
 * itself as the row's controller, which is how a tap reaches onPictureClick. onBindViewHolder then
 * fills each row with a new ContactFormViewModel holding the file, a placeholder drawable and a
 * session setting. The list is held by reference, so the caller must notify the adapter after
 * changing it.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.address.ContactFormViewModel;
import com.lannonex.app.binding.SimpleItemBinding;
import com.lannonex.app.listeners.PictureItemListener;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.view.dialog.AppDialog;

import app.model.SettingKey;
import app.model2.MediaFile;

import java.util.List;

public class ItemPictureAdapter extends RecyclerView.Adapter<ItemPictureAdapter.ItemPictureViewHolder> implements PictureItemListener {
  private Context context;
  private List<MediaFile> items;

  public ItemPictureAdapter(Context context, List<MediaFile> items) {
    this.context = context;
    this.items = items;
  }
  @Override
  public void onBindViewHolder(ItemPictureViewHolder holder, int position) {
    SimpleItemBinding binding = holder.binding;
    // A new view model on every bind, so a recycled row never keeps the previous file's values.
    ContactFormViewModel viewModel = new ContactFormViewModel(context);
    viewModel.setForm(items.get(position));
    viewModel.setPriority(R.drawable.item_place_holder);
    // Read from session data at each bind; String.valueOf turns a missing entry into the text
    // "null".
    viewModel.setEmail(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_PRODUCT_PICTURES)));
    binding.setViewModel(viewModel);
  }

  @Override
  public ItemPictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    SimpleItemBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_item_picture, parent, false);
    binding.setController(this);
    return new ItemPictureViewHolder(binding);
  }

  @Override
  public void onPictureClick(MediaFile picture) {
    // Each tap builds and shows a new dialog for the tapped file.
    AppDialog appDialog = AppDialog.create(context, ModalType.FULLSCREEN_IMAGE);
    appDialog.setImage(picture);
    appDialog.show();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public class ItemPictureViewHolder extends RecyclerView.ViewHolder {
    private SimpleItemBinding binding;

    public ItemPictureViewHolder(SimpleItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

}
