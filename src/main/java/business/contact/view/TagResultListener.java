/*
 * Handles the result of loading the tag list for FragmentTagList. A non-blank error is shown as a
 * toast; otherwise the adapter's tags are replaced and the last-updated label is set to the
 * current time. Both paths end the pull-refresh state.
 */
package business.contact.view;

import java.util.ArrayList;

import business.contact.TagListListener;
import common.utils.FileTypeUtils;
import common.utils.TimeFormatUtils;

class TagResultListener
	implements TagListListener
{

	final FragmentTagList fragment;

	TagResultListener(FragmentTagList fragmenttaglist)
	{
		fragment = fragmenttaglist;
	}

	public void onTagListResult(String errorMsg, ArrayList tags)
	{
		if (FileTypeUtils.isNotBlank(errorMsg))
		{
			fragment.showToast(errorMsg);
		}else
		{
			fragment.tagAdapter.setTags(tags);
			// The time is passed in seconds, computed as milliseconds divided by 1000.
			fragment.pullRefreshList.setLastUpdatedLabel(TimeFormatUtils.formatFullDateTime(System.currentTimeMillis() / 1000L));
		}
		// Runs on success and on error, so the refresh indicator always stops.
		fragment.pullRefreshList.onRefreshComplete();
	}
}
