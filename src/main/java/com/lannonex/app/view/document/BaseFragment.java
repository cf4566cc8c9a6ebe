/*
 * Base class for screens that keep a data-bound model, run network calls through a shared
 * CompositeDisposable and talk to their activity by posting one-entry UiEvent maps on the
 * Analytics bus. Subclasses call setupScreen from onCreateView after their binding exists, so
 * createModel, attachPresenter and trackScreen run in that order. After that, onActivityCreated
 * picks reloadData or loadData from the "last_state" flag, and onViewCreated runs the connectivity
 * check only the first time a view arrives. The model is serialised to JSON with Gson in onPause,
 * onSaveInstanceState and onStop, and loadData reads the onStop copy back through restoreModel.
 */
package com.lannonex.app.view.document;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lannonex.app.R;
import com.lannonex.app.contract.BaseView;
import com.lannonex.app.event.ModalType;
import com.lannonex.app.event.UiEvent;
import com.lannonex.app.model3.BaseModel;
import com.lannonex.app.utils.ConnectivityHelper;
import com.lannonex.app.view.activities.BaseActivity;
import com.lannonex.app.view.dialog.AppDialog;
import com.lannonex.common.network.service.ServiceMarker;

import shared.messaging.bus.Analytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * JSON of the model taken in onStop. It stays null until the first stop, and loadData reads
     * it.
     */
    String savedModelJson;
    protected boolean loading = false;
    /**
     * Last view passed to onViewCreated. While it is null, the next onViewCreated counts as a
     * first creation.
     */
    protected View rootView;

    protected abstract BaseModel getModel();
    protected abstract void attachPresenter();
    protected abstract void createModel();
    protected abstract void restoreModel(BaseModel baseModel);
    public boolean isRequestEnabled() {
        return false;
    }
    /**
     * Holds each Disposable handed to addDisposable. It is created lazily and disposed when the
     * view is destroyed or the fragment stops.
     */
    protected CompositeDisposable compositeDisposable = null;
    private void cancelRequests(){
        if( compositeDisposable != null )
            compositeDisposable.dispose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelRequests();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            getArguments().putBoolean("last_state", true);
            // The arguments live as long as the fragment instance, so the flag and model written
            // here are what wasStateSaved and a later reload see. If the fragment has no arguments
            // bundle, getArguments returns null, the call throws and the catch only prints the
            // trace.
            getArguments().putString("model_itself", new Gson().toJson(getModel()));
        }catch ( Exception e){
            e.printStackTrace();
        }
    }
    protected void addDisposable(Disposable disposable){
        // A disposed CompositeDisposable disposes anything added to it at once, so after onStop or
        // onDestroyView a fresh container is needed for new requests to run.
        if( compositeDisposable == null || compositeDisposable.isDisposed())
            compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }
    protected boolean hasPermission(String permission){
        try {
            // Any exception from the check counts as not granted.
            return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
        }catch ( Exception e){
            return false;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 is the one requestPermissionIfNeeded uses. Only the first permission and its
        // first grant result are passed on, and an empty grant array counts as denied.
        switch (requestCode){
            case 1:
                if( permissions != null && permissions.length > 0){
                    onPermissionResult(permissions[0], grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    protected void checkConnectionAndLoad(){
        // Picks between the two hooks below by network state at the moment of the call. Both hooks
        // do nothing here.
        if( ConnectivityHelper.getInstance(getContext()).isNetworkAvailable())
            onConnected();
        else onDisconnected();
    }
    public void onConnected(){

    }
    protected void onDisconnected(){
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            outState.putBoolean("last_state", true);
            // Writes the same two entries onPause puts in the arguments, but into the saved-state
            // bundle. A serialisation failure is printed and skipped.
            outState.putString("model_itself", new Gson().toJson(getModel()));
        }catch ( Exception e){
            e.printStackTrace();
        }
    }
    protected void requestPermissionIfNeeded(String permission){
        if( hasPermission(permission))
            onPermissionResult(permission, true);
        else
            requestPermissions(new String[]{permission}, 1);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests are cancelled before the model is captured, so savedModelJson holds the model
        // as it was when the calls stopped. If serialisation fails, the previous value stays.
        cancelRequests();
        try {
            savedModelJson = new Gson().toJson(getModel());
        }catch ( Exception e){
        }
    }
    protected void setupScreen(String name){
        // createModel must come first because attachPresenter and later getModel calls read the
        // binding's model.
        createModel();
        attachPresenter();
        trackScreen(name);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is read before rootView is overwritten. A view recreated for the same instance,
        // where rootView is already set, skips the connectivity load below.
        boolean needCreateView = rootView == null;
        rootView = view;
        // Each screen starts by asking the activity to hide these three views. Subclasses that
        // need them send the opposite event later.
        sendEvent(UiEvent.FILTER_BUTTON_VISIBILITY, false);
        sendEvent(UiEvent.STORE_SPAM_VISIBILITY, false);
        sendEvent(UiEvent.CHANGE_PRODUCT_VIEW_VISIBILITY, false);
        if( needCreateView)
            checkConnectionAndLoad();
    }

    /**
     * Whether a state was saved to the arguments before.
     */
    protected boolean wasStateSaved(){
        boolean result = false;
        try {
            // With no arguments, getArguments is null; the exception is printed and the method
            // answers false.
            result = getArguments().getBoolean("last_state", false);
        }catch ( Exception ignored){
            ignored.printStackTrace();
        }
        return result;
    };
    /**
     * Loads the screen and restores the model kept when the fragment was stopped.
     */
    public boolean loadData(){
        // The substring keeps the dot, so CategoriesFragment logs as ".CategoriesFragment".
        Log.d("Fragments", "Load from : " + getClass().getName().substring(getClass().getName().lastIndexOf('.')));
        if( !ConnectivityHelper.getInstance(getActivity()).isNetworkAvailable())
            showNoConnection();
        try {
            Gson gson = new Gson();
            // Before any stop, savedModelJson is null, Gson returns null and the freshly created
            // model stays. getModel must already return a non-null model, since its class picks
            // the target type.
            BaseModel model = gson.fromJson(savedModelJson, getModel().getClass());
            if (model != null) {
                restoreModel(model);
            }
        }catch ( Exception e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Passes the error to the hosting activity if it is a BaseActivity.
     * @param errorMessage is a error
     */
    protected void handleError(Throwable errorMessage, ServiceMarker marker, Runnable retry, boolean isBusy){
        // Any other host ignores the error, including the retry action.
        if( getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).onError(errorMessage, marker, retry, isBusy);
    }
    /**
     * We use event bus for asking the Activity to pop the current fragment
     */
    protected void popFragment(){
        HashMap<UiEvent, Object> event = new HashMap<>();
        event.put(UiEvent.POP_FRAGMENT, null);
        // Activity actions travel as a one-entry map through the Analytics bus. The activity's
        // simple class name is the tag.
        Analytics.getInstance().post(event, getActivity().getClass().getName().substring(getActivity().getClass().getName().lastIndexOf(".") + 1));
    }
    /**
     * We use event bus for sending Actions to Activity
     * @param action which action we want to run
     * @param value the value that we want pass to action
     */
    protected void sendEvent(UiEvent action, Object value){
        HashMap<UiEvent, Object> event = new HashMap<>();
        event.put(action, value);
        // The tag is the activity's simple name, which matches the tag popFragment and
        // pushFragment cut from the full name.
        Analytics.getInstance().post(event, getActivity().getClass().getSimpleName());
    }
    protected void sendEventWithTag(UiEvent action, Object value, String tag){
        HashMap<UiEvent, Object> event = new HashMap<>();
        event.put(action, value);
        // Lets a caller address a receiver other than the host activity.
        Analytics.getInstance().post(event, tag);
    }
    protected void pushFragment(BaseFragment baseFragment){
        HashMap<UiEvent, Object> event = new HashMap<>();
        event.put(UiEvent.PUSH_FRAGMENT, baseFragment);
        // With no activity the name is "", lastIndexOf gives -1 and substring(0) yields an empty
        // tag. "com.x.MainActivity" gives "MainActivity".
        String parentClass = getActivity() != null && getActivity().getClass() != null ? getActivity().getClass().getName():"";
        Analytics.getInstance().post(event, parentClass.substring(parentClass.lastIndexOf('.') + 1));
    }
    /**
     * Tracks this screen under the given name
     */
    public void trackScreen(String name) {
        // Registers this fragment itself on the bus under the given name. setupScreen passes the
        // subclass's simple name.
        Analytics.getInstance().register(this, name);
    }
    /**
     * Reloads the data when a saved state exists.
     */
    public boolean reloadData(){
        Log.d("Fragments", "Reload from : " + getClass().getName().substring(getClass().getName().lastIndexOf('.')));
        // Only the log text differs from a plain load. The work and the return value are
        // loadData's.
        return loadData();
    }
    protected void showNoConnection(){
        HashMap<UiEvent, Object> event = new HashMap<>();
        event.put(UiEvent.NO_CONNECTION, null);
        String parentClass = getActivity().getClass().getName();
        // The tag is derived the same way as in pushFragment.
        Analytics.getInstance().post(event, parentClass.substring(parentClass.lastIndexOf('.') + 1));
    }
    protected void showMessageDialog(String message){
        AppDialog dialog = AppDialog.create(getContext(), ModalType.OK_BUTTON);
        dialog.setMessage(message);
        dialog.setButtonText(getString(R.string.OK));
        dialog.show();
    }
    /**
     * Toggle keyboard manually
     * @param isEnable show hide keyboard
     */
    public void toggleKeyboard(boolean isEnable, View view){
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isEnable) {
            // Showing acts on the input method as a whole, so view is only used when hiding, where
            // its window token picks the window.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag onPause writes to the arguments decides the path. With no arguments bundle,
        // wasStateSaved gives false and loadData runs.
        if (wasStateSaved())
            reloadData();
        else
            loadData();
    }
}
