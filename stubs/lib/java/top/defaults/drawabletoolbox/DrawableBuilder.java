// Stand-in for DrawableToolbox's top.defaults.drawabletoolbox.DrawableBuilder (minified m.a.a.b): builds a GradientDrawable shape.
package top.defaults.drawabletoolbox;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Keeps only the shape, a corner radius in pixels and a fill; an unset fill color stays 0, which
 * is transparent.
 */
public class DrawableBuilder {
    private int shape = GradientDrawable.RECTANGLE;
    private int cornerRadius;
    private int solidColor;

    public DrawableBuilder rectangle() {
        shape = GradientDrawable.RECTANGLE;
        return this;
    }

    /** @param cornerRadius in pixels */
    public DrawableBuilder cornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public DrawableBuilder solidColor(int solidColor) {
        this.solidColor = solidColor;
        return this;
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(solidColor);
        return drawable;
    }
}
