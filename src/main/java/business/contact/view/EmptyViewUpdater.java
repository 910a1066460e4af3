/*
 * Reloads the tag list fragment's data and only then attaches its empty view to the list.
 */
package business.contact.view;

class EmptyViewUpdater
	implements Runnable
{

	final FragmentTagList fragment;

	EmptyViewUpdater(FragmentTagList fragmenttaglist)
	{
		fragment = fragmenttaglist;
	}

	public void run()
	{
		fragment.loadData();
		// Runs after loadData, so the empty view is attached once data loading has started.
		fragment.tagListView.setEmptyView(fragment.emptyView);
	}
}
