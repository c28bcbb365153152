/*
 * Result envelope holding an errorCode, a message and an optional data object, where success means
 * errorCode equals "success".
 */
package cn.com.qj.bff.core.bean;

public class HtmlJsonReBean {

    public static final String ERRORCODE = "error";

    public static final String SUCCESS = "success";

    private String errorCode;

    private String msg;

    private Object dataObj;

    /**
     * Sets both errorCode and msg to "success"; the data constructor chains here, so wrapping data
     * also reports isSuccess() true.
     */
    public HtmlJsonReBean() {
        this(SUCCESS, SUCCESS);
    }

    public HtmlJsonReBean(String errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public HtmlJsonReBean(Object dataObj) {
        this();
        this.dataObj = dataObj;
    }

    /**
     * The constant is compared first, so a null errorCode returns false rather than throwing.
     */
    public boolean isSuccess() {
        return SUCCESS.equals(errorCode);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getDataObj() {
        return dataObj;
    }

    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }
}
