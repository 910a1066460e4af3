package pelmelix.bg.module.network;

/**
 * 代码与名称（运营商、品牌、省、市）
 */
public final class CodeName {
	public String mCode;
	public String mName;

	public CodeName(String code, String name) {
		mCode = code;
		mName = name;
	}

	public CodeName(CodeName other) {
		this(other.mCode, other.mName);
	}
}
