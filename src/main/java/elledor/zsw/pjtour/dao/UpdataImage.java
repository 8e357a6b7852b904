/*
 * Carries the result of an image upload: a status and message pair, plus a nested user entry with
 * ids, a name and a phone.
 */
package elledor.zsw.pjtour.dao;

import java.io.Serializable;

/**
 * status : False
 * message : 上传失败
 */

public class UpdataImage implements Serializable{

    /**
     * Stays null until setUserpass is called, so callers must check it before reading the nested
     * ids.
     */
    private UserpassEntity userpass;
    private String status;
    private String message;

    public void setUserpass(UserpassEntity userpass) {
        this.userpass = userpass;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserpassEntity getUserpass() {
        return userpass;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Static, so it can be created without an outer instance. It must stay Serializable, because
     * serializing an UpdataImage whose userpass is set would otherwise fail with
     * NotSerializableException.
     */
    public static class UserpassEntity implements Serializable{
        /**
         * imageid : 835309
         */

        private int userid;
        private int imageid;
        private String uname;
        private String phone;

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setImageid(int imageid) {
            this.imageid = imageid;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getUserid() {
            return userid;
        }

        public int getImageid() {
            return imageid;
        }

        public String getUname() {
            return uname;
        }

        public String getPhone() {
            return phone;
        }
    }
}
