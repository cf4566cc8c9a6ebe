/*
 * Two-way binds a personal-info form to a StreamRequest view model and routes option clicks to a
 * PersonalInfoPresenter. executeBindings pushes the model's busy, main-layout-visibility and
 * encrypted flags into the views. It also pushes the profile's username, first name, last name and
 * mobile number into four edit fields, while four inverse listeners copy edited text back into the
 * profile. Property changes from the registered model arrive in onFieldChangeViewModel, which sets
 * one dirty bit per property so only the affected views are refreshed. The two option layouts
 * forward clicks through ClickListener ids to onClick, which calls the presenter if one is set.
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.R;
import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.screen.PersonalInfoPresenter;
import com.lannonex.app.view.BaseEditText;
import com.lannonex.app.view.BaseTextView;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.StreamRequest;

import app.model2.UserProfile2;

public class PersonalInfoBinding2 extends EditProfileFragmentBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts noIncludes = null;
    /**
     * Maps the birth-date spinners, their labels and the gender layout to slots 9 to 15 of the
     * array mapBindings fills; slots 0 to 8 hold views the constructor casts by position.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    // Inverse bindings: edited text is written back into the view model's profile
    private InverseBindingListener usernameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text of emailField is stored as the username. The edit is dropped when
            // either the view model or its profile is null.
            String getFirstName = TextViewBindingAdapter.getTextString(PersonalInfoBinding2.this.emailField);
            StreamRequest streamRequest = viewModel;
            if (streamRequest != null) {
                UserProfile2 getStream = streamRequest.getStream();
                if (getStream != null) {
                    getStream.setUsername(getFirstName);
                }
            }
        }
    };
    private InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text of addressField becomes the profile's first name, under the same null
            // rule.
            String getFirstName = TextViewBindingAdapter.getTextString(PersonalInfoBinding2.this.addressField);
            StreamRequest streamRequest = viewModel;
            if (streamRequest != null) {
                UserProfile2 getStream = streamRequest.getStream();
                if (getStream != null) {
                    getStream.setFirstName(getFirstName);
                }
            }
        }
    };
    private InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text of postalCodeField becomes the profile's last name.
            String getLastName = TextViewBindingAdapter.getTextString(PersonalInfoBinding2.this.postalCodeField);
            StreamRequest streamRequest = viewModel;
            if (streamRequest != null) {
                UserProfile2 getStream = streamRequest.getStream();
                if (getStream != null) {
                    getStream.setLastName(getLastName);
                }
            }
        }
    };
    private InverseBindingListener mobileNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text of birthdayField becomes the profile's mobile number.
            String getNumber = TextViewBindingAdapter.getTextString(PersonalInfoBinding2.this.birthdayField);
            StreamRequest streamRequest = viewModel;
            if (streamRequest != null) {
                UserProfile2 getStream = streamRequest.getStream();
                if (getStream != null) {
                    getStream.setMobileNumber(getNumber);
                }
            }
        }
    };
    // Bits of the bindings that still have to be refreshed
    private long mDirtyFlags = -1L;
    /**
     * Root view, used only in the constructor so its tag can be cleared.
     */
    private final FrameLayout rootLayout;
    /**
     * Option layouts from slots 6 to 8: the first two receive click listeners, and the third is
     * shown or hidden by the busy flag.
     */
    private final LinearLayout firstOptionLayout;
    private final LinearLayout secondOptionLayout;
    private final LinearLayout thirdOptionLayout;
    /**
     * Created in the constructor with ids 1 and 2 and attached during a pass where bit 0x40 is
     * set.
     */
    private final View.OnClickListener firstOptionClickListener;
    private final View.OnClickListener secondOptionClickListener;

    static {
        viewsWithIds.put(R.id.spinner_birth_year, 9);
        viewsWithIds.put(R.id.lbl_birth_year, 10);
        viewsWithIds.put(R.id.spinner_birth_month, 11);
        viewsWithIds.put(R.id.lbl_birth_month, 12);
        viewsWithIds.put(R.id.spinner_birth_day, 13);
        viewsWithIds.put(R.id.lbl_birth_day, 14);
        viewsWithIds.put(R.id.layout_gender, 15);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that lands during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String getUsername = null;
        String getLastName = null;
        String getFirstName = null;
        String getNumber = null;
        boolean isFinancialEyeEnabled = false;
        boolean personalLayoutVisible = false;
        boolean thirdOptionVisible = false;
        StreamRequest streamRequest = viewModel;
        // Bit meanings: 0x1 is a new model or all properties, 0x2 the presenter, 0x4 property 90,
        // 0x8 property 55, 0x10 property 156, 0x20 property 21 and 0x40 invalidateAll. Mask 125 is
        // every bit except 0x2, so a presenter change alone reads nothing from the model.
        if ((dirtyFlags & 125) != 0) {
            // Mask 97 is 0x1, 0x20 and 0x40: the busy flag drives thirdOptionLayout.
            if ((dirtyFlags & 97) != 0) {
                if (streamRequest != null) {
                    thirdOptionVisible = streamRequest.getBusy();
                }
            }
            // Mask 69 is 0x1, 0x4 and 0x40: main layout visibility drives personalLayout.
            if ((dirtyFlags & 69) != 0) {
                if (streamRequest != null) {
                    personalLayoutVisible = streamRequest.getMainLayoutVisibility();
                }
            }
            // Mask 81 is 0x1, 0x10 and 0x40. All four profile texts are read together, so a change
            // of property 156 rewrites all four fields.
            if ((dirtyFlags & 81) != 0) {
                UserProfile2 getStream;
                if (streamRequest != null) {
                    getStream = streamRequest.getStream();
                } else {
                    getStream = null;
                }
                if (getStream != null) {
                    getLastName = getStream.getLastName();
                    getUsername = getStream.getUsername();
                    getFirstName = getStream.getFirstName();
                    getNumber = getStream.getMobileNumber();
                }
            }
            // Mask 73 is 0x1, 0x8 and 0x40: the encrypted flag enables or disables emailField.
            if ((dirtyFlags & 73) != 0) {
                if (streamRequest != null) {
                    isFinancialEyeEnabled = streamRequest.getEncrypted();
                }
            }
        }
        // The flags above default to false, so a null view model hides personalLayout and
        // thirdOptionLayout and disables emailField.
        if ((dirtyFlags & 69) != 0) {
            BindingAdapters.setVisibleOrGone(personalLayout, personalLayoutVisible);
        }
        // Bit 0x40 comes only from invalidateAll, which the constructor calls; any later call to
        // invalidateAll runs this block again and replaces the listeners.
        if ((dirtyFlags & 64) != 0) {
            // Listeners are attached only on the first full binding pass
            this.firstOptionLayout.setOnClickListener(firstOptionClickListener);
            this.secondOptionLayout.setOnClickListener(secondOptionClickListener);
            // With the before, on and after callbacks null, the watcher only reports text changes
            // to usernameListener.
            TextViewBindingAdapter.setTextWatcher(this.emailField, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null,
                    usernameListener);
            TextViewBindingAdapter.setTextWatcher(this.addressField, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null,
                    firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.postalCodeField, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null,
                    lastNameListener);
            TextViewBindingAdapter.setTextWatcher(this.birthdayField, (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null,
                    mobileNumberListener);
        }
        if ((dirtyFlags & 97) != 0) {
            BindingAdapters.setVisibleOrGone(thirdOptionLayout, thirdOptionVisible);
        }
        if ((dirtyFlags & 73) != 0) {
            this.emailField.setEnabled(isFinancialEyeEnabled);
        }
        // Because the watchers are attached earlier in the same pass, setting text here fires the
        // inverse listeners, which write the values back into the profile.
        // TextViewBindingAdapter.setText returns early when the text is unchanged, so an unchanged
        // field fires nothing.
        if ((dirtyFlags & 81) != 0) {
            TextViewBindingAdapter.setText(this.emailField, getUsername);
            TextViewBindingAdapter.setText(this.addressField, getFirstName);
            TextViewBindingAdapter.setText(this.postalCodeField, getLastName);
            TextViewBindingAdapter.setText(this.birthdayField, getNumber);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeViewModel((StreamRequest) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeViewModel(StreamRequest viewModel, int fieldId) {
        // Property 0 means the model reported a change to all its properties, so it reuses bit
        // 0x1, which every mask in executeBindings covers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 90) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == 55) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        else if (fieldId == 156) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        else if (fieldId == 21) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setPresenter(PersonalInfoPresenter Presenter) {
        // Bit 0x2 is in none of the masks executeBindings tests, because onClick reads the
        // presenter field when a click arrives; 60 is the id setVariable maps to this setter.
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(StreamRequest ViewModel) {
        // Registering in slot 0 unhooks any previous model, so only the current model's property
        // changes reach onFieldChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    /**
    * Marks every binding dirty and schedules a rebind.
    */
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone satisfies every mask in executeBindings, so the next pass rebinds all
            // views and attaches the listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    // Click ids 1 and 2 belong to the first and second option layouts
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Without a presenter, either click is ignored.
        switch (sourceId) {
            case 1: {
                PersonalInfoPresenter npresenter = presenter;
                boolean npresenterJavaLangObjectNull = false;
                npresenterJavaLangObjectNull = (npresenter) != (null);
                if (npresenterJavaLangObjectNull) {
                    npresenter.onFirstOptionClick();
                }
                return;
            }
            case 2: {
                PersonalInfoPresenter npresenter = presenter;
                boolean npresenterJavaLangObjectNull = false;
                npresenterJavaLangObjectNull = (npresenter) != (null);
                if (npresenterJavaLangObjectNull) {
                    npresenter.onSecondOptionClick();
                }
                return;
            }
        }
    }

    public PersonalInfoBinding2(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root at 0, positional views at 1 to 8, and the ids from viewsWithIds
        // at 9 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, noIncludes, viewsWithIds));
    }

    private PersonalInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[1], (LinearLayout) bindings[15],
                (BaseTextView) bindings[14], (BaseTextView) bindings[12], (BaseTextView) bindings[10],
                null, null, null, null, null, (Spinner) bindings[13], (Spinner) bindings[11],
                (Spinner) bindings[9], null, null, null, (BaseEditText) bindings[2], (BaseEditText) bindings[3],
                (BaseEditText) bindings[4], (BaseEditText) bindings[5]);
        // The tags were needed only so mapBindings could find these views; clearing them leaves
        // each view's tag free.
        this.personalLayout.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstOptionLayout = (LinearLayout) bindings[6];
        this.firstOptionLayout.setTag(null);
        this.secondOptionLayout = (LinearLayout) bindings[7];
        this.secondOptionLayout.setTag(null);
        this.thirdOptionLayout = (LinearLayout) bindings[8];
        this.thirdOptionLayout.setTag(null);
        this.emailField.setTag(null);
        this.addressField.setTag(null);
        this.postalCodeField.setTag(null);
        this.birthdayField.setTag(null);
        setRootTag(root);
        // Created after the views are mapped; they stay unattached until the first executeBindings
        // pass that invalidateAll schedules.
        firstOptionClickListener = new ClickListener(this, 1);
        secondOptionClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 60 and 196 select the presenter and the view model. Any other id returns false, so
        // the caller knows the variable is not used here.
        if (60 == variableId) {
            setPresenter((PersonalInfoPresenter) variable);
        } else if (196 == variableId) {
            setViewModel((StreamRequest) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
