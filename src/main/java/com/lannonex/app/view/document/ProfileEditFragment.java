/*
 * Edits the user's birth date and gender, and saves them together with the rest of the loaded
 * profile. loadData fetches the profile. On success it puts birth day, month and year into the
 * three numeric text fields and into the StreamRequest view model's width, height and bitrate,
 * then builds the gender selector and three spinners in setupForm. Spinner selections and
 * text-field focus loss both write into those same view-model fields, so whichever changes last
 * wins. Submitting builds a RegistrationRequest from the profile's identity and contact fields
 * plus the view-model values and the gender field; on success a dialog opens whose OK button pops
 * the fragment.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.binding.EditProfileFragmentBinding;
import com.lannonex.app.api.ApiService;
import com.lannonex.app.screen.PersonalInfoPresenter;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.StreamRequest;
import com.lannonex.app.view.FeatureListView;
import com.lannonex.app.view.adapters.StringSpinnerAdapter;
import com.lannonex.app.view.dialog.AppDialog;
import com.lannonex.common.network.service.ServiceResponse;

import app.network.client.ApiClient;
import app.model2.UserProfile2;
import api.request.model.RegistrationRequest;
import app.model.Gender;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class ProfileEditFragment extends BaseFragment implements PersonalInfoPresenter {
    private StringSpinnerAdapter birthDayAdapter;
    private StringSpinnerAdapter birthMonthAdapter;
    private StringSpinnerAdapter birthYearAdapter;
    /**
     * Set by loadProfile and replaced by the save response. setupForm and buildProfile both read
     * it, so both expect a load to have succeeded first.
     */
    private UserProfile2 profile;
    private EditProfileFragmentBinding binding;
    /**
     * buildProfile sends this value unless a selector click or onManSelected/onWomanSelected has changed
     * it.
     */
    private Gender gender = Gender.MAN;
    private FeatureListView genderSelector;
    /**
     * Assigned in onViewCreated, so loadProfile and saveProfile must not run before that.
     */
    private ApiService repository;
    /**
     * Flipped by onBirthDayClicked; it is kept equal to the model's recording flag.
     */
    private boolean editing = false;
    /**
     * Set by the day spinner's first selection callback, which restores the saved day instead of
     * taking the spinner default; the month and year flags work the same way. They are never
     * reset, so only the first callback after the first setupForm restores a value.
     */
    private boolean daySelectedOnce = false;
    private boolean monthSelectedOnce = false;
    private boolean yearSelectedOnce = false;

    /***
     *
     * @return A new instance of fragment ProfileEditFragment.
     */
    public static ProfileEditFragment newInstance() {
        Bundle args = new Bundle();
        ProfileEditFragment fragment = new ProfileEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseModel getModel() {
        return binding.getViewModel();
    }

    @Override
    protected void restoreModel(BaseModel model) {
    }

    @Override
    protected void createModel() {
        binding.setViewModel(new StreamRequest());
    }

    @Override
    protected void attachPresenter() {
        binding.setPresenter(this);
    }

    private void setupForm() {
        // Order matters: index 0 is MAN and index 1 is WOMAN, and the selection code below picks
        // items by those indexes.
        List<FeatureListView.FeatureElement> genderItems = new ArrayList<>();
        FeatureListView.FeatureElement male = new FeatureListView.FeatureElement();
        male.setLabel(getString(R.string.male));
        male.setObj(Gender.MAN);
        genderItems.add(male);
        FeatureListView.FeatureElement female = new FeatureListView.FeatureElement();
        female.setLabel(getString(R.string.female));
        female.setObj(Gender.WOMAN);
        genderItems.add(female);

        // Only phones get a gender selector here; on other device types gender changes only
        // through onManSelected/onWomanSelected.
        switch (ThisApplication.getDeviceType()) {
            case PHONE:
                genderSelector = new FeatureListView(getContext(), "1",
                        getString(R.string.gender), genderItems, true, 2);
                genderSelector.setOnFeatureItemClicked(new FeatureListView.FeatureItemListener() {
                    @Override
                    public void onFeatureItemClicked(String feature, FeatureListView.FeatureElement item) {
                        // Gender.valueOf throws IllegalArgumentException unless the toString of
                        // the item's obj exactly equals a Gender constant name.
                        gender = Gender.valueOf(item.getObj().toString());
                    }
                });

                // A profile with no gender shows the first item, MAN, which matches the field's
                // default.
                if (profile.getGender() != null) {
                    switch (profile.getGender()) {
                        case MAN:
                            genderSelector.setSelectedFeatureElement(genderItems.get(0));
                            break;
                        case WOMAN:
                            genderSelector.setSelectedFeatureElement(genderItems.get(1));
                            break;
                    }
                } else {
                    genderSelector.setSelectedFeatureElement(genderItems.get(0));
                }
                // A binding field is null in layouts that lack that view, so the selector is added
                // only where the container exists.
                if (binding.contactLayout != null) {
                    binding.contactLayout.addView(genderSelector);
                }
                break;
        }
        birthDayAdapter = new StringSpinnerAdapter(getContext(), false);
        birthDayAdapter.setItems(dayItems());
        // countrySpinner holds the days, citySpinner the months and genderSpinner the years.
        binding.countrySpinner.setAdapter(birthDayAdapter);
        binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the first callback restores the saved value instead of taking the spinner's default
                if (!daySelectedOnce) {
                    daySelectedOnce = true;
                    // indexOfItem compares strings, so a saved day of 15 matches "15" at index 14.
                    // A value outside 1..31, such as 0, falls back to index 0, which is day
                    // 1.
                    if (birthDayAdapter.indexOfItem(String.valueOf(profile.getBirthDate())) > -1) {
                        binding.countrySpinner.setSelection(birthDayAdapter.indexOfItem(String.valueOf(profile.getBirthDate())));
                        // setSelection fires this listener again; that call takes the else branch
                        // and stores the same day again from its position.
                        binding.getViewModel().setWidth(profile.getBirthDate());
                    } else {
                        binding.countrySpinner.setSelection(0);
                        binding.getViewModel().setWidth(Integer.parseInt(dayItems().get(0)));
                    }
                } else {
                    // position indexes the same "1".."31" list, so position 0 stores 1 and
                    // position 30 stores 31.
                    binding.getViewModel().setWidth(Integer.parseInt(dayItems().get(position)));
                }

                if (profile == null)
                    profile = new UserProfile2();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        birthMonthAdapter = new StringSpinnerAdapter(getContext(), false);
        birthMonthAdapter.setItems(monthItems());
        binding.citySpinner.setAdapter(birthMonthAdapter);
        binding.citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!monthSelectedOnce) {
                    monthSelectedOnce = true;
                    // A saved month of 0 or 13 matches no item, so the spinner falls back to index
                    // 0 and height becomes 1.
                    if (birthMonthAdapter.indexOfItem(String.valueOf(profile.getBirthMonth())) > -1) {
                        binding.citySpinner.setSelection(birthMonthAdapter.indexOfItem(String.valueOf(profile.getBirthMonth())));
                        binding.getViewModel().setHeight(profile.getBirthMonth());
                    } else {
                        binding.citySpinner.setSelection(0);
                        binding.getViewModel().setHeight(Integer.parseInt(monthItems().get(0)));
                    }
                } else {
                    // position 11 maps to "12", which is stored as height 12.
                    binding.getViewModel().setHeight(Integer.parseInt(monthItems().get(position)));
                }

                if (profile == null)
                    profile = new UserProfile2();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        birthYearAdapter = new StringSpinnerAdapter(getContext(), false);
        birthYearAdapter.setItems(yearItems());
        binding.genderSpinner.setAdapter(birthYearAdapter);
        binding.genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!yearSelectedOnce) {
                    yearSelectedOnce = true;
                    // A saved year outside 1900..2020, such as 0, falls back to index 0, so
                    // bitrate becomes 1900.
                    if (birthYearAdapter.indexOfItem(String.valueOf(profile.getBirthYear())) > -1) {
                        binding.genderSpinner.setSelection(birthYearAdapter.indexOfItem(String.valueOf(profile.getBirthYear())));
                        binding.getViewModel().setBitrate(profile.getBirthYear());
                    } else {
                        binding.genderSpinner.setSelection(0);
                        binding.getViewModel().setBitrate(Integer.parseInt(yearItems().get(0)));
                    }
                } else {
                    // Bitrate holds the year here, so position 90 stores 1990.
                    binding.getViewModel().setBitrate(Integer.parseInt(yearItems().get(position)));
                }

                if (profile == null)
                    profile = new UserProfile2();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Always 31 entries, "1".."31", whatever the month.
     */
    private List<String> dayItems() {
        List<String> days = new ArrayList<>();
        for (int i = 1; i <= 31; i++) {
            days.add(String.valueOf(i));
        }
        return days;
    }

    private List<String> monthItems() {
        List<String> days = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            days.add(String.valueOf(i));
        }
        return days;
    }

    /**
     * 121 entries, 1900 to 2020 inclusive; the year text field checks the same bounds.
     */
    private List<String> yearItems() {
        List<String> years = new ArrayList<>();
        for (int i = 1900; i <= 2020; i++) {
            years.add(String.valueOf(i));
        }
        return years;
    }

    /**
     * Parses a text field value; text that is not an int gives -1, which is outside every range.
     */
    private int parseField(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Identity and contact fields come from the last loaded or saved profile, not from the form.
     * Only the birth values and gender reflect edits. For example, width 15, height 3 and bitrate
     * 1990 are sent as birth date 15, month 3 and year 1990.
     */
    private RegistrationRequest buildProfile() {
        RegistrationRequest request = new RegistrationRequest();
        request.setId(profile.getId());
        request.setLogin(profile.getLogin());
        request.setBirthDate(binding.getViewModel().getWidth());
        request.setBirthMonth(binding.getViewModel().getHeight());
        request.setBirthYear(binding.getViewModel().getBitrate());
        request.setFirstName(profile.getFirstName());
        request.setLastName(profile.getLastName());
        request.setMobileNumber(profile.getMobileNumber());
        request.setEmail(profile.getEmail());
        request.setGender(gender);

        return request;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the repository is not available while the view is being
        // built.
        repository = RemoteApiImpl.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        /*
          Inflate the layout for this fragment
         */
        binding = EditProfileFragmentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setupScreen(ProfileEditFragment.class.getName());
        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.edit_profile));
        // firstNameField carries the birth day here. On focus loss it must be in 1..31, and text
        // that is not an int is treated as out of range.
        if (binding.firstNameField != null) {
            binding.firstNameField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        // Empty text is left alone, and the view model keeps its previous day.
                        if (binding.firstNameField.getText() != null && !binding.firstNameField.getText().toString().isEmpty()) {
                            // "45" parses to 45, which is above 31, so the toast shows and the
                            // field is cleared. "abc" parses to -1 and takes the same path.
                            if (parseField(binding.firstNameField.getText().toString()) < 1
                                    || parseField(binding.firstNameField.getText().toString()) > 31) {
                                Toast.makeText(getContext(), getString(R.string.day_is_not_in_range), Toast.LENGTH_LONG).show();
                                binding.firstNameField.setText("");
                            } else {
                                // Only text that passed the range check reaches this parse, so it
                                // cannot throw here.
                                binding.getViewModel().setWidth(Integer.parseInt(binding.firstNameField.getText().toString()));
                            }
                        }
                    }
                }
            });
        }

        // lastNameField carries the birth month, which must be 1..12; for example "0" or "13" is
        // rejected and cleared.
        if (binding.lastNameField != null) {
            binding.lastNameField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (binding.lastNameField.getText() != null && !binding.lastNameField.getText().toString().isEmpty()) {
                            if (parseField(binding.lastNameField.getText().toString()) < 1
                                    || parseField(binding.lastNameField.getText().toString()) > 12) {
                                Toast.makeText(getContext(), getString(R.string.month_is_not_in_range), Toast.LENGTH_LONG).show();
                                binding.lastNameField.setText("");
                            } else {
                                binding.getViewModel().setHeight(Integer.parseInt(binding.lastNameField.getText().toString()));
                            }
                        }
                    }
                }
            });
        }

        // phoneField carries the birth year, which must be 1900..2020; for example 1899 is
        // rejected and 2020 is accepted.
        if (binding.phoneField != null) {
            binding.phoneField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        if (binding.phoneField.getText() != null && !binding.phoneField.getText().toString().isEmpty()) {
                            if (parseField(binding.phoneField.getText().toString()) < 1900
                                    || parseField(binding.phoneField.getText().toString()) > 2020) {
                                Toast.makeText(getContext(), getString(R.string.year_is_not_in_range), Toast.LENGTH_LONG).show();
                                binding.phoneField.setText("");
                            } else {
                                // The accepted year goes into bitrate, the same field the year
                                // spinner writes.
                                binding.getViewModel().setBitrate(Integer.parseInt(binding.phoneField.getText().toString()));
                            }
                        }
                    }
                }
            });
        }

        return view;
    }

    @Override
    public boolean loadData() {
        super.loadData();
        // Starts the profile fetch and returns false.
        loadProfile();
        return false;
    }

    private void loadProfile() {
        // The shared API client is reset before every profile fetch, including the retries started
        // from the error handler.
        ApiClient.reset();
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        repository.getUserProfile(new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object res) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                // This is an unchecked cast, so a payload of another shape throws
                // ClassCastException here.
                profile = ((ServiceResponse<UserProfile2>) res).getData();
                ((StreamRequest) getModel()).setStream(profile);
                // The text fields get the raw saved numbers, so a saved month of 0 shows "0" while
                // the month spinner later falls back to 1 and overwrites height.
                if (binding.firstNameField != null) {
                    binding.firstNameField.setText(String.valueOf(profile.getBirthDate()));
                }
                if (binding.lastNameField != null) {
                    binding.lastNameField.setText(String.valueOf(profile.getBirthMonth()));
                }
                if (binding.phoneField != null) {
                    binding.phoneField.setText(String.valueOf(profile.getBirthYear()));
                }
                // The view model is seeded here, so buildProfile has birth values even if no
                // spinner callback has fired yet.
                binding.getViewModel().setWidth(profile.getBirthDate());
                binding.getViewModel().setHeight(profile.getBirthMonth());
                binding.getViewModel().setBitrate(profile.getBirthYear());

                // MOBILE sets the encrypted flag and EMAIL clears it; a null type or any other
                // type leaves the flag as it was.
                if (profile.getUsernameType() != null)
                    switch (profile.getUsernameType()) {
                        case MOBILE:
                            ((StreamRequest) getModel()).setEncrypted(true);
                            break;
                        case EMAIL:
                            ((StreamRequest) getModel()).setEncrypted(false);
                            break;
                    }

                // Called only after profile is set, because the gender selector and spinner
                // callbacks read it.
                setupForm();
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable e) {
                getModel().setBusy(false);
                // Unlike the save path, a runnable is passed here so the handler can retry the
                // whole profile fetch.
                handleError(e, null, new Runnable() {
                    @Override
                    public void run() {
                        loadProfile();
                    }
                }, false);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void saveProfile(final RegistrationRequest profile) {
        try {
            // Any exception from hiding the keyboard is swallowed, so the save goes ahead anyway.
            toggleKeyboard(false, binding.addressField);
        } catch (Exception e) {

        }
        getModel().setBusy(true);
        getModel().setMainLayoutVisibility(false);
        repository.updateProfile(profile, new ApiService.ApiCallback() {
            @Override
            public void onSuccess(Object res) {
                getModel().setBusy(false);
                // The parameter named profile shadows the field, so the qualified name is needed
                // to store the server's updated profile.
                ProfileEditFragment.this.profile = ((ServiceResponse<UserProfile2>) res).getData();
                ((StreamRequest) getModel()).setStream(ProfileEditFragment.this.profile);
                final AppDialog dialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
                dialog.setDescription(getString(R.string.attentation));
                dialog.setMessage(getString(R.string.profile_updated_successfully));
                dialog.setButtonText(getString(R.string.ok));
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The dialog is closed before the fragment pops, so nothing is left
                        // showing over the previous screen.
                        popFragment();
                    }
                });
                dialog.show();
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable e) {
                getModel().setBusy(false);
                getModel().setMainLayoutVisibility(true);
                // a 307 response means the request is sent again
                if (e instanceof HttpException && (((HttpException) e).code()) == 307) {
                    // A 307 resends the same request object, so edits made during the call are not
                    // picked up.
                    saveProfile(profile);
                } else {
                    handleError(e, null, null, false);
                }
            }
        });
    }

    @Override
    public void onSubmitClicked() {
        // The request is built at click time from the current view model and gender.
        saveProfile(buildProfile());
    }

    @Override
    public void onBirthMonthClicked() {

    }

    @Override
    public void onBirthYearClicked() {

    }

    @Override
    public void onManSelected() {
        gender = Gender.MAN;
    }

    @Override
    public void onWomanSelected() {
        gender = Gender.WOMAN;
    }

    @Override
    public void onBirthDayClicked() {
        // Toggles between the two states and keeps the model's recording flag equal to editing.
        if (!editing) {
            editing = true;
            binding.getViewModel().setRecording(true);
        } else {
            editing = false;
            binding.getViewModel().setRecording(false);
        }
    }

    @Override
    public void onSecondOptionClicked() {
        // Leaves the screen without saving.
        popFragment();
    }

    @Override
    public void onFirstOptionClick() {
        // The first dialog option takes the same path as the submit button.
        onSubmitClicked();
    }

    @Override
    public void onSecondOptionClick() {
        // The second dialog option leaves without saving, the same as onSecondOptionClicked.
        onSecondOptionClicked();
    }

    @Override
    public void onPermissionResult(String key, boolean emptyValue) {
    }
}
