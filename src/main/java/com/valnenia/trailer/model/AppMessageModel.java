package com.valnenia.trailer.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A message for AppMessageDialogFragment; Gson fills it by field name. Each additional button
 * holds "name" (its label) and "url" (the page it opens).
 */
public class AppMessageModel implements Serializable {
    private String title;
    private String message;
    private String actionTitle;
    /**
     * False when the JSON has no cancelable field.
     */
    private boolean cancelable;
    /**
     * Starts empty: Gson uses the implicit no-args constructor, so a message without
     * additionalButtons gives an empty list, not null.
     */
    private ArrayList<HashMap<String, String>> additionalButtons = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public ArrayList<HashMap<String, String>> getAdditionalButtons() {
        return additionalButtons;
    }
}
