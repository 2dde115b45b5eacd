/*
 * Implements the IService binder interface that client apps call, forwarding every request to one
 * shared OtgService. Most data and device-info calls first check the service's connected and
 * quaternionStarted flags. Until both are true they return a fallback: an empty string, -1, or a
 * no-permission path. Permission and key calls go to service.permissionObtain when it exists, and
 * otherwise log and return null or false. setAuthInfo and permissionObtain drive the connection.
 * The first rebuilds the USB link and sends auth bytes; the second either confirms an existing
 * grant or records the aID and reconnects.
 */
package com.aldero.dataprovider;

import android.os.RemoteException;

import com.aldero.utils.DataKey;
import com.aldero.utils.LogUtil;

class OtgServiceBinder extends IService.Stub{
	/**
	 * The binder keeps no state of its own; every call reads or changes this service's flags,
	 * config and helpers.
	 */
	final OtgService service;

	OtgServiceBinder(OtgService service){
		this.service = service;
	}

    @Override
    public void setDiagonalLength(float diagonal) throws RemoteException {
        // Without a config object the diagonal is dropped with no error.
        if(null != service.config){
            service.config.setScreenDiagonal(diagonal);
        }
    }

    @Override
	public String getData(String subKey) throws RemoteException {
		// Live values are queried only for a non-null key while the service is connected and
		// streaming has started. Anything else, a null key included, goes to getThirdAppInfo.
		if (null != subKey && service.connected && service.quaternionStarted) {
			return service.queryValue(subKey);
		} else {
            return service.getThirdAppInfo(subKey);
		}
	}

	@Override
	public byte[] getBytesData(String cmd) {
		return null;
	}

	@Override
	public void transferData(String param) throws RemoteException {
		if (null != param && service.connected && service.quaternionStarted) {
			// The debug key is matched case-insensitively and switches the debug mode instead of
			// being parsed. Every other parameter goes to handleThirdAppJson.
			if (param.equalsIgnoreCase(DataKey.INTERNAL_DEBUG_SETTING))
				service.setDebugMode(3);
			else
                service.handleThirdAppJson(param);
		} else if (null != param) {
                // Before the service is ready, non-null parameters still go to a separate
                // no-permission parser. A null parameter is ignored in both states.
                service.parseNoPermissionData(param);
            }
	}

	@Override
	public void transferBytesData(byte[] data) {

	}

	@Override
	public void attachedReset() throws RemoteException {

	}

	@Override
	public void detachedClear() throws RemoteException {

	}

    @Override
    public void usbDetect(int mode) throws RemoteException {

    }

    // 应用注册回调
	@Override
	public void registerCallback(IServiceCallback cb) throws RemoteException {
		// Null callbacks are ignored here and in unregisterCallback.
		if (null != cb) {
			service.callbacks_.register(cb);
		}
	}

    @Override
    public void unregisterCallback(IServiceCallback cb) throws RemoteException {
        if (null != cb) {
            service.callbacks_.unregister(cb);
        }
    }

    // 获取配置文件内容
    @Override
    public String getDeviceConfig() throws RemoteException {
        // Returns an empty string rather than null while the device is not ready.
        if(null != service.config && service.connected && service.quaternionStarted)
            return service.config.getConfig();
        else
            return "";
	}

    @Override
    public boolean isUsbConnected() throws RemoteException {
        // Reports USB connection from config validity, not from the connected flag.
        return service.isConfigValid();
    }

    // IMU模组标识号
	@Override
	public String getIcNumber() throws RemoteException {
        // These synchronized blocks lock this binder, so the reads do not interleave with
        // permissionObtain on the same binder instance.
        synchronized (this) {
            // Unlike the version getters, the IC number needs only a config, not a live
            // connection.
            if (null != service.config) {
                return service.config.getIcNumber();
            } else {
                return "";
            }
        }
	}

    // 获取硬件版本
	@Override
	public int getPlatformBatch() throws RemoteException {
        synchronized (this) {
            if (null != service.config && service.connected && service.quaternionStarted) {
                return service.config.getPlatformBatch();
            } else {
                // -1 marks hardware info that cannot be read yet; the serial and software-version
                // getters below use the same rule.
                return -1;
            }
        }
	}

    // 平台编号
    @Override
	public int getPlatformSerial() throws RemoteException {
        synchronized (this) {
            if (null != service.config && service.connected && service.quaternionStarted) {
                return service.config.getPlatformSerial();
            } else {
                return -1;
            }
        }
	}

    // 产品软件版本
	@Override
	public int getSoftwareVersion() throws RemoteException {
        synchronized (this) {
            if (null != service.config && service.connected && service.quaternionStarted) {
                return service.config.getSoftVersion();
            } else {
                return -1;
            }
        }
	}

    // 四元数
	@Override
	public Quaternion getQuaternion() throws RemoteException {
		return service.getPredictedQuaternion();
	}

    // 是否已获取权限
	@Override
	public boolean hasPermission() throws RemoteException {
        synchronized (this) {
            return service.quaternionStarted;
        }
	}

    /**
     * 请求aID权限。权限已就绪且进程与aID未变时直接发送数据，否则记录aID并重新连接设备。
     * @param aID 需要使用的权限aID名
     * @return 总是返回true
     * @throws RemoteException
     */
	@Override
	public boolean permissionObtain(String aID) throws RemoteException {
        synchronized (this) {
            // An existing grant is reused only when four things hold: streaming is running, the
            // current process id equals lastPid, the aID matches case-insensitively, and the
            // device is connected. A change in any of them forces a reconnect.
            if (service.quaternionStarted
                    && service.lastPid == service.getProcessPid()
                    && service.lastAid.equalsIgnoreCase(aID)
                    && service.connected) {
                LogUtil.logDebug("OtgService.java permissionObtain() permission true");
                service.notifyPermission(true);
            } else {
                // Recording the aID before reconnecting means a later call with the same aID can
                // take the fast path once the reconnect succeeds.
                service.lastAid = aID;
                service.reconnectDevice();
            }
            return true;
        }
	}

    // 绑定验证所需信息
	@Override
	public void setAuthInfo(byte[] info) throws RemoteException {
		// Rebuilds the link in this order. It restarts the service and reapplies its context, then
		// opens and configures USB. Next it sends the auth bytes if a permission helper exists,
		// and last it marks the service connected and starts catchData.
		service.restartService();
        service.onContextSet(service.context_);
        //连接四元数设备,初始化
        service.dataConnect.tryConnectUsb();
        service.dataConnect.initUSBConfig();
		if (service.permissionObtain != null) {
			service.permissionObtain.sendAuthInfo(info);
		}
		// connected is set here without checking the USB calls above, and before catchData starts.
		service.connected = true;
		service.catchData();
	}

	@Override
	public boolean updateKey(String appId, String key) throws RemoteException {
		// The permission calls below share this pattern: forward when permissionObtain exists,
		// otherwise log and return false or null.
		if (null != service.permissionObtain) {
			return service.permissionObtain.updateKey(appId, key);
		} else {
			LogUtil.logDebug("OtgService.java updateKey() no permission");
			return false;
		}
	}

	@Override
	public String getpID() throws RemoteException {
		if (null != service.permissionObtain) {
			return service.permissionObtain.getpID();
		} else {
			LogUtil.logDebug("OtgService.java getpID() no permission");
		}
		return null;
	}

	@Override
	public String getaID() throws RemoteException {
		if (null != service.permissionObtain) {
			return service.permissionObtain.getaID();
		} else {
			LogUtil.logDebug("OtgService.java getaID() no permission");
		}
		return null;
	}

	@Override
	public void setApplicationID(String aID) throws RemoteException {
        if (null != service.permissionObtain) {
            service.permissionObtain.setaID(aID);
        } else {
            LogUtil.logDebug("OtgService.java setaID() no permission");
        }
	}

	@Override
	public String getvS() throws RemoteException {
        String vS = null;
        if (null != service.permissionObtain) {
            vS = service.permissionObtain.getvS();
        } else {
            LogUtil.logDebug("OtgService.java getvA() no permission");
        }
        return vS;
	}

	@Override
	public String getvA() throws RemoteException{
        LogUtil.logDebug("OtgService.java getvA()");
        String vA = null;
		if (null != service.permissionObtain) {
            vA =  service.permissionObtain.getvA();
		} else {
            LogUtil.logDebug("OtgService.java getvA() no permission");
        }
        return vA;
	}

	@Override
	public String getSig() throws RemoteException{
        String sig = null;
		if (null != service.permissionObtain) {
            sig = service.permissionObtain.getSig();
		} else {
            LogUtil.logDebug("OtgService.java getSig() no permission");
        }
        return sig;
	}

	@Override
	public boolean saveCfgFile(String aID, String data) throws RemoteException {
		boolean result = false;
		if (null != service.permissionObtain) {
			// The config is saved first, then permission is retried for the same aID whatever the
			// save result was.
			result = service.permissionObtain.saveCfgFile(aID, data);
            service.retryPermissionObtain(aID);
            LogUtil.logDebug("OtgService.java SaveCfgFile aID_ = " + aID);
		} else {
			LogUtil.logDebug("OtgService.java saveCfgFile() no permission");
		}
		return result;
	}

	@Override
	public String[] getAllAIDs() throws RemoteException {
		String[] aIDs = null;
		if (null != service.permissionObtain) {
			aIDs = service.permissionObtain.getAllAIDs();
		} else {
			LogUtil.logDebug("OtgService.java getAllAIDs() no permission");
		}
		return aIDs;
	}
}
