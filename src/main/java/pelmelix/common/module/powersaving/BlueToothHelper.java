/*
 * Scans for nearby Bluetooth devices and, every five minutes, disables Bluetooth when a bit-flag
 * condition in PowerSavingConfig finds it unneeded. startCheckTask posts a runnable on a Handler,
 * and the runnable either calls checkDevice or reads isConnected. checkDevice registers
 * searchDevices and starts discovery. The receiver collects devices into mDeviceList, unregisters
 * itself when discovery ends and passes the list to the stored observer, which disables Bluetooth
 * or reposts the runnable.
 */
package pelmelix.common.module.powersaving;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import java.util.ArrayList;

import pelmelix.common.BaseTMSReceiver;
import pelmelix.common.creator.ManagerCreatorC;
import pelmelix.common.module.netsetting.NetSettingManager;
import pelmelix.common.utils.Log;

/**
 * 蓝牙助手类。监控蓝牙情况，在合适的时候关闭蓝牙
 * */
@SuppressWarnings("unused")
class BlueToothHelper {
	
	/**
	 * Return codes of checkDevice: the adapter is missing or off, a discovery is already running,
	 * or a new scan was started.
	 */
	private static final int STATUS_IS_DISABLE	= 1;
	private static final int STATUS_IS_DISCOVERING	= 2;
	private static final int STATUS_START_SCAN		= 3;

	private String Tag = "BlueToothHelper";
	/**
	 * Delay between checks: 5 * 60 * 1000 = 300000 ms, that is five minutes.
	 */
	private static final int CHECK_FREQUENCY = 5 * 60 * 1000; 	// 单位毫秒
	
	private static BlueToothHelper mInstance;
	private Context mContext;
	private BluetoothAdapter mBluetooth;
	private ArrayList<BluetoothDevice> mDeviceList;
	private BlueToothObserver mObserver;
	
	private Handler mHandler;
	private Runnable mRunnable;
	/**
	 * Only cancelCheckTask clears this, so a second startCheckTask is ignored until a cancel.
	 */
	private boolean isChecking;
	/**
	 * Lets checkDevice skip a second registration and lets the finish branch unregister only once.
	 */
	private boolean isReceiverRegistered;
	
	/**
	 * Read by the bit 8 condition of the check task, which disables Bluetooth while this stays
	 * false.
	 */
	boolean isConnected = false;
	
	private BroadcastReceiver searchDevices = new BaseTMSReceiver(){

		@Override
		public void doOnRecv(Context context, Intent intent) {
			String action = intent.getAction();
            
            if(BluetoothDevice.ACTION_FOUND.equals(action))
            {      Log.i(Tag, "found device");
                   
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                mDeviceList.add(device);
            }else if(BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)){
            	Log.i(Tag, "start to scan");
            	mDeviceList.clear();
            }
            else if(BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action))
            {
            	Log.i(Tag, "scan finish");
            	if(isReceiverRegistered){
            		// The receiver removes itself after each scan, and the next checkDevice call
            		// registers it again.
            		mContext.unregisterReceiver(this);
            		isReceiverRegistered = false;
            	}
            	if(mObserver != null)
            		mObserver.ScanFinish(mDeviceList);
            }
		}
	};
	
	private BlueToothHelper(Context context){
		mContext = context;
		mBluetooth = BluetoothAdapter.getDefaultAdapter();
		mDeviceList = new ArrayList<BluetoothDevice>();
	}
	
	public static synchronized BlueToothHelper getInstance(Context context){
		if(mInstance == null)
			mInstance = new BlueToothHelper(context);
		
		return mInstance;
	}
	
	
	/**
	 * 通过注册广播，启动搜索功能，才能获取准备搜索到的蓝牙设备
	 * */
	public int checkDevice(BlueToothObserver observer){
		
		if(mBluetooth == null || !mBluetooth.isEnabled()){
			return STATUS_IS_DISABLE;
		}
		
		// When a discovery is already running, no receiver is registered and the observer is not
		// stored, so the callback passed in never fires for this call.
		if(mBluetooth.isDiscovering() ){
			return STATUS_IS_DISCOVERING;
		}
		
		IntentFilter _Filter = new IntentFilter();
		_Filter.addAction(BluetoothDevice.ACTION_FOUND);
		_Filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		_Filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		_Filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
				
		
		if(!isReceiverRegistered){
			mContext.registerReceiver(searchDevices, _Filter);
			isReceiverRegistered = true;
		}
		mBluetooth.startDiscovery();
		
		mObserver = observer;
		
		return STATUS_START_SCAN;
	}
	
	public void startCheckTask(final PowerSavingConfig config){
		if(isChecking){
			return;
		}
		
		// new Handler() binds to the calling thread's Looper, which must exist; every check then
		// runs on that thread.
		mHandler = new Handler();
		mRunnable = new Runnable(){

			@Override
			public void run() {
				// Bits 2 and 4 of mBlueToothAutoCloseCondition ask for a scan. With bit 2 set,
				// Bluetooth closes when the scan finds nothing; with only bit 4 set, it closes
				// when none of the found devices is bonded. Example: with value 4 the scan finds
				// two unbonded devices, so Bluetooth is disabled.
				if((config.mBlueToothAutoCloseCondition & 2) == 2 ||
						(config.mBlueToothAutoCloseCondition & 4) == 4){
					checkDevice(new BlueToothObserver(){

						@Override
						public void ScanFinish(ArrayList<BluetoothDevice> deviceList) {
							
							// 如果没有已配对的设备，则关闭蓝牙
							if((config.mBlueToothAutoCloseCondition & 2) != 2){
								
								boolean bondedSuccessState = false;
								
								for(BluetoothDevice device : deviceList){
									if(device.getBondState() == BluetoothDevice.BOND_BONDED){
										bondedSuccessState = true;
										break;
									}
								}
								
								
								if(bondedSuccessState == false){
									ManagerCreatorC.getManager(NetSettingManager.class).disableBluetooth();	
									AbsPowerSavingBroadcastReceiver.isBluetoothSetByPowerSaving = true;
								}else{
									// The runnable is reposted only when Bluetooth stays on. After
									// a shutdown, or a scan that never starts, the cycle ends
									// while isChecking stays true.
									mHandler.postDelayed(mRunnable, CHECK_FREQUENCY);
								}
								
							}else{ // 检查一下是否搜索到设备，没有则关闭蓝牙
								if(deviceList.size() == 0){
									ManagerCreatorC.getManager(NetSettingManager.class).disableBluetooth();	
									AbsPowerSavingBroadcastReceiver.isBluetoothSetByPowerSaving = true;
								}else{
									mHandler.postDelayed(mRunnable, CHECK_FREQUENCY);
								}
							}
							
						}
						
					});
				}else if((config.mBlueToothAutoCloseCondition & 8) == 8){
					if(isConnected == false){
						ManagerCreatorC.getManager(NetSettingManager.class).disableBluetooth();	
						AbsPowerSavingBroadcastReceiver.isBluetoothSetByPowerSaving = true;
					}else{
						mHandler.postDelayed(mRunnable, CHECK_FREQUENCY);
					}
				}
			}
			
		};
		
		mHandler.postDelayed(mRunnable, CHECK_FREQUENCY);
		
		isChecking = true;
	}
	
	public void cancelCheckTask(){
		
		if(mHandler != null  && mRunnable != null){
			mHandler.removeCallbacks(mRunnable);
		}

		mHandler = null;
		mRunnable = null;
		mObserver = null;
		
		isChecking = false;
	}
	
	public static class BlueToothObserver{
		public void ScanFinish(ArrayList<BluetoothDevice> deviceList){}
	}
	
}
