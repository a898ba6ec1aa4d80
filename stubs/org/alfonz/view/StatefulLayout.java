// Stand-in for org.alfonz.view.StatefulLayout (Alfonz library, not served by Maven Central): a small working
// replacement written from its callers. It shows one of its states: the content (the children declared in XML),
// progress, offline or empty (the layouts its progressLayout, offlineLayout and emptyLayout attributes name).
package org.alfonz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.valnenia.trailer.R;

import java.util.ArrayList;
import java.util.List;

public class StatefulLayout extends FrameLayout {
    public enum State {CONTENT, PROGRESS, OFFLINE, EMPTY}

    private final int[] layouts = new int[State.values().length];
    private final View[] stateViews = new View[State.values().length];
    private final List<View> contentViews = new ArrayList<>();
    private final boolean invisibleWhenHidden;
    private State state;

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StatefulLayout);
        layouts[State.PROGRESS.ordinal()] = a.getResourceId(R.styleable.StatefulLayout_progressLayout, 0);
        layouts[State.OFFLINE.ordinal()] = a.getResourceId(R.styleable.StatefulLayout_offlineLayout, 0);
        layouts[State.EMPTY.ordinal()] = a.getResourceId(R.styleable.StatefulLayout_emptyLayout, 0);
        invisibleWhenHidden = a.getBoolean(R.styleable.StatefulLayout_invisibleWhenHidden, false);
        state = State.values()[a.getInt(R.styleable.StatefulLayout_state, 0)];
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (State each : State.values()) {
            if (layouts[each.ordinal()] != 0) {
                stateViews[each.ordinal()] = inflater.inflate(layouts[each.ordinal()], this, false);
                addView(stateViews[each.ordinal()]);
            }
        }
        setState(state);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        int hidden = invisibleWhenHidden ? INVISIBLE : GONE;
        for (View view : contentViews) {
            view.setVisibility(state == State.CONTENT ? VISIBLE : hidden);
        }
        for (State each : State.values()) {
            if (stateViews[each.ordinal()] != null) {
                stateViews[each.ordinal()].setVisibility(state == each ? VISIBLE : hidden);
            }
        }
    }
}
