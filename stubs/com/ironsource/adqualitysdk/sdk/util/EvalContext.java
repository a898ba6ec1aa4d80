// Stand-in for the ad-quality SDK's script evaluation context (its own class is not in the slice): variables
// in nested scopes, the position reached in a sequence, the handlers that took their fallback branch,
// and the nodes that failed.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EvalContext {
    private final Map<String, Object> variables;
    private final EvalContext parent;
    private final Set<Object> entered = new HashSet<>();
    private final List<Object> failed = new ArrayList<>();
    private int position;

    public EvalContext(Map<String, Object> variables, EvalContext parent) {
        this.variables = variables;
        this.parent = parent;
    }

    public EvalContext(EvalContext parent) {
        this(new HashMap<String, Object>(), parent);
    }

    public static EvalContext create() {
        return new EvalContext(null);
    }

    public Object get(String name) {
        for (EvalContext scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                return scope.variables.get(name);
            }
        }
        return null;
    }

    // Sets the variable in the nearest scope that holds it, else in this one.
    public void put(String name, Object value) {
        for (EvalContext scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                scope.variables.put(name, value);
                return;
            }
        }
        variables.put(name, value);
    }

    public void advance() {
        position++;
    }

    public int position() {
        return position;
    }

    public void enter(Object handler) {
        entered.add(handler);
    }

    public boolean isEntered(Object handler) {
        return entered.contains(handler);
    }

    public void push(Object node) {
        failed.add(node);
    }
}
