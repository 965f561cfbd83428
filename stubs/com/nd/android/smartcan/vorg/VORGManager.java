package com.nd.android.smartcan.vorg;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.frame.exception.DaoException;

/**
 * Stand-in for the VORG (virtual organization) SDK, a sign-in service: the virtual organization's
 * name and id come from the host settings vorg_name and vorg_id.
 */
public final class VORGManager {
    private static final VORGManager INSTANCE = new VORGManager();

    private VORGManager() {
    }

    public static VORGManager getInstance() {
        return INSTANCE;
    }

    public String getVORGName() {
        return AppFactory.instance().getEnvironment("vorg_name", "");
    }

    public long getVOrganizationId() throws DaoException {
        try {
            return Long.parseLong(AppFactory.instance().getEnvironment("vorg_id", "0"));
        } catch (NumberFormatException e) {
            throw new DaoException(400, "vorg_id is not a number");
        }
    }
}
