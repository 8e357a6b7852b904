/*
 * Status and message fields of a comment or feedback reply.
 */
package elledor.zsw.pjtour.dao;

/**
 * 评论、意见反馈的返回
 */
public class CommentVo {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
