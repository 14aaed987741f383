/*
 * Shows one order, passed as an argument, as a list of rows. When the delivery is ongoing it also
 * lets the rider rate the order and confirm delivery. Confirmation comes either from the
 * fragment's slider or from the CollectCashDialog, and both paths end in onConfirmed(). That
 * method sends the order id and rating to the view model's deliverOrder call. observeStatus() then
 * reacts to the returned Resource. It shows loading, and on success closes the dialog and pops the
 * back stack. On error it resets both sliders, and for code 461 it also hides the controls and
 * sets the activity result. The view model is scoped to the host activity, so viewModelFactory
 * must be injected before onViewCreated first touches it.
 */
package com.galvedex.fooddriver.ui.ordersready;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.context.ContextUtilsKt;
import app.context.ViewExtensionsKt;
import app.core.ui.base.BaseFragment;
import app.di.viewmodel.ViewModelFactory;
import app.core.error.AppError;

import com.galvedex.fooddriver.R;
import com.google.android.material.button.MaterialButton;
import com.galvedex.data.models.Resource;
import com.galvedex.data.models.Status;
import com.galvedex.data.models.response.OrderDto;
import com.galvedex.data.models.response.orderdetails.MenuItemCustomiseCategoryDto;
import com.galvedex.data.models.response.orderdetails.MenuItemCustomiseDto;
import com.galvedex.data.models.response.orderdetails.MenuItemDto;
import com.galvedex.fooddriver.ResourceIds;
import com.galvedex.fooddriver.orderdetails.items.MenuItemRow;
import com.galvedex.fooddriver.orderdetails.items.OrderBillItem;
import com.galvedex.fooddriver.orderdetails.items.OrderItemsHeader;
import com.galvedex.fooddriver.orderdetails.items.PickupItem;
import com.galvedex.fooddriver.ui.custom.SlideView;
import com.galvedex.fooddriver.ui.ordersready.deliver.DeliverOrderPaymentItem;
import com.galvedex.fooddriver.ui.ordersready.deliver.DeliverOrderSuggestionItem;
import com.galvedex.fooddriver.ui.ordersready.deliver.PickupRatingItem;
import com.galvedex.fooddriver.ui.ordersready.deliver.SectionHeaderItem;
import com.galvedex.fooddriver.helpers.OrderHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;

/**
 * Shows the details of an order and, during an ongoing delivery, lets the rider rate it and
 * confirm the delivery.
 */
public final class OrdersReadyFragment extends BaseFragment implements CollectCashDialog.ConfirmCallback {
  /**
   * Resolved on first access through ViewModelInitializer. Because the ViewModelProvider uses the
   * activity as owner, this is the activity's OrdersReadyViewModel instance, not one owned by the
   * fragment.
   */
  private final Lazy viewModelLazy;

  /**
   * The order is read once from the arguments and then reused. A missing order throws on first
   * access.
   */
  private final Lazy orderLazy;

  /**
   * One PickupRatingItem per fragment. The same object is added to the list and later read in
   * onConfirmed(), so the rider's choice is what gets sent.
   */
  private final Lazy ratingLazy;

  /**
   * Maps view id to found view for findCachedViewById. It is created on first lookup and cleared
   * in onDestroyView.
   */
  private HashMap viewCache;
  /**
   * The cash dialog currently open, if any. It stays null until btnCollectCash is first clicked,
   * and each click replaces it.
   */
  private CollectCashDialog dialog;

  /**
   * Public so that OrdersReadyFragmentInjector can assign it from outside.
   */
  public ViewModelFactory viewModelFactory;
  public static final Companion companion = new Companion();

  /**
   * Rows are added in a fixed order: pickup, optional suggestion, optional payment, rating section
   * when ongoing, items header, one row per item, then the bill.
   */
  private final void populateList() {
    com.xwray.groupie.GroupAdapter adapter = new com.xwray.groupie.GroupAdapter<>();
    RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(ResourceIds.rvOrderDetails);
    recyclerView.setAdapter(adapter);
    Bundle arguments = this.getArguments();
    boolean ongoingDelivery;
    // When there are no arguments, the delivery counts as not ongoing.
    if (arguments != null) {
      ongoingDelivery = arguments.getBoolean("ARGUMENT_ONGOING_DELIVERY");
    } else {
      ongoingDelivery = false;
    }

    OrderDto order = this.getOrder();
    adapter.add(new PickupItem(order, ongoingDelivery));
    String riderSuggestion = this.getOrder().getRiderSuggestion();
    boolean suggestionIsBlank;
    // A null or whitespace-only suggestion adds no suggestion row.
    if (riderSuggestion != null && !(StringsKt.isBlank(riderSuggestion))) {
      suggestionIsBlank = false;
    } else {
      suggestionIsBlank = true;
    }

    if (!suggestionIsBlank) {
      adapter.add(new DeliverOrderSuggestionItem(riderSuggestion));
    }

    // The payment row is shown for the payment modes that have a label (cash, Kiple Pay, wallet).
    if (!OrderHelper.instance.getPaymentLabel(requireContext(), this.getOrder().getPaymentMode()).isEmpty()) {
      adapter.add(new DeliverOrderPaymentItem(this.getOrder()));
    }

    TextView btnCollectCash;
    // The cash button is set here only for ongoing deliveries. Otherwise only the slider is
    // hidden, and the button keeps its layout visibility.
    if (ongoingDelivery) {
      String header = this.getString(R.string.orders_ready_label_how_was_your_delivery);
      adapter.add(new SectionHeaderItem(header, false));
      adapter.add(this.getRatingItem());
      SlideView slideView = (SlideView)this.findCachedViewById(ResourceIds.slideView);
      ViewExtensionsKt.makeVisible(slideView);
      if (OrderHelper.instance.isCashPayment(this.getOrder().getPaymentMode())) {
        btnCollectCash = (TextView)this.findCachedViewById(ResourceIds.btnCollectCash);
        ViewExtensionsKt.makeVisible(btnCollectCash);
      } else {
        btnCollectCash = (TextView)this.findCachedViewById(ResourceIds.btnCollectCash);
        ViewExtensionsKt.makeGone(btnCollectCash);
      }
    } else {
      SlideView slideView = (SlideView)this.findCachedViewById(ResourceIds.slideView);
      ViewExtensionsKt.makeGone(slideView);
    }

    adapter.add(new OrderItemsHeader());
    Iterable items = this.getOrder().getItems();
    if (items != null) {
      // Each item's variant name is the name of the first entry in its variants. It is null when
      // variants, their list or the first entry is missing, for example with an empty list.
      for (MenuItemDto item : (Iterable<MenuItemDto>) items) {
        MenuItemCustomiseCategoryDto variants = item.getVariants();
        List<MenuItemCustomiseDto> variantItems;
        MenuItemCustomiseDto variant;
        String variantName;
        if (variants != null && (variantItems = variants.getItems()) != null
            && (variant = kotlin.collections.CollectionsKt.firstOrNull(variantItems)) != null) {
          variantName = variant.getName();
        } else {
          variantName = null;
        }

        adapter.add(new MenuItemRow(item, variantName));
      }
    }

    adapter.add(new OrderBillItem(this.getOrder()));
  }

  /**
   * The observer is bound to the view lifecycle, so it stops when the view is destroyed. A new
   * observer on a LiveData that already holds a value receives that value right away.
   */
  private final void observeStatus() {
    this.getViewModel().getDeliverOrder().observe(this.getViewLifecycleOwner(), new Observer() {
      @Override
      public void onChanged(Object t) {
        this.handleResource((Resource)t);
      }

      public final void handleResource(Resource<Long> resource) {
        // A null Resource is ignored, and so is any status other than loading, success or error.
        if (resource != null) {
          Status status = resource.getStatus();
          if (Intrinsics.areEqual(status, Status.LOADING.INSTANCE)) {
            showLoading();
          } else if (Intrinsics.areEqual(status, Status.SUCCESS.INSTANCE)) {
            hideLoading();
            CollectCashDialog collectCashDialog = dialog;
            if (collectCashDialog != null) {
              collectCashDialog.dismiss();
            }

            // On success, the cash dialog is closed before getFragmentManager().popBackStack() runs.
            getFragmentManager().popBackStack();
          } else if (Intrinsics.areEqual(status, Status.ERROR.INSTANCE)) {
            hideLoading();
            AppError error = resource.getError();
            showError(error);
            ((SlideView)findCachedViewById(ResourceIds.slideView)).resetSlide();
            CollectCashDialog collectCashDialog = dialog;
            if (collectCashDialog != null) {
              collectCashDialog.resetSlide();
            }

            // Error code 461 also reloads the pickup details, hides the slider and the cash
            // button, and sets RESULT_OK (-1) on the activity before getFragmentManager().popBackStack().
            if (error instanceof AppError.HttpError && ((AppError.HttpError)error).getCode() == 461) {
              getViewModel().loadPickupDetails();
              collectCashDialog = dialog;
              if (collectCashDialog != null) {
                collectCashDialog.dismiss();
              }

              SlideView slideView = (SlideView)findCachedViewById(ResourceIds.slideView);
              ViewExtensionsKt.makeGone(slideView);
              TextView btnCollectCash = (TextView)findCachedViewById(ResourceIds.btnCollectCash);
              ViewExtensionsKt.makeGone(btnCollectCash);
              requireActivity().setResult(Activity.RESULT_OK);
              getFragmentManager().popBackStack();
            }
          }
        }

      }

    });
  }

  /**
   * Wires close, slide-to-confirm and collect-cash. The slide and the dialog both route to
   * onConfirmed().
   */
  private final void setupListeners() {
    ((MaterialButton)this.findCachedViewById(ResourceIds.btnClose)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
        getFragmentManager().popBackStack();
      }
    });
    ((SlideView)this.findCachedViewById(ResourceIds.slideView)).setCallback(new SlideView.OnSlideCompleteListener() {
      @Override
      public void onSlideComplete() {
        FragmentActivity activity = requireActivity();
        // With no active network nothing is sent, and the slider returns to its start.
        if (ContextUtilsKt.isNetworkActiveOrToast(activity)) {
          OrdersReadyFragment.this.onConfirmed();
        } else {
          ((SlideView)findCachedViewById(ResourceIds.slideView)).resetSlide();
        }

      }
    });
    ((TextView)this.findCachedViewById(ResourceIds.btnCollectCash)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
        // Any earlier dialog is closed before a new one is built, so only this fragment's latest
        // dialog stays open.
        CollectCashDialog currentDialog = dialog;
        if (currentDialog != null) {
          currentDialog.dismiss();
        }

        OrdersReadyFragment fragment = OrdersReadyFragment.this;
        FragmentActivity activity = fragment.requireActivity();
        Lifecycle lifecycle = OrdersReadyFragment.this.getLifecycle();
        OrderDto order = getOrder();
        OrdersReadyFragment callback = OrdersReadyFragment.this;
        // The fragment itself is the dialog's callback, so a dialog slide also ends in
        // onConfirmed().
        fragment.dialog = new CollectCashDialog(activity, lifecycle, order, callback);
        CollectCashDialog newDialog = dialog;
        if (newDialog != null) {
          newDialog.show();
        }

      }
    });
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // These run on every view creation. The view cache from an earlier view was cleared in
    // onDestroyView, so the lookups here find the new views.
    populateList();
    setupListeners();
    observeStatus();
  }

  public final ViewModelFactory getViewModelFactory() {
    return this.viewModelFactory;
  }

  @Override
  public void onConfirmed() {
    // The cast drops the fraction, so a rating of 4.5 is sent as 4.
    float rating = this.getRatingItem().getRating();
    OrdersReadyViewModel viewModel = this.getViewModel();
    Long orderId = this.getOrder().getOrderId();

    // A missing order id is sent as -1.
    viewModel.deliverOrder(orderId != null ? orderId.longValue() : -1L, (int)rating);
  }

  private final PickupRatingItem getRatingItem() {
    return (PickupRatingItem)ratingLazy.getValue();
  }

  private final OrderDto getOrder() {
    return (OrderDto)orderLazy.getValue();
  }

  /**
   * The first call builds the view model through the factory, which must already be set.
   */
  private final OrdersReadyViewModel getViewModel() {
    return (OrdersReadyViewModel)viewModelLazy.getValue();
  }

  @Override
  public void clearFindViewByIdCache(){
    // The cache may still be null if no lookup has happened yet.
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  @Override
  public int getLayoutId(){
    return R.layout.fragment_deliver_order;
  }

  /**
   * Lookups are cached by id. When getView() gives no root view, this returns null and caches nothing.
   */
  public View findCachedViewById(int id){
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      View root = getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      // A null result is stored too. Because a stored null reads back as null, the next call for
      // that id queries the root again.
      this.viewCache.put(id, view);
    }

    return view;
  }

  /**
   * The cache is cleared after super.onDestroyView(), so later lookups query the root again instead of
   * reusing old views.
   */
  @Override
  public void onDestroyView(){
    super.onDestroyView();
    this.clearFindViewByIdCache();
  }

  /**
   * Only the lazy holders are made here. The view model, order and rating item are built on first
   * use.
   */
  public OrdersReadyFragment() {
    viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    orderLazy = LazyKt.lazy(new OrderArgumentInitializer());
    ratingLazy = LazyKt.lazy(RatingInitializer.INSTANCE);
  }

  public static final class Companion {
    /**
     * The argument keys written here must match the ones read in populateList and
     * OrderArgumentInitializer.
     */
    public final Fragment newInstance(OrderDto order, boolean ongoingDelivery) {
      Bundle bundle = new Bundle();
      bundle.putParcelable("ARGUMENT_ORDER", order);
      bundle.putBoolean("ARGUMENT_ONGOING_DELIVERY", ongoingDelivery);
      Fragment fragment = new OrdersReadyFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    /**
     * Private, so the static companion field is the only instance.
     */
    private Companion() {
    }
  }

  final class ViewModelInitializer extends Lambda<OrdersReadyViewModel> implements Function0<OrdersReadyViewModel> {
    @Override
    public final OrdersReadyViewModel invoke() {
      // requireActivity() throws if the fragment is not attached, so the first access must happen
      // while it is attached.
      return new ViewModelProvider(requireActivity(), getViewModelFactory()).get(OrdersReadyViewModel.class);
    }

    ViewModelInitializer() {
      super(0);
    }
  }

  final class OrderArgumentInitializer extends Lambda<OrderDto> implements Function0<OrderDto> {
    @Override
    public final OrderDto invoke() {
      // requireArguments() throws when the fragment has no arguments. Arguments without an order
      // give an IllegalArgumentException instead.
      OrderDto order = (OrderDto)requireArguments().getParcelable("ARGUMENT_ORDER");
      if (order == null) {
        throw new IllegalArgumentException("Order argument is required");
      }
      return order;
    }

    OrderArgumentInitializer() {
      super(0);
    }
  }
}
