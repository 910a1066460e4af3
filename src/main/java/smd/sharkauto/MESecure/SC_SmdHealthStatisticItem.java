/*
 * Pairs a healthType with a count num under tags 0 and 1, and both ints are written on every call.
 * SC_SmdInfo keeps a list of these items in healthStatistic, which it decodes through a template
 * built from this class.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SC_SmdHealthStatisticItem extends JceStruct {

	static int healthTypeDefault = 0;
	public int healthType = 0;
	public int num = 0;

	public SC_SmdHealthStatisticItem() {
	}

	public SC_SmdHealthStatisticItem(int healthType, int num) {
		this.healthType = healthType;
		this.num = num;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(healthType, 0);
		_os.write(num, 1);
	}

	public void readFrom(JceInputStream _is) {
		healthType = _is.read(healthType, 0, false);
		num = _is.read(num, 1, false);
	}

}
