/*
 * Runnable pairing a network service with caller callbacks. Id 0 runs executeWithCallbacks, and
 * every other id runs dispatchWithCallbacks, both as static calls on NetworkService.
 */
package com.instabug.library.networkv2.service;

import com.instabug.library.networkv2.request.Request;

public final class ServiceDispatchTask implements Runnable {
    public final NetworkService service;
    public final Request.Callbacks callbacks;
    public final int taskId;
    public ServiceDispatchTask(NetworkService networkService, Request.Callbacks callbacks, int taskId) {
        this.taskId = taskId;
        this.service = networkService;
        this.callbacks = callbacks;
    }

    // Runs the service action selected by taskId.
    @Override
    public final void run() {
        int id = this.taskId;
        Request.Callbacks callbacks = this.callbacks;
        NetworkService service = this.service;
        switch (id) {
            case 0:
                NetworkService.executeWithCallbacks(service, callbacks);
                return;
            // The id is not validated, so an unexpected value such as 7 or -1 takes this branch.
            default:
                NetworkService.dispatchWithCallbacks(service, callbacks);
                return;
        }
    }
}
