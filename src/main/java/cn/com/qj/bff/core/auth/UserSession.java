/*
 * Serializable holder of a user's identity data: user code, name and pcode, parent user info code
 * and name, member company name, tenant code and image URL. It has no logic, and its fields change
 * only through their setters.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * removing a field changes it.
 */
public class UserSession implements Serializable {

    /**
     * The fixed string "userSession" exposed as a key for storing this object; nothing in this
     * class reads it.
     */
    public static final String SESSION_KEY = "userSession";

    private String userCode;

    private String userName;

    private String userPcode;

    private String merberCompname;

    private String userinfoParentCode;

    private String userinfoParentName;

    private String tenantCode;

    private String userImgurl;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPcode() {
        return userPcode;
    }

    public void setUserPcode(String userPcode) {
        this.userPcode = userPcode;
    }

    public String getMerberCompname() {
        return merberCompname;
    }

    public void setMerberCompname(String merberCompname) {
        this.merberCompname = merberCompname;
    }

    public String getUserinfoParentCode() {
        return userinfoParentCode;
    }

    public void setUserinfoParentCode(String userinfoParentCode) {
        this.userinfoParentCode = userinfoParentCode;
    }

    public String getUserinfoParentName() {
        return userinfoParentName;
    }

    public void setUserinfoParentName(String userinfoParentName) {
        this.userinfoParentName = userinfoParentName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserImgurl() {
        return userImgurl;
    }

    public void setUserImgurl(String userImgurl) {
        this.userImgurl = userImgurl;
    }
}
