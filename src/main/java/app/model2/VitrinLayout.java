package app.model2;

import java.util.List;

/**
 * Top of the vitrin grid: a layout holds rows, and each row holds columns.
 */
public class VitrinLayout extends BaseModel {
    /***
     * This list contain views that must be placed
     * in each row of ui
     */
    private List<VitrinRow> rows;


    public List<VitrinRow> getRows() {
        return rows;
    }

    public VitrinLayout setRows(List<VitrinRow> rows) {
        this.rows = rows;
        return this;
    }
}
