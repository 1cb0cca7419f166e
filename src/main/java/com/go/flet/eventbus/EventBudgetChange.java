/*
 * Carries a changed Budget as an EventBus payload for subscribers to read.
 */
package com.go.flet.eventbus;

import com.go.flet.models.Budget;

public class EventBudgetChange {
    Budget budget;

    public EventBudgetChange(Budget budget) {
        this.budget = budget;
    }

    public Budget getBudget() {
        return budget;
    }
}
