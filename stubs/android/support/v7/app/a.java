// Stand-in for the support library's ActionBar (obfuscated name): hands on to the framework ActionBar.
package android.support.v7.app;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    public void a(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }
}
