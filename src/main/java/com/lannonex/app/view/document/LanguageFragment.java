/*
 * Lets the user pick English ("en") or Persian ("fa") in a spinner and sends the choice as a
 * CHANGE_LANGUAGE event. onCreateView calls setupLanguages with the device locale's language code;
 * it builds the two-item list, wires the spinner so every selection updates selectedLanguageCode,
 * and preselects the entry that matches the code. onPlusClick sends the chosen code and pops the
 * fragment; onMinusClick pops without sending.
 */
package com.lannonex.app.view.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lannonex.app.R;
import com.lannonex.app.binding.FragmentChangeLanguageBinding;
import com.lannonex.app.data.LanguageItem;
import com.lannonex.app.model2.Language;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.data.RemoteApiImpl;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.model3.EmptyRequest;
import com.lannonex.app.view.adapters.LabelSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The class LanguageFragment.
 */
public class LanguageFragment extends BaseFragment implements LanguageItem {

    /**
     * The Binding.
     */
    private FragmentChangeLanguageBinding binding;
    private LabelSpinnerAdapter adapter;
    /**
     * Holds the code sent on confirm; set first from the setup argument and then by each spinner
     * selection.
     */
    private String selectedLanguageCode;
    private List<Language> languages;

    /**
     * Storing the argument first gives selectedLanguageCode a value before the spinner reports any
     * selection.
     */
    private void setupLanguages(String selectedLanguageCode) {
        this.selectedLanguageCode = selectedLanguageCode;
        languages = new ArrayList<>();

        Language english = new Language();
        english.setCode("en");
        english.setName("English");

        Language persian = new Language();
        persian.setCode("fa");
        persian.setName("Persian");

        languages.add(english);
        languages.add(persian);

        adapter = new LabelSpinnerAdapter(getContext(), false);
        adapter.setItems(languages);

        binding.languageSpinner.setAdapter(adapter);
        binding.languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The position indexes the same list given to the adapter, so both share one
                // order: 0 is "en", 1 is "fa".
                LanguageFragment.this.selectedLanguageCode = languages.get(position).getCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        // Selects the entry matching the device language; when the argument is that same code, as
        // from onCreateView, the call below picks the same item again.
        for(int i = 0; i < languages.size(); i++) {
            if(Locale.getDefault().getLanguage().equals(languages.get(i).getCode())) {
                binding.languageSpinner.setSelection(i);
            }
        }

        selectLanguage(selectedLanguageCode);
    }

    /**
     * Linear search by code; a code that matches no entry, such as "de", leaves the spinner
     * selection unchanged.
     */
    private void selectLanguage(String code) {
        for(int i = 0; i < languages.size(); i++) {
            if(languages.get(i).getCode().equals(code)) {
                binding.languageSpinner.setSelection(i);
            }
        }
    }

    /**
     * New instance base fragment.
     *
     * @return the base fragment
     */
    public static BaseFragment newInstance() {
        BaseFragment fragment = new LanguageFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChangeLanguageBinding.inflate(inflater, container, false);
        setupScreen(LanguageFragment.class.getSimpleName());
        RemoteApiImpl.getInstance();

        sendEvent(UiEvent.SET_ACTIVITY_TITLE, getString(R.string.change_language));

        setupLanguages(Locale.getDefault().getLanguage());

        return binding.getRoot();
    }

    @Override
    protected BaseModel getModel() {
        return binding.getViewModel();
    }

    @Override
    public boolean loadData() {
        super.loadData();
        return true;
    }

    @Override
    public void onPlusClick() {
        // Sends whatever code was last stored, which is the initial argument if the spinner never
        // reported a selection.
        sendEvent(UiEvent.CHANGE_LANGUAGE, selectedLanguageCode);
        popFragment();
    }

    @Override
    public void onMinusClick() {
        popFragment();
    }

    @Override
    public void onConnected() {

    }

    @Override
    protected void attachPresenter() {
        binding.setLanguageItem(this);
    }

    @Override
    protected void createModel() {
        binding.setViewModel(new EmptyRequest());
    }

    @Override
    public void onPermissionResult(String state, boolean connected) {

    }

    @Override
    protected void restoreModel(BaseModel model) {
        binding.setViewModel((EmptyRequest) model);
    }
}
