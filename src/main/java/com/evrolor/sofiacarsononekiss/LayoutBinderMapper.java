/*
 * Maps the app's six data-binding layouts to their generated binding classes for the androidx
 * data-binding runtime. A layout resource id is first turned into a small local code through
 * layoutIdMap, and getDataBinder switches on that code, checking the root view's tag before
 * building the matching binding. getLayoutId goes the other way, from a tag string to a layout
 * resource id, through the nested LayoutTagMap. Both tables must list the same six layouts with
 * matching tags, or the two lookups disagree. collectDependencies adds the base-adapters mapper to
 * the result.
 */
package com.evrolor.sofiacarsononekiss;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.evrolor.sofiacarsononekiss.databinding.ActivityGameBinding;
import com.evrolor.sofiacarsononekiss.databinding.ActivityMainBinding;
import com.evrolor.sofiacarsononekiss.databinding.DialogConsentBinding;
import com.evrolor.sofiacarsononekiss.databinding.DialogFinishBinding;
import com.evrolor.sofiacarsononekiss.databinding.DialogQuitBinding;
import com.evrolor.sofiacarsononekiss.databinding.HolderItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
     * the layout is not one of these six.
     */
    private static final int LAYOUT_ACTIVITYGAME = 1;
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_DIALOGCONSENT = 3;
    private static final int LAYOUT_DIALOGFINISH = 4;
    private static final int LAYOUT_DIALOGQUIT = 5;
    private static final int LAYOUT_HOLDERITEM = 6;
    /**
     * Keyed by layout resource id and valued with the local codes above; filled once by the static
     * block below.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(6);

    static {
        layoutIdMap.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
        layoutIdMap.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIdMap.put(R.layout.dialog_consent, LAYOUT_DIALOGCONSENT);
        layoutIdMap.put(R.layout.dialog_finish, LAYOUT_DIALOGFINISH);
        layoutIdMap.put(R.layout.dialog_quit, LAYOUT_DIALOGQUIT);
        layoutIdMap.put(R.layout.holder_item, LAYOUT_HOLDERITEM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layout id yields 0, skips the branch below and makes the method return null.
        int localizedLayoutId = LayoutBinderMapper.layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // A known layout whose root view has a null tag is treated as an error, not as a miss.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its exact tag string and throws IllegalArgumentException for
            // any other tag. Example: R.layout.dialog_quit maps to 5, and a view tagged
            // layout/dialog_quit_0 yields a DialogQuitBinding.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYGAME:
                    if ("layout/activity_game_0".equals(tag)) {
                        return new ActivityGameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMAIN:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case LAYOUT_DIALOGCONSENT:
                    if ("layout/dialog_consent_0".equals(tag)) {
                        return new DialogConsentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_consent is invalid. Received: " + tag);
                case LAYOUT_DIALOGFINISH:
                    if ("layout/dialog_finish_0".equals(tag)) {
                        return new DialogFinishBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_finish is invalid. Received: " + tag);
                case LAYOUT_DIALOGQUIT:
                    if ("layout/dialog_quit_0".equals(tag)) {
                        return new DialogQuitBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_quit is invalid. Received: " + tag);
                case LAYOUT_HOLDERITEM:
                    if ("layout/holder_item_0".equals(tag)) {
                        return new HolderItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_item is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No binding here is built from several views: this returns null for a null or empty
        // array, an unknown layout or a tagged first view, and throws only when a known layout's
        // first view has no tag.
        if (views == null || views.length == 0 || layoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value an unlisted tag gives.
        if (tag == null) {
            return 0;
        }
        // Example: layout/holder_item_0 gives R.layout.holder_item; any unlisted tag gives 0.
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class whose static block runs only when getLayoutId first reads tagToLayoutId.
     */
    private static class LayoutTagMap {
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(6);

        static {
            tagToLayoutId.put("layout/activity_game_0", R.layout.activity_game);
            tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
            tagToLayoutId.put("layout/dialog_consent_0", R.layout.dialog_consent);
            tagToLayoutId.put("layout/dialog_finish_0", R.layout.dialog_finish);
            tagToLayoutId.put("layout/dialog_quit_0", R.layout.dialog_quit);
            tagToLayoutId.put("layout/holder_item_0", R.layout.holder_item);
        }
    }
}
