/*
 * Carries a selected Budget as an EventBus payload for subscribers to read.
 */
package com.go.flet.eventbus;

import com.go.flet.models.Budget;

public class EventBudgetSelected {

    Budget budget;
    public EventBudgetSelected(Budget budget) {
        this.budget = budget;
    }

    public Budget getBudget() {
        return budget;
    }
}
