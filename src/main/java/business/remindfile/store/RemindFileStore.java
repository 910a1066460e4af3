/*
 * Connects file reminder handlers to the reminder resource table, keyed by shareId. The sendList
 * methods join the handlers' shareIds into one comma-separated query and fill each handler from
 * its stored row. sendListWithFlag also bulk-inserts any handler that has no row. sendOne inserts
 * one handler's record. Every handler passed in must be a RemindFileData, or the casts fail.
 */
package business.remindfile.store;

import android.content.Context;

import business.common.RemindHandler;
import business.common.RemindSender;
import business.common.database.RemindResourceDao;
import business.common.resource.RemindResource;
import business.remindfile.data.RemindFileData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RemindFileStore implements RemindSender{

	@Override
	public void sendList(Context context, List sources) {
		// An empty or null list returns before any query is made.
		if(sources == null || sources.size() == 0){
			return;
		}
		String ids = buildIdList(sources);
		HashMap<Long, ArrayList<RemindResource>> results = RemindResourceDao.queryByRemindIds(context, ids);
		for (RemindHandler item : (List<RemindHandler>) sources) {
			RemindFileData data = (RemindFileData) item;
			// Handlers with no stored row keep their current fields. When several rows share one
			// id, only the first is used.
			if(results.containsKey(data.shareId)){
				data.loadFromRecord(results.get(data.shareId).get(0));
			}
		}
	}

	@Override
	public void sendOne(Context context, RemindHandler source) {
		RemindResourceDao.insert(context, ((RemindFileData) source).toRecord());
	}

	@Override
	public void sendListWithFlag(Context context,boolean flag, List sources) {
		if(sources == null || sources.size() == 0){
			return;
		}
		String ids = buildIdList(sources);
		HashMap<Long, ArrayList<RemindResource>> results = RemindResourceDao.queryByRemindIds(context, ids);
		ArrayList<RemindHandler> needStore = new ArrayList<RemindHandler>();
		for (RemindHandler item : (List<RemindHandler>) sources) {
			RemindFileData data = (RemindFileData) item;
			// Rows that already exist are loaded, and the rest are collected so they are inserted
			// only once, in a single bulk call.
			if(results.containsKey(data.shareId)){
				data.loadFromRecord(results.get(data.shareId).get(0));
			}else{
				needStore.add(data);
			}
		}
		if(needStore.size()>0){
			saveRecords(context,needStore);
		}
	}
	
	/**
	 * Builds the id list for the query. For example, shareIds 5 and 9 produce "5,9".
	 */
	private static String buildIdList(List<? extends RemindHandler> sources){
		if(sources == null || sources.size() == 0){
			return null;
		}
		StringBuilder builder= new StringBuilder();
		for (RemindHandler handler : sources) {
			builder.append(((RemindFileData) handler).shareId);
			builder.append(",");
		}
		// Removes the trailing comma left by the loop. The list is known to be non-empty here, so
		// the length is at least 1.
		builder.deleteCharAt(builder.length()-1);
		return builder.toString();
	}
	
	/**
	 * Converts every handler to a record and writes them in a single bulk insert.
	 */
	private static void saveRecords(Context context,ArrayList<? extends RemindHandler> sources){
		if(sources == null || sources.size() == 0){
			return;
		}
		ArrayList<RemindResource> records = new ArrayList<RemindResource>();
		for (RemindHandler handler : sources) {
			records.add(((RemindFileData) handler).toRecord());
		}
		RemindResourceDao.bulkInsert2(context, records);
	}

}
