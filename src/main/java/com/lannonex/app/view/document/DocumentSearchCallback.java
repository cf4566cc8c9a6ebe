/*
 * Handles each page of SearchFragment2's document search for one query, using the fragment's
 * pageNumber, noMorePages, searchResults and resultAdapter as shared paging state. Page 1 creates
 * the adapter. Later pages append to it or mark the end of the results. The load-more hook moves
 * to the next page by raising pageNumber and calling loadSearch again.
 */
package com.lannonex.app.view.document;

import com.lannonex.app.api.ApiService;
import com.lannonex.app.listeners.LoadMoreListener;
import com.lannonex.app.view.adapters.DocumentAdapter;
import com.lannonex.common.network.service.SearchServiceResponse;
import com.lannonex.common.network.service.ServiceResponse;

import app.model2.ItemDocument;

import retrofit2.HttpException;

class DocumentSearchCallback implements ApiService.ApiCallback {
    final SearchFragment2 fragment;
    final String query;

    DocumentSearchCallback(SearchFragment2 fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        fragment.addDisposable(d);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object pojo) {
        fragment.getModel().setBusy(false);
        fragment.getModel().setMainLayoutVisibility(true);
        ServiceResponse<SearchServiceResponse<ItemDocument>> response =
                (ServiceResponse<SearchServiceResponse<ItemDocument>>) pojo;
        fragment.searchResults = response.getData().getResult();
        // Later pages rely on the adapter that page 1 created. For example, page 1 returns 20
        // items, so the count and the new adapter both hold 20. If page 2 then returns 0,
        // noMorePages is set and further load-more calls do nothing. The data count is set only on
        // page 1.
        if (fragment.pageNumber == 1) {
            fragment.getModel().setDataCount(fragment.searchResults.size());
            fragment.resultAdapter = new DocumentAdapter(
                    fragment.requireContext(),
                    fragment.searchResults,
                    true);
        } else if (fragment.pageNumber > 1 && !response.getData().getResult().isEmpty()) {
            fragment.resultAdapter.addDocuments(fragment.searchResults);
        } else if (fragment.pageNumber > 1 && response.getData().getResult().isEmpty()) {
            fragment.noMorePages = true;
        }
        // The listener is set again after every page. It raises pageNumber before calling
        // loadSearch, so the next request asks for the following page.
        fragment.resultAdapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!fragment.noMorePages) {
                    fragment.pageNumber++;
                    fragment.loadSearch(query);
                }

            }
        });
        if (fragment.pageNumber == 1)
            fragment.bindResultAdapter();
        else fragment.resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        fragment.getModel().setBusy(false);
        // a 307 response repeats the same search
        if (e instanceof HttpException) {
            if (((HttpException) e).code() == 307) {
                fragment.loadSearch(query);
                return;
            }
        }
        // The retry repeats the query at the current pageNumber, because a failure leaves the
        // counter unchanged.
        fragment.handleError(e, null, new Runnable() {
            @Override
            public void run() {
                fragment.loadSearch(query);
            }
        }, false);
    }

}
