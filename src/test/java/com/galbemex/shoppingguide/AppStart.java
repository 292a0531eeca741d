/*
 * Starts the launcher activity against the local API rule. It then polls the window's view tree,
 * collecting the text of every shown, non-empty TextView, until the first screen has loaded.
 * Finally it prints those texts and checks that the home tab label is among them.
 */
package com.galbemex.shoppingguide;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbemex.shoppingguide.page.index.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): runs the API stand-in, opens the launcher activity under Robolectric and
 * prints the texts that its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Rule
    public Api api = new Api();

    @Test
    public void start() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        Api.waitFor(() -> {
            texts.clear();
            collect(root, texts);
            // The list is rebuilt on each poll. The screen counts as loaded once 精选 appears and
            // more than 20 texts are shown, since data arrives from another thread.
            return texts.contains("精选") && texts.size() > 20;
        });
        System.out.println("First screen of the app:\n  " + String.join("\n  ", texts));
        // Checked only after the wait, so this test fails on a timeout if the screen never loads.
        assertTrue(texts.contains("首页"));
    }

    private static void collect(View view, List<String> texts) {
        // isShown also checks the ancestors, so a hidden container drops its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
