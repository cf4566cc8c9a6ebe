/*
 * Holds one SearchItem wallet; setWallet stores it, fires id 51 as the cart, checkout and shipping
 * models do, and returns this.
 */
package com.lannonex.app.address;

import android.content.Context;

import app.model2.SearchItem;

public class WalletViewModel extends ViewModelBase {
    private SearchItem wallet;

    public SearchItem getWallet() {
        return wallet;
    }

    public WalletViewModel(Context context) {

    }

    public WalletViewModel setWallet(SearchItem wallet) {
        this.wallet = wallet;
        notifyPropertyChanged(51);
        return this;
    }

}
