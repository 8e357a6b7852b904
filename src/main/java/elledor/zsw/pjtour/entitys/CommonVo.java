/*
 * Holds the status, message and full path of a reply; with private fields and no setters or
 * constructor, only reflection can fill them, as a JSON parser does.
 */
package elledor.zsw.pjtour.entitys;

/**
 * 通用返回：状态、消息、文件路径
 */
public class CommonVo {
    private String status;
    private String message;
    private String fullpath;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getFullpath() {
        return fullpath;
    }
}
