// Stand-in for the ad-quality SDK's view tree helpers: the activity of a view, and the views of a class in a tree
// (subclasses when asked; only the given ids and class names when those lists are not empty).
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

final class ActivityUtils {
    static Activity findActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    static <E extends View> void collectViews(Activity activity, Class<E> viewClass, boolean includeSubclasses, List<Integer> ids, List<String> classNames, List<E> output) {
        collectViews(activity.getWindow().getDecorView(), viewClass, true, includeSubclasses, ids, classNames, output);
    }

    static <E extends View> void collectViews(View view, Class<E> viewClass, boolean includeRoot, boolean includeSubclasses, List<Integer> ids, List<String> classNames, List<E> output) {
        if (includeRoot && matches(view, viewClass, includeSubclasses, ids, classNames)) {
            output.add(viewClass.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), viewClass, true, includeSubclasses, ids, classNames, output);
            }
        }
    }

    private static boolean matches(View view, Class<?> viewClass, boolean includeSubclasses, List<Integer> ids, List<String> classNames) {
        boolean classMatches = includeSubclasses ? viewClass.isInstance(view) : view.getClass() == viewClass;
        return classMatches && (ids == null || ids.isEmpty() || ids.contains(view.getId()))
                && (classNames == null || classNames.isEmpty() || classNames.contains(view.getClass().getName()));
    }
}
