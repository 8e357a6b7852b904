/*
 * Login reply: LoginActivity treats status "0" as success and saves the token; otherwise it shows
 * the message.
 */
package elledor.zsw.pjtour.dao;

/**
 * 登录返回：token
 */
public class LoginVo {
    private String status;
    private String message;
    private String token;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
