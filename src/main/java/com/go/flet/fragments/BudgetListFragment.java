/*
 * Shows the user's budgets in a list and opens a detail screen for the one tapped. The budget list
 * is fetched from the network when the view is built; the adapter reads the fragment's budgets
 * field directly, so replacing that field and notifying the adapter is how the list changes. A
 * budget is handed to the detail screen as a sticky bus event posted before the activity starts,
 * and a sticky removal event drops that budget from the list.
 */
package com.go.flet.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;
import com.go.flet.activity.BudgetDetailsActivity;
import com.go.flet.adapters.LocationAdapter;
import com.go.flet.databinding.FragmentBudgetListBinding;
import com.go.flet.databinding.ListItemBudgetsBinding;
import com.go.flet.eventbus.EventBudgetRemove;
import com.go.flet.eventbus.EventBudgetSelected;
import com.go.flet.eventbus.GlobalBus;
import com.go.flet.models.Budget;
import com.go.flet.web.FleteNetworkHelper;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.ParsedRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BudgetListFragment extends BaseFragment {

    /**
     * Shared with the adapter; reassigned on each successful load, so the adapter always reads the
     * latest list.
     */
    private List<Budget> budgets = new ArrayList<>();
    private RecyclerView rvBudgets;
    private BudgetAdapter budgetAdapter;
    private FragmentBudgetListBinding fragmentBudgetListBinding;

    private void getBudgets(){
        FleteNetworkHelper.getInstance(getActivity()).getBudgetList(new ParsedRequestListener<List<Budget>>() {
            @Override
            public void onResponse(List<Budget> response) {
                onBudgetListLoaded(response);
            }

            @Override
            public void onError(ANError error) {
                // On failure only a toast is shown; the list and empty-state view stay as they
                // were.
                Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onBudgetListLoaded(List<Budget> response) {
        loadBudgetWithResponse(response);
    }

    /**
     * A null response keeps the current list. The adapter is created on first load only and set
     * on the list of each new view, and the empty-state text is shown when no budgets remain.
     */
    private void loadBudgetWithResponse(List<Budget> response){
        if (response != null){
            budgets = response;
            if (budgetAdapter == null){
                budgetAdapter = new BudgetAdapter();
            }
            rvBudgets.setAdapter(budgetAdapter);
            budgetAdapter.notifyDataSetChanged();
        }
        if (budgets == null || budgets.isEmpty()){
            fragmentBudgetListBinding.tvNoData.setVisibility(View.VISIBLE);
            rvBudgets.setVisibility(View.GONE);
        }
    }

    private void onBudgetSelected(Budget budget) {
        showBudgetDetails(budget);
    }

    private void showBudgetDetails(Budget budget) {
        // The event is sticky so the detail activity can still receive it after it registers,
        // which happens after this post.
        GlobalBus.getBus().postSticky(new EventBudgetSelected(budget));
        startActivity(new Intent(getActivity(), BudgetDetailsActivity.class));
    }

    /**
     * As the event is sticky, a removal posted while this fragment was stopped is delivered when
     * it registers again in onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBudgetRemove(EventBudgetRemove event) {
        Budget budget = event.getBudget();
        // indexOf matches by Budget.equals; an event already handled, or for a budget not shown,
        // gives -1 and changes nothing.
        int index = budgets.indexOf(budget);
        if (index > -1){
            budgets.remove(index);
            // Passes the same list back so the adapter is notified and the empty-state check runs,
            // for example after the last budget is removed.
            loadBudgetWithResponse(budgets);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentBudgetListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_budget_list, container, false);
        rvBudgets = fragmentBudgetListBinding.rvBudgets;
        // The layout manager is set before the fetch starts, so the list can lay out as soon as
        // the adapter is attached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvBudgets.setLayoutManager(layoutManager);
        getBudgets();
        return fragmentBudgetListBinding.getRoot();
    }

    private class BudgetAdapter extends RecyclerView.Adapter<BudgetViewHolder> {

        @NonNull
        @Override
        public BudgetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ListItemBudgetsBinding listItemBudgetsBinding = ListItemBudgetsBinding.inflate(inflater, parent, false);
            return new BudgetViewHolder(listItemBudgetsBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull BudgetViewHolder holder, int position) {
            Budget budget = budgets.get(position);
            holder.bind(budget);
            // This listener is replaced below, so only onClickListener takes effect.
            holder.itemView.setOnClickListener(v -> onBudgetSelected(budget));

            View.OnClickListener onClickListener = v -> {
                GlobalBus.getBus().postSticky(new EventBudgetSelected(budget));
                startActivity(new Intent(getActivity(), BudgetDetailsActivity.class));
            };

            // The nested location list gets the same listener, so taps on a location row also open
            // this budget's details; budget.getRequest() must not be null here.
            LocationAdapter locationAdapter = new LocationAdapter(budget.getRequest().getRequestLocation(), requireContext(), onClickListener);
            holder.binding.rvLocations.setAdapter(locationAdapter);
            holder.itemView.setOnClickListener(onClickListener);
        }

        @Override
        public int getItemCount() {
            // Guards against budgets being null, returning zero rows instead.
            if (budgets != null) {
                return budgets.size();
            }
            return 0;
        }
    }

    static class BudgetViewHolder extends RecyclerView.ViewHolder {
        ListItemBudgetsBinding binding;

        BudgetViewHolder(ListItemBudgetsBinding listItemBudgetsBinding) {
            super(listItemBudgetsBinding.getRoot());
            this.binding = listItemBudgetsBinding;
        }

        /**
         * executePendingBindings applies the new budget at once, so a recycled row does not
         * briefly show the previous budget.
         */
        void bind(Budget budget) {
            binding.setBudget(budget);
            binding.executePendingBindings();
        }
    }

}
