/*
 * Binds a profile edit form's views to a StreamRequest view model and a PersonalInfoPresenter.
 * Setting either variable, or a property change reported by the registered view model, sets bits
 * in dirtyFlags and requests a rebind. executeBindings then takes a snapshot of those bits, calls
 * only the getters whose bits are set, and writes the results into labels, icons, layouts, radio
 * buttons and edit fields. Taps go through numbered ClickListener instances into onClick, which
 * forwards to the presenter, and four inverse listeners copy edited text back into the view
 * model's stream. dirtyFlags is shared between threads and is only read or changed inside
 * synchronized(this).
 */
package com.lannonex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannonex.app.generated.callback.ClickListener;
import com.lannonex.app.screen.PersonalInfoPresenter;
import com.lannonex.app.binding2.BindingAdapters;
import com.lannonex.app.model3.StreamRequest;
import com.lannonex.app.view.BaseButton;
import com.lannonex.app.view.BaseEditText;
import com.lannonex.app.view.BaseTextView;

import app.model.Gender;
import app.model2.UserProfile2;

/**
 * Implements ClickListener.ClickHandler so every click listener built in the constructor can call
 * back into onClick with its own source id.
 */
public class ProfileFormBinding2 extends EditProfileFragmentBinding implements ClickListener.ClickHandler {

    /**
     * This layout includes no other layouts, so mapBindings receives null for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots 21 to 27 of the bindings array for views that mapBindings finds
     * by id instead of by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.lannonex.app.R.id.spinner_birth_year, 21);
        sViewsWithIds.put(com.lannonex.app.R.id.spinner_birth_month, 22);
        sViewsWithIds.put(com.lannonex.app.R.id.spinner_birth_day, 23);
        sViewsWithIds.put(com.lannonex.app.R.id.txt_birth_year, 24);
        sViewsWithIds.put(com.lannonex.app.R.id.txt_birth_month, 25);
        sViewsWithIds.put(com.lannonex.app.R.id.txt_birth_day, 26);
        sViewsWithIds.put(com.lannonex.app.R.id.layout_gender, 27);
    }

    /**
     * Views that only this subclass uses, taken from fixed slots of the bindings array in the
     * constructor.
     */
    private final FrameLayout rootLayout;
    private final ImageView checkIconFirst;
    private final ImageView errorIconFirst;
    private final ImageView errorIconLast;
    private final BaseButton submitButton;
    private final LinearLayout firstLayout;
    private final LinearLayout secondLayout;
    private final LinearLayout thirdLayout;
    private final ImageView hintIconFirst;
    private final ImageView hintIconLast;
    private final ImageView checkIconLast;
    /**
     * Each listener is created once in the constructor and attached only on a full rebind, because
     * none of them depends on bound data.
     */
    private final View.OnClickListener forwardClickListener;
    private final View.OnClickListener termsClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener dateClickListener;
    private final View.OnClickListener nextClickListener;
    private final View.OnClickListener closeClickListener;
    /**
     * Two-way binding listener: after the text in emailField changes, it stores that text as the
     * stream's username.
     */
    private InverseBindingListener usernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textValue = TextViewBindingAdapter.getTextString(emailField);
            StreamRequest _viewModel = viewModel;
            int viewModelJavaLangObjectNull = 0;
            // If the view model or its stream is null, the edit is dropped silently and nothing is
            // stored.
            viewModelJavaLangObjectNull = ((_viewModel) != (null)) ? 1 : 0;
            if (viewModelJavaLangObjectNull != 0) {
                UserProfile2 stream = _viewModel.getStream();
                int streamJavaLangObjectNull = 0;
                streamJavaLangObjectNull = ((stream) != (null)) ? 1 : 0;
                if (streamJavaLangObjectNull != 0) {
                    stream.setUsername(textValue);
                }
            }
        }
    };

    /**
     * Same pattern as usernameWatcher: copies addressField's text into the stream's first name.
     */
    private InverseBindingListener firstNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textValue = TextViewBindingAdapter.getTextString(addressField);
            StreamRequest _viewModel = viewModel;
            int viewModelJavaLangObjectNull = 0;
            viewModelJavaLangObjectNull = ((_viewModel) != (null)) ? 1 : 0;
            if (viewModelJavaLangObjectNull != 0) {
                UserProfile2 stream = _viewModel.getStream();
                int streamJavaLangObjectNull = 0;
                streamJavaLangObjectNull = ((stream) != (null)) ? 1 : 0;
                if (streamJavaLangObjectNull != 0) {
                    stream.setFirstName(textValue);
                }
            }
        }
    };
    /**
     * Copies postalCodeField's text into the stream's last name. It does nothing when the view
     * model or the stream is null.
     */
    private InverseBindingListener lastNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textValue = TextViewBindingAdapter.getTextString(postalCodeField);
            StreamRequest _viewModel = viewModel;
            int viewModelJavaLangObjectNull = 0;
            viewModelJavaLangObjectNull = ((_viewModel) != (null)) ? 1 : 0;
            if (viewModelJavaLangObjectNull != 0) {
                UserProfile2 stream = _viewModel.getStream();
                int streamJavaLangObjectNull = 0;
                streamJavaLangObjectNull = ((stream) != (null)) ? 1 : 0;
                if (streamJavaLangObjectNull != 0) {
                    stream.setLastName(textValue);
                }
            }
        }
    };
    /**
     * Copies birthdayField's text into the stream's mobile number. It does nothing when the view
     * model or the stream is null.
     */
    private InverseBindingListener mobileNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textValue = TextViewBindingAdapter.getTextString(birthdayField);
            StreamRequest _viewModel = viewModel;
            int viewModelJavaLangObjectNull = 0;
            viewModelJavaLangObjectNull = ((_viewModel) != (null)) ? 1 : 0;
            if (viewModelJavaLangObjectNull != 0) {
                UserProfile2 stream = _viewModel.getStream();
                int streamJavaLangObjectNull = 0;
                streamJavaLangObjectNull = ((stream) != (null)) ? 1 : 0;
                if (streamJavaLangObjectNull != 0) {
                    stream.setMobileNumber(textValue);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x1000 mark pending work. Starting at -1 sets every bit, so hasPendingBindings
     * reports true even before the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public ProfileFormBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 28-slot array, one slot for each
        // bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ProfileFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views the parent binding class holds to its constructor by slot index. Three
        // of those parent slots are given null.
        super(bindingComponent, root, 1, (LinearLayout) bindings[1], (LinearLayout) bindings[27], null, null, null, (BaseTextView) bindings[12], (BaseTextView) bindings[9], (BaseTextView) bindings[6], (RadioButton) bindings[16], (RadioButton) bindings[15], (Spinner) bindings[23], (Spinner) bindings[22], (Spinner) bindings[21],
                (BaseEditText) bindings[26], (BaseEditText) bindings[25], (BaseEditText) bindings[24], (BaseEditText) bindings[2], (BaseEditText) bindings[3], (BaseEditText) bindings[4], (BaseEditText) bindings[14]);
        // Clears the binding tags that mapBindings used to find these views, so the tags do not
        // stay on the views.
        this.personalLayout.setTag(null);
        this.nameLabel.setTag(null);
        this.phoneLabel.setTag(null);
        this.emailLabel.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkIconFirst = (ImageView) bindings[10];
        this.checkIconFirst.setTag(null);
        this.errorIconFirst = (ImageView) bindings[11];
        this.errorIconFirst.setTag(null);
        this.errorIconLast = (ImageView) bindings[13];
        this.errorIconLast.setTag(null);
        this.submitButton = (BaseButton) bindings[17];
        this.submitButton.setTag(null);
        this.firstLayout = (LinearLayout) bindings[18];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[19];
        this.secondLayout.setTag(null);
        this.thirdLayout = (LinearLayout) bindings[20];
        this.thirdLayout.setTag(null);
        this.hintIconFirst = (ImageView) bindings[5];
        this.hintIconFirst.setTag(null);
        this.hintIconLast = (ImageView) bindings[7];
        this.hintIconLast.setTag(null);
        this.checkIconLast = (ImageView) bindings[8];
        this.checkIconLast.setTag(null);
        this.maleButton.setTag(null);
        this.femaleButton.setTag(null);
        this.emailField.setTag(null);
        this.addressField.setTag(null);
        this.postalCodeField.setTag(null);
        this.birthdayField.setTag(null);
        // Links root to this binding so the binding can later be looked up from the root view.
        setRootTag(root);
        // The numbers passed here are the source ids that onClick switches on. Each listener must
        // keep its id for its tap to reach the matching presenter call.
        forwardClickListener = new ClickListener(this, 8);
        termsClickListener = new ClickListener(this, 4);
        backClickListener = new ClickListener(this, 5);
        cancelClickListener = new ClickListener(this, 1);
        submitClickListener = new ClickListener(this, 6);
        dateClickListener = new ClickListener(this, 2);
        nextClickListener = new ClickListener(this, 7);
        closeClickListener = new ClickListener(this, 3);
        // Schedules the first full bind, which attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void setPresenter(PersonalInfoPresenter presenter) {
        // The presenter is read only when a click happens. Bit 0x2 is in none of executeBindings'
        // masks, so it affects only hasPendingBindings.
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(StreamRequest viewModel) {
        // Registers the new view model in local field 0, so its property changes arrive in
        // onFieldChange with id 0. This also drops the registration of any previous view model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 196 is the id this binding uses for the viewModel variable in setVariable. Observers of
        // this binding are told that the variable changed.
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any set bit, including the presenter bit 0x2 that no view uses.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Bit 0x1000 is part of every mask, so it forces a full rebind.
    public void invalidateAll() {
        // The value is assigned, not ORed in, so any bits already pending are replaced by the
        // full-rebind bit.
        synchronized (this) {
            dirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model registered in setViewModel, is observed. Any other id
        // is ignored.
        switch (localFieldId) {
            case 0:
                return onStateChanged((StreamRequest) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a view model property id into one dirty bit and returns true so a rebind is scheduled.
     */
    private boolean onStateChanged(StreamRequest sender, int fieldId) {
        // fieldId 0 sets bit 0x1. That bit is in every mask of executeBindings, so every value is
        // read again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Bit 0x4 drives only the main layout's visibility (mask 0x1005). In the same way, 0x8
        // drives enabled, 0x10 the stream, 0x20 muted, 0x40 bitrate, 0x80 paused, 0x100 height,
        // 0x200 recording, 0x400 width and 0x800 busy.
        if (fieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 55) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 156) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 200) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 151) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 101) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 150) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 43) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 149) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        // Any other property id leaves the flags unchanged, and returning false schedules no
        // rebind.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Every case reads the presenter at the time of the click, so a presenter set after
        // binding is still used. If the presenter is null, the tap does nothing. Source ids 6 and
        // 7 both lead to onSubmitClicked.
        switch (sourceId) {
            case 8: {
                PersonalInfoPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onSecondOptionClicked();
                }
                break;
            }
            case 4: {
                PersonalInfoPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onManSelected();
                }
                break;
            }
            case 5: {
                PersonalInfoPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onWomanSelected();
                }
                break;
            }
            case 1: {
                PersonalInfoPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onBirthYearClicked();
                }
                break;
            }
            case 6: {
                PersonalInfoPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onSubmitClicked();
                }
                break;
            }
            case 2: {
                PersonalInfoPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onBirthMonthClicked();
                }
                break;
            }
            case 7: {
                PersonalInfoPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onSubmitClicked();
                }
                break;
            }
            case 3: {
                PersonalInfoPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onBirthDayClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits for the next pass, and this pass does not see it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String name = null;
        int heightInt = 0;
        Gender namegenderWOMANInt1000 = null;
        java.lang.String stringValueOfHeight = null;
        java.lang.String stringValueOfBirthDay = null;
        int height = 0;
        java.lang.String stringValueOfBitrate = null;
        java.lang.String stringValueOfBirthYear = null;
        int heightInt0 = 0;
        java.lang.String stringValueOfWidth = null;
        boolean maleButtoncheckedNamegenderMANInt1000 = false;
        java.lang.String birthYear = null;
        java.lang.String stringValueOfHeight0 = null;
        int width = 0;
        java.lang.String stringValueOfWidth0 = null;
        // All getters below are called on this one local reference. If the view model is null,
        // every value keeps its default of false, 0 or null.
        StreamRequest viewModel = this.viewModel;
        boolean viewModelMuted = false;
        boolean viewModelEncrypted = false;
        int viewModelWidthInt0 = 0;
        boolean viewModelPaused = false;
        boolean viewModelRecording = false;
        java.lang.String stringValueOfMuted = null;
        boolean viewModelBusy = false;
        int heightInt2 = 0;
        boolean viewModelMainLayoutVisibility = false;
        int height1 = 0;
        boolean streamBirthDayStreamGenderMANInt1000 = false;
        UserProfile2 stream = null;

        // 0x1ffd is every pending bit except the presenter bit 0x2, which no view depends on.
        if ((dirtyFlags & 0x1ffdL) != 0) {

            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    viewModelBusy = viewModel.getBusy();
                }
            }
            if ((dirtyFlags & 0x1005L) != 0) {
                if (viewModel != null) {
                    viewModelMainLayoutVisibility = viewModel.getMainLayoutVisibility();
                }
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                if (viewModel != null) {
                    viewModelEncrypted = viewModel.getEncrypted();
                }
            }
            // Example: if getHeight returns 0, heightInt0 becomes 1 and local bit 0x40000 selects
            // the birth_month string. If it returns 7, bit 0x20000 is set and the phone label
            // later shows "7".
            if ((dirtyFlags & 0x1101L) != 0) {
                if (viewModel != null) {
                    height1 = viewModel.getHeight();
                }
                if (height1 == 0) {
                    heightInt = 1;
                    heightInt0 = heightInt;
                }
                if ((dirtyFlags & 0x1101L) != 0) {
                    if (heightInt0 != 0) {
                        // Bits 0x2000 to 0x40000 are set only on the local copy and never in the
                        // field. They record which branch was chosen, so String.valueOf runs only
                        // when the number will be shown.
                        dirtyFlags |= 0x40000;
                    } else {
                        dirtyFlags |= 0x20000;
                    }
                }
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                if (viewModel != null) {
                    viewModelRecording = viewModel.getRecording();
                }
            }
            // Reading the stream also covers a change of the whole view model (bit 0x1) or of its
            // stream (bit 0x10). The five text values and the gender stay null when the stream is
            // null.
            if ((dirtyFlags & 0x1011L) != 0) {
                if (viewModel != null) {
                    stream = viewModel.getStream();
                }
                if (stream != null) {
                    namegenderWOMANInt1000 = stream.getGender();
                    name = stream.getLastName();
                    birthYear = stream.getUsername();
                    stringValueOfHeight = stream.getFirstName();
                    stringValueOfWidth = stream.getMobileNumber();
                }
                // The gender is compared with the two Gender constants. A null stream or a null
                // gender leaves both results false, so both radio buttons end up unchecked.
                streamBirthDayStreamGenderMANInt1000 = namegenderWOMANInt1000 == Gender.MAN;
                maleButtoncheckedNamegenderMANInt1000 = namegenderWOMANInt1000 == Gender.WOMAN;
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                if (viewModel != null) {
                    viewModelMuted = viewModel.getMuted();
                }
            }
            // Same scheme as the height: a bitrate of 0 selects the birth_year string for the
            // email label, and any other value, such as 3, is shown as "3".
            if ((dirtyFlags & 0x1041L) != 0) {
                if (viewModel != null) {
                    heightInt2 = viewModel.getBitrate();
                }
                if (heightInt2 == 0) {
                    heightInt = 1;
                    height = heightInt;
                }
                if ((dirtyFlags & 0x1041L) != 0) {
                    if (height != 0) {
                        dirtyFlags |= 0x10000;
                    } else {
                        dirtyFlags |= 0x8000;
                    }
                }
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                if (viewModel != null) {
                    viewModelPaused = viewModel.getPaused();
                }
            }
            // A width of 0 selects the birth_day string for the name label. Any other width, such
            // as 12, is shown as "12".
            if ((dirtyFlags & 0x1401L) != 0) {
                if (viewModel != null) {
                    viewModelWidthInt0 = viewModel.getWidth();
                }
                if (viewModelWidthInt0 == 0) {
                    heightInt = 1;
                    width = heightInt;
                }
                if ((dirtyFlags & 0x1401L) != 0) {
                    if (width != 0) {
                        dirtyFlags |= 0x4000;
                    } else {
                        dirtyFlags |= 0x2000;
                    }
                }
            }
        }
        // Each conversion runs only on the branch that shows the number, as recorded by the local
        // bit set above.
        if ((dirtyFlags & 0x2000L) != 0) {
            stringValueOfHeight0 = String.valueOf(viewModelWidthInt0);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            stringValueOfWidth0 = String.valueOf(height1);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            stringValueOfMuted = String.valueOf(heightInt2);
        }
        // Resource strings are looked up through each label's own Resources, so they follow the
        // label's current configuration.
        if ((dirtyFlags & 0x1401L) != 0) {
            if (width != 0) {
                stringValueOfBirthYear = nameLabel.getResources().getString(com.lannonex.app.R.string.birth_day);
            } else {
                stringValueOfBirthYear = stringValueOfHeight0;
            }
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            if (height != 0) {
                stringValueOfBitrate = emailLabel.getResources().getString(com.lannonex.app.R.string.birth_year);
            } else {
                stringValueOfBitrate = stringValueOfMuted;
            }
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            if (heightInt0 != 0) {
                stringValueOfBirthDay = phoneLabel.getResources().getString(com.lannonex.app.R.string.birth_month);
            } else {
                stringValueOfBirthDay = stringValueOfWidth0;
            }
        }

        // Bit 0x1000 is set only by invalidateAll, so click listeners and text watchers are
        // attached once for each full rebind and not on every property change.
        if ((dirtyFlags & 0x1000L) != 0) {
            nameLabel.setOnClickListener(closeClickListener);
            this.phoneLabel.setOnClickListener(dateClickListener);
            this.emailLabel.setOnClickListener(cancelClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
            this.firstLayout.setOnClickListener(nextClickListener);
            this.secondLayout.setOnClickListener(forwardClickListener);
            this.maleButton.setOnClickListener(backClickListener);
            this.femaleButton.setOnClickListener(termsClickListener);
            // Only the after-change slot gets a listener. The before-change and on-change slots
            // are left empty.
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, usernameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.addressField, null, null, null, firstNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.postalCodeField, null, null, null, lastNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.birthdayField, null, null, null, mobileNumberWatcher);
        }

        if ((dirtyFlags & 0x1401L) != 0) {
            // Runs only when the view model or its width changed, so the other labels are not
            // rewritten.
            TextViewBindingAdapter.setText(nameLabel, stringValueOfBirthYear);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            TextViewBindingAdapter.setText(phoneLabel, stringValueOfBirthDay);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            TextViewBindingAdapter.setText(emailLabel, stringValueOfBitrate);
        }

        // The same paused value controls both check icons, and the recording value below controls
        // both error icons.
        if ((dirtyFlags & 0x1081L) != 0) {
            BindingAdapters.setVisibleOrInvisible(checkIconFirst, viewModelPaused);
            BindingAdapters.setVisibleOrInvisible(checkIconLast, viewModelPaused);
        }

        if ((dirtyFlags & 0x1201L) != 0) {
            BindingAdapters.setVisibleOrInvisible(errorIconFirst, viewModelRecording);
            BindingAdapters.setVisibleOrInvisible(errorIconLast, viewModelRecording);
        }

        // Uses the OrGone adapter for this layout, while the icons use the OrInvisible adapter.
        if ((dirtyFlags & 0x1801L) != 0) {
            BindingAdapters.setVisibleOrGone(this.thirdLayout, viewModelBusy);
        }

        if ((dirtyFlags & 0x1021L) != 0) {
            BindingAdapters.setVisibleOrInvisible(hintIconFirst, viewModelMuted);
            BindingAdapters.setVisibleOrInvisible(hintIconLast, viewModelMuted);
        }

        // TextViewBindingAdapter.setText returns early when the text is unchanged. This keeps
        // writing stream values into the fields from looping back through the watchers and the
        // setters on each rebind.
        if ((dirtyFlags & 0x1011L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.maleButton, maleButtoncheckedNamegenderMANInt1000);
            CompoundButtonBindingAdapter.setChecked(this.femaleButton, streamBirthDayStreamGenderMANInt1000);
            TextViewBindingAdapter.setText(this.emailField, birthYear);
            TextViewBindingAdapter.setText(this.addressField, stringValueOfHeight);
            TextViewBindingAdapter.setText(this.postalCodeField, name);
            TextViewBindingAdapter.setText(this.birthdayField, stringValueOfWidth);
        }

        if ((dirtyFlags & 0x1005L) != 0) {
            // The personal layout's visibility follows getMainLayoutVisibility and is updated for
            // bit 0x1 or 0x4.
            BindingAdapters.setVisibleOrGone(this.personalLayout, viewModelMainLayoutVisibility);
        }

        if ((dirtyFlags & 0x1009L) != 0) {
            // Whether emailField is enabled follows getEncrypted and is refreshed only for bit 0x1
            // or 0x8.
            this.emailField.setEnabled(viewModelEncrypted);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
