/*
 * Reacts to member changes in the grid on FragmentTagMaintain. An empty selection always disables
 * save. A non-empty one enables save only when the measured name is non-empty and does not
 * overflow.
 */
package business.contact.view;

import android.text.Editable;
import android.view.View;

import java.util.ArrayList;

import com.tencent.esecuresdk.imagefetch.CollectionUtils;

import common.utils.FileTypeUtils;
import common.utils.TextMeasure;
import view.OnMembersChangedListener;

class TagSelectionListener implements OnMembersChangedListener {

	final FragmentTagMaintain tagMaintain;

	TagSelectionListener(FragmentTagMaintain fragmenttagmaintain)
	{
		tagMaintain = fragmenttagmaintain;
	}

	@Override
	public void onChanged(ArrayList arraylist)
	{
		if (CollectionUtils.isEmpty(arraylist)) {
			// With no members, save is off whatever the name is.
			tagMaintain.topbar.setRightEnabled(false);
		}
		else
		{
			Editable editable = tagMaintain.nameEdit.getText();
			TextMeasure measure;
			if (editable != null)
			{
				// Measures the name as typed, without trimming.
				measure = FileTypeUtils.measureText(editable.toString(), 14);
				// If the name is empty or overflows, the save button keeps its current state.
				if (measure.length > 0 && measure.overflow < 1)
				{
					tagMaintain.topbar.setRightEnabled(true);
					tagMaintain.hintView.setVisibility(View.GONE);
				}
			}
		}
	}
	
}
