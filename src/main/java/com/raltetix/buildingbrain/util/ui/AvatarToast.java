/*
 * Builds a short toast showing the given text just above an anchor view and centred on it
 * horizontally; the caller still has to call show().
 */
package com.raltetix.buildingbrain.util.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.raltetix.buildingbrain.R;

public class AvatarToast {

    public static Toast getToast(Activity activity, String text, View anchorView) {

        int location[] = new int[2];
        anchorView.getLocationOnScreen(location);
        Rect anchorRect = new Rect();
        anchorView.getGlobalVisibleRect(anchorRect);

        // x starts at the horizontal centre of the anchor's visible area, and y starts at the
        // anchor's top edge on screen.
        int x = anchorRect.centerX();
        int y = location[1];

        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.avatar_toast_layout,
                (ViewGroup) activity.findViewById(R.id.custom_toast_container));

        TextView textView = (TextView) layout.findViewById(R.id.text);
        textView.setText(text);
        // Zero measure specs mean unspecified, so the text reports its natural size, which the
        // offsets below use.
        textView.measure(0,0);

        // With a centre of 300 and a text width of 200, x becomes 200; near the left edge it is
        // clamped to 0.
        x -= textView.getMeasuredWidth()/2;
        if(x<0) x = 0;

        // Raises the toast by 40dp plus the text height so it sits above the anchor.
        y -= dpToPx(40) + textView.getMeasuredHeight();


        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP|Gravity.LEFT, x, y);
        toast.setView(layout);


        return toast;
    }

    private static int dpToPx(int dp) {
        // Uses the system display density and truncates the result: 40dp at density 2.625 gives
        // 105px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

}
