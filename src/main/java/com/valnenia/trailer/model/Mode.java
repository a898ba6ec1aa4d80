package com.valnenia.trailer.model;

/**
 * A first-step choice of the players dialog: an app by package name. For this app's own package,
 * option 1 is the web player and option 2 the ExoPlayer screen.
 */
public class Mode {
    private final String title;
    private final int icon;
    private final String packageName;
    private final int option;

    public Mode(String title, int icon, String packageName) {
        // Option 0 marks a mode that is neither of this app's own players.
        this(title, icon, packageName, 0);
    }

    public Mode(String title, int icon, String packageName, int option) {
        this.title = title;
        this.icon = icon;
        this.packageName = packageName;
        this.option = option;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getOption() {
        return option;
    }
}
