/*
 * Shows a single inbox message whose id arrives in the EXTRA_MESSAGE_ID intent extra, fetched
 * through InboxViewModel and observed as a Resource. onCreate sets the layout, wires the retry and
 * back buttons, registers the observer and only then starts the load. A ViewFlipper switches
 * screens: child 1 while loading, child 0 once a message is bound, child 2 for a null message or a
 * non-network error, and child 3 when there is no network. Each successful load sets RESULT_OK
 * with the message id, so the calling screen gets the id back.
 */
package com.galvedex.fooddriver.ui.inbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.di.viewmodel.ViewModelFactory;
import app.context.ContextUtilsKt;

import com.core.utils.AppRequestManager;
import com.core.utils.DateFormatters;
import com.core.utils.GlideHelper;
import com.galvedex.fooddriver.R;
import com.google.android.material.button.MaterialButton;
import com.galvedex.data.models.Resource;
import com.galvedex.data.models.Status;
import com.galvedex.data.models.response.InboxMessageDto;
import com.galvedex.fooddriver.ResourceIds;
import com.galvedex.fooddriver.ui.custom.ErrorView;

import app.core.ui.base.BaseActivity;

import app.error.ErrorMappingKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Objects;

public final class InboxMessageActivity extends BaseActivity
{

    /**
     * Built on first access through ViewModelProvider with the injected factory, so
     * viewModelFactory must already be set before anything reads the view model.
     */
    private final Lazy<InboxViewModel> viewModel;

    /**
     * Views cached by id, created on first lookup and never cleared, so cached entries belong to
     * the layout set in onCreate.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Public so InboxMessageActivityInjector can assign it; it stays null until that happens.
     */
    public ViewModelFactory viewModelFactory;

    public InboxMessageActivity()
    {
        super();

        viewModel = LazyKt.lazy(new Function0<InboxViewModel>()
        {
            @Override
            public final InboxViewModel invoke()
            {
                final InboxMessageActivity activity = InboxMessageActivity.this;
                return new ViewModelProvider(activity, activity.getViewModelFactory()).
                        get(InboxViewModel.class);
            }
        });

        // Lazy Glide request manager; the result is never read
        LazyKt.lazy(new Function0<AppRequestManager>()
        {
            @Override
            public final AppRequestManager invoke()
            {
                return GlideHelper.with(InboxMessageActivity.this);
            }
        });
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must come before setupListeners, because findCachedViewById looks views up in this layout.
        // The observer is registered before loadMessage starts the request.
        setContentView(R.layout.activity_inbox_message);

        setupListeners();

        observeState();

        // The retry button on the error view calls this same method, which checks the network
        // again each time.
        loadMessage();
    }

    private InboxViewModel getViewModel()
    {
        return viewModel.getValue();
    }

    /**
     * A null message shows child 2 and returns early without touching the text views. Otherwise
     * the date, title and HTML body are filled in before child 0 is shown.
     */
    private void bindMessage(final InboxMessageDto message)
    {
        if (message == null)
        {
            final ViewFlipper viewFlipper = (ViewFlipper) findCachedViewById(ResourceIds.viewFlipper);
            viewFlipper.setDisplayedChild(2);

            return;
        }

        final TextView dateTimeView = (TextView) findCachedViewById(ResourceIds.tvDateTime);
        dateTimeView.setText(DateFormatters.INSTANCE.formatSmart(message.getCreatedAt()));

        final TextView messageTitleView = (TextView) findCachedViewById(ResourceIds.tvTitle);
        messageTitleView.setText(message.getTitle());

        // A failure while loading HTML is only logged as a warning, so the flipper still switches
        // to the message content below.
        try
        {
            final String html = message.getMessageHtml();

            // A null or blank body skips the WebView load, so the view keeps whatever it already
            // showed.
            if (!(html == null || StringsKt.isBlank(html)))
            {
                ((WebView) findCachedViewById(ResourceIds.webView)).loadDataWithBaseURL(null,
                        html, "text/html", "utf-8", null);
            }
        }
        catch (Exception e)
        {
            timber.log.Timber.w(e);
        }

        final ViewFlipper viewFlipper = (ViewFlipper) findCachedViewById(ResourceIds.viewFlipper);
        viewFlipper.setDisplayedChild(0);
    }

    /**
     * With no network no request is made and child 3 is shown. A missing message id extra is sent
     * to the view model as an empty string.
     */
    private void loadMessage()
    {
        if (ContextUtilsKt.isNetworkActive(this))
        {
            final String messageId = getIntent().getStringExtra("EXTRA_MESSAGE_ID");
            getViewModel().loadMessage((messageId == null ? "" : messageId));
        }
        else
        {
            final ViewFlipper viewFlipper = (ViewFlipper) findCachedViewById(ResourceIds.viewFlipper);
            viewFlipper.setDisplayedChild(3);
        }
    }

    private void observeState()
    {
        // Routes each emission by status: LOADING shows the spinner child, SUCCESS reports the
        // result and binds the data, and ERROR chooses between the connection screen and the
        // general error screen with a message.
        getViewModel().getMessage().observe(this, new Observer<Resource<? extends InboxMessageDto>>()
        {
            @Override
            public final void onChanged(final Resource<? extends InboxMessageDto> resource)
            {
                if (resource != null)
                {
                    final Status status = resource.getStatus();

                    if (Objects.equals(status, Status.LOADING.INSTANCE))
                    {
                        final ViewFlipper viewFlipper = (ViewFlipper) findCachedViewById(ResourceIds.viewFlipper);
                        viewFlipper.setDisplayedChild(1);
                    }
                    else if (Objects.equals(status, Status.SUCCESS.INSTANCE))
                    {
                        final String messageId = getIntent().getStringExtra("EXTRA_MESSAGE_ID");

                        final Intent data = new Intent().putExtra("EXTRA_MESSAGE_ID",
                                messageId == null ? "" : messageId);
                        // The result is set on every success before binding, so even a success
                        // carrying null data returns RESULT_OK with the id.
                        InboxMessageActivity.this.setResult(RESULT_OK, data);

                        bindMessage(resource.getData());
                    }
                    else if (Objects.equals(status, Status.ERROR.INSTANCE))
                    {
                        // Network errors get the connection screen with its retry button; other
                        // errors show child 2 and pass the error to showError.
                        if (ErrorMappingKt.isNetworkError(resource))
                        {
                            final ViewFlipper viewFlipper = (ViewFlipper) findCachedViewById(ResourceIds.viewFlipper);
                            viewFlipper.setDisplayedChild(3);
                        }
                        else
                        {
                            final ViewFlipper viewFlipper = (ViewFlipper) findCachedViewById(ResourceIds.viewFlipper);
                            viewFlipper.setDisplayedChild(2);

                            showError(resource.getError());
                        }
                    }
                }
            }
        });
    }

    private void setupListeners()
    {
        final ErrorView errorView = (ErrorView) findCachedViewById(ResourceIds.connectionErrorView);
        errorView.setErrorButtonClickListener(new ErrorView.ErrorButtonClickListener()
        {
            @Override
            public void onErrorButtonClick()
            {
                loadMessage();
            }
        });

        final MaterialButton backButton = (MaterialButton) findCachedViewById(ResourceIds.btnBack);
        // The back button goes through onBackPressed instead of finish, so it takes the same path
        // as the system back action.
        backButton.setOnClickListener(v -> onBackPressed());
    }

    public ViewModelFactory getViewModelFactory()
    {
        return viewModelFactory;
    }

    /**
     * Builds intents that open this activity; the private constructor leaves the static launcher
     * field as the only instance.
     */
    public static final class Launcher
    {

        private Launcher()
        {
            super();
        }

        /**
         * The id extra is added only when messageId is not null; the activity reads a missing
         * extra as an empty string.
         */
        public Intent newIntent(final Context context, final String messageId)
        {
            final Intent intent = new Intent(context, InboxMessageActivity.class);

            if (messageId != null)
            {
                intent.putExtra("EXTRA_MESSAGE_ID", messageId);
            }

            return intent;
        }
    }

    /**
     * Returns the cached view when there is one. A null result from findViewById is stored too,
     * but since a stored null reads back as a miss, that id is looked up again on every call.
     */
    public View findCachedViewById(int id)
    {
        if (this.viewCache == null)
        {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(Integer.valueOf(id));
        if (view != null)
        {
            return view;
        }
        view = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), view);
        return view;
    }

    public static final Launcher launcher = new Launcher();
}
