/*
 * Shows MediaFile items in view_holder_store_picture rows. Each bind gives the row a new
 * CommentViewModel holding the file, a product placeholder drawable and the session value for the
 * store pictures key. onCreateViewHolder inflates without a parent and then sets the row's layout
 * params itself. It also hands this adapter to the binding as its PictureListener.
 */
package com.lannonex.app.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.ImageItemBinding3;
import com.lannonex.app.ui.PictureListener;
import com.lannonex.app.address.CommentViewModel;
import app.model2.MediaFile;
import app.model.SettingKey;

import java.util.List;

public class StorePictureAdapter extends RecyclerView.Adapter<StorePictureAdapter.StorePictureViewHolder> implements PictureListener {
    private Context context;
    /**
     * Held by reference; getItemCount and binds reflect the caller's list at call time.
     */
    private List<MediaFile> items;

    public StorePictureAdapter(Context context, List<MediaFile> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(StorePictureViewHolder holder, final int position) {
        CommentViewModel viewModel = new CommentViewModel(context);
        viewModel.setComment(items.get(position));
        viewModel.setRating(R.drawable.product_place_holder);
        // String.valueOf renders the session value as text, producing "null" when the store
        // pictures key has no value.
        viewModel.setText(String.valueOf(ThisApplication.sessionData.get(SettingKey.PROFILE_IMAGE_STORE_PICTURES)));
        holder.binding.setViewModel(viewModel);
    }

    @Override
    public StorePictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout root's own XML layout params are not
        // applied, which is why they are set explicitly two lines below.
        ImageItemBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_holder_store_picture, null, false);
        View view = binding.getRoot();
        // The binding receives this adapter as its PictureListener.
        binding.setItem(this);
        // The row spans the list's width and takes its height from its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new StorePictureViewHolder(binding);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's binding so onBindViewHolder can set a new view model.
     */
    public class StorePictureViewHolder extends RecyclerView.ViewHolder {
        private ImageItemBinding3 binding;

        public StorePictureViewHolder(ImageItemBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
