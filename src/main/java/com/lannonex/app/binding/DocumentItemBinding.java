/*
 * Abstract binding for a document list item made of header, body and footer layouts. A concrete
 * subclass implements the setters that take the comment handler and the profile-image model.
 */
package com.lannonex.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lannonex.app.handler.CommentListener2;
import com.lannonex.app.address.ProfileImageViewModel;

public abstract class DocumentItemBinding extends ViewDataBinding {
    public final LinearLayout layoutBody;
    public final LinearLayout layoutFooter;
    public final LinearLayout layoutHeader;
    protected ProfileImageViewModel mItem;

    protected DocumentItemBinding(Object obj, View view, int i, LinearLayout constraintLayout, LinearLayout constraintLayout2,
                                  LinearLayout constraintLayout3) {
        super(obj, view, i);
        // In the order the subclass hands them: header, body, footer.
        this.layoutHeader = constraintLayout;
        this.layoutBody = constraintLayout2;
        this.layoutFooter = constraintLayout3;
    }

    public abstract void setHandler(CommentListener2 handler);

    public abstract void setItem(ProfileImageViewModel item);

    /**
     * Returns the model held in mItem, or null while no subclass has stored one.
     */
    public ProfileImageViewModel getItem() {
        return this.mItem;
    }
}
