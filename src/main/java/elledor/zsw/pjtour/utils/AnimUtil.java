/*
 * Holds one view helper, a sideways shake sized in dp so it moves the same visible distance on any
 * screen density.
 */
package elledor.zsw.pjtour.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimUtil {

    /**
     * 左右晃动控件（输入不合格时提示）
     */
    public static void shakeView(Context context, View view) {
        float d = 10 * context.getResources().getDisplayMetrics().density;
        TranslateAnimation shake = new TranslateAnimation(-d, d, 0, 0);
        // Five cycles in the 500 ms below, so each swing takes 100 ms; d is 10 dp, which is 20 px
        // at density 2.0.
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(500);
        view.startAnimation(shake);
    }
}
