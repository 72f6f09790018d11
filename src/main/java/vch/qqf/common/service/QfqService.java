/*
 * A single process-wide instance holds the SDK info and a list of service objects supplied by the
 * app. QfqAESUtil reads the SDK info to build its key.
 */
package vch.qqf.common.service;

import java.util.ArrayList;
import java.util.List;

import vch.qqf.common.bean.QfqSdkInfo;

/**
 * Holds the SDK info and the services that the app adds.
 */
public class QfqService {
    private static final QfqService INSTANCE = new QfqService();

    private QfqSdkInfo sdkInfo;
    private final List<Object> services = new ArrayList<>();

    private QfqService() {
    }

    public static QfqService getInstance() {
        return INSTANCE;
    }

    public QfqSdkInfo getSdkInfo() {
        return sdkInfo;
    }

    public void setSdkInfo(QfqSdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public synchronized void addService(Object service) {
        // Null services and ones already held (compared with equals) are ignored, so each service
        // is held once.
        if (service != null && !services.contains(service)) {
            services.add(service);
        }
    }

    public synchronized List<Object> getServices() {
        // Returns a copy taken under the lock, so callers can iterate it while other threads add
        // services.
        return new ArrayList<>(services);
    }
}
