/*
 * Shows the user's favorites as a grid. onCreateView binds the layout, picks the repository and
 * sets the column count by device type. loadData then starts loadFavorites, which marks the model
 * busy, hides the main layout and asks the repository's fetchHome for the list. On success the
 * list becomes a new adapter on the grid. On error the busy flag is cleared and handleError gets a
 * retry that calls loadFavorites again.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.binding.FragmentDocumentFavoritesBinding;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.handler.ProductHandler;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.EmptyModel;
import com.lannonex.app.view.adapters.DocumentFavoriteAdapter;
import com.lannonex.common.network.service.ServiceResponse;

import app.model2.ItemDocument;

import java.util.List;

public class FavoritesFragment extends BaseFragment implements ProductHandler {
    private FragmentDocumentFavoritesBinding binding;
    private RemoteApiImpl repository;
    private DocumentFavoriteAdapter adapter;
    private List<ItemDocument> products;

    /**
     * Needs onCreateView to have run first, since repository and binding are set there. On error
     * only the busy flag is reset, so the main layout stays hidden.
     */
    private void loadFavorites(){
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        repository.fetchHome(new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                // The response data must be a ServiceResponse whose payload is a List, or the
                // unchecked cast fails at runtime; a null payload would fail at size().
                products = (List) ((ServiceResponse) data).getData();
                getModel().setDataCount(products.size());

                // Each load builds a fresh adapter, so a retry or reload replaces the shown list
                // rather than appending to it.
                adapter = new DocumentFavoriteAdapter(getContext(), products);
                binding.recyclerView.setAdapter(adapter);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                // Hands the subscription to addDisposable.
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable e) {
                getModel().setBusy(false);
                handleError(e, null, new Runnable() {
                    @Override
                    public void run() {
                        loadFavorites();
                    }
                }, false);
            }
        });
    }

    public static BaseFragment newInstance() {
        FavoritesFragment fragment = new FavoritesFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDocumentFavoritesBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        setupScreen(FavoritesFragment.class.getSimpleName());
        repository = RemoteApiImpl.getInstance();

        // Phones get two columns, tablets and TVs four.
        switch (ThisApplication.getDeviceType()) {
            case PHONE:
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                break;
            case TABLET:
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                break;
            case TV:
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                break;
        }

        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.my_favorites));
        return view;
    }
    @Override
    public void onConnected() {

    }
    @Override
    public void onPermissionResult(String message, boolean error) {
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected BaseModel getModel() {
        // Null until createModel or restoreModel has bound an item.
        return binding.getItem();
    }
    @Override
    public boolean loadData() {
        super.loadData();


        loadFavorites();
        return true;
    }

    @Override
    protected void attachPresenter() {
        binding.setHandler(this);
    }

    @Override
    protected void createModel() {
        binding.setItem(new EmptyModel());
    }

    @Override
    protected void restoreModel(BaseModel model) {
        // The restored model must be an EmptyModel or the cast throws.
        binding.setItem((EmptyModel) model);
    }
}
