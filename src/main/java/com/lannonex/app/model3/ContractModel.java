/*
 * Wraps one ProductReview as the contract and notifies bound views each time setContract replaces
 * it.
 */
package com.lannonex.app.model3;

import api.request.model.ProductReview;

public class ContractModel extends BaseModel {
    private ProductReview contract;


    public ProductReview getContract() {
        return contract;
    }

    public ContractModel setContract(ProductReview contract) {
        this.contract = contract;
        notifyPropertyChanged(127);
        return this;
    }
}
