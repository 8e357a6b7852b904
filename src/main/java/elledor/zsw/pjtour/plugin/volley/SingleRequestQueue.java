/*
 * Creates one Volley queue on first use and returns that same queue to every caller. It is
 * synchronized so two threads can't build two queues, and it is built on the application context
 * so it is not tied to the Activity that asked first.
 */
package elledor.zsw.pjtour.plugin.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 全应用共用的一个请求队列
 */
public class SingleRequestQueue {
    private static RequestQueue mQueue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return mQueue;
    }
}
