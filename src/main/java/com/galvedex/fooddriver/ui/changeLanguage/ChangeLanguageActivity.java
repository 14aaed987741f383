/*
 * Lists the supported languages with a check on the current one and lets the user pick another.
 * Apply sends the picked code to ChangeLanguageViewModel, but only when the network check passes.
 * The update result drives the screen: loading shows a spinner, success finishes the task and
 * opens MainActivity, and an error hides the spinner and shows the message. The pick is held in
 * selectedLanguage and selectedLanguageCode, which the list's click handler keeps together.
 * onCreate wires the buttons and the list before it starts observing.
 */
package com.galvedex.fooddriver.ui.changeLanguage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.fooddriver.R;
import com.google.android.material.button.MaterialButton;
import com.galvedex.data.models.Resource;
import com.galvedex.data.models.Status;
import com.galvedex.fooddriver.ResourceIds;
import com.galvedex.fooddriver.ui.main.MainActivity;

import app.context.ContextUtilsKt;
import app.context.RecyclerViewExtensionsKt;
import app.core.ui.base.BaseActivity;
import app.di.viewmodel.ViewModelFactory;
import app.data.source.util.LanguageManager;

import com.xwray.groupie.Item;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ChangeLanguageActivity extends BaseActivity {
    /**
     * Read once when the activity is constructed; it only seeds selectedLanguageCode.
     */
    private final String appLanguage = LanguageManager.INSTANCE.getCurrentLanguage();
    private com.xwray.groupie.GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder> languagesAdapter;
    /**
     * The items are built once on first access. The same LanguageItem objects go to the adapter
     * and are changed in place on click, so selection state and the display share one list.
     */
    private final kotlin.Lazy languagesLazy = LazyKt.lazy(LanguageListProvider.INSTANCE);
    /**
     * The item that currently shows the check; a click clears its flag before marking the new one.
     */
    private LanguageItem selectedLanguage;
    /**
     * Apply sends this code; until a row is clicked it is the language that was current when the
     * activity was created.
     */
    private String selectedLanguageCode = this.appLanguage;
    private HashMap viewCache;
    /**
     * Built on first access because the factory it needs is injected after construction.
     */
    private final kotlin.Lazy viewModelLazy;
    public ViewModelFactory viewModelFactory;

    public ChangeLanguageActivity() {
        final class ViewModelInitializer extends Lambda<ChangeLanguageViewModel>
                implements kotlin.jvm.functions.Function0<ChangeLanguageViewModel> {
            ViewModelInitializer() {
                super(0);
            }

            @Override
            public final ChangeLanguageViewModel invoke() {
                ChangeLanguageActivity activity = ChangeLanguageActivity.this;
                return new ViewModelProvider(activity, activity.getViewModelFactory())
                        .get(ChangeLanguageViewModel.class);
            }
        }
        viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    }

    private final void changeLanguage(String languageCode) {
        // No request is made unless isNetworkActiveOrToast returns true.
        if (ContextUtilsKt.isNetworkActiveOrToast(this)) {
            getViewModel().updateLanguage(languageCode);
        }
    }

    private final ChangeLanguageViewModel getViewModel() {
        return (ChangeLanguageViewModel) this.viewModelLazy.getValue();
    }

    private final List<LanguageItem> getLanguages() {
        return (List) this.languagesLazy.getValue();
    }

    private final void observeViewModel() {
        getViewModel().getUpdateLanguageResult().observe(this, new Observer<Resource<? extends Object>>() {
            @Override
            public final void onChanged(Resource<? extends Object> resource) {
                Status status = resource.getStatus();
                // The statuses are singleton objects, so each branch matches by equality with that
                // instance; any other status is ignored.
                if (Intrinsics.areEqual(status, Status.LOADING.INSTANCE)) {
                    ChangeLanguageActivity.this.showLoading();
                } else if (Intrinsics.areEqual(status, Status.SUCCESS.INSTANCE)) {
                    // The task's activities are finished first and a new MainActivity is started,
                    // so the user does not go back to the old screens; loading is not hidden here
                    // because this activity is finishing anyway.
                    ChangeLanguageActivity.this.finishAffinity();
                    ChangeLanguageActivity.this.startActivity(new Intent(ChangeLanguageActivity.this, MainActivity.class));
                } else if (Intrinsics.areEqual(status, Status.ERROR.INSTANCE)) {
                    // The spinner is hidden before the error is shown, and the screen stays open
                    // so the user can try again.
                    ChangeLanguageActivity.this.hideLoading();
                    ChangeLanguageActivity.this.showError(resource.getError());
                }
            }
        });
    }

    private final void setUpButtons() {
        ((MaterialButton) findCachedViewById(ResourceIds.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Back only closes this screen, unlike success, which finishes the whole task.
                ChangeLanguageActivity.this.finish();
            }
        });
        ((AppCompatTextView) findCachedViewById(ResourceIds.btnApply)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ChangeLanguageActivity activity = ChangeLanguageActivity.this;
                // Sends the most recently clicked code, or the starting language if nothing was
                // clicked.
                activity.changeLanguage(activity.selectedLanguageCode);
            }
        });
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        // Thrown when injection never set the factory.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);
        setUpButtons();
        setUpLanguageList();
        observeViewModel();
    }

    private final void setUpLanguageList() {
        LanguageItem candidate;
        Iterator<LanguageItem> it = getLanguages().iterator();
        // Finds the first item flagged as selected, the same way Kotlin's first with a predicate
        // does; when no item matches, the method ends in the NoSuchElementException below.
        while (true) {
            if (!it.hasNext()) {
                candidate = null;
                break;
            }
            candidate = it.next();
            if (candidate.getSelected()) {
                break;
            }
        }
        LanguageItem currentLanguage = candidate;
        if (currentLanguage != null) {
            this.selectedLanguage = currentLanguage;
            // The adapter is created here, so the null checks that follow always see the object
            // just assigned.
            this.languagesAdapter = new com.xwray.groupie.GroupAdapter<>();
            com.xwray.groupie.GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder> adapter = this.languagesAdapter;
            if (adapter != null) {
                adapter.update(getLanguages());
                RecyclerView rvLanguages = (RecyclerView) findCachedViewById(ResourceIds.rvLanguages);
                // Change animations are turned off, so the notifyChanged calls made on selection
                // redraw rows in place.
                RecyclerViewExtensionsKt.supportsChangeAnimations(rvLanguages, false);
                RecyclerView recyclerView = (RecyclerView) findCachedViewById(ResourceIds.rvLanguages);
                com.xwray.groupie.GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder> attachedAdapter = this.languagesAdapter;
                if (attachedAdapter != null) {
                    recyclerView.setAdapter(attachedAdapter);
                    com.xwray.groupie.GroupAdapter<com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder> clickAdapter = this.languagesAdapter;
                    if (clickAdapter != null) {
                        clickAdapter.setOnItemClickListener(new com.xwray.groupie.OnItemClickListener() {
                            @Override
                            public final void onItemClick(Item<com.xwray.groupie.GroupieViewHolder> item, View view) {
                                // Clicks on anything other than a LanguageItem are ignored.
                                if ((Object) item instanceof LanguageItem) {
                                    AppCompatTextView btnApply = (AppCompatTextView) ChangeLanguageActivity.this.findCachedViewById(ResourceIds.btnApply);
                                    String currentLanguageCode = LanguageManager.INSTANCE.getCurrentLanguage();
                                    LanguageItem languageItem = (LanguageItem) (Object) item;
                                    boolean enabled = true;
                                    // Apply is enabled only when the tapped language differs from
                                    // the app's current language. Tapping the current one disables
                                    // it; tapping any other enables it.
                                    if (Intrinsics.areEqual(currentLanguageCode, languageItem.getLanguageCode())) {
                                        enabled = false;
                                    }
                                    btnApply.setEnabled(enabled);
                                    // Tapping the row that is already checked skips the swap; only
                                    // Apply's enabled state is recomputed.
                                    if (!Intrinsics.areEqual(ChangeLanguageActivity.this.selectedLanguage, item)) {
                                        LanguageItem previousLanguage = ChangeLanguageActivity.this.selectedLanguage;
                                        if (previousLanguage != null) {
                                            // The old row is cleared and notified, then the new
                                            // row is set and notified, so both rows rebind and
                                            // show the check icon correctly.
                                            previousLanguage.setSelected(false);
                                        }
                                        Item previousItem = ChangeLanguageActivity.this.selectedLanguage;
                                        if (previousItem != null) {
                                            previousItem.notifyChanged();
                                        }
                                        languageItem.setSelected(true);
                                        item.notifyChanged();
                                        // The code and the item are updated together so Apply
                                        // always sends the code of the checked row.
                                        ChangeLanguageActivity.this.selectedLanguageCode = languageItem.getLanguageCode();
                                        ChangeLanguageActivity.this.selectedLanguage = languageItem;
                                    }
                                }
                            }
                        });
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("languagesAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("languagesAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("languagesAdapter");
            throw null;
        }
        // Reached when no language is flagged selected, meaning the current language matched none
        // of the supported codes; onCreate then fails.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Same caching as elsewhere: the map is created lazily, and ids whose lookup returned null are
     * looked up again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }
}
