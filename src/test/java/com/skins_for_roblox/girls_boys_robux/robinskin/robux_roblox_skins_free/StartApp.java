/*
 * Builds MainActivity with Robolectric's setup(), which runs create, start, postCreate and resume
 * and makes it visible, then walks the window's view tree depth first in child order, printing the
 * text of each TextView. A RuntimeException thrown during startup is printed in place of the
 * screen, so the test still passes, while an Error still fails it.
 */
package com.skins_for_roblox.girls_boys_robux.robinskin.robux_roblox_skins_free;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, run only by name (-Dtest=StartApp): Robolectric creates MainActivity as Android
 * does, and this prints what the screen shows, or why it stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            System.out.println("The screen shows:");
            print(activity.getWindow().getDecorView());
        } catch (RuntimeException e) {
            System.out.println("MainActivity stopped: " + e);
        }
    }

    void print(View view) {
        // A TextView prints its text, and subclasses such as Button and EditText count as
        // TextViews. Other leaf views print nothing.
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
