/*
 * Opens the detail of a tapped remind row. A remind with a non-blank detail URL is shown in the
 * app launcher page, with a JS bridge whose callbacks return through RemindEventListener.
 * Otherwise its share data, unless it is of the unknown type, opens the native remind view. The
 * list's instance state is saved on the fragment before the page opens and restored afterwards.
 */
package business.remind.view;

import android.view.View;
import android.widget.AdapterView;

import business.common.RemindJsBridge;
import business.remind.data.RemindData;
import business.remindunknown.model.UnknownRemindType;

import common.utils.FileTypeUtils;

import view.swipemenulist.SwipeMenuListView;
import view.webview.FragmentAppLauncher;
import view.webview.JsHandlerEntry;

class RemindItemClickListener implements AdapterView.OnItemClickListener{
	final FragmentRemindMain fragment;
	
	RemindItemClickListener(FragmentRemindMain f){
		this.fragment = f;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Object obj = parent.getItemAtPosition(position);
		// Items that are not RemindData are ignored.
		if(obj instanceof RemindData){
			RemindData data = (RemindData)obj;
			fragment.savedListState = ((SwipeMenuListView)fragment.refreshList.getRefreshableView()).onSaveInstanceState();
			if(FileTypeUtils.isNotBlank(data.detailUrl)){
				// Remembered on the fragment as the remind currently opened in the web page.
				fragment.remindData = data;
				JsHandlerEntry jsEntry = new JsHandlerEntry();
				jsEntry.methodName = "";
				jsEntry.callbackName = data.detailUrl;
				RemindEventListener eventListener = new RemindEventListener(this);
				jsEntry.handler = new RemindJsBridge(eventListener, eventListener);
				fragment.openPage(jsEntry, FragmentAppLauncher.class);
			}else{
				// Null share data means nothing opens, though the list state is still restored.
				if(data.shareData != null){
					if(data.shareData instanceof UnknownRemindType){
						//do nothing
					}else{
						fragment.openPage(data, FragmentRemindView.class);
					}
				}
			}
			((SwipeMenuListView)fragment.refreshList.getRefreshableView()).onRestoreInstanceState(fragment.savedListState);
		}
	}
	
}
