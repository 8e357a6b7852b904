/*
 * Sorts a list in place by the value that a named public no-argument getter returns, calling the
 * getter through reflection inside the comparator.
 */
package elledor.zsw.pjtour.utils;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 按 getter 方法的返回值排序，order 为 "desc" 时倒序
 */
public class ListSort<E> {

    public void Sort(List<E> list, final String method, final String order) {
        Collections.sort(list, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                try {
                    // The getter is looked up on every comparison, from the first element's class,
                    // so every element must have it as public; a missing getter makes the
                    // comparator throw.
                    Method m = a.getClass().getMethod(method);
                    Object va = m.invoke(a);
                    Object vb = m.invoke(b);
                    int r;
                    // Numbers compare by value: ids 10, 9, 100 sort as 9, 10, 100, where text
                    // order would give 10, 100, 9.
                    if (va instanceof Number && vb instanceof Number) {
                        r = Double.compare(((Number) va).doubleValue(), ((Number) vb).doubleValue());
                    } else {
                        // Everything else compares as text from String.valueOf, so a null value
                        // becomes the word null and sorts among texts starting with n.
                        r = String.valueOf(va).compareTo(String.valueOf(vb));
                    }
                    // Only the exact lowercase desc reverses the order; an empty string, null or
                    // DESC keep ascending order.
                    return "desc".equals(order) ? -r : r;
                } catch (Exception e) {
                    // Reflection failures are wrapped in an unchecked exception, which stops the
                    // sort.
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
