/*
 * Holds an option's label together with selected and enabled flags, both starting false. Each
 * setter stores its value, notifies bound views and returns this. The two flags are independent,
 * so a disabled option can still be marked selected.
 */
package com.lannonex.app.state;

public class OptionsState extends BaseState {
    private boolean enabled = false;
    private boolean selected = false;
    private String label;


    public String getLabel() {
        return label;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public OptionsState setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(70);
        return this;
    }

    public OptionsState setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(116);
        return this;
    }

    public OptionsState setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(190);
        return this;
    }
}
