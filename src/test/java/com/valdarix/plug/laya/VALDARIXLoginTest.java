/*
 * Checks login, switching and overrideUserInfo through the plug, and the failure answer when no
 * activity is held.
 */
package com.valdarix.plug.laya;

import static org.junit.Assert.*;

import com.valdarix.common.UserApp;

import org.junit.Test;

public class VALDARIXLoginTest extends ScriptSide {

    @Test
    public void loginSwitchAndOverride() {
        assertEquals("", VALDARIXPlug.getLoginUserInfo());
        VALDARIXPlug.login();
        String device = received("onLoginSuccessCallback");
        assertTrue(device.contains("userId"));
        assertEquals(device, VALDARIXPlug.getLoginUserInfo());

        VALDARIXPlug.switchLogin();
        String other = received("onSwitchLoginSuccessCallback");
        // A switch signs in another user, but a plain login returns to the first one until
        // overrideUserInfo makes the switched user the login user.
        assertNotEquals(device, other);
        VALDARIXPlug.login();
        assertEquals(device, received("onLoginSuccessCallback"));

        VALDARIXPlug.switchLogin();
        other = received("onSwitchLoginSuccessCallback");
        VALDARIXPlug.overrideUserInfo();
        VALDARIXPlug.login();
        assertEquals(other, received("onLoginSuccessCallback"));
    }

    @Test
    public void loginWithoutActivityFails() throws Exception {
        // Both holders are cleared because the plug falls back to the top activity.
        clear(VALDARIXPlug.class, "gameActivity");
        clear(UserApp.class, "topAct");
        VALDARIXPlug.login();
        assertEquals("no activity", received("onLoginFaildCallback"));
    }
}
