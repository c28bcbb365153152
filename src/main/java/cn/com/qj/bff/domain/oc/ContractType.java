/*
 * Enum with one constant, CON, whose code is also "CON", paired with a fixed display name.
 */
package cn.com.qj.bff.domain.oc;

public enum ContractType {

	CON("CON", "合同");

	private final String code;

	private final String name;

	ContractType(String code, String name) {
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
