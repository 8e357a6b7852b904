/*
 * Registration reply read through getters only; it holds a status, a message and the returned user
 * and pass.
 */
package elledor.zsw.pjtour.dao;

/**
 * 注册返回：新账号的用户名和密码
 */
public class RegisterVo {
    private String status;
    private String message;
    private String user;
    private String pass;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUser() {
        return user;
    }

    public String getPass() {
        return pass;
    }
}
