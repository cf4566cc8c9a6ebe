package app.model2;

/***
 * This class holds the current UI layout
 * of the home page
 */
public class VitrinContainer {
    /***
     * This instance holds vitrin of a page
     */
    private VitrinLayout vitrin;


    /**
     * Returns null until setVitrin is called; unlike the other models here, this class does not
     * extend BaseModel.
     */
    public VitrinLayout getVitrin() {
        return vitrin;
    }

    public VitrinContainer setVitrin(VitrinLayout vitrin) {
        this.vitrin = vitrin;
        return this;
    }
}
