/*
 * Checks the tag name on each edit on FragmentTagMaintain. The trimmed text is measured with
 * FileTypeUtils.measureText. Save is enabled only when the name is non-empty, does not overflow
 * and at least one member is selected. On overflow, the hint view shows the overflow count.
 */
package business.contact.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.tencent.esecuresdk.imagefetch.CollectionUtils;

import common.utils.FileTypeUtils;
import common.utils.TextMeasure;

class TagNameWatcher implements TextWatcher
{
	final FragmentTagMaintain tagMaintain;

	TagNameWatcher(FragmentTagMaintain fragmenttagmaintain)
	{
		tagMaintain = fragmenttagmaintain;
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	
	}

	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k)
	{		
	}

	@Override
	public void afterTextChanged(Editable editable)
	{
		if (editable != null)
		{
			// The name is trimmed before measuring, so text made only of spaces has length 0 and
			// cannot be saved.
			TextMeasure measure = FileTypeUtils.measureText(editable.toString().trim(), 14);
			// Any edit that brings overflow below 1 hides the overflow hint, even if save stays
			// disabled.
			if (measure.overflow < 1) {
				tagMaintain.hintView.setVisibility(View.GONE);
			}
			// All three conditions are needed: non-empty text, no overflow, and a non-empty member
			// selection from the grid.
			if (measure.length > 0 && measure.overflow < 1 && !CollectionUtils.isEmpty(tagMaintain.memberGrid.getSelectedMembers()))
			{
				tagMaintain.topbar.setRightEnabled(true);
				tagMaintain.hintView.setVisibility(View.GONE);
			}else
			{
				tagMaintain.topbar.setRightEnabled(false);
				// Overflow of 1 or more shows the hint with the overflow number; otherwise the
				// hint is left as it is.
				if (measure.overflow >= 1) {
					tagMaintain.hintView.setVisibility(View.VISIBLE);
					tagMaintain.hintView.setText((new StringBuilder("\u6807\u7B7E\u8FC7\u957F,\u5DF2\u8D85\u8FC7")).append(measure.overflow).append("\u4E2A\u5B57").toString());
				}
			}
		}else
		{
			tagMaintain.topbar.setRightEnabled(false);
			tagMaintain.hintView.setVisibility(View.GONE);
		}
	}

}
