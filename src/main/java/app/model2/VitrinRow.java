package app.model2;

import java.util.List;

/**
 * A single row in a vitrin's ui. displayed vertically
 */
public class VitrinRow extends BaseModel {
    /***
     * These are the view to be placed horizontally in this row.
     */
    private List<VitrinColumn> cols;


    public List<VitrinColumn> getCols() {
        return cols;
    }

    public VitrinRow setCols(List<VitrinColumn> cols) {
        this.cols = cols;
        return this;
    }
}
