/*
 * Holds an int isused flag and a nested error entry that carries one text string, each read back
 * through plain getters.
 */
package elledor.zsw.pjtour.dao;

public class UsedVo {


    /**
     * errorInfo : {"text":"Http errror"}
     * isused : 0
     */

    private ErrorInfoEntity errorInfo;
    /**
     * isused is an int, not a boolean, and reads 0 until set, so an unset reply looks the same as
     * a 0 sent in the data.
     */
    private int isused;

    public void setErrorInfo(ErrorInfoEntity errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setIsused(int isused) {
        this.isused = isused;
    }

    public ErrorInfoEntity getErrorInfo() {
        return errorInfo;
    }

    public int getIsused() {
        return isused;
    }

    public static class ErrorInfoEntity {
        /**
         * text : Http errror
         */

        private String text;

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
