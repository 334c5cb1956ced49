/*
 * Waits until the invite code, the nickname and at least one notice have been bound. It then
 * switches to each tab in turn and walks that fragment's view tree, printing the visible non-empty
 * texts separated by " | ". The label array assumes tab 0 is 收徒 and tab 1 is 我的.
 */
package com.evritro.qmt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evritro.qmt.qxz.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The program's start (start.sh): runs MainActivity under Robolectric against the server that
 * Constant.Base_Url names and prints the texts each tab shows once its data has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView code = (TextView) activity.findViewById(R.id.tv_code);
        TextView nick = (TextView) activity.findViewById(R.id.tv_nick);
        ViewFlipper notices = (ViewFlipper) activity.findViewById(R.id.view_flipper);
        // All three loads must finish, or the dump would show empty fields.
        Async.await(() -> code.getText().length() > 0 && nick.getText().length() > 0 && notices.getChildCount() > 0);
        String[] tabs = {"收徒", "我的"};
        for (int i = 0; i < tabs.length; i++) {
            activity.showTab(i);
            // Runs main-thread tasks due within the next 100 ms so the shown tab is laid out
            // before it is printed.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            StringBuilder out = new StringBuilder("== " + tabs[i] + "\n");
            print(activity.getSupportFragmentManager().getFragments().get(i).getView(), out);
            System.out.println(out);
        }
    }

    private static void print(View view, StringBuilder out) {
        // A view that is GONE or INVISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text adds nothing, and it is never treated as a group.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
