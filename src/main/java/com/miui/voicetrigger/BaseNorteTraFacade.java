/*
 * Abstract contract, with no shared state or implementation, for a platform back end that answers
 * per-command queries such as support type, sensitivity support and model data.
 * DevicePickedFragment reaches these queries through NorteTraFacade.getInstance().
 */
package com.miui.voicetrigger;

import android.content.Context;

public abstract class BaseNorteTraFacade {
    private static final String TAG = BaseNorteTraFacade.class.getSimpleName();

    public abstract void initSettings(Context context);

    public abstract boolean checkPlatformSupport();

    public abstract int getNorteTraType(Context context);

    public abstract String getFeedBackData(Context context, String commandId);

    public abstract boolean checkSensitivitySupport(String commandId);

    public abstract boolean isTileServiceAvailable();

    public abstract String getVendorName();

    public abstract int getCommandType(String commandId);

    public abstract String getModelVersion(String commandId);
}
