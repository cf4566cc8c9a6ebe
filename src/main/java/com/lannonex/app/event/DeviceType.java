/*
 * Device classes returned by ThisApplication.getDeviceType: phone, tablet or TV.
 */
package com.lannonex.app.event;

public enum DeviceType {
    PHONE,
    TABLET,
    TV
}
