/*
 * Enum with one constant, GROUP, pairing the code "group" with a fixed display name; both are
 * final and set once in the constructor.
 */
package cn.com.qj.bff.common.enumc;

public enum MemQua {

    GROUP("group", "团长");

    private final String code;

    private final String name;

    MemQua(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
