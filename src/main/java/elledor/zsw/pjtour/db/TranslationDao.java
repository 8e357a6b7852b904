/*
 * Looks up translation rows by any column and falls back to the given text.
 */
package elledor.zsw.pjtour.db;

import android.content.Context;

import java.util.List;

public class TranslationDao extends BaseDao<_Translation> {
    public TranslationDao(Context context) {
        super(context, _Translation.class);
    }

    /**
     * The first row whose column equals value. With none, a row whose chinese is value itself,
     * so the text stays as given.
     */
    public _Translation search(String column, String value) {
        List<_Translation> list = searchAll(column, value);
        if (list.size() > 0) {
            return list.get(0);
        }
        // Fallback example: an unknown key k gives a row whose getChinese() is k; a null value,
        // which never matches, gives null.
        _Translation translation = new _Translation();
        translation.setChinese(value);
        return translation;
    }
}
