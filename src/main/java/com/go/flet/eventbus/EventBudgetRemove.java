/*
 * Carries a removed Budget as an EventBus payload for subscribers to read.
 */
package com.go.flet.eventbus;

import com.go.flet.models.Budget;

public class EventBudgetRemove {
    Budget budget;

    public EventBudgetRemove(Budget budget) {
        this.budget = budget;
    }

    public Budget getBudget() {
        return budget;
    }
}
